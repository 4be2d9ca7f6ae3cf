/*
 * Runs the shared JavaScript Parser on one URL and reports the result to a ParseCallback. The
 * static init passes a config to Parser, and parse falls back to an init without config if that
 * step was skipped. Parser.parse answers either with a JSON array string, which is flattened into
 * a String array for onSuccess, or with an error message, which goes to onFailure together with
 * the source URL. release drops the callback, so any result that arrives later is ignored.
 */
package org.evvovo.feature_jsparser;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.jsparser.Parser;

import timber.log.Timber;

/**
 * @Title: 解析
 */
public class UrlParser {
    private static final String TAG = "UrlParser";

    private ViewGroup viewGroup;
    private ParseCallback parseCallback;

    public static void init(String config) {
        Parser.init(AppCore.getApplication(), config);
    }

    public UrlParser(ViewGroup viewGroup, ParseCallback parseCallback) {
        this.viewGroup = viewGroup;
        this.parseCallback = parseCallback;
    }

    /**
     * index must lie within urls. Only that one element is parsed and the rest are ignored.
     */
    public void parse(int index, String... urls) {
        if (!Parser.isInit()) {
            Parser.init(AppCore.getApplication());
            Timber.e("UrlParser test parser is not Init");
        }
        String source = urls[index];
        Parser.parse(viewGroup, source, new JsCallback() {
            @Override
            public void onResult(String value) {
                Timber.e("UrlParser onResult s=" + value);
                // On any parse failure the callback still fires, with null
                String[] strings = null;
                try {
                    JSONArray jsonArray = JSON.parseArray(value);
                    List<String> list = new ArrayList<>();
                    for (Object url : jsonArray) {
                        if (url != null) {
                            // Null elements are skipped and the others are turned into text, so
                            // ["a", null, 3] yields {"a", "3"}.
                            list.add("" + url);
                        }
                    }
                    strings = list.toArray(new String[list.size()]);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (parseCallback != null) {
                        parseCallback.onSuccess(strings);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                Timber.e("UrlParser onError s=" + errorMessage);
                if (parseCallback != null) {
                    // This passes two varargs values: the source URL first, then the error
                    // message.
                    parseCallback.onFailure(source, errorMessage);
                }
            }
        });
    }

    public void parse(String url) {
        parse(0, url);
    }

    public void release() {
        parseCallback = null;
        viewGroup = null;
    }
}
