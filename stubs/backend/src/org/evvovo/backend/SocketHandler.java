/*
 * Part of the stand-in for the app's servers (see Backend): the websockets (ws_service,
 * barrage_ws_service). It answers the client's login with a login message and pushes what a test
 * sends (push), e.g. {"msgType":"block_conf_update"}.
 */
package org.evvovo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class SocketHandler implements Backend.Handler {

    /** Every text message received, oldest first. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final List<WebSocket> open = Collections.synchronizedList(new ArrayList<>());

    /** Sends a message to every open socket; how many got it. */
    public int push(String message) {
        int n = 0;
        synchronized (open) {
            for (WebSocket socket : open) {
                n += socket.send(message) ? 1 : 0;
            }
        }
        return n;
    }

    @Override
    public void register(Backend b) {
        Backend.Endpoint upgrade = req -> new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
                if (text.contains("\"msgType\":\"login\"")) {
                    webSocket.send("{\"msgType\":\"login\",\"result\":\"ok\"}");
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open.remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open.remove(webSocket);
            }
        });
        b.on("/websocket", upgrade);
        b.on("/barrage/websocket", upgrade);
    }
}
