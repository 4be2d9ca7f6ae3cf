/*
 * A small video, with every VideoShortEntity field plus one integer key.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;

public class VideoSmallEntity extends VideoShortEntity implements Serializable {
    public int ttDrawFeedAdMapKey = 0;
}
