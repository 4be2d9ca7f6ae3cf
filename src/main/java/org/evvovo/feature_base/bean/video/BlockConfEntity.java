/*
 * A video record that also carries a block rule: minimum experience, minimum points and area.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;

public class BlockConfEntity extends BaseVideoInfo implements Serializable {
    public int minExp;
    public int minPoints;
    public String area;
}
