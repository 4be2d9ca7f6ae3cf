package org.evvovo.common_core.arouter;

/**
 * Progress and result of a share.
 */
public interface ShareCallback {
    void startCall(String platform);

    void successCall(String platform);

    void errorCall(String platform, String message);

    void cancelCall(String platform);

    /**
     * The share earned this many coins (云币).
     */
    void getYunBiCall(int count);
}
