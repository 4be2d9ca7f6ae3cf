/*
 * Wraps one history page in the common BaseResponse; the rows are filled from the server, except
 * for the local isCheck flag.
 */
package org.evvovo.common_network.bean.user;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * One page of the account's watch history, newest first.
 */
public class RecentWatchListEntity extends BaseResponse {

    /**
     * Both public and exposed through getData; it is null when the body has no data key.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field except isCheck is private with a getter only, so it is set only by parsing;
     * delWatch expects these contentIds joined by commas.
     */
    public static class DataBean {
        /** The channel's tv_id. */
        private String contentId;
        private String tvName;
        private String title;
        private String coverUrl;
        /** Local: picked for deletion. */
        public boolean isCheck;

        public String getContentId() {
            return contentId;
        }

        public String getTvName() {
            return tvName;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
