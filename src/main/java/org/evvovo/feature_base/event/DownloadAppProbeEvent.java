/*
 * Event bus message that wraps a single DownloadAppBean. The bean is passed in at construction and
 * can be replaced through the setter. Nothing checks it, so it may be null.
 */
package org.evvovo.feature_base.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.evvovo.feature_base.bean.DownloadAppBean;

public class DownloadAppProbeEvent implements LiveEvent {
    private DownloadAppBean downloadAppBean;

    public DownloadAppProbeEvent(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }

    public DownloadAppBean getDownloadAppBean() {
        return downloadAppBean;
    }

    public void setDownloadAppBean(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }
}
