package org.evvovo.feature_base.bean;

/**
 * Block thresholds of one navigation item (its block_conf), in the form of the other block
 * configs: area, minimum points and experience.
 */
public class NavigationBlockItem {
    public String area;
    public int minPoints;
    public int minExp;
}
