/*
 * Builds the parameters shared by requests, runs Observable requests through bulid, and hands out
 * the Retrofit service of each host. The user service is cached until resetUserRetrofit drops it.
 * The other services are created anew on each call from the current host entity, over Retrofit
 * instances that NetworkHelper caches per base URL. The CDN service goes to {server}/cdn when the
 * evvovo.server property is set, and otherwise to the configured QINIU host.
 */
package org.evvovo.common_network;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.api.AdApiService;
import org.evvovo.common_network.api.BaseApiService;
import org.evvovo.common_network.api.CdnApiService;
import org.evvovo.common_network.api.NowTvApiService;
import org.evvovo.common_network.api.TrackApiService;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.inter.NetWorkListener;

/**
 * The services of each host, the parameters every request carries, and bulid, which runs a request
 * and hands its body as text to a NetWorkListener on the main thread.
 */
public class HttpUtils {

    private static final HttpUtils instance = new HttpUtils();

    private UserApiService userApiService;

    public static HttpUtils getInstance() {
        return instance;
    }

    /** A new map of the app's base parameters (source, version, channel), for the caller to add to. */
    public Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("source", "android");
        params.put("version", Utils.getVersionNameTiny());
        params.put("channel", Utils.getChannel());
        return params;
    }

    /**
     * Subscribes on io and reads the body as text there, then delivers it on the main thread. Any
     * failure reaches onFaile with the exception's message, or "null" when it has none. The
     * returned Disposable lets the caller cancel.
     */
    public Disposable bulid(Observable<ResponseBody> observable, NetWorkListener listener) {
        return observable
                .subscribeOn(Schedulers.io())
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> listener.onFaile(String.valueOf(e.getMessage())));
    }

    /**
     * Synchronized so concurrent first calls build one service; the user host read here stays in
     * use until resetUserRetrofit clears it.
     */
    public synchronized UserApiService getUserApiService() {
        if (userApiService == null) {
            userApiService = NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
        }
        return userApiService;
    }

    /** Takes the user host anew (after a replacement user host answered). */
    public synchronized void resetUserRetrofit() {
        userApiService = null;
    }

    /**
     * Reads nowtv_service on each call, so a host change in HostManager applies to the next
     * service built.
     */
    public NowTvApiService getNowTvApiService() {
        return NetworkHelper.getInstance().getRetrofit(HostManager.getInstance().getHostEntity().nowtv_service)
                .create(NowTvApiService.class);
    }

    public CdnApiService getCdnApiService() {
        String server = HostManager.localServer();
        return NetworkHelper.getInstance().getRetrofit(server != null ? server + "/cdn" : BaseConstants.config.QINIU_URL_HOST)
                .create(CdnApiService.class);
    }

    public BaseApiService getBaseApiService() {
        return NetworkHelper.getInstance().obtainRetrofitService(BaseApiService.class);
    }

    public AdApiService getAdApiService() {
        return NetworkHelper.getInstance().getRetrofit(HostManager.getInstance().getHostEntity().ad_service)
                .create(AdApiService.class);
    }

    public TrackApiService getTrackApiService() {
        return NetworkHelper.getInstance().getRetrofit(HostManager.getInstance().getHostEntity().track_service)
                .create(TrackApiService.class);
    }
}
