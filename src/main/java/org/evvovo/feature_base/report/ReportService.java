package org.evvovo.feature_base.report;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Reports of the user service.
 */
public interface ReportService {

    /** How a line of a channel played (tvid, index, sourceurl, network, type, ...). */
    @GET("report_probe")
    Observable<ResponseBody> probe(@QueryMap Map<String, String> params);
}
