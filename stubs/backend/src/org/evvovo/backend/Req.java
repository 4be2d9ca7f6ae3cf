/*
 * Part of the stand-in for the app's servers (see Backend): one request as the handlers see it. The
 * parameters are the query, a form body or a JSON object body, merged (the app's TokenInterceptor
 * turns forms into JSON).
 */
package org.evvovo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Req {
    public final String method;
    /** The path without query, e.g. /live/get_back_program. */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    private final Backend backend;

    Req(Backend backend, RecordedRequest request) {
        this.backend = backend;
        method = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        path = url.encodedPath();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        for (String name : request.getHeaders().names()) {
            headers.put(name, request.getHeader(name));
        }
        body = request.getBody().readByteArray();
        String type = String.valueOf(request.getHeader("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + text);
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
        } else if (text.trim().startsWith("{")) {
            try {
                JsonObject json = Backend.GSON.fromJson(text, JsonObject.class);
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException notAnObject) {
                // a body of another kind stays in body only
            }
        }
        // the device id is URL encoded Base64, sent encoded once more in forms: one form for all
        params.computeIfPresent("bb_ii", (k, v) -> URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The account whose valid token (_u) this request carries, or null. */
    public Accounts.Account account() {
        return backend.accounts.byToken(params.get("_u"));
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
