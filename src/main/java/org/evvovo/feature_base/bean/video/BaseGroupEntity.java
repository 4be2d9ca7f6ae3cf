/*
 * A titled group of recommended items, shown as a list entry through MultipleItem, with an
 * optional more-jump link and an optional block rule. The block check asks BlockHelper only when
 * the rule is complete.
 */
package org.evvovo.feature_base.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common_core.user.UserSp;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.multiple.MultipleItem;

public class BaseGroupEntity extends MultipleItem implements Serializable {
    //返回的运营位置的描述
    public String title;

    public MoreJumpInfoEntity moreJumpInfo;

    private BlockJudgeInfoEntity blockJudgeInfo;

    public String displayStyle;

    public boolean isBottomMore = false;

    /**
     * All of minExp, minPoints and area must be set, meaning positive or non-empty, or the group
     * is never blocked. For example, a minExp of 0 returns false without calling BlockHelper.
     */
    public boolean hasBlock() {
        if (blockJudgeInfo != null
                && blockJudgeInfo.minExp > 0
                && blockJudgeInfo.minPoints > 0
                && !TextUtils.isEmpty(blockJudgeInfo.area)) {

            return BlockHelper.getInstance().hasBlock(
                    blockJudgeInfo.area,
                    String.valueOf(blockJudgeInfo.minPoints),
                    String.valueOf(blockJudgeInfo.minExp),
                    UserSp.getInstance().isWhiteListUsers());
        }
        return false;
    }

    public boolean hasMoreJump() {
        return moreJumpInfo != null && moreJumpInfo.type != null;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public float getSpanSize() {
        return 1.0F;
    }
}
