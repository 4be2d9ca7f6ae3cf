package org.evvovo.feature_base.ad.inter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.evvovo.feature_base.ad.bean.NativeAds;

/**
 * Answer of an ad load (AdsHelper and the AdLoadService_* classes): the loaded ads, or why none
 * came. A caller may keep the ads in getAdList() and take one with getRandomAd().
 */
public abstract class OnLoadAdListener {

    private static final Random random = new Random();

    private final List<NativeAds> adList = new ArrayList<>();

    public abstract void onSuccess(List<NativeAds> nativeAds);

    public abstract void onFailed(String errorInfo);

    public List<NativeAds> getAdList() {
        return adList;
    }

    /** One ad of getAdList() at random, or null when it is empty. */
    public NativeAds getRandomAd() {
        if (adList.isEmpty()) {
            return null;
        }
        return adList.get(random.nextInt(adList.size()));
    }
}
