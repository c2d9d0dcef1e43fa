package com.teldetra.millionteachers.widget.picker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers for the date pickers: today's date and its parts.
 */
public class DateUtil {

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "yyyy-MM-dd" (or "yyyy-M-d") as [year, month, day]; fields that are not numbers count as 0. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        for (int i = 0; i < 3; i++) {
            int value = 0;
            if (i < parts.length) {
                try {
                    value = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException ignored) {
                }
            }
            list.add(value);
        }
        return list;
    }
}
