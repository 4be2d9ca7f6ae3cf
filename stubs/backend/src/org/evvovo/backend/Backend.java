/*
 * Stand-in for the app's own servers (user/account service with app_conf and init config, live data
 * and programme guides (nowtv), CDN, ad config, track/report sink, uploads and the websocket), which
 * can't be had here. One MockWebServer on 127.0.0.1 serves them all, each service under its own path
 * prefix (see SERVICES), from the small data set in stubs/backend/data.
 *
 * Start:   Backend backend = Backend.start();  backend.url() -> "http://127.0.0.1:PORT"
 * Point the app at it: System.setProperty("evvovo.server", backend.url()) before the app's hosts are
 * set up (HostManager, ServiceHostManager read it).
 * Add endpoints: a Handler class per area whose register() calls on(...) / onUser(...); list it in
 * HANDLERS below.
 * Stored state: accounts (tokens, expireTokens()), handler(UserHandler.class).lastCode(phone),
 * handler(FavHistoryHandler.class).favourites/history(serialId), handler(ReportHandler.class)
 * .reports(path) / upload(key), handler(SocketHandler.class).received / push(message), requests(),
 * handler(DiyHandler.class).channels(serialId) / sixCode(serialId).
 */
package org.evvovo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {

    /** Path prefix of each service of ServerConfig.service_host; the user service is at the root. */
    public static final String[][] SERVICES = {
            {"user_service", ""}, {"a8_service", "/a8"}, {"track_service", "/track"},
            {"probe_service", "/probe"}, {"xproxy_service", "/proxy"}, {"comments_service", "/comments"},
            {"ad_service", "/ad"}, {"nowtv_service", "/live"}, {"nowtv_new_service", "/live-new"},
            {"activity_service", "/activity"}, {"barrage_ws_service", "/barrage/websocket"},
            {"ws_service", "/websocket"}};

    /** One class per area; add yours here. */
    private static final Class<?>[] HANDLERS = {
            UserHandler.class, ConfigHandler.class, LiveHandler.class, FavHistoryHandler.class,
            AdHandler.class, ReportHandler.class, SocketHandler.class, HomeHandler.class,
            WebHandler.class, DiyHandler.class};

    public interface Handler {
        void register(Backend backend);
    }

    public interface Endpoint {
        MockResponse serve(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Accounts accounts = new Accounts();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Endpoint> exact = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> prefixes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Handler> handlers = new LinkedHashMap<>();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<>());
    private String url;

    /** Starts a stand-in on 127.0.0.1 on a free port. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        for (Class<?> type : HANDLERS) {
            try {
                Handler handler = (Handler) type.getDeclaredConstructor().newInstance();
                handler.register(backend);
                backend.handlers.put(type, handler);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        backend.url = "http://127.0.0.1:" + backend.server.getPort();
        return backend;
    }

    /** Base URL, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String url() {
        return url;
    }

    /** Base URL of one service of service_host (ws:// for the websockets). */
    public String serviceUrl(String service) {
        for (String[] s : SERVICES) {
            if (s[0].equals(service)) {
                return (service.endsWith("ws_service") ? url.replace("http://", "ws://") : url) + s[1];
            }
        }
        throw new IllegalArgumentException(service);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The handler of an area, to read what it stores (e.g. handler(UserHandler.class).lastCode(phone)). */
    @SuppressWarnings("unchecked")
    public <T extends Handler> T handler(Class<T> type) {
        return (T) handlers.get(type);
    }

    /** Every request served so far, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to this path (without query), or null. */
    public Req lastRequest(String path) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** An endpoint that anyone may call. A path ending in "/" matches every path below it. */
    public void on(String path, Endpoint endpoint) {
        if (path.endsWith("/")) {
            prefixes.put(path, endpoint);
        } else {
            exact.put(path, endpoint);
        }
    }

    /** An endpoint that needs a valid token (_u); without one it answers error_code -1. */
    public void onUser(String path, Endpoint endpoint) {
        on(path, req -> req.account() == null ? error(-1, "token invalid") : endpoint.serve(req));
    }

    private MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(this, request);
        requests.add(req);
        Endpoint endpoint = exact.get(req.path);
        if (endpoint == null) {
            String best = null;
            for (String prefix : prefixes.keySet()) {
                if (req.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            endpoint = best == null ? null : prefixes.get(best);
        }
        if (endpoint == null) {
            return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + req.path);
        }
        try {
            return endpoint.serve(req);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    // ---- responses ----

    public static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    /** error_code 1 plus the given pairs, e.g. ok("data", list). */
    public static MockResponse ok(Object... pairs) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", 1);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return json(body);
    }

    public static MockResponse error(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", code);
        body.put("msg", msg);
        return json(body);
    }

    /** Live data go out as the Base64 of their JSON text (read by DecodeUtils.resoveEPGBase64String). */
    public static MockResponse encoded(Object body) {
        String text = GSON.toJson(body);
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- data set ----

    /** A file of the data set (stubs/backend/data), with "{base}" replaced by this stand-in's URL. */
    public JsonElement data(String name) {
        return GSON.fromJson(text(name), JsonElement.class);
    }

    /** A text file of the data set, with "{base}" replaced by this stand-in's URL. */
    public String text(String name) {
        try (Reader reader = new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0; ) {
                text.append(buf, 0, n);
            }
            return text.toString().replace("{base}", url);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("data set file missing: " + name, e);
        }
    }
}
