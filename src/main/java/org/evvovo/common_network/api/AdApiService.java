package org.evvovo.common_network.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The ad service (HostManager's ad_service).
 */
public interface AdApiService {

    /** The AdsConfItem of the positions asked for (pos, hasAdInstall). */
    @GET("ad_config")
    Observable<ResponseBody> getAdConfig(@QueryMap Map<String, String> params);
}
