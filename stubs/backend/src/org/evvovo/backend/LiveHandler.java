/*
 * Part of the stand-in for the app's servers (see Backend): live data (nowtv service, /live) - what
 * each channel plays now, channels by ids, tag and category, local channels by province, a channel's
 * lines, programme guides by channel and day, carousel sources and the streams themselves - and the
 * CDN (/cdn: hot channel ranking, images), plus the user service's recommendations and channel
 * limits. From channels.json, programmes.json, conties.json, hot_films.json and limits.json. Live
 * data go out Base64 encoded. A channel's "down" lines answer 404, its "p2p" name adds a tvbus://
 * line; catch-up (its back_url /live/back/ID.m3u8?st=&et=) plays programmes that are over; the page
 * parsing scripts (/live/list_android_js_meta_v2.php) turn /live/page/ID/N.html into the stream.
 */
package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class LiveHandler implements Backend.Handler {

    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final int SEGMENT_SECONDS = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.on("/live/get_back_program", req -> {
            JsonObject c = channel(req.intParam("tv_id", -1));
            if (c == null) {
                return Backend.encoded(new ArrayList<>());
            }
            return Backend.encoded(programmes(c, LocalDate.parse(req.param("date"))));
        });
        b.on("/live/get_epg_source", req -> {
            JsonObject c = channel(req.intParam("id", -1));
            return c == null ? Backend.encoded(new LinkedHashMap<>()) : Backend.encoded(sources(c));
        });
        b.on("/live/get_place_by_province", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.data("conties.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("province").getAsString().equals(req.param("province"))) {
                    rows.add(e);
                }
            }
            return Backend.encoded(rows);
        });
        b.on("/live/get_epg_by_ids", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : req.param("ids", "").split(",")) {
                JsonObject c = id.trim().isEmpty() ? null : channel(Integer.parseInt(id.trim()));
                if (c != null) {
                    rows.add(epg(c));
                }
            }
            return Backend.encoded(rows);
        });
        b.on("/live/get_epg_by_tag", req -> Backend.encoded(epgs("tags", req.param("tag", ""))));
        b.on("/live/get_epg_by_category", req -> {
            String category = req.param("category", "");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("epg", category.isEmpty() ? epgs("tags", req.param("tag", "")) : epgs("category", category));
            return Backend.encoded(body);
        });
        // a carousel line: tvnow://<this URL>
        b.on("/live/lunbo", req -> {
            JsonObject c = channel(req.intParam("tv_id", -1));
            if (c == null) {
                return Backend.ok("data", new ArrayList<>());
            }
            List<Map<String, Object>> videos = new ArrayList<>();
            JsonArray lines = c.getAsJsonArray("lines");
            for (int i = 0; i < lines.size(); i++) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("url", streamUrl(c, i));
                v.put("tag", lines.get(i).getAsString());
                videos.add(v);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.get("tv_id").getAsInt());
            item.put("videos", videos);
            item.put("videoHtml", streamUrl(c, 0));
            List<Object> data = new ArrayList<>();
            data.add(item);
            return Backend.ok("data", data);
        });
        // live HLS: a sliding window of segments numbered by the clock
        b.on("/live/stream/", req -> {
            if (req.path.endsWith(".m3u8") && down(req.path)) {
                return new MockResponse().setResponseCode(404).setBody("line down");
            }
            if (req.path.endsWith(".m3u8")) {
                long seq = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
                StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:"
                        + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
                for (long i = seq; i < seq + 3; i++) {
                    m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts\n");
                }
                return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                        .setBody(m3u8.toString());
            }
            // Every segment, whatever its name or number, is the same single 188-byte MPEG-TS
            // packet with only the sync byte 0x47 set and all other bytes zero, so it carries no
            // audio or video, unlike the segments a real live stream serves.
            byte[] ts = new byte[188];
            ts[0] = 0x47;
            return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody(new Buffer().write(ts));
        });
        // catch-up of a programme that is over: a whole (VOD) playlist
        b.on("/live/back/", req -> {
            long st = Long.parseLong(req.param("st", "0"));
            long et = Long.parseLong(req.param("et", "0"));
            if (st <= 0 || et <= st || et > System.currentTimeMillis() / 1000) {
                return new MockResponse().setResponseCode(404).setBody("no such programme");
            }
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:"
                    + SEGMENT_SECONDS + "\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long t = st; t < et; t += SEGMENT_SECONDS) {
                m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n/live/stream/seg").append(t).append(".ts\n");
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                    .setBody(m3u8.append("#EXT-X-ENDLIST\n").toString());
        });
        b.on("/live/list_android_js_meta_v2.php", req -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("match", ".*/live/page/.*\\.html");
            rule.put("js", b.url() + "/live/js/page.js");
            List<Object> rules = new ArrayList<>();
            rules.add(rule);
            return Backend.json(rules);
        });
        b.on("/live/js/page.js", req -> new MockResponse().setHeader("Content-Type", "application/javascript")
                .setBody("function parse(url) {\n  return JSON.stringify([url.replace('/live/page/', '/live/stream/').replace('.html', '.m3u8')]);\n}\n"));
        b.onUser("/limit_config", req -> {
            JsonObject limits = b.data("limits.json").getAsJsonObject();
            List<Map<String, Object>> programLimit = new ArrayList<>();
            for (JsonElement e : limits.getAsJsonArray("programLimit")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject c = channel(l.get("tvId").getAsInt());
                List<Map<String, Object>> programs = new ArrayList<>();
                for (int d = -7; d <= 3; d++) {
                    for (Map<String, Object> p : programmes(c, LocalDate.now(ZONE).plusDays(d))) {
                        if (l.getAsJsonArray("times").toString().contains("\"" + p.get("showTime") + "\"")) {
                            Map<String, Object> program = new LinkedHashMap<>();
                            program.put("st", Long.parseLong((String) p.get("st")));
                            program.put("et", Long.parseLong((String) p.get("et")));
                            programs.add(program);
                        }
                    }
                }
                Map<String, Object> limit = new LinkedHashMap<>();
                limit.put("tvId", l.get("tvId").getAsString());
                limit.put("limitBack", l.get("limitBack").getAsString());
                limit.put("limitLive", l.get("limitLive").getAsString());
                limit.put("programs", programs);
                programLimit.add(limit);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("channelLimit", limits.get("channelLimit"));
            data.put("programLimit", programLimit);
            return Backend.ok("data", data);
        });
        b.on("/cdn/hot_channel", req -> {
            List<JsonObject> channels = channels();
            FavHistoryHandler views = b.handler(FavHistoryHandler.class);
            channels.sort(Comparator.comparingInt((JsonObject c) ->
                    -(c.get("hot").getAsInt() + views.views(c.get("tv_id").getAsInt()))));
            List<List<Integer>> rows = new ArrayList<>();
            for (JsonObject c : channels) {
                int id = c.get("tv_id").getAsInt();
                List<Integer> row = new ArrayList<>();
                row.add(id);
                row.add(c.get("hot").getAsInt() + views.views(id));
                rows.add(row);
            }
            return Backend.json(rows);
        });
        b.on("/cdn/img/", req -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(PNG)));
        b.onUser("/recommend_movie", req -> Backend.ok("data", b.data("hot_films.json")));
        // other channels that share a tag with tvId, the hottest first
        b.onUser("/recommend_half_screen", req -> {
            JsonObject self = channel(req.intParam("tvId", -1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : channels()) {
                if (self != null && !c.get("tv_id").equals(self.get("tv_id")) && shares(c.getAsJsonArray("tags"), self.getAsJsonArray("tags"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("channelId", c.get("tv_id").getAsInt());
                    row.put("title", c.get("tv_name").getAsString());
                    row.put("subTitle", epg(c).get("title"));
                    row.put("pic", epg(c).get("frameurl"));
                    rows.add(row);
                }
            }
            return Backend.ok("data", "1".equals(req.param("isTop")) && rows.size() > 1 ? rows.subList(0, 1) : rows);
        });
    }

    public List<JsonObject> channels() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.data("channels.json").getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject channel(int tvId) {
        for (JsonObject c : channels()) {
            if (c.get("tv_id").getAsInt() == tvId) {
                return c;
            }
        }
        return null;
    }

    /** The guide of a channel for one day (its own schedule, else the "default" one). */
    public List<Map<String, Object>> programmes(JsonObject c, LocalDate day) {
        JsonObject all = b.data("programmes.json").getAsJsonObject();
        String id = c.get("tv_id").getAsString();
        JsonArray slots = all.has(id) ? all.getAsJsonArray(id) : all.getAsJsonArray("default");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            JsonArray slot = slots.get(i).getAsJsonArray();
            long st = ZonedDateTime.of(day, LocalTime.parse(slot.get(0).getAsString()), ZONE).toEpochSecond();
            long et = i + 1 < slots.size()
                    ? ZonedDateTime.of(day, LocalTime.parse(slots.get(i + 1).getAsJsonArray().get(0).getAsString()), ZONE).toEpochSecond()
                    : day.plusDays(1).atStartOfDay(ZONE).toEpochSecond();
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("t", slot.get(1).getAsString());
            p.put("st", String.valueOf(st));
            p.put("et", String.valueOf(et));
            p.put("showTime", slot.get(0).getAsString());
            p.put("pid", id + "_" + st);
            p.put("tvId", id);
            p.put("tvName", c.get("tv_name").getAsString());
            list.add(p);
        }
        return list;
    }

    /** What a channel plays now (title), what comes next (epg_title), as the app's EPG object. */
    public Map<String, Object> epg(JsonObject c) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> today = programmes(c, LocalDate.now(ZONE));
        List<Map<String, Object>> tomorrow = programmes(c, LocalDate.now(ZONE).plusDays(1));
        today.addAll(tomorrow);
        int index = 0;
        while (index + 1 < today.size() && Long.parseLong((String) today.get(index).get("et")) <= now) {
            index++;
        }
        Map<String, Object> p = today.get(index);
        long st = Long.parseLong((String) p.get("st"));
        long et = Long.parseLong((String) p.get("et"));
        int id = c.get("tv_id").getAsInt();
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("tv_id", id);
        e.put("tv_name", c.get("tv_name").getAsString());
        e.put("title", p.get("t"));
        e.put("epg_title", today.get(index + 1).get("t"));
        e.put("start_time", st);
        e.put("end_time", et);
        e.put("percent", (int) ((now - st) * 100 / Math.max(1, et - st)));
        e.put("frameurl", b.url() + "/cdn/img/frame_" + id + ".png");
        e.put("rating", c.get("rating").getAsDouble());
        e.put("tv_name_py", c.get("tv_name_py").getAsString());
        e.put("tv_name_py_abb", c.get("tv_name_py_abb").getAsString());
        e.put("icon_url2", b.url() + "/cdn/img/icon_" + id + ".png");
        e.put("back_html", "");
        e.put("frequency", c.get("frequency").getAsInt());
        e.put("tags", c.get("tags"));
        e.put("back_url", b.url() + "/live/back/" + id + ".m3u8");
        e.put("web_url", "");
        e.put("flag1", 0);
        e.put("num1", b.handler(FavHistoryHandler.class).views(id));
        return e;
    }

    private List<Map<String, Object>> epgs(String field, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : channels()) {
            for (JsonElement v : c.getAsJsonArray(field)) {
                if (v.getAsString().equals(value)) {
                    rows.add(epg(c));
                    break;
                }
            }
        }
        return rows;
    }

    /** A channel's lines (SourceItem): streams on this stand-in, or a carousel (tvnow://) line. */
    private Map<String, Object> sources(JsonObject c) {
        List<String> urls = new ArrayList<>();
        List<Map<String, Object>> labels = new ArrayList<>();
        JsonArray lines = c.getAsJsonArray("lines");
        boolean lunbo = c.has("lunbo") && c.get("lunbo").getAsBoolean();
        for (int i = 0; i < (lunbo ? 1 : lines.size()); i++) {
            Map<String, Object> label = new LinkedHashMap<>();
            if (lunbo) {
                urls.add("tvnow://" + b.url() + "/live/lunbo?tv_id=" + c.get("tv_id").getAsInt());
                label.put("tag", "lunbo://" + c.get("tv_name_py").getAsString() + "#轮播");
            } else {
                urls.add(streamUrl(c, i));
                label.put("tag", c.get("tv_name_py").getAsString() + "#" + lines.get(i).getAsString());
            }
            label.put("isSupportScreenTV", true);
            labels.add(label);
        }
        if (c.has("p2p")) {
            Map<String, Object> label = new LinkedHashMap<>();
            urls.add("tvbus://" + c.get("p2p").getAsString());
            label.put("tag", "P2P");
            label.put("isSupportScreenTV", false);
            labels.add(label);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("tvid", c.get("tv_id").getAsInt());
        item.put("source", urls);
        item.put("source_labels", labels);
        return item;
    }

    private String streamUrl(JsonObject c, int line) {
        return b.url() + "/live/stream/" + c.get("tv_id").getAsInt() + "/" + line + ".m3u8";
    }

    /** Whether /live/stream/ID/N.m3u8 is a line its channel lists as "down". */
    private boolean down(String path) {
        String[] parts = path.substring("/live/stream/".length()).replace(".m3u8", "").split("/");
        if (parts.length != 2 || !parts[0].matches("\\d+") || !parts[1].matches("\\d+")) {
            return false;
        }
        JsonObject c = channel(Integer.parseInt(parts[0]));
        return c != null && c.has("down") && c.getAsJsonArray("down").contains(new JsonPrimitive(Integer.parseInt(parts[1])));
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement x : a) {
            if (b.contains(x)) {
                return true;
            }
        }
        return false;
    }
}
