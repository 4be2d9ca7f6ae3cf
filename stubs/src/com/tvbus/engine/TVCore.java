// Stand-in for com.tvbus.engine.TVCore (TVBus P2P engine, proprietary and native; not served here).
// A plain stand-in: it fetches no P2P data; a started tvbus:// channel is served on 127.0.0.1 as an
// HLS live playlist that has no segments yet.
package com.tvbus.engine;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine: start("tvbus://ID") reports onStart, then onPrepared with the local stream URL
 * http://127.0.0.1:PORT/ID.m3u8, served while the channel runs; another scheme or a missing ID
 * gets onStop with errno -1. stop() ends the channel (onStop errno 0). Events come on the
 * engine's own thread, as JSON text.
 */
public class TVCore {

    private static final TVCore INSTANCE = new TVCore();

    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TVCore");
        thread.setDaemon(true);
        return thread;
    });
    private volatile TVListener listener;
    private volatile String channel;
    private ServerSocket server;

    public static TVCore getInstance() {
        return INSTANCE;
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    /** Readies the engine (done by TVServiceCustom) and reports onInited. */
    public void init(Context context) {
        events.execute(() -> {
            TVListener l = listener;
            if (l != null) {
                l.onInited("{\"tvcore\":0}");
            }
        });
    }

    public void start(String url) {
        events.execute(() -> {
            TVListener l = listener;
            String id = url != null && url.startsWith("tvbus://") ? url.substring("tvbus://".length()) : "";
            if (id.isEmpty() || !id.matches("[A-Za-z0-9._~-]+")) {
                channel = null;
                if (l != null) {
                    l.onStop("{\"errno\":-1}");
                }
                return;
            }
            int port;
            try {
                port = serve();
            } catch (IOException e) {
                channel = null;
                if (l != null) {
                    l.onStop("{\"errno\":-1}");
                }
                return;
            }
            channel = id;
            if (l != null) {
                l.onStart("{\"url\":\"" + url + "\"}");
                l.onPrepared("{\"hls\":\"http://127.0.0.1:" + port + "/" + id + ".m3u8\"}");
            }
        });
    }

    public void stop() {
        events.execute(() -> {
            channel = null;
            TVListener l = listener;
            if (l != null) {
                l.onStop("{\"errno\":0}");
            }
        });
    }

    /** Shuts the engine down (done by TVServiceCustom) and reports onQuit. */
    public void quit() {
        events.execute(() -> {
            channel = null;
            synchronized (this) {
                if (server != null) {
                    try {
                        server.close();
                    } catch (IOException ignored) {
                    }
                    server = null;
                }
            }
            TVListener l = listener;
            if (l != null) {
                l.onQuit("{}");
            }
        });
    }

    /** Starts the local stream server once; returns its port. */
    private synchronized int serve() throws IOException {
        if (server == null) {
            final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            server = socket;
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        answer(client);
                    } catch (IOException ignored) {
                    }
                }
            }, "TVCore-stream");
            accept.setDaemon(true);
            accept.start();
        }
        return server.getLocalPort();
    }

    /** GET /ID.m3u8 of the running channel: its live playlist; anything else: 404. */
    private void answer(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String current = channel;
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        boolean found = parts.length >= 2 && parts[0].equals("GET") && current != null
                && parts[1].equals("/" + current + ".m3u8");
        String body = found
                ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                : "";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = (found ? "HTTP/1.1 200 OK\r\nContent-Type: application/vnd.apple.mpegurl\r\n"
                : "HTTP/1.1 404 Not Found\r\n")
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        OutputStream out = client.getOutputStream();
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }
}
