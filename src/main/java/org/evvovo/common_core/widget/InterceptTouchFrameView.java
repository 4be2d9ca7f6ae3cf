package org.evvovo.common_core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame for the player's control panels. Touches that reach it and that no panel takes stop
 * here, so they never fall through to the views beneath it.
 */
public class InterceptTouchFrameView extends FrameLayout {

    public InterceptTouchFrameView(Context context) {
        this(context, null);
    }

    public InterceptTouchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
