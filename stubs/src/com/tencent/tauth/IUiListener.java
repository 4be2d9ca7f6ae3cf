// Stand-in for com.tencent.tauth.IUiListener (QQ Connect SDK, not served here).
package com.tencent.tauth;

/** The answer of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
