package org.evvovo.common_core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded shape. setSolidColor and setStrokeColor only record the colours;
 * show() paints the shape with them and makes the view visible. A plain colour background given
 * in the layout is taken as the starting fill.
 */
public class ShapeView extends AppCompatTextView {

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() instanceof ColorDrawable) {
            solidColor = ((ColorDrawable) getBackground()).getColor();
            setBackground(shape());
        }
    }

    public ShapeView setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeView setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void show() {
        setBackground(shape());
        setVisibility(View.VISIBLE);
    }

    private GradientDrawable shape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4 * density);
        drawable.setColor(solidColor);
        if (strokeColor != Color.TRANSPARENT) {
            drawable.setStroke(Math.max(1, (int) density), strokeColor);
        }
        return drawable;
    }
}
