package org.evvovo.common_network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.evvovo.common_core.bean.IBaseResponse;
import org.evvovo.common_network.retrofit.RxGsonConverterFactory;

/**
 * Builds the OkHttp clients and the Retrofit services. Requests of the services run on the io
 * scheduler and their results arrive on the main thread. The refresh-token services go without the
 * TokenInterceptor, which calls them itself.
 */
public class NetworkHelper {

    private static final int TIMEOUT_SECONDS = 15;
    private static final NetworkHelper instance = new NetworkHelper();

    private Interceptor tokenInterceptor;
    private OkHttpClient client;
    private OkHttpClient refreshClient;
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    public static NetworkHelper getInstance() {
        return instance;
    }

    public synchronized void setTokenInterceptor(Interceptor interceptor) {
        tokenInterceptor = interceptor;
        client = null;
        retrofits.clear();
    }

    /** The client of the services: with the TokenInterceptor once it is set. */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = getRefreshClient().newBuilder();
            if (tokenInterceptor != null) {
                builder.addInterceptor(tokenInterceptor);
            }
            client = builder.build();
        }
        return client;
    }

    /** A client without the TokenInterceptor. */
    public synchronized OkHttpClient getRefreshClient() {
        if (refreshClient == null) {
            refreshClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return refreshClient;
    }

    /** Retrofit for one base URL, over getClient(). */
    public Retrofit getRetrofit(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = retrofits.get(base);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(getClient())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .addConverterFactory(RxGsonConverterFactory.create())
                    .build();
            retrofits.put(base, retrofit);
        }
        return retrofit;
    }

    /** A service of the user host. */
    public <T> T obtainRetrofitService(Class<T> service) {
        return getRetrofit(HostManager.getInstance().getHostEntity().user_service).create(service);
    }

    /** A service of the user host whose requests skip the TokenInterceptor. */
    public <T> T obtainRetrofitRefreshTokenService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostEntity().user_service + "/")
                .client(getRefreshClient())
                .addConverterFactory(RxGsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * RxJava 2 call adapters that subscribe on io and deliver Observables on the main thread. A
     * response whose error_code tells of a failure (IBaseResponse.isSuccess() false) ends the
     * Observable with an error carrying the server's msg, so onNext only sees successes.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(returnType, annotations, retrofit);
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return ((Observable<?>) adapter.adapt(call)).map(body -> {
                        if (body instanceof IBaseResponse && !((IBaseResponse) body).isSuccess()) {
                            String msg = ((IBaseResponse) body).getMessage();
                            throw new IllegalStateException(msg != null ? msg : "error_code " + ((IBaseResponse) body).getCode());
                        }
                        return body;
                    }).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
