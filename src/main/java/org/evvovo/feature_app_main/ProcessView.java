package org.evvovo.feature_app_main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view under id process in a favourite or history row; callers set nothing on it. */
public class ProcessView extends View {

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
