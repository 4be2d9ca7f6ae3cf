/*
 * Stores and reads cache entries as strings in MMKV, turning objects into JSON with the Gson
 * instance taken from RxGsonConverterFactory. A read that fails to parse deletes the stored key
 * and returns null, so a corrupt entry is dropped on its first failed read.
 */
package org.evvovo.feature_app_main.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_network.retrofit.RxGsonConverterFactory;

public class CacheManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final CacheManager ourInstance = new CacheManager();
    private final Gson gson = RxGsonConverterFactory.create().getGson();

    public static CacheManager getInstance() {
        return ourInstance;
    }

    private CacheManager() {
    }

    public void putCache(String key, String input) {
        MMKVUtils.getInstance().putString(key, input);
    }

    public void putCache(String key, Object data) {
        MMKVUtils.getInstance().putString(key, gson.toJson(data));
    }

    /**
     * Returns "" when the key is absent.
     */
    public String getCache(String key) {
        return MMKVUtils.getInstance().getString(key, "");
    }

    /**
     * Gives null both for a missing or empty entry and for one that fails to parse.
     */
    public <T> T getCache(String Key, Class<T> t) {
        T result = null;
        try {
            String s = MMKVUtils.getInstance().getString(Key, "");
            if (!TextUtils.isEmpty(s)) {
                result = gson.fromJson(s, t);
            }
        } catch (Exception e) {
            MMKVUtils.getInstance().removeKey(Key);
        }
        return result;
    }

    /**
     * Builds the type List<t> for Gson: for example, t = ProvinceItem.class reads a JSON array
     * into List<ProvinceItem>. The element type of the result is unchecked and taken from the
     * caller.
     */
    public <T> List<T> getListCache(String Key, Class t) {
        List<T> result = null;
        try {
            String s = MMKVUtils.getInstance().getString(Key, "");
            if (!TextUtils.isEmpty(s)) {
                ParameterizedTypeImpl dataType = new ParameterizedTypeImpl(t);
                result = gson.fromJson(s, dataType);
            }
        } catch (Exception e) {
            MMKVUtils.getInstance().removeKey(Key);
        }
        return result;
    }

    /**
     * 表示 List&lt;clazz&gt; 的泛型类型，供 Gson 解析列表
     */
    private class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {

            clazz = clz;
        }

        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        public Type getRawType() {
            return List.class;
        }

        /**
         * Null because List is a top-level type.
         */
        public Type getOwnerType() {
            return null;
        }
    }
}
