/*
 * Maps the hot-film JSON into a wrapper, a data object and a list of topic rows. Only the
 * innermost rows implement MultiItemEntity and Serializable, so list and serialization code can
 * work with the rows but not with the wrapper.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot films: {"data":{"hot_recommend":[{title, tag, category, pic}]}}.
 */
public class HotMovieItem {

    /**
     * Null when the body has no data key, so check it before calling getData().getHot_recommend().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The name must stay hot_recommend to match the JSON key, because no annotation renames
         * it.
         */
        private List<HotRecommendBean> hot_recommend;

        public List<HotRecommendBean> getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(List<HotRecommendBean> hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public static class HotRecommendBean implements MultiItemEntity, Serializable {
            private String title;
            /** The channels' tag, and their category, that make this topic. */
            private String tag;
            private String category;
            private String pic;

            @Override
            public int getItemType() {
                // Always Item_Type_HotFilm, which keeps hot-film rows distinct from EPG and
                // province rows in a shared list.
                return Item_Type_HotFilm;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
