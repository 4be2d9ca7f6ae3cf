/*
 * Asks the user to confirm leaving: the cancel button finishes the host activity, while the check
 * button only closes the dialog.
 */
package org.evvovo.feature_app_main.dialog;

import android.view.View;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;

/**
 * 描述 :退出应用弹窗
 */
public class ExitSetDialog extends BaseDialog {


    public ExitSetDialog() {
        setLayoutId(R.layout.feature_main_dialog_exit_set);
        // Back press can close the dialog without finishing the activity, as the check button
        // does.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mViewHolder.getView(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
