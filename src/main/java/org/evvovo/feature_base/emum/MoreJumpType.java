/*
 * Two constants that select which kind of target a jump uses.
 */
package org.evvovo.feature_base.emum;

public enum MoreJumpType {
    tagId,
    scheme  // scheme地址
}
