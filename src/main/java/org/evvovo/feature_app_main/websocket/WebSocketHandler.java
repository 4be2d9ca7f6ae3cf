/*
 * Wraps an OkHttp websocket: connect stores the address and opens the socket, and OkHttp then
 * calls back into this listener, which updates the connection status and forwards open,
 * text-message and close events to one CallBack. The socket, address and status are static, so
 * every instance shares them, and release on any instance cancels and clears the shared socket.
 * sendMessage writes only while the status is Open; otherwise it starts a new connection.
 */
package org.evvovo.feature_app_main.websocket;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import timber.log.Timber;

public class WebSocketHandler extends WebSocketListener {
    private static final String TAG = "WebSocketHandler";
    private OkHttpClient client;
    /**
     * Static like url and status: a second handler instance reads and replaces the same socket.
     */
    private static WebSocket webSocket;
    private static String url;
    private static WebSocketConnectStatus status;
    private CallBack mCallBack;

    /**
     * Receives connection events; onError is called only when building the request in connect
     * fails, not on socket failures.
     */
    public interface CallBack {
        void onOpen();

        void onReceiveData(String text);

        void onError();

        void onClose();
    }

    public WebSocketHandler() {
        this.client = new OkHttpClient.Builder().build();
    }

    public WebSocketHandler(CallBack callBack) {
        this();
        this.mCallBack = callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void connect(String url) {
        try {
            WebSocketHandler.url = url;
            this.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connect() {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null) {
                throw new RuntimeException("url host is null");
            }
            Request request = new Request.Builder().url(url).build();
            status = WebSocketConnectStatus.Connecting;
            webSocket = client.newWebSocket(request, this);
        } catch (Exception e) {
            Timber.tag(TAG).e("====>" + e.toString());
            if (mCallBack != null) {
                mCallBack.onError();
            }
            status = WebSocketConnectStatus.Closed;
        }
    }

    public void sendMessage(String msg) {
        if (webSocket != null) {
            // When not Open the message is not sent or queued; a new connection is started
            // instead, and the caller must send again after onOpen.
            if (status == WebSocketConnectStatus.Open) {
                Timber.tag(TAG).e("WebSocketHandler_sendMessage: " + msg);
                webSocket.send(msg);
            } else {
                this.connect();
            }
        }
    }

    /**
     * Opens a new socket with the current socket's request and leaves the status unchanged; does
     * nothing if no socket was ever created or release cleared it.
     */
    public void reconnect() {
        if (webSocket != null) {
            Request request = webSocket.request();
            webSocket = client.newWebSocket(request, this);
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            // 1000 is the normal-closure code; the status changes later, when OkHttp calls
            // onClosing and onClosed.
            webSocket.close(1000, null);
        }
    }

    /**
     * Clearing the callback first keeps events that arrive after cancel from reaching it; after
     * this, sendMessage does nothing until connect is called again.
     */
    public void release() {
        if (mCallBack != null) {
            mCallBack = null;
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
        }
    }


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Timber.tag(TAG).e("WebSocketHandler_onOpen: ");
        status = WebSocketConnectStatus.Open;
        if (mCallBack != null) {
            mCallBack.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: " + text);
        if (mCallBack != null) {
            mCallBack.onReceiveData(text);
        }
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        // Binary frames are only logged and never forwarded to the callback.
        Timber.tag(TAG).e("WebSocketHandler_onMessage: ");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosing: " + code + "  reason:" + reason);
        status = WebSocketConnectStatus.Closing;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosed: " + code + "  reason:" + reason);
        if (mCallBack != null) {
            mCallBack.onClose();
        }
        status = WebSocketConnectStatus.Closed;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Timber.tag(TAG).e("WebSocketHandler_onFailure: " + t.getMessage());
        // Only the status changes here; with it Closed, the next sendMessage starts a new
        // connection.
        status = WebSocketConnectStatus.Closed;
    }
}
