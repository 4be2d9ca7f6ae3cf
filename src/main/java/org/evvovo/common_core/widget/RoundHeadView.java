/*
 * Clips the image to a rounded rectangle covering the whole view. The corner radius is given in
 * dp, converted to pixels when set, and defaults to 4 dp.
 */
package org.evvovo.common_core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners; the radius is given in dp. */
public class RoundHeadView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundHeadView(Context context) {
        this(context, null);
    }

    public RoundHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(4);
    }

    public void setCornerRadius(int dp) {
        // Multiplied by screen density, so 4 dp at density 3 gives 12 px; invalidate redraws with
        // the new radius.
        radius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
