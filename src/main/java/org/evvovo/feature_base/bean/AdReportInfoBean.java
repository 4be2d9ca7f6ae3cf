/*
 * Holds one ad's numeric type and a timestamp for each stage, from the start of the request
 * through the load result to the show outcome and the caller's use of its show chance. The class
 * has only getters and setters, with no checks and no computed values.
 */
package org.evvovo.feature_base.bean;

public class AdReportInfoBean {
    /**
     * The type is stored exactly as given; no range or meaning is checked here.
     */
    private int type;
    /**
     * Each timestamp is a long that stays 0 until its setter is called, and nothing here makes
     * callers set the stages in order.
     */
    private long startReqTimeStamp;
    private long successTimeStamp;
    /**
     * The load result is kept as two separate times, one for success and one for error, so a
     * reader can tell which outcome was recorded.
     */
    private long errorTimeStamp;
    private long showTimeStamp;//展示成功的时间
    private long showErrorTimeStamp;//展示失败的时间
    private long showChanceTimeStamp;//展示机会的时间
    private long showChanceUseTimeStamp;//调用者使用广告展示机会的时间

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartReqTimeStamp() {
        return startReqTimeStamp;
    }

    public void setStartReqTimeStamp(long startReqTimeStamp) {
        this.startReqTimeStamp = startReqTimeStamp;
    }

    public long getSuccessTimeStamp() {
        return successTimeStamp;
    }

    public void setSuccessTimeStamp(long successTimeStamp) {
        this.successTimeStamp = successTimeStamp;
    }

    public long getErrorTimeStamp() {
        return errorTimeStamp;
    }

    public void setErrorTimeStamp(long errorTimeStamp) {
        this.errorTimeStamp = errorTimeStamp;
    }

    public long getShowTimeStamp() {
        return showTimeStamp;
    }

    public void setShowTimeStamp(long showTimeStamp) {
        this.showTimeStamp = showTimeStamp;
    }

    public long getShowErrorTimeStamp() {
        return showErrorTimeStamp;
    }

    public void setShowErrorTimeStamp(long showErrorTimeStamp) {
        this.showErrorTimeStamp = showErrorTimeStamp;
    }

    public long getShowChanceTimeStamp() {
        return showChanceTimeStamp;
    }

    public void setShowChanceTimeStamp(long showChanceTimeStamp) {
        this.showChanceTimeStamp = showChanceTimeStamp;
    }

    public long getShowChanceUseTimeStamp() {
        return showChanceUseTimeStamp;
    }

    public void setShowChanceUseTimeStamp(long showChanceUseTimeStamp) {
        this.showChanceUseTimeStamp = showChanceUseTimeStamp;
    }
}
