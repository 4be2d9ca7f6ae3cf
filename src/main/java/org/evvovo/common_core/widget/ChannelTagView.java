package org.evvovo.common_core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.view.ShapeTextView;

/**
 * The small badge beside a channel name. It shows the tag's text in white on the tag's colour
 * and hides itself when there is no tag.
 */
public class ChannelTagView extends ShapeTextView {

    public ChannelTagView(Context context) {
        this(context, null);
    }

    public ChannelTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    public void setChannelTag(ChannelTagEnum tag) {
        if (tag == null || tag == ChannelTagEnum.NONE) {
            setChannelTag("", 0);
        } else {
            setChannelTag(tag.getText(), tag.getColor());
        }
    }

    /** Shows the given text as a tag on the exclusive colour. */
    public void setChannelTag(String tag) {
        setChannelTag(tag, ChannelTagEnum.EXCLUSIVE.getColor());
    }

    private void setChannelTag(String text, int color) {
        if (TextUtils.isEmpty(text)) {
            setText("");
            setVisibility(View.GONE);
            return;
        }
        setText(text);
        getShapeDrawableBuilder().setSolidColor(color).intoBackground();
        setVisibility(View.VISIBLE);
    }
}
