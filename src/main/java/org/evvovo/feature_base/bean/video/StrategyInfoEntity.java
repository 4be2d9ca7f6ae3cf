/*
 * The recommendation strategy of a video. BaseVideoInfo counts it present if any of its strings is
 * set.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;

public class StrategyInfoEntity implements Serializable {

    public boolean isBottom;

    public String strategyId;

    public String recStyle;

    public String recStrategy;

    public boolean isReportExpress;
}
