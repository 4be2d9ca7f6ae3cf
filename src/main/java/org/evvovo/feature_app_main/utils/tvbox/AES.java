/*
 * Decrypts hex cipher text into UTF-8 text with AES. CBC and ECB both turn the hex into bytes
 * through toBytes, and ECB first widens its key with rightPadding. isJson lets a caller tell plain
 * JSON from text that still needs decrypting.
 */
package org.evvovo.feature_app_main.utils.tvbox;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of channel-source configs: the cipher text is hex, AES with PKCS5 padding,
 * either CBC with key and IV or ECB with a key right-padded with "0" to 16 characters.
 */
public class AES {

    /** True for a JSON object or array. */
    public static boolean isJson(String content) {
        try {
            // A JSON string or number parses as a primitive, so "42" gives false; text that is not
            // JSON throws and ends in the catch.
            JsonElement element = JsonParser.parseString(content);
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] toBytes(String hex) {
        // Two hex digits make one byte, so "0aff" gives {10, -1}; an odd last digit is dropped.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String rightPadding(String text, String pad, int length) {
        StringBuilder builder = new StringBuilder(text);
        // Appends until the length is at least length; a text that is already longer is returned
        // unchanged.
        while (builder.length() < length) {
            builder.append(pad);
        }
        return builder.toString();
    }

    public static String CBC(String hex, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(toBytes(hex)), StandardCharsets.UTF_8);
    }

    public static String ECB(String hex, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // A key "abc" becomes "abc0000000000000", which is 16 bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rightPadding(key, "0", 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(toBytes(hex)), StandardCharsets.UTF_8);
    }
}
