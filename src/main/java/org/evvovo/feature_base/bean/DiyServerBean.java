package org.evvovo.feature_base.bean;

import java.io.Serializable;
import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * The user's DIY (custom) channels as the server keeps them: each channel with its sources, and
 * the user's own six-digit code that a friend adds them by. Every DIY call answers the whole list.
 */
public class DiyServerBean extends BaseResponse {

    private List<DataBean> data;
    /** The user's own six-digit code. */
    private String six_code;

    public List<DataBean> getData() {
        return data;
    }

    public String getSixCode() {
        return six_code;
    }

    public static class DataBean {
        /** The channel's tv_id (a live channel of the same name, else one of the user's own). */
        private int tvId;
        private String tvName;
        private String frameurl;
        /** Where the channel was added from. */
        private String from;
        private List<SourcesBean> sources;

        public int getTvId() {
            return tvId;
        }

        public String getTvName() {
            return tvName;
        }

        public String getFrameurl() {
            return frameurl;
        }

        public String getFrom() {
            return from;
        }

        public List<SourcesBean> getSources() {
            return sources;
        }

        /** One source (line) of a DIY channel. */
        public static class SourcesBean implements Serializable {
            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
