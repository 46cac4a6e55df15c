package com.lorlavo.yst.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as text. Dates given to the compare and difference methods are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time in the given pattern, e.g. "yyyyMMddHHmm".
     */
    public static String getCurrentFormatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return getCurrentFormatTime(DATE_PATTERN);
    }

    /**
     * A play position in milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String generateTime(long ms) {
        long totalSeconds = ms / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * True when date a is at or after date b (for a purchase: now at or after its end, so it has
     * expired). A date that cannot be read also gives true, so no remaining time is claimed.
     */
    public static boolean compareDate(String a, String b) {
        try {
            return parse(a) >= parse(b);
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * The whole hours from date b to date a (0 if a date cannot be read).
     */
    public static int getDiffHours(String a, String b) {
        try {
            return (int) ((parse(a) - parse(b)) / 3600000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The minutes from date b to date a that are left over after the given whole hours (0 if a
     * date cannot be read).
     */
    public static int getDiffMin(String a, String b, int hours) {
        try {
            return (int) ((parse(a) - parse(b)) / 60000L - hours * 60L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long parse(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("no date", 0);
        }
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date).getTime();
    }
}
