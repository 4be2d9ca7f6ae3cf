/*
 * Shows a native ad in a dialog with a close button. setCurrentAd stores the ad and refreshes the
 * view, initView reports an exposure of the ad against its container frame, and dismissing the
 * dialog destroys the ad.
 */
package org.evvovo.feature_app_main.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.ad.bean.NativeAds;

public class EnterAdDialog extends BaseDialog {

    private NativeAds currentAd;

    public EnterAdDialog() {
        setLayoutId(R.layout.feature_main_dialog_enter_ad);
    }

    @Override
    protected void initView() {
        super.initView();

        FrameLayout adContainer = mViewHolder.getView(R.id.ad_frame_layout);
        mViewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (currentAd!=null && adContainer !=null){
            // The exposure is reported only when both an ad and its container are present, and the
            // 4 and the label are passed to onExposured unchanged.
            currentAd.onExposured(adContainer,4,"进入弹窗");
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The ad is released every time the dialog is dismissed, whether by the close button or in
        // any other way.
        if (currentAd!=null){
            currentAd.destroy();
        }
    }

    /**
     * Returns this so that the ad can be set and the dialog shown in one chained call.
     */
    public EnterAdDialog setCurrentAd(NativeAds ad) {
        currentAd = ad;
        updateView();
        return this;
    }
}
