/*
 * Carries the answer to the recommended-channels request: a BaseResponse with a list of entries,
 * each one channel with its title, current programme and picture. Each entry is a MultiItemEntity,
 * so the player's recommend row can hold it in a list of that type and draw it through a
 * multi-type adapter.
 */
package org.evvovo.feature_player_live.bean;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_network.bean.MultiItemEntity;

/**
 * Channels recommended beside the player (the user service's recommend_half_screen).
 */
public class RecommendVideoData extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {
        private int channelId;
        private String title;
        /** What the channel plays now. */
        private String subTitle;
        private String pic;

        /**
         * Every entry reports the same type, Item_Type_Title, so an adapter keyed on type draws
         * all recommended channels with one view.
         */
        @Override
        public int getItemType() {
            return Item_Type_Title;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
