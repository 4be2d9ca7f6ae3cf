package org.evvovo.common_network.bean.user;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * The account's favourite channels, each with what it plays now.
 */
public class FavoriteListEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int tv_id;
        public String tv_name;
        public String title;
        public String frameurl;
        public String epg_title;
        /** Epoch seconds as text. */
        public String start_time;
        public String end_time;
        public String tv_name_py;
        public String icon_url;
        public String frequency;
        public String back_url;
        /** Local: picked for deletion. */
        public boolean isCheck;
    }
}
