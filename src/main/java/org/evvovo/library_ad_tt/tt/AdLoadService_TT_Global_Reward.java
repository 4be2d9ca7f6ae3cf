/*
 * Loads a Pangle rewarded ad for the entry's pCode and shows it at once on the stored activity.
 * The caller's load listener hears the load result, and its interaction listener hears the events
 * of the shown ad.
 */
package org.evvovo.library_ad_tt.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import org.evvovo.common_network.bean.AdsConfItem;

/**
 * A Pangle rewarded ad of the entry's placement (pCode), shown as soon as it has loaded.
 */
public class AdLoadService_TT_Global_Reward {

    private final Activity activity;

    public AdLoadService_TT_Global_Reward(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike its sibling loaders, this one passes the SDK's own listener types through, so errors
     * keep their separate code and message. adsItem must not be null.
     */
    public void loadAd(boolean hasAdInstall, AdsConfItem.AdsItem adsItem, String pos, boolean isBottom,
                       final PAGRewardedAdLoadListener loadListener, final PAGRewardedAdInteractionListener interactionListener) {
        PAGRewardedAd.loadAd(adsItem.getpCode(), new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                loadListener.onError(code, message);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd ad) {
                // The caller learns of the ad before it is shown, and the interaction listener is
                // set before show so it receives the events of the showing.
                loadListener.onAdLoaded(ad);
                ad.setAdInteractionListener(interactionListener);
                // A null or finishing activity skips the show, although the load listener has
                // still been told about the ad.
                if (activity != null && !activity.isFinishing()) {
                    ad.show(activity);
                }
            }
        });
    }
}
