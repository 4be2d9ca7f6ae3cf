/*
 * Declares one Retrofit call that posts a programme reminder as a form-encoded body and yields the
 * parsed BaseResponse as an RxJava Observable.
 */
package org.evvovo.common_network.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * Programme orders (reminders) of the user service.
 */
public interface OrderService {

    @FormUrlEncoded
    @POST("add_order")
    Observable<BaseResponse> addOrser(@Field("deviceId") String deviceId, @Field("date") String date, @Field("info") String info,
                                      @Field("channelId") String channelId, @Field("gcmtoken") String gcmtoken, @Field("title") String title);
}
