// Stand-in for com.tvbus.engine.TVListener (TVBus engine, proprietary and native; not served here).
package com.tvbus.engine;

/** Events of the TVCore engine; each carries a JSON object as text. */
public interface TVListener {
    /** {"tvcore":0} once the engine is ready. */
    void onInited(String result);

    /** {"url":"tvbus://..."} when a channel starts. */
    void onStart(String result);

    /** {"hls":"http://127.0.0.1:PORT/..."}: the local stream URL of the started channel. */
    void onPrepared(String result);

    void onInfo(String result);

    /** {"errno":N}: 0 after stop(), negative when the channel could not be started. */
    void onStop(String result);

    /** {} when the engine shuts down. */
    void onQuit(String result);
}
