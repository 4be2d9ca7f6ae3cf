package org.evvovo.feature_base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's DIY (custom) channels as the server keeps them: each channel with its sources.
 */
public class DiyServerBean {

    private List<DataBean> data;

    public static class DataBean {
        private String tvName;
        private String frameurl;
        /** Where the channel was added from. */
        private String from;
        private List<SourcesBean> sources;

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
        }
    }
}
