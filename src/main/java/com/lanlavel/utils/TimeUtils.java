/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone. Each call
 * builds its own formatter, and the day test compares date prefixes of formatted strings.
 */
package com.lanlavel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** 默认时间格式 */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

    /**
     * The day test compares the first 10 characters, the yyyy-MM-dd part of DEFAULT_PATTERN, with
     * the same slice of the current time. Any input shorter than 10 characters returns false.
     */
    public static boolean isSameDay(String timeStr){
        if(timeStr != null && timeStr.length() >= 10){
            String currentTime = getNowTimeString(DEFAULT_PATTERN);
            String currentTimeDay = currentTime.substring(0, 10);
            String timeStrDay = timeStr.substring(0, 10);
            return timeStrDay.equals(currentTimeDay);
        }else{
            return false;
        }

    }

    /**  获取当前时间字符串  */
    public static String getNowTimeString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    /** 获取当前时间字符串  */
    public static String getNowTimeString() {
        return millis2String(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    /**  将时间字符串转为时间戳  */
    public static long string2Millis(String time, String pattern) {
        try {
            // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
            // shared between threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Text that fails to parse returns -1. Callers compare against it to detect failure.
        return -1;
    }

    public static String millis2String(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
