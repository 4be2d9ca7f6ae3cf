package org.evvovo.feature_player_live.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.LoadAdTimeOutConfBean;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * A player screen: the base screen (binding from VB, initViewModel / initView, then initData) with
 * the ads of a position. loadAd asks for them: onAdResult when they came (getRandomAd picks one),
 * onLoadAdTimeOut when none came within the load time-out (ad_player_5s_time_out seconds).
 */
public class BasePlayerActivity<VB extends ViewBinding> extends BaseNotContainAdActivity<VB> {

    private static final long DEFAULT_AD_TIME_OUT_SECONDS = 5;

    /**
     * True from loadAd until the ads came or the loading gave up.
     */
    protected boolean loadingAd = false;
    private final List<NativeAds> adList = new ArrayList<>();
    private final Handler adHandler = new Handler(Looper.getMainLooper());
    private final Runnable adTimeOut = this::onLoadAdTimeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    protected void loadAd(String pos) {
        destroyAds();
        loadingAd = true;
        adHandler.removeCallbacks(adTimeOut);
        LoadAdTimeOutConfBean conf = CommonCache.getLoadAdTimeOutConfBean();
        long seconds = conf != null && conf.getAd_player_5s_time_out() > 0 ? conf.getAd_player_5s_time_out() : DEFAULT_AD_TIME_OUT_SECONDS;
        adHandler.postDelayed(adTimeOut, seconds * 1000);
        AdsHelper.getInstance().getNativeAd(this, pos, new OnLoadAdListener() {
            @Override
            public void onSuccess(List<NativeAds> nativeAds) {
                if (!loadingAd || isFinishing()) {
                    // too late: the loading gave up already
                    for (NativeAds ad : nativeAds) {
                        ad.destroy();
                    }
                    return;
                }
                adHandler.removeCallbacks(adTimeOut);
                loadingAd = false;
                adList.addAll(nativeAds);
                onAdResult();
            }

            @Override
            public void onFailed(String errorInfo) {
                if (loadingAd && !isFinishing()) {
                    adHandler.removeCallbacks(adTimeOut);
                    onLoadAdTimeOut();
                }
            }
        });
    }

    public void onLoadAdTimeOut() {
        loadingAd = false;
    }

    public void onAdResult() {
    }

    /**
     * One of the ads that came, or null.
     */
    protected NativeAds getRandomAd() {
        if (adList.isEmpty()) {
            return null;
        }
        return adList.get(new Random().nextInt(adList.size()));
    }

    protected void destroyAds() {
        for (NativeAds ad : adList) {
            ad.destroy();
        }
        adList.clear();
    }

    @Override
    protected void onDestroy() {
        adHandler.removeCallbacks(adTimeOut);
        destroyAds();
        super.onDestroy();
    }
}
