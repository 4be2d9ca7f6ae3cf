// Stand-in for com.shizhefei.view.indicator.FixedIndicatorView (ViewPagerIndicator, not served
// here): a row of equally wide tab items; a tapped item becomes the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    private OnItemSelectedListener listener;
    private int currentItem = -1;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each child is forced to width 0 and weight 1 whatever params it came with, and items
        // come from added children, while the library builds its items from an adapter.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        super.addView(child, index, lp);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v)));
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int pre = currentItem;
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
        if (listener != null && item != pre) {
            listener.onItemSelected(getChildAt(item), item, pre);
        }
    }
}
