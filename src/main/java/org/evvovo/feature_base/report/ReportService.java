package org.evvovo.feature_base.report;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Reports of the user service.
 */
public interface ReportService {

    /** How a line of a channel played (tvid, index, sourceurl, network, type, ...). */
    @GET("report_probe")
    Observable<ResponseBody> probe(@QueryMap Map<String, String> params);

    /** A report of the user (e.g. content_report) as a JSON body. */
    @POST("{path}")
    Observable<ResponseBody> uploadReport(@Path("path") String path, @Body RequestBody body);
}
