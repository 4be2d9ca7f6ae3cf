/*
 * Part of the stand-in for the app's servers (see Backend): the user service's recommend page -
 * its channels with what they play now, its hot films and its banner (navigation items), from
 * recommend.json and the live data of LiveHandler.
 */
package org.evvovo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeHandler implements Backend.Handler {

    @Override
    public void register(Backend b) {
        b.onUser("/recommend_channel", req -> {
            JsonObject page = b.data("recommend.json").getAsJsonObject();
            LiveHandler live = b.handler(LiveHandler.class);
            List<Map<String, Object>> channels = new ArrayList<>();
            for (JsonElement id : page.getAsJsonObject("channel").getAsJsonArray("tv_ids")) {
                channels.add(live.epg(live.channel(id.getAsInt())));
            }
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("title", page.getAsJsonObject("channel").get("title").getAsString());
            channel.put("content", channels);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("channel", channel);
            data.put("hotFilm", page.get("hotFilm"));
            return Backend.ok("data", data);
        });
        b.onUser("/navigation", req -> Backend.ok("data", b.data("recommend.json").getAsJsonObject().get("navigation")));
    }
}
