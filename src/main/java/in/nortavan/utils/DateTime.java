/*
 * Formats the current local time as year-month-day hour:minute:second on a 24-hour clock, with US
 * digits.
 */
package in.nortavan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {

    public static String getNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
