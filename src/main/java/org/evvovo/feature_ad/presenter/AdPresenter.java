/*
 * Adds pos and hasAdInstall to the shared base parameters and sends them to the ad service's
 * config call. It parses the JSON answer into AdsConfItem and hands the listener the list stored
 * under the pos key of its data map. Both callbacks end in exactly one listener call. The list is
 * null for a missing entry, a parse failure or a failed request. The request is registered through
 * addDisposable.
 */
package org.evvovo.feature_ad.presenter;

import android.app.Application;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_ad.inter.OnGetAdConfigListener;

import timber.log.Timber;

/**
 * Fetches the ad config of a position from the ad service (ad_config), on the main thread.
 */
public class AdPresenter extends BaseRepository {

    private static final String TAG = "AdPresenter";

    public AdPresenter(Application application) {
        super(application);
    }

    /** The sources of pos; hasAdInstall=false gets none from the service. */
    public void getAdConfigListByPro(boolean hasAdInstall, String pos, OnGetAdConfigListener listener) {
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        params.put("pos", pos);
        params.put("hasAdInstall", String.valueOf(hasAdInstall));
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getAdApiService().getAdConfig(params), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                List<AdsConfItem.AdsItem> list = null;
                try {
                    // A parse error is caught below and leaves list null, so a malformed answer
                    // reaches the listener the same way as an absent position.
                    AdsConfItem conf = new Gson().fromJson(result, AdsConfItem.class);
                    if (conf != null && conf.getData() != null) {
                        list = conf.getData().get(pos);
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
                // Kept outside the try, so an exception thrown by the listener is not caught and
                // logged as a parse error.
                listener.onConfigs(list);
            }

            @Override
            public void onFaile(String errorMsg) {
                Timber.tag(TAG).e("ad_config %s: %s", pos, errorMsg);
                listener.onConfigs(null);
            }
        }));
    }
}
