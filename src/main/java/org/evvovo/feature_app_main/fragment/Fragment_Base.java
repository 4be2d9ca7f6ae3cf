package org.evvovo.feature_app_main.fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;

/**
 * A page that shows native ads: loadAd fills getAdList for a position, then onAdResult runs.
 */
public class Fragment_Base extends BaseFragment {

    private final List<NativeAds> adList = new ArrayList<>();

    protected void loadAd(String pos) {
        if (getActivity() == null) {
            return;
        }
        AdsHelper.getInstance().getNativeAd(getActivity(), pos, new OnLoadAdListener() {
            @Override
            public void onSuccess(List<NativeAds> nativeAds) {
                adList.clear();
                adList.addAll(nativeAds);
                if (isAdded()) {
                    onAdResult();
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Called when loadAd's ads have arrived.
     */
    public void onAdResult() {
    }

    public List<NativeAds> getAdList() {
        return adList;
    }

    /**
     * One of the loaded ads, or null when there is none.
     */
    public NativeAds getRandomAd() {
        return adList.isEmpty() ? null : adList.get(new Random().nextInt(adList.size()));
    }
}
