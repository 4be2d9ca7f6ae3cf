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
    public void successCall(String s) {
        if(!StringUtils.isBlank(jsCallback)) {
            webview.loadUrl("javascript:" + jsCallback + "('success');");
        }
        Toast.makeText(webview.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorCall(String s, String s1) {
        if(!StringUtils.isBlank(jsCallback)) {
            webview.loadUrl("javascript:" + jsCallback + "('failed');");
        }
        Timber.e("失败" + s1);
    }

    @Override
    public void cancelCall(String s) {
        Toast.makeText(webview.getContext(), "取消分享" + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCall(String s) {
    }

    @Override
    public void getYunBiCall(int i) {

    }
}
