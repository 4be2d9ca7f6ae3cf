/*
 * Turns websocket events into app actions: once the socket opens it sends a signed login message
 * through the handler, and for each text message it records an analytics event, reads msgType from
 * the JSON and, for block-related updates, reloads the account or the config from the server.
 * Message and comment notices are recognized but end with no action, while error and close only
 * record analytics events.
 */
package org.evvovo.feature_app_main.websocket;

import android.content.Context;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_network.utils.SignUtils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.account.presenter.repository.GetAccountRepository;
import org.evvovo.feature_base.account.presenter.repository.GetConfigRepository;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RealtimeConnectCallback implements WebSocketHandler.CallBack {
    WebSocketHandler handler;

    Context context;

    public RealtimeConnectCallback(Context context, WebSocketHandler handler) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onReceiveData(String data) {
        // Recorded before parsing, so it counts every message, malformed JSON included.
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "reciece_data");
        try {
            JSONObject jsonobj = new JSONObject(data);
            // A missing msgType becomes the empty string, which matches no branch, so the message
            // is ignored.
            String msgType = JSONUtils.getString(jsonobj, "msgType", "");
            Timber.e("RealtimeConnectCallback data="+data);
            if ("new_msg".equals(msgType) ||
                    "new_msg2".equals(msgType) ||
                    "cmt_reply".equals(msgType) ||
                    "cmt_approve".equals(msgType)) {
                return;
            } else if ("user_tv_block_update".equals(msgType) ||
                    "user_block_status_update".equals(msgType)) {
                // Block status changed on the server: reload the account
                new GetAccountRepository(AppCore.getApplication()).initAccountOrLogin();
            } else if ("block_conf_update".equals(msgType)) {
                // Block configuration changed on the server: fetch the config again.
                new GetConfigRepository(AppCore.getApplication()).getConfig();
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onOpen() {
        String socketLoginString = getSocketLoginString("login");
        try {
            AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "open_socket_login");
            // The handler sets its status to Open before calling back here, so this send goes
            // straight out instead of starting a new connect.
            handler.sendMessage(socketLoginString);
        } catch (Exception e) {
        }
    }

    public static String getSocketLoginString(String msgType) {
        // With msgType "login" this yields
        // {"msgType":"login","seq":"1","default_name":...,"time":"...","sign":"...","m":"ping"};
        // time is written inside quotes even though it is formatted with %d.
        String json = "{\"msgType\":\"" + msgType + "\"," +
                "\"seq\":\"%s\"," +
                "\"default_name\":\"%s\"," +
                "\"time\":\"%d\"," +
                "\"sign\":\"%s\"," +
                "\"m\":\"ping\"}";
        int currentTime = SignUtils.getCurrentTime();
        // The sign is computed from the same currentTime that goes into the time field, so the two
        // values sent always correspond.
        String sign = SignUtils.getTimeSign("WS_SIGN_KEY_PLACEHOLDER", currentTime);
        return String.format(json, "1", UserSp.getInstance().getEntity().default_name, currentTime, sign);
    }

    @Override
    public void onError() {
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "connect_error");
    }

    @Override
    public void onClose() {
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "socket_close");
    }
}
