/*
 * Gives read access to the area, points and experience thresholds of a block record.
 */
package org.evvovo.feature_base.account.bean;

public interface BlockCondition {
    String getMinPoints();

    String getMinExp();

    String getArea();
}
