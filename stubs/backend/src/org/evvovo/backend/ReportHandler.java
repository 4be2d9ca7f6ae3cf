/*
 * Part of the stand-in for the app's servers (see Backend): the sinks - track events (ReportBody),
 * line probes, content reports, programme orders - and the upload store behind the upload tokens
 * (multipart POST /qiniu/upload with token, key and file, as the Qiniu stand-in sends it; then
 * GET /cdn/<key>), all kept while it runs.
 */
package org.evvovo.backend;

import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class ReportHandler implements Backend.Handler {

    /** Everything reported, oldest first: track events, probes, content reports, orders. */
    public final List<Req> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Reports sent to one path, e.g. "/track/report". */
    public List<Req> reports(String path) {
        List<Req> list = new ArrayList<>();
        synchronized (reports) {
            for (Req r : reports) {
                if (r.path.equals(path)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** A token that allows one upload under this key. */
    public String uploadToken(String key) {
        String token = UUID.randomUUID().toString();
        uploadTokens.put(token, key);
        return token;
    }

    /** The bytes uploaded under this key, or null. */
    public byte[] upload(String key) {
        return uploads.get(key);
    }

    @Override
    public void register(Backend b) {
        b.on("/track/report", req -> {
            if (!req.text().contains("\"events\"")) {
                return Backend.error(-3, "no events");
            }
            reports.add(req);
            return Backend.ok();
        });
        b.on("/report_probe", req -> store(req, "tvid"));
        b.on("/content_report", req -> store(req, "reportId"));
        b.onUser("/add_order", req -> store(req, "channelId"));
        b.on("/qiniu/upload", req -> {
            Map<String, byte[]> parts = multipart(req);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
            String key = uploadTokens.remove(token);
            if (key == null || !parts.containsKey("key") || !key.equals(new String(parts.get("key"), StandardCharsets.UTF_8))) {
                return new MockResponse().setResponseCode(401).setBody("{\"error\":\"bad token\"}");
            }
            if (!parts.containsKey("file")) {
                return new MockResponse().setResponseCode(400).setBody("{\"error\":\"no file\"}");
            }
            uploads.put(key, parts.get("file"));
            return Backend.json("{\"key\":\"" + key + "\"}");
        });
        b.on("/cdn/", req -> {
            byte[] bytes = uploads.get(req.path.substring("/cdn/".length()));
            return bytes == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new Buffer().write(bytes));
        });
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(req.headers.get("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private MockResponse store(Req req, String required) {
        if (req.param(required, "").isEmpty()) {
            return Backend.error(-3, "missing " + required);
        }
        reports.add(req);
        return Backend.ok();
    }
}
