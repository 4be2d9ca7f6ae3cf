/*
 * A recommendation group whose list entries are video items.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;
import java.util.List;

public class RecommendGroupEntity extends BaseGroupEntity implements Serializable {

    public List<BaseVideoInfo> contents;
}
