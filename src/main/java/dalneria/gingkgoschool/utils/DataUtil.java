package dalneria.gingkgoschool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DataUtil {

    /**
     * The day of millis as "yyyy-M-d", e.g. "2025-5-1".
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Parses "yyyy-M-d H:mm:ss", e.g. "2025-5-1 9:05:00", into milliseconds; 0 if it doesn't
     * parse.
     */
    public static long transform(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d H:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long curDateTime() {
        return System.currentTimeMillis();
    }
}
