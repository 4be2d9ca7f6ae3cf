package org.evvovo.common_core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A solid rectangle of the given colour with corners of radiusDp.
     */
    public static Drawable getRoundDrawable(Context context, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtil.dip2px(context, radiusDp));
        return drawable;
    }
}
