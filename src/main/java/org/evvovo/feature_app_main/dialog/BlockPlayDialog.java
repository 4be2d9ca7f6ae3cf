/*
 * Builds an untitled dialog from an inflated layout, fixed at 280dp wide with wrap-content height,
 * whose message and confirm label callers set through chainable setters. One click listener is
 * shared by the confirm and cancel views, so callers must tell them apart by view id.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import org.evvovo.feature_app_main.R;

public class BlockPlayDialog extends Dialog {

    private View dialogView;

    private TextView content;

    private TextView yesText;


    public BlockPlayDialog(Context context) {
        super(context);
        // The layout is inflated with no parent, so its root layout params come from the dialog
        // window that receives it through setContentView.
        dialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.feature_main_block_play_dialog, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        setCancelable(true);

        content = dialogView.findViewById(R.id.content);
        yesText = dialogView.findViewById(R.id.yes);


        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 280 is in dp and is converted to pixels for the current screen density.
        lp.width = ConvertUtils.dp2px(280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Neither button dismisses the dialog by itself, so the given listener must check R.id.yes or
     * R.id.no and close the dialog itself.
     */
    public void setListener(View.OnClickListener listener) {
        yesText.setOnClickListener(listener);
        dialogView.findViewById(R.id.no).setOnClickListener(listener);
    }


    public BlockPlayDialog setContent(String str) {
        content.setText(str);
        return this;
    }

    public BlockPlayDialog setYesText(String str) {
        yesText.setText(str);
        return this;
    }
}
