/*
 * Shows a native ad in a dialog once an ad has been fetched for the pause-play position. The
 * constructor observes the repository's LiveData with the given lifecycle owner; each delivery
 * clears the loading flag and is forwarded to whatever observer show last installed. That observer
 * keeps the first ad and destroys any earlier one. It then either hands a type-5 ad to the splash
 * listener or shows the dialog, whose initView binds the ad into the frame layout. The ad is
 * resumed with the dialog and destroyed on dismiss or destroy.
 */
package org.evvovo.feature_player_live.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_app_main.presenter.repository.GetAdRepository;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.evvovo.feature_player_live.R;

public class PausePlayAdDialog extends BaseDialog {

    private FrameLayout mAdFrameLayout;
    private NativeAds currentAd;
    private OnSplashAdListener onSplashAdListener;
    private GetAdRepository adRepository;
    private boolean loading;
    private Observer<List<NativeAds>> observer;

    public PausePlayAdDialog(LifecycleOwner lifecycleOwner, OnSplashAdListener onSplashAdListener){
        setLayoutId(R.layout.live_player_dialog_pause_play_ad);

        // The field is still null inside the constructor, so this branch always runs and each
        // dialog registers one observation.
        if(adRepository == null){
            adRepository = new GetAdRepository(Utils.getApp());
            adRepository.getMutableLiveData_get_ad().observe(lifecycleOwner, new Observer<List<NativeAds>>() {
                @Override
                public void onChanged(List<NativeAds> nativeAds) {
                    // Every delivery ends the loading state, even an empty one, so a later show
                    // can request again.
                    loading = false;
                    if(observer != null){
                        observer.onChanged(nativeAds);
                    }
                }
            });
        }

        this.onSplashAdListener = onSplashAdListener;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdFrameLayout = mViewHolder.getView(R.id.ad_frame_layout);
        mViewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This binds only when an ad arrived before the view was built; show calls superShow only
        // after currentAd is set.
        if(mAdFrameLayout != null && currentAd != null){
            currentAd.onExposured(mAdFrameLayout, 3,"暂停播放弹窗");
        }
    }


    private void loadAd(FragmentActivity activity){
        // Repeated calls are ignored while a request is pending; the flag is cleared only in the
        // LiveData callback set up in the constructor.
        if(loading) return;

        loading = true;
        adRepository.getNatvieAdByProb(activity, AdConstant.Ad_Pos_Pause_Play);
    }


    public void onResume(){
        super.onResume();
        if(currentAd != null){
            currentAd.resume();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The ad is nulled after destroy, so a dismissal followed by onDestroy does not destroy
        // the same instance twice.
        if(currentAd != null){
            currentAd.destroy();
            currentAd = null;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(currentAd != null){
            currentAd.destroy();
            currentAd = null;
        }
    }

    public void show(FragmentActivity activity){
        // Each call replaces the earlier observer, so results reach only the activity from the
        // latest show call.
        observer = new Observer<List<NativeAds>>() {
            @Override
            public void onChanged(List<NativeAds> nativeAds) {
                // A null or empty result shows nothing.
                if(nativeAds != null && nativeAds.size() > 0){
                    if(currentAd != null){
                        currentAd.destroy();
                    }
                    currentAd = nativeAds.get(0);
                    // type 5: splash-style ad, shown through the splash listener instead of the dialog
                    if(currentAd.getAdType() == 5){
                        currentAd.onExposuredSplash(activity, null, onSplashAdListener,null);
                    }else{
                        superShow(activity);
                    }
                }
            }
        };
        loadAd(activity);
    }

    /**
     * A plain super.show inside the anonymous observer would target the observer's own superclass,
     * and this.show would install a new observer, so this helper forwards to BaseDialog.show.
     */
    private void superShow(FragmentActivity activity){
        super.show(activity);
    }
}
