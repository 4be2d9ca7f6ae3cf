package org.evvovo.common_network.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Any URL (relative ones on the user host).
 */
public interface BaseApiService {

    @GET
    Observable<ResponseBody> getUrl(@Url String url);
}
