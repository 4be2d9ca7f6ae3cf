// Stand-in for com.hjq.shape.view.ShapeView (ShapeView library, not served here): a plain view; the app
// gives it its look through plain attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
