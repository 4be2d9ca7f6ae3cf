/*
 * Shows a native ad in a dialog when the user leaves the app, and keeps one ad loaded for the next
 * exit. loadAd asks GetAdRepository for an ad at the exit position and keeps the first ad of each
 * non-empty result in currentAd. show opens the dialog only when such an ad is held; otherwise it
 * finishes every activity at once. Closing the dialog without exiting starts another loadAd, and
 * onDestroy releases the held ad. The exit button sets isFinish before it finishes the host
 * activity, so onDismiss can tell an exit from a plain close.
 */
package org.evvovo.feature_app_main.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.presenter.repository.GetAdRepository;
import org.evvovo.feature_base.ad.bean.NativeAds;

import timber.log.Timber;

/**
 * 描述 :退出应用弹窗
 */
public class ExitAdDialog extends BaseDialog {

    /**
     * Ad kept from the latest non-empty load. A null or empty result leaves the previous value in
     * place.
     */
    private NativeAds currentAd;
    private GetAdRepository adRepository;
    /**
     * True from a loadAd request until the observer receives a result, so repeat calls in between
     * are ignored.
     */
    private boolean loading;
    private boolean isFinish; //是否是点击了退出按钮来关闭当前弹窗

    public ExitAdDialog() {
        setLayoutId(R.layout.feature_main_dialog_exit_ad);
        isFinish = false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reset each time the view is built, so a dialog shown again counts as a plain close until
        // the exit button is pressed.
        isFinish = false;
        FrameLayout adFrameLayout = mViewHolder.getView(R.id.ad_frame_layout);
        mViewHolder.getView(R.id.tv_exit_check).setOnClickListener(v -> {
            // Set before dismiss so that onDismiss, which dismiss triggers, skips loading another
            // ad.
            isFinish = true;
            dismiss();
            // 退出应用
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        if (currentAd != null && adFrameLayout != null) {
            currentAd.onExposured(adFrameLayout, 5, "退出弹窗");
            // The close control is sized from the cached width and height in dp, converted to
            // pixels. It only closes the dialog and leaves isFinish false, so a new ad is loaded.
            if (CommonCache.needShowAdCloseBtn()) {
                ConstraintLayout clClose = mViewHolder.getView(R.id.clClose);
                View viewClose = mViewHolder.getView(R.id.viewClose);
                clClose.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewClose.getLayoutParams();
                layoutParams.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth());
                layoutParams.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight());
                viewClose.setLayoutParams(layoutParams);
                viewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentAd != null) {
            currentAd.resume();
        }
    }

    public void loadAd(FragmentActivity mContext) {
        if (loading) return;
        loading = true;
        if (adRepository == null) {
            adRepository = new GetAdRepository(Utils.getApp());
            // The observer is attached only on the first call, when the repository is created, and
            // it is bound to the lifecycle of that first activity.
            adRepository.getMutableLiveData_get_ad().observe(mContext, nativeAds -> {
                loading = false;
                Timber.e("PausePlayAdDialog  nativeAds: " + (nativeAds == null ? 0 : nativeAds.size()));
                if (nativeAds != null && nativeAds.size() > 0) {
                    currentAd = nativeAds.get(0);
                }
            });
        }
        Timber.e("PausePlayAdDialog  nativeAds: " + "loadAd");
        adRepository.getNatvieAdByProb(mContext, AdConstant.Ad_Pos_Exit_APP);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() == null || getActivity().isFinishing() || isFinish) {
            Timber.e("PausePlayAdDialog  nativeAds: " + "onDismiss exit");
        } else {
            Timber.e("PausePlayAdDialog  nativeAds: " + "onDismiss reloadAd");
            loadAd(requireActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentAd != null) {
            Timber.e("PausePlayAdDialog  nativeAds: " + "onDestroy ");
            currentAd.destroy();
            currentAd = null;
        }
    }

    @Override
    public void show(@NonNull FragmentActivity act) {
        // With no loaded ad there is nothing to show, so every activity is finished and the app
        // closes directly.
        if (currentAd == null) {
            ActivityUtils.finishAllActivities();
            return;
        }
        super.show(act);
    }

    public boolean hasCurrentAd() {
        return currentAd != null;
    }
}
