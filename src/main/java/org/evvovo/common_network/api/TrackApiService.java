package org.evvovo.common_network.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The track service (HostManager's track_service).
 */
public interface TrackApiService {

    /** Events as JSON: {events:[{e,k,ts}], env:{…}} (ReportBody). */
    @POST("report")
    Observable<ResponseBody> report(@Body Object reportBody);
}
