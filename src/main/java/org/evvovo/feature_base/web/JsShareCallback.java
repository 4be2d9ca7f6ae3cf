/*
 * Sends a share result back to the web page. When a callback name was given, success runs that
 * JavaScript function with 'success' and failure runs it with 'failed', both through loadUrl.
 * Success and cancel also show a toast, and failure is logged with Timber. startCall and
 * getYunBiCall do nothing.
 */
package org.evvovo.feature_base.web;

import android.webkit.WebView;
import android.widget.Toast;

import org.evvovo.common_core.arouter.ShareCallback;
import org.evvovo.common_core.utils.StringUtils;

import timber.log.Timber;

public class JsShareCallback implements ShareCallback {
    private WebView webview;
    private String jsCallback;

    public JsShareCallback(WebView webView, String jsCallback) {
        this.webview = webView;
        this.jsCallback = jsCallback;
    }

    @Override
    public void successCall(String platform) {
        // A blank name skips the JavaScript call; "onShared" gives
        // javascript:onShared('success');, and the toast shows either way.
        if(!StringUtils.isBlank(jsCallback)) {
            webview.loadUrl("javascript:" + jsCallback + "('success');");
        }
        Toast.makeText(webview.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorCall(String platform, String message) {
        if(!StringUtils.isBlank(jsCallback)) {
            webview.loadUrl("javascript:" + jsCallback + "('failed');");
        }
        Timber.e("失败" + message);
    }

    @Override
    public void cancelCall(String platform) {
        // The platform key is appended to the cancel text, for example "qq".
        Toast.makeText(webview.getContext(), "取消分享" + platform, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCall(String platform) {
    }

    @Override
    public void getYunBiCall(int count) {

    }
}
