package org.evvovo.common_network.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.evvovo.common_network.HostManager;

/**
 * Time signature for the H5 pages and the websocket login: the server's time in seconds
 * (HostManager.refreshNetworkTime) and the md5 of key + time.
 */
public class SignUtils {

    public static int getCurrentTime() {
        return (int) HostManager.getInstance().getNetworkTime();
    }

    public static String getTimeSign(String key, int time) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((key + time).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
