package org.evvovo.feature_base.bean;

/**
 * Plain holder of one report's fields, all of them public, with no methods or checks.
 */
public class ReportItem {
    public String reportId;
    public String uid;
    public String info;
    public int type;
    public String description;
    public String contact;
    public String imgs;
    public String content;
}
