/*
 * Asks the user to confirm leaving the app, with the app name from the app_name string resource
 * formatted into the message. Cancel only dismisses this dialog, while exit finishes every
 * activity that ActivityUtils tracks.
 */
package org.evvovo.feature_app_main.dialog;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;

public class DefaultExitDialog extends BaseDialog {

    public DefaultExitDialog() {
        setLayoutId(R.layout.feature_main_dialog_default_exit);
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) mViewHolder.getView(R.id.tv_message)).setText(String.format("确定退出%s吗？", getResources().getString(R.string.app_name)));
        mViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 不退出
                dismiss();
            }
        });
        // Exit does not dismiss this dialog first; it is closed along with the activities that
        // ActivityUtils finishes.
        mViewHolder.getView(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出
                ActivityUtils.finishAllActivities();
            }
        });
    }


}
