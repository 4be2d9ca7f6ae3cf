package org.evvovo.common_core.utils;

/**
 * Base64 encoding of request values (the device ids sent as bb_ii / bb_ad).
 */
public class Base64 {

    /**
     * Standard Base64 (RFC 4648 alphabet, '=' padding, no line breaks).
     */
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
