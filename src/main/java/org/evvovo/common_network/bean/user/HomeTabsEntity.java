package org.evvovo.common_network.bean.user;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_network.bean.MultiItemEntity;

/**
 * The home tabs (channel categories).
 */
public class HomeTabsEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<CateListBean> cateList;

        public static class CateListBean implements MultiItemEntity {
            public int id;
            public String title;
            /** The tag of the tab's channels, when it differs from the title. */
            public String info1;

            @Override
            public int getItemType() {
                return Item_Type_Title;
            }
        }
    }
}
