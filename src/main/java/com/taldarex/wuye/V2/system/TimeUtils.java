/*
 * Formats epoch milliseconds and Dates as yyyy-MM-dd, yyyy-MM-dd HH:mm or yyyy-MM-dd HH:mm:ss
 * text, and parses such text back. It also splits a count of seconds into days, hours, minutes and
 * seconds for a countdown. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads, and parsing gives null for null or unparseable text instead of throwing.
 */
package com.taldarex.wuye.V2.system;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的格式化、解析和倒计时拆分
 */
public class TimeUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String currentTime() {
        return getTimeByTYDHMS(System.currentTimeMillis());
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeByTYDHMS(long time) {
        return format(YMD_HMS).format(new Date(time));
    }

    /**
     * 毫秒 -> yyyy-MM-dd（与SQLite的DATE()相同的形式）
     */
    public static String getTimeByLongM(long time) {
        return format(YMD).format(new Date(time));
    }

    /**
     * 日期 -> yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return format(YMD).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd HH:mm，不是这个形式时原样返回
     */
    public static String ymdHmTimeFormat(String time) {
        Date date = parse(time, YMD_HMS);
        // Only the seconds are dropped; text that fails to parse comes back unchanged.
        return date == null ? time : format(YMD_HM).format(date);
    }

    /**
     * 解析yyyy-MM-dd HH:mm:ss，不是这个形式时为null
     */
    public static Date parseYMDHSDate(String time) {
        return parse(time, YMD_HMS);
    }

    /**
     * 解析yyyy-MM-dd，不是这个形式时为null
     */
    public static Date parseDate(String time) {
        return parse(time, YMD);
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 秒数中的整天数，不足一天为""
     */
    public static String dayToTime(long seconds) {
        // Counts whole days only: 90000 seconds is 1 day and gives "1", and anything under 86400
        // gives an empty string.
        long day = seconds / (24 * 60 * 60);
        return day > 0 ? String.valueOf(day) : "";
    }

    /**
     * 秒数中不足一天的小时，两位
     */
    public static String hourToTime(long seconds) {
        // Gives the hours left after whole days: 90000 seconds is 25 hours, and 25 % 24 gives
        // "01".
        return twoDigits(seconds / (60 * 60) % 24);
    }

    /**
     * 秒数中不足一小时的分钟，两位
     */
    public static String minuteToTime(long seconds) {
        return twoDigits(seconds / 60 % 60);
    }

    /**
     * 秒数中不足一分钟的秒，两位
     */
    public static String secondToTime(long seconds) {
        return twoDigits(seconds % 60);
    }

    private static String twoDigits(long value) {
        // Pads a single digit with a leading zero. A negative value becomes "00", and values of 10
        // and above print as they are.
        return value < 10 ? "0" + Math.max(value, 0) : String.valueOf(value);
    }
}
