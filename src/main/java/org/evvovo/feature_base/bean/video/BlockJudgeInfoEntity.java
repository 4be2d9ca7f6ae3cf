/*
 * The block rule read by BaseGroupEntity.hasBlock: minimum experience, minimum points and area.
 */
package org.evvovo.feature_base.bean.video;

public class BlockJudgeInfoEntity {
    public int minExp;
    public int minPoints;
    public String area;
}
