package org.evvovo.common_network.inter;

/**
 * Result of a request made through HttpUtils.bulid, on the main thread: the response body as text,
 * or the error's message.
 */
public interface NetWorkListener {

    void onSuccess(String result);

    void onFaile(String errorMsg);
}
