/*
 * Wraps the stock player so it inflates its own layout and ignores two gestures: a double tap does
 * nothing, and after a full-screen drag the position-change flag is cleared.
 */
package org.evvovo.feature_player_live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.evvovo.feature_player_live.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent runs first so its other drag handling still takes effect, and clearing the
        // flag afterwards overrides only the seek choice it made.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);

        //不允许滑动调整进度
        mChangePosition = false;

    }

}
