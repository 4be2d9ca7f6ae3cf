package org.evvovo.common_network.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.common_network.bean.user.RecentWatchListAllEntity;
import org.evvovo.common_network.bean.user.RecentWatchListEntity;
import org.evvovo.common_network.bean.user.RecordWatchEntity;

/**
 * The user service (HostManager's user_service). Account calls answer a UserInfoEntity or a body
 * with error_code (1 = success, -1 = token invalid).
 */
public interface UserApiService {

    /** The flat ServerConfig; the full URL, so that a replacement user host can be tried. */
    @GET
    Observable<ResponseBody> appConf(@Url String url, @QueryMap Map<String, String> params);

    /** {"data":{"isAppOk":bool}}: whether ads are allowed. */
    @GET("get_init_config")
    Observable<ResponseBody> get_init_config(@QueryMap Map<String, String> params);

    /** A new anonymous account for this device (bb_ii, bb_ad, source) with its token. */
    @FormUrlEncoded
    @POST("init_account")
    Call<ResponseBody> initAccountToken(@FieldMap Map<String, String> params);

    /** A new token for the stored login (type, default_name, bb_ii, ...). */
    @FormUrlEncoded
    @POST("refresh_token")
    Call<UserInfoEntity> refreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login")
    Observable<UserInfoEntity> login2(@FieldMap Map<String, String> params);

    /** Sends an SMS code: error_code 1 sent, -7 the phone is registered already. */
    @FormUrlEncoded
    @POST("send_valid_number")
    Observable<ResponseBody> getAuthorCode(@Field("phone_number") String phone, @Field("areaCode") String countryCode);

    /** error_code 1 right, -9 wrong, -91 expired. */
    @FormUrlEncoded
    @POST("check_valid_number")
    Observable<ResponseBody> checkAuthorCode(@FieldMap Map<String, String> params);

    /** Puts phone and password on the current account; answers the account. */
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseBody> register(@FieldMap Map<String, String> params);

    /** Sends an SMS code for a new password: error_code 1 sent, -5 the phone is not registered. */
    @FormUrlEncoded
    @POST("reset_password_request")
    Observable<ResponseBody> getResetPswCode(@Field("phone_number") String phone);

    /** phone_number, valid_number, password (md5): error_code 1 reset, -9 wrong code, -91 expired. */
    @FormUrlEncoded
    @POST("reset_password")
    Observable<ResponseBody> resetPassword(@FieldMap Map<String, String> params);

    /** Sends an SMS code to the phone bound to the current account, to delete it. */
    @FormUrlEncoded
    @POST("user_destroy_code")
    Observable<BaseResponse> getUserDestroyCode(@Field("phone_number") String phone);

    /** Deletes the current account when the code sent by getUserDestroyCode matches. */
    @FormUrlEncoded
    @POST("clear_user")
    Observable<BaseResponse> clearUser(@Field("phone_number") String phone, @Field("valid_number") String code);

    @FormUrlEncoded
    @POST("user_destroy_reason")
    Observable<BaseResponse> uploadUserDestroyReason(@Field("reason") String reason);

    @FormUrlEncoded
    @POST("update_field")
    Observable<ResponseBody> changeName(@FieldMap Map<String, String> params);

    /** An upload token for a key: {error_code, token, url}. */
    @FormUrlEncoded
    @POST("qiniu_token")
    Observable<ResponseBody> putQiNiu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("update_user_info")
    Observable<ResponseBody> upDateUserInfo(@FieldMap Map<String, String> params);

    /** Ends the session; answers the device's anonymous account with a new token. */
    @FormUrlEncoded
    @POST("logout")
    Observable<ResponseBody> quitLog(@FieldMap Map<String, String> params);

    /** HotMovieItem. */
    @GET("recommend_movie")
    Observable<ResponseBody> getRecommendMovie(@QueryMap Map<String, String> params);

    @GET("recommend_half_screen")
    Observable<ResponseBody> getRecommendHalfScreen(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("record_watch")
    Observable<RecordWatchEntity> recordWatch(@Field("tvId") String tvId, @Field("watchId") String watchId, @Field("duration") int duration);

    @GET("favorite_list")
    Observable<FavoriteListEntity> getFavoriteList();

    @FormUrlEncoded
    @POST("favorite_add")
    Observable<BaseResponse> addFavorite(@Field("tv_id") String tvId);

    /** ids: tv_ids joined by commas. */
    @FormUrlEncoded
    @POST("favorite_del")
    Observable<BaseResponse> delFavorites(@Field("ids") String ids);

    /** One page (from 0) of the watch history, newest first. */
    @GET("watch_list")
    Observable<RecentWatchListEntity> getWatchList(@Query("page") int page);

    @GET("watch_list_all")
    Observable<RecentWatchListAllEntity> getWatchListAll();

    /** ids: contentIds joined by commas. */
    @FormUrlEncoded
    @POST("watch_del")
    Observable<BaseResponse> delWatch(@Field("ids") String ids);

    /** {"data":{"android_block_channel":[…],"android_block_channel_back":[…],"ad_android19_firstHome":[…],…}}: MMKV key to value. */
    @GET("block_config")
    Observable<ResponseBody> getBlockConfig(@QueryMap Map<String, String> params);

    /** {"data":{"channelLimit":[{tvId, tag "exclusive"|"vip"}],"programLimit":[ProgramLimit]}}. */
    @GET("limit_config")
    Observable<ResponseBody> getLimitConfig(@QueryMap Map<String, String> params);

    @GET("home_tabs")
    Observable<HomeTabsEntity> getHomeTabs(@QueryMap Map<String, String> params);

    /** The recommend page's channels and hot films: Recommend_Channel. */
    @GET("recommend_channel")
    Observable<ResponseBody> getRecommendChannel(@QueryMap Map<String, String> params);

    /** The recommend page's banner: {"data":[NavigationItem]}. */
    @GET("navigation")
    Observable<ResponseBody> getNavigation(@QueryMap Map<String, String> params);

    /** {"data":{"province","city","isp","area":"中国-省-市-isp"}}. */
    @GET("ip_info")
    Observable<ResponseBody> getIpInfo(@QueryMap Map<String, String> params);

    /**
     * The account's DIY channels {"data":[{tvId, tvName, frameurl, from, sources:[{url, name}]}],
     * "six_code"}; every DIY call answers these (error_code -3 with msg when refused).
     */
    @GET("diy_list")
    Observable<ResponseBody> getDiyList();

    /** channels: a JSON array of {tvName, url}; from: where they were added from. */
    @FormUrlEncoded
    @POST("diy_add")
    Observable<ResponseBody> addDiy(@Field("channels") String channels, @Field("from") String from);

    /** Adds a copy of the DIY channels of the account with this six-digit code. */
    @FormUrlEncoded
    @POST("diy_add_code")
    Observable<ResponseBody> addDiyByCode(@Field("code") String code);

    /** tv_ids: comma-separated. */
    @FormUrlEncoded
    @POST("diy_del")
    Observable<ResponseBody> delDiy(@Field("tv_ids") String tvIds);
}
