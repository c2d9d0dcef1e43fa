package com.teldetra.millionteachers.util;

import com.teldetra.millionteachers.widget.picker.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times travel to and from the backend as Unix seconds in a String; screens show them as
 * "yyyy-MM-dd HH:mm:ss" (times2) or "yyyy-MM-dd" (times3) and cut parts out with substring.
 */
public class DateUtils {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Now in Unix seconds. */
    public static String getTimeHead() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDqTime() {
        return DateUtil.getToday();
    }

    /** Now as "yyyyMMddHHmmss", for file names. */
    public static String getNowDateTime() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /** The first day of this month, 00:00:00, as "yyyy-MM-dd HH:mm:ss". */
    public static String getFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Parses date by pattern and answers its Unix seconds; "" when the text does not match. */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Unix seconds of 00:00 of the day that a date string starts with: "2021-1-8" and "2021-01-08 17:00:00"
     * both give the start of 8 January 2021.
     */
    public static String dataOne(String date) {
        return date2TimeStamp(date, "yyyy-MM-dd");
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String times2(String seconds) {
        return format(new Date(toMillis(seconds)), "yyyy-MM-dd HH:mm:ss");
    }

    /** Unix seconds as "yyyy-MM-dd". */
    public static String times3(String seconds) {
        return format(new Date(toMillis(seconds)), "yyyy-MM-dd");
    }

    private static long toMillis(String seconds) {
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }

    /** A length in seconds as "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String secToTime(Integer time) {
        int t = time == null ? 0 : time;
        if (t <= 0) {
            return "00:00";
        }
        int hour = t / 3600;
        int minute = t % 3600 / 60;
        int second = t % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /** A player position in milliseconds as "mm:ss". */
    public static String parseTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
