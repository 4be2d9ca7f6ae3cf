/*
 * Holds a channel's lines as two parallel lists, where source.get(i) is the URL and
 * source_labels.get(i) is its label, so any index must lie within both lists' sizes.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A channel's lines: the stream URLs and, at the same index, their labels.
 */
public class SourceItem implements Serializable {

    private int tvid;
    private List<String> source;
    private List<SourceLabelsBean> source_labels;

    public int getTvid() {
        return tvid;
    }

    public void setTvid(int tvid) {
        this.tvid = tvid;
    }

    public List<String> getSource() {
        return source;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public List<SourceLabelsBean> getSource_labels() {
        return source_labels;
    }

    public void setSource_labels(List<SourceLabelsBean> source_labels) {
        this.source_labels = source_labels;
    }

    public static class SourceLabelsBean implements Serializable {
        /** name#line, or lunbo://… for a carousel line. */
        private String tag;
        private boolean isSupportScreenTV;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean getIsSupportScreenTV() {
            return isSupportScreenTV;
        }

        public void setIsSupportScreenTV(boolean isSupportScreenTV) {
            this.isSupportScreenTV = isSupportScreenTV;
        }
    }
}
