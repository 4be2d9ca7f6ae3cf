// Stand-in for com.evgenii.jsevaluator.JsEvaluator (js-evaluator-for-android, not served here):
// scripts run in Mozilla Rhino (org.mozilla:rhino) instead of a hidden WebView.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs JavaScript off the main thread, one script at a time, each in a fresh scope with the
 * standard objects only (no Java access), and hands the result to the callback on the main thread.
 */
public class JsEvaluator {

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "JsEvaluator");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsEvaluator(Context context) {
    }

    /** Evaluates jsCode; its last value goes to callback.onResult. */
    public void evaluate(String jsCode, JsCallback callback) {
        run(jsCode, callback, null, null);
    }

    /** Evaluates jsCode, then calls its function functionName with args (strings, numbers, booleans). */
    public void callFunction(String jsCode, JsCallback callback, String functionName, Object... args) {
        run(jsCode, callback, functionName, args);
    }

    private void run(String jsCode, JsCallback callback, String functionName, Object[] args) {
        worker.execute(() -> {
            String result = null;
            String error = null;
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                cx.setOptimizationLevel(-1); // interpreted: no bytecode generation
                Scriptable scope = cx.initSafeStandardObjects();
                Object value = cx.evaluateString(scope, jsCode, "script", 1, null);
                if (functionName != null) {
                    Object function = scope.get(functionName, scope);
                    if (!(function instanceof Function)) {
                        throw new IllegalArgumentException(functionName + " is not a function");
                    }
                    Object[] jsArgs = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        jsArgs[i] = org.mozilla.javascript.Context.javaToJS(args[i], scope);
                    }
                    value = ((Function) function).call(cx, scope, scope, jsArgs);
                }
                result = org.mozilla.javascript.Context.toString(value);
            } catch (RhinoException e) {
                error = e.details();
            } catch (RuntimeException e) {
                error = String.valueOf(e.getMessage());
            } finally {
                org.mozilla.javascript.Context.exit();
            }
            final String r = result;
            final String err = error;
            if (callback != null) {
                mainHandler.post(() -> {
                    if (err != null) {
                        callback.onError(err);
                    } else {
                        callback.onResult(r);
                    }
                });
            }
        });
    }
}
