/*
 * Formats epoch milliseconds or a Date by a pattern, creating a new SimpleDateFormat for each call
 * with the default locale and time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {
    public static String formatTime(long time, String formatStr) {
        return formatDate(new Date(time), formatStr);
    }

    public static String formatDate(Date date, String formatStr) {
        return new SimpleDateFormat(formatStr).format(date);
    }
}
