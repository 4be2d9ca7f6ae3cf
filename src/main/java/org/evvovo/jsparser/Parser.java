package org.evvovo.jsparser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Turns a page URL into playable URLs with the parsing scripts the live service lists. The config
 * URL answers [{"match": regex of the URLs a script parses, "js": URL of the script}]; a script
 * defines parse(url), which returns the playable URLs as JSON array text. A URL that no script
 * matches is played as it is: its result is an empty array.
 */
public class Parser {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Parser");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> SCRIPTS = new HashMap<>();

    private static volatile boolean init = false;
    private static String configUrl;
    private static List<JSONObject> rules;
    private static JsEvaluator jsEvaluator;

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * The config is read at the first parse after this.
     */
    public static synchronized void init(Context context, String config) {
        jsEvaluator = new JsEvaluator(context);
        configUrl = config;
        rules = null;
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    public static void parse(ViewGroup viewGroup, String url, JsCallback callback) {
        WORKER.execute(() -> {
            try {
                String js = null;
                for (JSONObject rule : rules()) {
                    if (url != null && url.matches(rule.getString("match"))) {
                        js = script(rule.getString("js"));
                        break;
                    }
                }
                if (js == null) {
                    MAIN.post(() -> callback.onResult("[]"));
                } else {
                    String script = js;
                    MAIN.post(() -> jsEvaluator.callFunction(script, callback, "parse", url));
                }
            } catch (IOException | RuntimeException e) {
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    private static List<JSONObject> rules() {
        synchronized (Parser.class) {
            if (rules != null) {
                return rules;
            }
        }
        List<JSONObject> list = new ArrayList<>();
        if (!TextUtils.isEmpty(configUrl)) {
            try {
                JSONArray array = JSON.parseArray(get(configUrl));
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.getJSONObject(i));
                }
            } catch (IOException | RuntimeException e) {
                // without the config no page is parsed; the next init reads it again
                Timber.e(e, "Parser config");
            }
        }
        synchronized (Parser.class) {
            rules = list;
        }
        return list;
    }

    private static String script(String jsUrl) throws IOException {
        String js = SCRIPTS.get(jsUrl);
        if (js == null) {
            js = get(jsUrl);
            SCRIPTS.put(jsUrl, js);
        }
        return js;
    }

    private static String get(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }
}
