/*
 * Builds the casting control layer once, in the constructor: it inflates the casting layout, binds
 * the device-name and exit-cast text views, and tags the root view with the control type so it can
 * be told apart from other layers. Callers then fill in the device name and exit listener and take
 * the view and its full-screen layout params to attach it.
 */
package org.evvovo.feature_player_live.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvovo.cast.util.CastHelper;

import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;

public class LivePlayerControl_Cast extends BasePlayerContent {

    private AppCompatTextView tvDeviceName;
    private AppCompatTextView tvExitCast;
    private boolean isInit = false;
    private CastHelper castHelper = null;

    /**
     * Views are bound here rather than in getView, so setExitClickListener and setDeviceName work
     * even before the view is fetched.
     */
    public LivePlayerControl_Cast() {
        castHelper = CastHelper.getInstance();
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_casting, null);
        initView(mRootView);
        mRootView.setTag(getControlViewType());
    }

    public View getView() {
        isInit = true;
        return mRootView;
    }

    private void initView(View view) {
        tvDeviceName = view.findViewById(R.id.tvDeviceName);
        tvExitCast = view.findViewById(R.id.tvExitCast);
    }

    public void setExitClickListener(View.OnClickListener listener) {
        tvExitCast.setOnClickListener(listener);
    }

    public void setDeviceName(String name) {
        tvDeviceName.setText(name);
    }

    /**
     * Created once in the inherited layoutParams field and reused afterwards, filling the parent
     * in both directions.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    @Override
    public int getControlViewType() {
        return 6;
    }
}
