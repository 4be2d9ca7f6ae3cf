package org.evvovo.feature_app_main.utils.tvbox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Reading helpers for channel-source configs.
 */
public class DefaultConfig {

    /** The strings of the array under key; empty when the key is missing or not an array. */
    public static ArrayList<String> safeJsonStringList(JsonObject obj, String key) {
        ArrayList<String> result = new ArrayList<>();
        if (obj.has(key) && obj.get(key).isJsonArray()) {
            for (JsonElement element : obj.getAsJsonArray(key)) {
                result.add(element.getAsString());
            }
        }
        return result;
    }
}
