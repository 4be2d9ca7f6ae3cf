// Stand-in for com.github.gzuliyujiang.oaid.IGetter (Android_CN_OAID, not served here).
package com.github.gzuliyujiang.oaid;

/** Result of DeviceID.getOAID. */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
