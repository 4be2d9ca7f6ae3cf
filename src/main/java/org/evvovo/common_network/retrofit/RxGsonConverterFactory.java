/*
 * Builds one Gson from a static, insertion-ordered registry of type adapters and hands request and
 * response body conversion to Retrofit's stock Gson converter built on that same Gson. Adapters
 * must be registered with addTypeAdapter before create() is called. A factory that already exists
 * keeps the Gson it was built with and does not see later registrations. Both static methods lock
 * the class, so a registration cannot interleave with a build.
 */
package org.evvovo.common_network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converter for the app's Retrofit services, with the type adapters registered through
 * addTypeAdapter (e.g. VideoModelTypeAdapter for BaseVideoInfo).
 */
public class RxGsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every create() call and registered in insertion order; putting the same type again
     * replaces its adapter rather than adding a second one.
     */
    private static final Map<Type, Object> typeAdapters = new LinkedHashMap<>();

    private final Gson gson;
    /**
     * Built from the same gson that getGson returns, so JSON made by hand with getGson matches
     * what Retrofit sends and reads.
     */
    private final GsonConverterFactory factory;

    private RxGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.factory = GsonConverterFactory.create(gson);
    }

    /** Registers a Gson type adapter (serializer, deserializer or TypeAdapter) for later create() calls. */
    public static synchronized void addTypeAdapter(Type type, Object typeAdapter) {
        typeAdapters.put(type, typeAdapter);
    }

    public static synchronized RxGsonConverterFactory create() {
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry<Type, Object> e : typeAdapters.entrySet()) {
            // Gson accepts only serializers, deserializers, instance creators and TypeAdapters
            // here; an object of any other kind makes create() throw IllegalArgumentException.
            builder.registerTypeAdapter(e.getKey(), e.getValue());
        }
        return new RxGsonConverterFactory(builder.create());
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
