/*
 * Part of the stand-in for the app's servers (see Backend): the ad service's config (/ad/ad_config),
 * the AdsConfItem of ads.json for the positions asked for; none while ads are not allowed
 * (hasAdInstall=false).
 */
package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class AdHandler implements Backend.Handler {

    @Override
    public void register(Backend b) {
        b.on("/ad/ad_config", req -> {
            JsonObject all = b.data("ads.json").getAsJsonObject();
            JsonObject data = new JsonObject();
            JsonArray ad = new JsonArray();
            if (!"false".equals(req.param("hasAdInstall"))) {
                String pos = req.param("pos", "");
                for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                    if (pos.isEmpty() || pos.equals(e.getKey())) {
                        data.add(e.getKey(), e.getValue());
                        ad.addAll(e.getValue().getAsJsonArray());
                    }
                }
            }
            return Backend.ok("data", data, "ad", ad);
        });
    }
}
