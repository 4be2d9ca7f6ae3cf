package org.evvovo.common_core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and helpers. The formats are shared instances: use them on the main thread.
 */
public class DateUtil {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * The programme-guide day sent to the backend (date of getBackData) and kept as lbkDate.
     */
    public static final SimpleDateFormat year2day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Indexed by getWeek: 0 is Sunday.
     */
    public static final String[] weekFormat1 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @return the parsed date, or null when the text does not match the format
     */
    public static Date getDateFromFormat(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the day of the week, 0 (Sunday) to 6 (Saturday), an index into weekFormat1
     */
    public static int getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
