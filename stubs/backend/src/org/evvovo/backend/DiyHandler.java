/*
 * Part of the stand-in for the app's servers (see Backend): each account's DIY channels (user service)
 * and the channel-source configs a user may add (TVBox-style, under /tvbox/):
 *   /tvbox/inline.json   groups inline in "lives"
 *   /tvbox/remote.json   lives of type 0: a text list at a relative path ("./tvbox_live.txt")
 *   /tvbox/tvbox_live.txt the text list
 *   /tvbox/ecb.txt       remote.json, AES/ECB hex, key ECB_KEY (add it as "<url>;pk;<key>")
 *   /tvbox/cbc.txt       inline.json, AES/CBC hex carrying its own key and IV, Base64 behind "xxxxxxxx**"
 */
package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;

public final class DiyHandler implements Backend.Handler {

    public static final String ECB_KEY = "evvovo";
    /** tv_ids of channels that are no live channel start here. */
    public static final int OWN_IDS = 900001;

    /** serial_id -> tv_id -> channel {tvId, tvName, frameurl, from, sources: [{url, name}]}. */
    private final Map<String, Map<Integer, Map<String, Object>>> channels = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private int nextOwnId = OWN_IDS;
    private Backend b;

    public Map<Integer, Map<String, Object>> channels(String serialId) {
        return channels.computeIfAbsent(serialId, k -> new LinkedHashMap<>());
    }

    /** The account's six-digit code, given on first use. */
    public synchronized String sixCode(String serialId) {
        return codes.computeIfAbsent(serialId, k -> String.valueOf(100001 + codes.size()));
    }

    /** Adds url as a source of the channel named tvName: the live channel of that name, else one of the account's own. */
    public synchronized void add(String serialId, String tvName, String url, String from) {
        Map<Integer, Map<String, Object>> own = channels(serialId);
        Map<String, Object> channel = null;
        for (Map<String, Object> c : own.values()) {
            if (c.get("tvName").equals(tvName)) {
                channel = c;
            }
        }
        if (channel == null) {
            JsonObject live = null;
            for (JsonObject c : b.handler(LiveHandler.class).channels()) {
                if (c.get("tv_name").getAsString().equalsIgnoreCase(tvName)) {
                    live = c;
                }
            }
            int id = live == null ? nextOwnId++ : live.get("tv_id").getAsInt();
            channel = new LinkedHashMap<>();
            channel.put("tvId", id);
            channel.put("tvName", tvName);
            channel.put("frameurl", live == null ? "" : b.handler(LiveHandler.class).epg(live).get("frameurl"));
            channel.put("from", from);
            channel.put("sources", new ArrayList<Map<String, String>>());
            own.put(id, channel);
        }
        @SuppressWarnings("unchecked")
        List<Map<String, String>> sources = (List<Map<String, String>>) channel.get("sources");
        Map<String, String> source = new LinkedHashMap<>();
        source.put("url", url);
        source.put("name", "自定义线路" + (sources.size() + 1));
        sources.add(source);
    }

    @Override
    public void register(Backend backend) {
        b = backend;
        b.onUser("/diy_list", this::list);
        // channels: a JSON array of {tvName, url}
        b.onUser("/diy_add", req -> {
            JsonArray list = Backend.GSON.fromJson(req.param("channels", "[]"), JsonArray.class);
            if (list.size() == 0) {
                return Backend.error(-3, "没有可添加的频道");
            }
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                add(req.account().serial_id, c.get("tvName").getAsString().trim(), c.get("url").getAsString().trim(),
                        req.param("from", ""));
            }
            return list(req);
        });
        // a friend's six-digit code: a copy of all their channels
        b.onUser("/diy_add_code", req -> {
            String code = req.param("code", "");
            String friend = null;
            for (Map.Entry<String, String> e : codes.entrySet()) {
                if (e.getValue().equals(code)) {
                    friend = e.getKey();
                }
            }
            if (friend == null || friend.equals(req.account().serial_id)) {
                return Backend.error(-3, "六位码无效");
            }
            for (Map<String, Object> c : new ArrayList<>(channels(friend).values())) {
                @SuppressWarnings("unchecked")
                List<Map<String, String>> sources = (List<Map<String, String>>) c.get("sources");
                for (Map<String, String> s : sources) {
                    add(req.account().serial_id, (String) c.get("tvName"), s.get("url"), "六位码" + code);
                }
            }
            return list(req);
        });
        b.onUser("/diy_del", req -> {
            for (String id : req.param("tv_ids", "").split(",")) {
                try {
                    channels(req.account().serial_id).remove(Integer.parseInt(id.trim()));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            return list(req);
        });
        b.on("/tvbox/inline.json", req -> text(b.text("tvbox_inline.json")));
        b.on("/tvbox/remote.json", req -> text(b.text("tvbox_remote.json")));
        b.on("/tvbox/tvbox_live.txt", req -> text(b.text("tvbox_live.txt")));
        b.on("/tvbox/ecb.txt", req -> text(ecb(b.text("tvbox_remote.json"))));
        b.on("/tvbox/cbc.txt", req -> text(cbc(b.text("tvbox_inline.json"))));
    }

    private MockResponse list(Req req) {
        String serial = req.account().serial_id;
        return Backend.ok("data", new ArrayList<>(channels(serial).values()), "six_code", sixCode(serial));
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    private static String ecb(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pad(ECB_KEY).getBytes(StandardCharsets.UTF_8), "AES"));
        return hex(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** "$#" key "#$", the cipher text and a 13-character IV, all in hex; Base64 of that behind a marker. */
    private static String cbc(String json) throws Exception {
        String key = "cbckey";
        String iv = "1234567890abc";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pad(key).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(pad(iv).getBytes(StandardCharsets.UTF_8)));
        String content = hex(("$#" + key + "#$").getBytes(StandardCharsets.UTF_8))
                + hex(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))) + hex(iv.getBytes(StandardCharsets.UTF_8));
        return "abcdefgh**" + Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
    }

    private static String pad(String text) {
        StringBuilder builder = new StringBuilder(text);
        while (builder.length() < 16) {
            builder.append('0');
        }
        return builder.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte value : bytes) {
            builder.append(String.format("%02x", value));
        }
        return builder.toString();
    }
}
