// Stand-in for com.hwangjr.rxbus.thread.EventThread (RxBus, not served here).
package com.hwangjr.rxbus.thread;

/** Where a subscriber method runs. */
public enum EventThread {
    /** On the main thread: at once when posted there, else queued to the main looper. */
    MAIN_THREAD,
    /** On the posting thread, at once. */
    IMMEDIATE
}
