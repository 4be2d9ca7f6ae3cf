/*
 * Event bus message holding one DownloadAppBean, given to the constructor and replaceable later.
 * No other state travels with it, and a null bean is accepted unchanged.
 */
package org.evvovo.feature_base.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.evvovo.feature_base.bean.DownloadAppBean;

public class ShowDownloadAppDialogEvent implements LiveEvent {
    private DownloadAppBean downloadAppBean;

    public ShowDownloadAppDialogEvent(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }

    public DownloadAppBean getDownloadAppBean() {
        return downloadAppBean;
    }

    public void setDownloadAppBean(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }
}
