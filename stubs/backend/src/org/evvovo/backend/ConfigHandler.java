/*
 * Part of the stand-in for the app's servers (see Backend): the user service's configuration -
 * app_conf (the flat ServerConfig, with service_host pointing every service at this stand-in),
 * get_init_config, the user's config (block rules, float button items), ip location and the home tabs.
 */
package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigHandler implements Backend.Handler {

    /** app_conf values a test puts in place of the data set's, e.g. a forced "update". */
    public final Map<String, String> overrides = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.on("/app_conf", req -> {
            JsonObject values = b.data("app_conf.json").getAsJsonObject();
            overrides.forEach(values::addProperty);
            Map<String, String> hosts = new LinkedHashMap<>();
            for (String[] service : Backend.SERVICES) {
                hosts.put(service[0], b.serviceUrl(service[0]));
            }
            values.addProperty("service_host", Backend.GSON.toJson(hosts));
            // only the keys the app asks for (all when it names none)
            String keys = req.param("keys", "");
            JsonObject conf = new JsonObject();
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                if (keys.isEmpty() || ("," + keys).contains("," + e.getKey() + ",")) {
                    conf.add(e.getKey(), e.getValue());
                }
            }
            return Backend.json(conf.toString());
        });
        // ads are allowed unless this app version is listed as under review
        b.onUser("/get_init_config", req -> {
            JsonObject conf = b.data("init_config.json").getAsJsonObject();
            String version = req.param("app", "") + "@" + req.param("version", "");
            boolean review = false;
            for (JsonElement e : conf.getAsJsonArray("reviewVersions")) {
                review |= e.getAsString().equals(version);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isAppOk", !review);
            return Backend.ok("data", data);
        });
        b.onUser("/block_config", req -> {
            JsonObject conf = b.data("block_config.json").getAsJsonObject();
            return Backend.ok("data", conf);
        });
        b.on("/ip_info", req -> {
            String[] parts = area(b, req).split("-");
            int n = parts.length; // the country comes first, but not in a failed location
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("province", parts[n - 3]);
            data.put("city", parts[n - 2]);
            data.put("isp", parts[n - 1]);
            data.put("area", area(b, req));
            return Backend.ok("data", data);
        });
        b.onUser("/home_tabs", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cateList", b.data("categories.json"));
            return Backend.ok("data", data);
        });
    }

    /**
     * The located area "中国-省-市-isp" of the caller's IP (param "ip"; a caller of this stand-in is on
     * 127.0.0.1), from ip_info.json; "失败省-失败市-失败isp" when no range holds it.
     */
    static String area(Backend b, Req req) {
        String ip = req.param("ip", "127.0.0.1");
        JsonArray ranges = b.data("ip_info.json").getAsJsonArray();
        for (JsonElement e : ranges) {
            JsonObject range = e.getAsJsonObject();
            if (ip.startsWith(range.get("prefix").getAsString())) {
                return range.get("area").getAsString();
            }
        }
        return "失败省-失败市-失败isp";
    }
}
