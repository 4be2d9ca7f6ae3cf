/*
 * Holds one parsed carousel line as plain data: a list of entries, each with an id, two lists of
 * url/tag pairs and a page string, with getters and setters but no checks or logic.
 */
package org.evvovo.feature_player_live.bean;

import java.util.List;

/**
 * A carousel (tvnow://) line: {"data":[{id, allSitesVideoHtml:[{url,tag}], videos:[{url,tag}], videoHtml}]}.
 */
public class LunboItem {

    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the given list itself rather than a copy, so later changes to that list show
        // through getData.
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Uses the same url/tag shape as videos, so one reader can handle entries from either
         * list.
         */
        private List<VideosBean> allSitesVideoHtml;
        private List<VideosBean> videos;
        /** A page to parse again when there are no videos. */
        private String videoHtml;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<VideosBean> getAllSitesVideoHtml() {
            return allSitesVideoHtml;
        }

        public void setAllSitesVideoHtml(List<VideosBean> allSitesVideoHtml) {
            this.allSitesVideoHtml = allSitesVideoHtml;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public String getVideoHtml() {
            return videoHtml;
        }

        public void setVideoHtml(String videoHtml) {
            this.videoHtml = videoHtml;
        }

        /**
         * Any url or tag may be null, since setters accept any value.
         */
        public static class VideosBean {
            private String url;
            private String tag;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
