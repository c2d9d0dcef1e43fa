/*
 * Turns a count of seconds into display text; countDownTime peels off whole days, hours and
 * minutes in turn, while FormatMiss builds a zero-padded clock.
 */
package com.teldetra.millionteachers.util;

public class DataFormatUtil {

    /**
     * 时间戳转化
     *
     * @return 格式化后
     */
    public static String countDownTime(long second) {
        //计算天数
        long day = second / (24 * 60 * 60L);
        second = second - day * 24 * 60 * 60L;
        //计算小时
        long hour = second / (60 * 60L);
        second = second - hour * 60 * 60L;
        //计算分钟
        long minute = second / 60L;
        second = second - minute * 60;
        // Parts are not zero-padded; 90061 seconds leaves 1 day, then 3661, then 61, giving
        // 1天1时1分1秒.
        String countDown = day + "天" + hour + "时" + minute + "分" + second + "秒";
        return countDown;
    }

    /**
     * 时间格式化
     */

    public static String FormatMiss(int miss) {
        // Hours are not wrapped at 24, so 3725 gives 01:02:05 and 90000 gives 25:00:00.
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0"
                + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0"
                + (miss % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }


}
