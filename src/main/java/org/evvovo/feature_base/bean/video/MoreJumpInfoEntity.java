/*
 * The target of a group's more link. BaseGroupEntity.hasMoreJump needs type to be set.
 */
package org.evvovo.feature_base.bean.video;

import org.evvovo.feature_base.emum.MoreJumpType;

public class MoreJumpInfoEntity {
    public MoreJumpType type;//跳转的类型

    public String content;
}
