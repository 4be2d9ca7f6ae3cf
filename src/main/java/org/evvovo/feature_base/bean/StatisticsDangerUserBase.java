package org.evvovo.feature_base.bean;

/**
 * Base for risk-user records: a public type, plus JSON output that each subclass defines.
 */
public abstract class StatisticsDangerUserBase {

    public String type;

    public abstract String toJsonString();
}
