/*
 * Shows an update prompt filled from an UpdateInfoEntity, with its buttons and cancelability set
 * by whether the update is forced. initView does nothing until setUpdateInfo has stored an entity,
 * which also calls the base class's updateView. The update button opens the Play Store app and
 * falls back to the store web page.
 */
package org.evvovo.feature_app_main.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.UpdateInfoEntity;

public class UpdateHintDialog extends BaseDialog {
    private UpdateInfoEntity updateInfo;

    public UpdateHintDialog() {
        setLayoutId(R.layout.feature_main_dialog_update);

    }

    @Override
    protected void initView() {
        super.initView();
        if (updateInfo == null) return;

        // A forced update makes the prompt non-cancelable. Its cancel button then reads "退出APP"
        // and ends the process with System.exit(0).
        setCancelable(!updateInfo.hasForceUpdate());

        mViewHolder.setText(R.id.tv_name, updateInfo.title)
                .setText(R.id.spv_cancel, updateInfo.hasForceUpdate() ? "退出APP" : "暂不更新")
                .getView(R.id.spv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateInfo.hasForceUpdate()) {
                    System.exit(0);
                } else {
                    dismiss();
                }

            }
        });

        mViewHolder.setText(R.id.spv_check, "立即更新")
                .getView(R.id.spv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps the prompt open, so the user is still blocked after coming
                // back from the store. Both type branches open the store.
                if (!updateInfo.hasForceUpdate()) dismiss();
                if (updateInfo.type != 0) {//三方打开
                    jumpGooglePlay();
                } else {
                    jumpGooglePlay();
                }
            }
        });
        mViewHolder.setText(R.id.tv_tip, updateInfo.content);
    }

    public void setUpdateInfo(UpdateInfoEntity updateInfo) {
        this.updateInfo = updateInfo;
        updateView();
    }

    /**
     * Targets the store package with a market URI. If nothing resolves it, the https page is
     * tried, and if that also fails nothing happens. An ActivityNotFoundException is ignored.
     */
    private void jumpGooglePlay() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                if (webIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(webIntent);
                }
            }
        } catch (ActivityNotFoundException ignored) {

        }
    }
}
