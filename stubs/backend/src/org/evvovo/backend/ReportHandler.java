/*
 * Part of the stand-in for the app's servers (see Backend): the sinks - track events (ReportBody),
 * line probes, content reports, programme orders - and the upload store behind the upload tokens
 * (/cdn/upload?key=&token=, then GET /cdn/<key>), all kept while it runs.
 */
package org.evvovo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
        b.on("/cdn/upload", req -> {
            String key = uploadTokens.remove(req.param("token", ""));
            if (key == null || !key.equals(req.param("key"))) {
                return new MockResponse().setResponseCode(401).setBody("{\"error\":\"bad token\"}");
            }
            uploads.put(key, req.body);
            return Backend.json("{\"key\":\"" + key + "\"}");
        });
        b.on("/cdn/", req -> {
            byte[] bytes = uploads.get(req.path.substring("/cdn/".length()));
            return bytes == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new Buffer().write(bytes));
        });
    }

    private MockResponse store(Req req, String required) {
        if (req.param(required, "").isEmpty()) {
            return Backend.error(-3, "missing " + required);
        }
        reports.add(req);
        return Backend.ok();
    }
}
