/*
 * Shows a tip whose text comes from the showText field of the server config entry
 * is_show_diy_friend_tip, on a panel with rounded corners filled with the feature_main_while
 * colour. The constructor only stores the context and the cancelable flag. onCreate applies them,
 * anchors the window to the bottom, sizes it to match the parent in both directions and then looks
 * up the views, so the views exist only after the dialog has been created.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.DrawableUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.feature_app_main.R;

public class DiyFriendTipDialog extends Dialog {

    TextView tvContent;

    TextView mTvKnow;

    /**
     * Kept for building the rounded background and resolving its colour in initView.
     */
    private Context mContext;

    private ClickListener mClickListener;

    /**
     * This one flag controls both back-key cancelling and cancelling by a touch outside the panel.
     */
    private boolean iscancelable;

    RelativeLayout contentLl;


    public DiyFriendTipDialog(@NonNull Context context,boolean iscancelable) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main_dialog_diy_friend_tip);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // initView must run after setContentView, otherwise findViewById returns no views to bind.
        initView();
    }

    private void initView() {
        mClickListener = new ClickListener();
        tvContent = findViewById(R.id.tv_content);
        contentLl = findViewById(R.id.content_ll);
        mTvKnow = findViewById(R.id.tv_know);
        String content = JSONUtils.getString(CommonCache.serverConfig.is_show_diy_friend_tip,"showText","");
        tvContent.setText(content);
        // The corner radius of 4 and the resolved colour are passed to DrawableUtils, which builds
        // the background drawable.
        contentLl.setBackground(DrawableUtils.getRoundDrawable(mContext,4,ContextCompat.getColor(mContext, R.color.feature_main_while)));
        mTvKnow.setOnClickListener(mClickListener);
    }

    /**
     * Only tv_know is given this listener, so the id check keeps any other view from closing the
     * dialog if the listener is ever reused.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_know) {
                dismiss();
            }
        }
    }
}
