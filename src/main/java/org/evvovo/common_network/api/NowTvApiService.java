package org.evvovo.common_network.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The live data service (HostManager's nowtv_service). Every answer is Base64 encoded JSON
 * (DecodeUtils.resoveEPGBase64String).
 */
public interface NowTvApiService {

    /** A channel's programmes of one day (tv_id, date yyyy-MM-dd): [ProgramItem]. */
    @GET("get_back_program")
    Observable<ResponseBody> getBackProgram(@QueryMap Map<String, String> params);

    /** A channel's lines: SourceItem. */
    @GET("get_epg_source")
    Observable<ResponseBody> getEpgSourceFormId(@Query("id") String id);

    /** Local channels (province, isp): [ContiesItem]. */
    @GET("get_place_by_province")
    Observable<ResponseBody> getPlaceByProvince(@QueryMap Map<String, String> params);

    /** What the channels ("1,2,") play now: [EPG]. */
    @GET("get_epg_by_ids")
    Observable<ResponseBody> getEpgFormIds(@Query("ids") String ids);

    /** Channels of a category (category, tag): {"epg":[EPG]}. */
    @GET("get_epg_by_category")
    Observable<ResponseBody> getEpgFormCategory(@QueryMap Map<String, String> params);

    /** Channels of a tag: [EPG]. */
    @GET("get_epg_by_tag")
    Observable<ResponseBody> getEpgFormTag(@Query("tag") String tag);
}
