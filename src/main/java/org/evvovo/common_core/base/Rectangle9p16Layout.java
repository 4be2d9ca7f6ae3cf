/*
 * Keeps a fixed 16:9 frame by replacing the parent's height constraint with an exact height taken
 * from the measured width. RelativeLayout then measures and places the children inside that frame.
 */
package org.evvovo.common_core.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** A RelativeLayout whose height is always 9/16 of its width (a 16:9 picture frame). */
public class Rectangle9p16Layout extends RelativeLayout {

    public Rectangle9p16Layout(Context context) {
        this(context, null);
    }

    public Rectangle9p16Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Only the size of the width spec is read, not its mode. Integer division truncates, so a
        // width of 1080 gives a height of 607.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 9 / 16, View.MeasureSpec.EXACTLY));
    }
}
