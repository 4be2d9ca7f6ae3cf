/*
 * Connects a game page in a WebView to the signed-in user. When the page calls ready() from
 * JavaScript, the host reads serial_id and _u from UserSp. If both are present, it calls the
 * page's onLogin function with a JSON object holding them. If either is missing, it only clears
 * isPayShowLoaing. pay is exposed to the page with an empty body. onDestory dismisses
 * payTypeDailog when it is set.
 */
package org.evvovo.feature_base.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_core.utils.PrefsUtils;

public class H5GameHost {

    private SharedPreferences prefs;
    WebView webView;
    private Activity activity;
    private Dialog payTypeDailog;
    private Gson gson;

    private boolean isPayShowLoaing = false;

    public H5GameHost(Activity activity, WebView webView) {
        this.webView = webView;
        this.prefs = PrefsUtils.getPrefs(activity);
        this.activity = activity;
        gson = new Gson();
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so both branches post to the
     * UI thread; WebView.loadUrl must be called there.
     */
    @JavascriptInterface
    public void ready() {
        final String serial = UserSp.getInstance().getEntity().serial_id;
        final String _u = UserSp.getInstance().getEntity()._u;
        Logger.e("H5GameHost.ready()   serial:"+serial);
        // When either value is empty, the page is never told about a login; it has to work without
        // onLogin.
        if (TextUtils.isEmpty(serial) || TextUtils.isEmpty(_u)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isPayShowLoaing = false;
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Gson writes LoginEn's fields as keys: serial "42" and _u "abc" give
                    // javascript:onLogin({"id":"42","token":"abc"}).
                    webView.loadUrl("javascript:onLogin(" + gson.toJson(new LoginEn(serial, _u)) + ")");
                }
            });
        }
    }

    @JavascriptInterface
    public void pay(int payType, String productId, String productName,
                    String productDesc, String price, String currency, String attach, String itemid, final String transactionId, String userId) {

    }

    /**
     * Any exception thrown by dismiss is printed and swallowed, so teardown carries on.
     */
    public void onDestory() {
        try {
            if (payTypeDailog != null) {
                payTypeDailog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The field names id and token become the JSON keys that onLogin receives.
     */
    class LoginEn{
        public String id;
        public String token;
        public LoginEn(String id,String token){
            this.id = id;
            this.token = token;
        }
    }

}
