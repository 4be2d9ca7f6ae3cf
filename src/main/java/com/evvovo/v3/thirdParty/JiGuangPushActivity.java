/*
 * Opened when a push notification is tapped: it reads the message from the intent, passes the
 * nested extra payload to the click handler and then finishes, unless no message was found.
 */
package com.evvovo.v3.thirdParty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.evvovo.akdstv.WrapUmengNotificationClickHandler;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.feature_app_main.activity.HomeActivity;

import timber.log.Timber;

/**
 * 处理用户点击推送通知
 */
public class JiGuangPushActivity extends Activity {

    private static final String KEY_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Timber.d("用户点击打开了通知");
        //获取自定义消息内容

        String msg = null;
        // The intent's data URI takes priority, and the extras entry is read only when the data is
        // absent or empty.
        if (getIntent().getData() != null) {
            msg = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(msg) && getIntent().getExtras() != null) {
            msg = getIntent().getExtras().getString("JMessageExtra");
        }
        Timber.w("msg content is %s", String.valueOf(msg));
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // Unwraps two levels, first n_extras and then its extra field, each with "{}" as the
            // default. For example, {"n_extras":{"extra":{...}}} passes the inner object on.
            String param = JSONUtils.getString(msg,KEY_EXTRAS, "{}");
            WrapUmengNotificationClickHandler helper = new WrapUmengNotificationClickHandler();
            try {
                helper.handleAction(this, JSONUtils.getString(param, "extra", "{}"), false);
            }catch (Exception e){
                Timber.e(e);
                // If the handler throws, the home screen is opened so that the tap still lands in
                // the app.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
        }catch (Exception e){
            Timber.e(e);
        }
        finish();
    }

}
