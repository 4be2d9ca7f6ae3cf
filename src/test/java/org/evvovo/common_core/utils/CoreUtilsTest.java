/*
 * Exercises static helpers in common_core.utils: MIME Base64 decoding of programme-guide text,
 * date parsing and weekday lookup, lenient int and JSON readers, and MD5 hashing. Each assertion
 * pins one edge case, so callers relying on these defaults notice if they change.
 */
package org.evvovo.common_core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    @Test
    public void programmeDataIsDecodedFromItsBase64Transport() throws Exception {
        String json = "[{\"t\":\"新闻联播\",\"st\":\"1700000000\",\"et\":\"1700001800\"}]";
        // The expected JSON is encoded here so the decoder's output can be compared with the exact
        // input.
        String encoded = java.util.Base64.getMimeEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        String decoded = DecodeUtils.resoveEPGBase64String(encoded);
        assertEquals(json, decoded);
        assertEquals("新闻联播", new JSONArray(decoded).getJSONObject(0).getString("t"));
        // Empty input decodes to empty and null stays null.
        assertEquals("", DecodeUtils.resoveEPGBase64String(""));
        assertNull(DecodeUtils.resoveEPGBase64String(null));
        try {
            // Quotes and braces fall outside the Base64 alphabet, so decoding raw JSON throws
            // IllegalArgumentException.
            DecodeUtils.resoveEPGBase64String(json); // plain JSON is not the transport form
            throw new AssertionError("decoded plain JSON");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void rulesTheBlockAndListJobsRestOn() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date sunday = DateUtil.getDateFromFormat(sdf, "20240107 08:00:00");
        // getWeek gives an index into weekFormat1; a Sunday maps to 周日 and a Saturday to 周六.
        assertEquals("周日", DateUtil.weekFormat1[DateUtil.getWeek(sunday)]);
        assertEquals("周六", DateUtil.weekFormat1[DateUtil.getWeek(sdf.parse("20240113 23:59:59"))]);
        // Text that does not fit the pattern yields null instead of throwing.
        assertNull(DateUtil.getDateFromFormat(sdf, "2024-01-07"));
        assertTrue(DateUtil.isSameDay(sunday, sdf.parse("20240107 23:59:59")));
        // The same month and day a year apart are different days, so the year is compared as well.
        assertFalse(DateUtil.isSameDay(sunday, sdf.parse("20230107 08:00:00")));

        // parseInt trims spaces and returns 0 for non-numeric or null text.
        assertEquals(20, StringUtils.parseInt(" 20 "));
        assertEquals(0, StringUtils.parseInt("abc"));
        assertEquals(0, StringUtils.parseInt(null));
        assertTrue(StringUtils.isBlank("  "));
        // isBlank treats whitespace as blank, while isEmpty only checks for zero characters.
        assertFalse(StringUtils.isEmpty("  "));

        assertEquals(7, JSONUtils.getInt("{\"a\":\"7\"}", "a", 1));
        // The string "7" is read as an int, text that is not JSON gives the passed default, and a
        // JSON null also falls back to the default.
        assertEquals(1, JSONUtils.getInt("not json", "a", 1));
        assertEquals("d", JSONUtils.getString("{\"a\":null}", "a", "d"));

        // passwords go out as MD5 hex, the same through both names
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getStringMD5("abc"));
        assertEquals(MD5Utils.getStringMD5("abc"), MD5Utils.getStringMD5String("abc"));
    }
}
