/*
 * Adds stored token parameters to each outgoing request. For responses from user hosts whose JSON
 * error_code is -1, it gets a new token and sends the original request once more. treatRequest
 * merges the TokenHelper map into the request: form POST bodies become a JSON body, other POSTs
 * keep a non-empty body or get the map as JSON, and non-POST requests get the map as query
 * parameters. The renewal path depends on the stored serial_id: when it is empty an account is
 * created and the whole returned entity is stored, otherwise refreshToken is called and only _u is
 * copied onto the stored entity. The retry runs treatRequest again, so the token map is read after
 * the stored entity has changed.
 */
package org.evvovo.akdstv;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.interceptor.TokenHelper;
import org.evvovo.feature_analytics.AnalyticsCore;

import retrofit2.Call;

import timber.log.Timber;

public class TokenInterceptor implements Interceptor {

    /**
     * Fallback charset for when the response content type is missing or names no charset.
     */
    private final static Charset UTF8 = Charset.forName("UTF-8");



    @Override
    public Response intercept(Chain chain) throws IOException {
        // Kept as it is so the retry below rebuilds from it, not from the request that already has
        // the map merged in.
        Request originRequest = chain.request();
        //处理请求体，添加token
        Request request = treatRequest(originRequest);
        Response response = chain.proceed(request);
        //拦截请求判断返回体
        ResponseBody responseBody = response.body();
        // 获取响应体的BufferedSource
        BufferedSource source = responseBody.source();
        // 缓冲整个响应体
        source.request(Long.MAX_VALUE);
        // 获取source的缓冲区
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset(UTF8) gives the declared charset, or UTF8 when the header declares none.
            charset = contentType.charset(UTF8);
        }
        // 以指定编码读取字符串
        String bodyString = buffer.clone().readString(charset);
        // bodyString was read from a clone of the fully buffered body, so the response returned to
        // the caller still has all of its bytes.
        Timber.tag("tokenInterceptor").e("body---------->"+bodyString);
        String host = request.url().host();
        // Responses from other hosts are returned as they are, without looking at error_code.
        if (HostManager.getInstance().isUserHost(host)){
            try {
                JSONObject json = JSON.parseObject(bodyString);
                int errorCode = json.getIntValue("error_code");
                // Only -1 starts renewal. Any other code returns the response, and a body without
                // error_code reads as 0 with fastjson's getIntValue.
                if (errorCode != -1) {
                    return response;
                }
            }catch (Exception e){
                // A body that is not a JSON object, or that fails to parse, also returns the first
                // response unchanged.
                return response;
            }
            //判断登录方式，是直接调用刷新还是重连一个新的身份
            Timber.tag("tokenInterceptor").e("token失效---------->");
            Timber.tag("relogins: ").e(TextUtils.isEmpty(UserSp.getInstance().getEntity().serial_id)+" rr");
            // An empty serial_id on the stored entity selects account creation through
            // initAccountToken; otherwise the stored login parameters are sent to refreshToken.
            if (TextUtils.isEmpty(UserSp.getInstance().getEntity().serial_id)) {
                String encodedDeviceId = "";
                try {
                    // Device id bytes are Base64 encoded and then URL encoded; if encoding fails,
                    // the parameter is sent as an empty string.
                    encodedDeviceId = URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> initAccountParams = new HashMap<>();
                initAccountParams.put(BaseConstants.KEY.REQ_PARAMS_VALUE_IMEI, encodedDeviceId);
                String androidId = "";
                initAccountParams.put("source","android");

                try {
                    // The Android id gets the same Base64 then URL encoding, and stays empty on
                    // failure.
                    androidId = URLEncoder.encode(Base64.encode(PribenixUtils.getAndroidId().getBytes()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                initAccountParams.put(BaseConstants.KEY.REQ_PARAMS_VALUE_ANDROID_ID,androidId);
                // execute() is synchronous, so the thread running this interceptor blocks until
                // the account call finishes.
                Call<ResponseBody> call = NetworkHelper.getInstance().obtainRetrofitRefreshTokenService(UserApiService.class).initAccountToken(initAccountParams);
                try {
                    // A null body, a bad JSON payload or a network error lands in the catch below
                    // and leaves the stored entity as it was; the request is still retried.
                    ResponseBody body = call.execute().body();
                    String accountInfo =  body.string();
                    UserInfoEntity entity = new Gson().fromJson(accountInfo, UserInfoEntity.class);
                    if (entity != null) {
                        HashMap<String, String> loginTypeParams = new HashMap<>();
                        loginTypeParams.put("default_name",entity.default_name);
                        // Records the login type as DEFAULT, keyed by the default_name the server
                        // returned.
                        UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, loginTypeParams);
                        Timber.tag("accountInfo").e(entity.toString());
                        String location = entity.location;
                        // Reports the IP location. A location containing 失败 yields
                        // "ip定位结果:失败,ip定位:<location>"; any other non-empty value yields 成功 in its
                        // place.
                        if (!TextUtils.isEmpty(location)) {
                            String locationHandle = "ip定位结果:";
                            locationHandle = locationHandle + (location.contains("失败") ? "失败" : "成功");
                            locationHandle = locationHandle + ",ip定位:" +location;
                            AnalyticsCore.getInstance().onEvent("local_response","service",locationHandle);
                        }                      

                        // The whole stored entity is replaced by the server's entity before the
                        // retry below.
                        UserSp.getInstance().putEntity(entity);
                        // token刷新成功,并且替换老的token值
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            } else {
                String encodedDeviceId = "";
                try {
                    encodedDeviceId = URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Starts from the stored login parameters and overwrites imei and source with
                // current values.
                HashMap<String, String> loginParams = UserSp.getInstance().getLoginParams();
                loginParams.put(BaseConstants.KEY.REQ_PARAMS_VALUE_IMEI, encodedDeviceId);
                loginParams.put("source","android");

                // isp and icon are sent only when a stored location or avatar exists.
                if (!TextUtils.isEmpty(UserSp.getInstance().getLocation())) {
                    loginParams.put("isp", UserSp.getInstance().getLocation());
                }

                if(!TextUtils.isEmpty(UserSp.getInstance().getEntity().avatar)){
                    loginParams.put("icon", UserSp.getInstance().getEntity().avatar);
                }
                loginParams.put("needDetail", "N");
                // This call has no catch of its own, so an IOException from it leaves intercept
                // without a retry.
                UserInfoEntity userInfoEntity = NetworkHelper
                        .getInstance()
                        .obtainRetrofitRefreshTokenService(UserApiService.class)
                        .refreshToken(loginParams)
                        .execute().body();
                // Only _u is taken from the refresh answer; every other stored field stays as it
                // was.
                if (userInfoEntity!=null){
                    //token刷新成功,并且替换老的token值
                    UserInfoEntity localEntity = UserSp.getInstance().getEntity();
                    localEntity._u = userInfoEntity._u;
                    UserSp.getInstance().putEntity(localEntity);
                }
            }
            // There is one retry only: the second response is returned without checking error_code
            // again.
            Request newRequest = treatRequest(originRequest);
            response = chain.proceed(newRequest);
        }

        return response;
    }


    /**
     * Builds a copy of the request that carries the TokenHelper map. The map also collects the
     * form fields, so a field name that matches a token key replaces that key's value.
     */
    private Request treatRequest(Request request){
        Request newRequest;
        HashMap<String,Object> hashMap = TokenHelper.getInstance().getTokenHashMap();
        try {
            // For paths whose first segment is login or init_account, such as /login/..., _u is
            // left out. A failure here is printed, and the map is then used unchanged.
            List<String> paths = request.url().encodedPathSegments();
            String apiPath = paths.get(0);
            if (apiPath.equals("login") || apiPath.equals("init_account")) {
                hashMap.remove("_u");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if ("POST".equals(request.method())) {

            // Each non-null form value is put into the map, and the map is sent as a JSON body in
            // place of the form. For example, the field a=1 with the token entry _u=x gives
            // {"_u":"x","a":"1"}, with key order set by the HashMap.
            if (request.body() instanceof FormBody) {
                FormBody oldFormBody = (FormBody) request.body();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    if (oldFormBody.value(i)!=null){
                        hashMap.put(oldFormBody.name(i), oldFormBody.value(i));
                    }
                }
                RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMap));
                // The User-Agent names the app version name and the Android release.
                newRequest = request.newBuilder()
                        .addHeader("User-Agent","yuntutv/"+PribenixUtils.getVersionName()+" (Android "+android.os.Build.VERSION.RELEASE+")")
                        .post(newRequestBody).build();
            } else {
                RequestBody requestBody = request.body();

                Request.Builder builder =  request.newBuilder()
                        .addHeader("User-Agent","yuntutv/"+PribenixUtils.getVersionName()+" (Android "+android.os.Build.VERSION.RELEASE+")");
                try {
                    // A body with a known positive length is kept. A null body, an empty one or
                    // one of unknown length (-1) is replaced by the map as JSON.
                    if (requestBody != null && requestBody.contentLength() > 0) {
                        builder.post(requestBody);
                    }else {
                        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMap)));
                    }

                }catch (IOException e){
                    e.printStackTrace();
                }
                newRequest =builder.build();
            }


        } else {

            // Non-POST requests carry the map as query parameters. Each entry with a non-empty key
            // and a non-null value replaces any query parameter of the same name, so ?_u=old
            // becomes ?_u=<map value>. No User-Agent is added on this path.
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            Iterator<String> keyIterator = hashMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                Object value = hashMap.get(key);
                if (!TextUtils.isEmpty(key) && value != null) {
                    httpUrlBuilder.removeAllQueryParameters(key);
                    httpUrlBuilder.addQueryParameter(key, String.valueOf(value));
                }

            }
            HttpUrl url = httpUrlBuilder.build();
            newRequest = request.newBuilder().url(url).build();
        }
        return newRequest;
    }
}
