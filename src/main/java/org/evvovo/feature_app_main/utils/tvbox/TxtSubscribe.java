package org.evvovo.feature_app_main.utils.tvbox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text channel list of a channel-source config: a line "group,#genre#" starts a group, a line
 * "name,url" adds a channel to it, where url may hold several URLs joined by "#". A channel named
 * again in the same group gets the new URLs too. Channels before any group go to "未分组".
 */
public class TxtSubscribe {

    public static void parse(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups, String txt) {
        if (txt == null) {
            return;
        }
        String group = "未分组";
        for (String line : txt.split("\\r?\\n")) {
            int comma = line.indexOf(',');
            if (comma < 0) {
                continue;
            }
            String name = line.substring(0, comma).trim();
            String value = line.substring(comma + 1).trim();
            if (value.startsWith("#genre#")) {
                group = name;
                continue;
            }
            if (name.isEmpty() || value.isEmpty()) {
                continue;
            }
            LinkedHashMap<String, ArrayList<String>> channels = groups.get(group);
            if (channels == null) {
                channels = new LinkedHashMap<>();
                groups.put(group, channels);
            }
            ArrayList<String> urls = channels.get(name);
            if (urls == null) {
                urls = new ArrayList<>();
                channels.put(name, urls);
            }
            for (String url : value.split("#")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
    }

    /** The groups in the inline form of a config's lives: [{group, channels: [{name, urls}]}]. */
    public static JsonArray live2JsonArray(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups) {
        JsonArray lives = new JsonArray();
        for (Map.Entry<String, LinkedHashMap<String, ArrayList<String>>> group : groups.entrySet()) {
            JsonArray channels = new JsonArray();
            for (Map.Entry<String, ArrayList<String>> channel : group.getValue().entrySet()) {
                JsonArray urls = new JsonArray();
                for (String url : channel.getValue()) {
                    urls.add(url);
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", channel.getKey());
                item.add("urls", urls);
                channels.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("group", group.getKey());
            item.add("channels", channels);
            lives.add(item);
        }
        return lives;
    }
}
