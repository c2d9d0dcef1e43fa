package com.teldetra.millionteachers.util;

import java.util.Collection;

/**
 * List checks for the sectioned adapters.
 */
public class HotelUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
