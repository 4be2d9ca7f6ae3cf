// Stand-in for com.shuyu.gsyvideoplayer.player.IjkPlayerManager (GSYVideoPlayer's ijkplayer engine; not
// served here, and ijkplayer is native). It is a plain stand-in renderer: it opens the stream and reports
// on it as a player would, but decodes and draws nothing.
package com.shuyu.gsyvideoplayer.player;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The video engine behind StandardGSYVideoPlayer, usable on its own (e.g. by a live player).
 * <pre>
 * IjkPlayerManager engine = new IjkPlayerManager();   // or PlayerFactory.getPlayManager()
 * engine.setListener(listener);      // Listener callbacks run on the main thread
 * engine.setDataSource(url);         // http(s):// URL, file:// URL or plain file path
 * engine.prepareAsync();             // state PREPARING; a worker thread opens the source:
 *                                    //  opened -> state PLAYING, onPrepared()
 *                                    //  cannot open (I/O error, HTTP status not 2xx, other scheme)
 *                                    //           -> state ERROR, onError(message)
 * engine.pause(); engine.start();    // PLAYING <-> PAUSED (reading the stream pauses too)
 * engine.stop();                     // closes the source, state IDLE, no more callbacks
 * engine.release();                  // stop() and forget the listener
 * engine.isPlaying(); engine.getState(); engine.getDataSource();
 * engine.setVolume(left, right); engine.getLeftVolume(); engine.getRightVolume();   // 0..1
 * </pre>
 * While PLAYING the worker reads the stream through; at its end the state turns COMPLETED and
 * onCompletion() is called, except for a live HLS playlist (#EXTM3U without #EXT-X-ENDLIST) and
 * other endless streams, which stay PLAYING until stop(). State values equal the
 * StandardGSYVideoPlayer.CURRENT_STATE_* ones.
 */
public class IjkPlayerManager {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_ERROR = 7;

    public interface Listener {
        void onPrepared();

        void onError(String message);

        void onCompletion();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private Listener listener;
    private String dataSource;
    private volatile int state = STATE_IDLE;
    /** Grows at each prepare and stop, so that a worker of an older run stops and stays silent. */
    private int generation;
    private InputStream openStream;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        final int run;
        synchronized (lock) {
            closeLocked();
            run = ++generation;
            state = STATE_PREPARING;
        }
        final String url = dataSource;
        Thread worker = new Thread(() -> play(run, url), "IjkPlayerManager");
        worker.setDaemon(true);
        worker.start();
    }

    public void start() {
        synchronized (lock) {
            if (state == STATE_PAUSED) {
                state = STATE_PLAYING;
                lock.notifyAll();
            }
        }
    }

    public void pause() {
        synchronized (lock) {
            if (state == STATE_PLAYING) {
                state = STATE_PAUSED;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            closeLocked();
            generation++;
            state = STATE_IDLE;
            lock.notifyAll();
        }
    }

    public void release() {
        stop();
        listener = null;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getState() {
        return state;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public float getRightVolume() {
        return rightVolume;
    }

    private void play(int run, String url) {
        InputStream in;
        try {
            in = open(url);
        } catch (IOException e) {
            finish(run, STATE_ERROR, e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        }
        synchronized (lock) {
            if (run != generation) {
                close(in);
                return;
            }
            openStream = in;
            state = STATE_PLAYING;
        }
        post(run, () -> {
            if (listener != null) {
                listener.onPrepared();
            }
        });
        StringBuilder playlist = null;
        byte[] buffer = new byte[8192];
        try {
            boolean first = true;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (first) {
                    first = false;
                    String head = new String(buffer, 0, Math.min(n, 7), StandardCharsets.UTF_8);
                    if (head.equals("#EXTM3U")) {
                        playlist = new StringBuilder();
                    }
                }
                if (playlist != null) {
                    playlist.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                }
                synchronized (lock) {
                    while (run == generation && state == STATE_PAUSED) {
                        lock.wait();
                    }
                    if (run != generation) {
                        return;
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            finish(run, STATE_ERROR, e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        } finally {
            close(in);
        }
        if (playlist != null && !playlist.toString().contains("#EXT-X-ENDLIST")) {
            return; // a live playlist: the stream goes on until stop()
        }
        finish(run, STATE_COMPLETED, null);
    }

    private static InputStream open(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("No data source");
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            Call call = CLIENT.newCall(new Request.Builder().url(url).build());
            Response response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return new HttpStream(response.body().byteStream(), call);
        }
        if (lower.startsWith("file://")) {
            return new FileInputStream(new File(url.substring("file://".length())));
        }
        if (url.startsWith("/")) {
            return new FileInputStream(new File(url));
        }
        throw new IOException("Unsupported source: " + url);
    }

    /** Ends run with state (COMPLETED or ERROR) and its callback, unless it was stopped meanwhile. */
    private void finish(int run, int endState, String message) {
        synchronized (lock) {
            if (run != generation) {
                return;
            }
            openStream = null;
            state = endState;
        }
        post(run, () -> {
            if (listener == null) {
                return;
            }
            if (endState == STATE_ERROR) {
                listener.onError(message);
            } else {
                listener.onCompletion();
            }
        });
    }

    private void post(int run, Runnable callback) {
        mainHandler.post(() -> {
            synchronized (lock) {
                if (run != generation) {
                    return;
                }
            }
            callback.run();
        });
    }

    /**
     * Ends the worker's stream from another thread: an HTTP body by cancelling its call, since its
     * reads and its close must stay on the worker's thread.
     */
    private void closeLocked() {
        if (openStream instanceof HttpStream) {
            ((HttpStream) openStream).call.cancel();
        } else if (openStream != null) {
            close(openStream);
        }
        openStream = null;
    }

    /** The body of an HTTP stream, with its call. */
    private static final class HttpStream extends FilterInputStream {
        final Call call;

        HttpStream(InputStream body, Call call) {
            super(body);
            this.call = call;
        }
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
