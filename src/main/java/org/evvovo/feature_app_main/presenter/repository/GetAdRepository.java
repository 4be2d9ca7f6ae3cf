package org.evvovo.feature_app_main.presenter.repository;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;

/**
 * Native ads of one position, from the sources its ad config lists (AdsHelper picks one by its
 * probability and falls back to the others). No ad posts null.
 */
public class GetAdRepository extends BaseRepository {

    private final MutableLiveData<List<NativeAds>> mutableLiveData_get_ad = new MutableLiveData<>();

    public GetAdRepository(Application application) {
        super(application);
    }

    public MutableLiveData<List<NativeAds>> getMutableLiveData_get_ad() {
        return mutableLiveData_get_ad;
    }

    public void getNatvieAdByProb(Activity activity, String pos) {
        AdsHelper.getInstance().getNativeAd(activity, pos, new OnLoadAdListener() {
            @Override
            public void onSuccess(List<NativeAds> nativeAds) {
                mutableLiveData_get_ad.postValue(nativeAds);
            }

            @Override
            public void onFailed(String errorInfo) {
                mutableLiveData_get_ad.postValue(null);
            }
        });
    }
}
