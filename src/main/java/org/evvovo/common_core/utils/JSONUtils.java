/*
 * Every typed getter first returns the default for a null object or an isNull key, then calls
 * org.json's typed getter inside a try and returns the default when that throws. The String
 * overloads parse with getJSONObject(String) first, so bad text reaches the getters as a null
 * object.
 */
package org.evvovo.common_core.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * org.json reads that never throw: a null object, a missing or null key, a value of another type
 * or unparsable text give the default. The String overloads parse the JSON text first.
 */
public class JSONUtils {

    public static JSONObject getJSONObject(String json) {
        // Null or empty text returns null here; the typed getters then turn that null into their
        // default.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        // isNull is true both for an absent key and for a JSON null, so a null value gives the
        // default rather than the text "null".
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            // Android's org.json coerces numbers and booleans to text here, so {"a":5} gives "5".
            return jsonObject.getString(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString(String json, String key, String defaultValue) {
        return getString(getJSONObject(json), key, defaultValue);
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            // Android's org.json coerces here: "12" gives 12 and 3.7 truncates to 3. Text that is
            // not a number falls to the default.
            return jsonObject.getInt(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Unparsable or empty text gives a null object, so the result is defaultValue.
     */
    public static int getInt(String json, String key, int defaultValue) {
        return getInt(getJSONObject(json), key, defaultValue);
    }

    public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getLong(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double getDouble(JSONObject jsonObject, String key, double defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            // The strings "true" and "false" are accepted as well as JSON booleans; anything else
            // gives the default.
            return jsonObject.getBoolean(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            // A value that is not an object, such as an array or a string, makes the getter throw,
            // so the default is returned.
            return jsonObject.getJSONObject(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
