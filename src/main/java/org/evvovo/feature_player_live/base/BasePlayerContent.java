package org.evvovo.feature_player_live.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.evvovo.common_core.AppCore;

/**
 * A panel of the player screen: its view (mRootView, tagged with getControlViewType()) and where it
 * sits in the player (getLayoutParams). Until init gives it the screen's Context, getContent()
 * answers the Application, so panels may inflate in their constructors.
 */
public abstract class BasePlayerContent implements IBasePlayerContent {

    protected View mRootView;
    protected FrameLayout.LayoutParams layoutParams;
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public Context getContent() {
        return mContext != null ? mContext : AppCore.getApplication();
    }

    /**
     * The whole player by default.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    public abstract int getControlViewType();
}
