package org.evvovo.feature_base.bean;

import java.io.Serializable;

/**
 * Serializable holder of a strategy id, a recommendation strategy and style, and two flags.
 */
public class StrategyInfoEntity implements Serializable {
    public boolean isReportExpress;
    public String strategyId;
    public String recStrategy;
    public String recStyle;
    public boolean isBottom;
}
