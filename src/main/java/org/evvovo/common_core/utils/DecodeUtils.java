package org.evvovo.common_core.utils;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the transport encoding of the programme (EPG) data that the nowtv service sends.
 * <p>
 * Encoding read: the whole response body is standard Base64 (RFC 4648 alphabet "A-Z a-z 0-9 + /",
 * "=" padding; line breaks and other whitespace are ignored) of the UTF-8 bytes of the JSON text.
 */
public class DecodeUtils {

    /**
     * @return the decoded JSON text; null for null; throws IllegalArgumentException when the body is
     * not Base64 (callers catch it)
     */
    public static String resoveEPGBase64String(String content) {
        if (content == null) {
            return null;
        }
        byte[] bytes = android.util.Base64.decode(content, android.util.Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
