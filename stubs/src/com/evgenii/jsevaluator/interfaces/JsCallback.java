// Stand-in for com.evgenii.jsevaluator.interfaces.JsCallback (js-evaluator-for-android, not served here).
package com.evgenii.jsevaluator.interfaces;

/** Result of a JsEvaluator run, on the main thread. */
public interface JsCallback {
    /** The script's value as JavaScript text (String(value)). */
    void onResult(String value);

    /** The script failed; the message tells why. */
    void onError(String errorMessage);
}
