package org.evvovo.common_network.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Files of the CDN (BaseConstants.config.QINIU_URL_HOST).
 */
public interface CdnApiService {

    /** The hot channels, hottest first: [[tv_id, …], …] (plain JSON). */
    @GET("hot_channel")
    Observable<ResponseBody> getHotChannel(@QueryMap Map<String, String> params);
}
