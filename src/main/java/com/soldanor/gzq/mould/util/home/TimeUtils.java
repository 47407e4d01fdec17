package com.soldanor.gzq.mould.util.home;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for list rows and date pickers.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Relative age of a time: "刚刚" under a minute, then "n分钟前", "n小时前", "昨天", "n天前"
     * within a month, and the date "yyyy-MM-dd" after that. The time may be epoch milliseconds
     * or a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm", "yyyy-MM-dd") text; anything else is
     * returned unchanged, and null gives "".
     */
    public static String formatSomeAgoTwo(String time) {
        // The literal text "null" counts as no time too.
        if (time == null || time.trim().isEmpty() || "null".equals(time)) {
            return "";
        }
        Date date = parse(time.trim());
        if (date == null) {
            return time;
        }
        return formatSomeAgoTwo(date.getTime());
    }

    /**
     * Same as {@link #formatSomeAgoTwo(String)} for epoch milliseconds.
     */
    public static String formatSomeAgoTwo(long millis) {
        // A time in the future gives a negative difference, so it reads "刚刚".
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division rounds down: 119 s gives "1分钟前".
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 2 * DAY) {
            // Any age from 24 h to under 48 h is "昨天", whatever the calendar day.
            return "昨天";
        } else if (diff < 30 * DAY) {
            // Counts from 2: an age of 29.9 days gives "29天前".
            return diff / DAY + "天前";
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd" of a picked date.
     */
    public static String getDataStringDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A picked date in the given pattern.
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        // A digit string too long for a long throws, and the text is then returned unchanged.
        if (time.matches("\\d+")) {
            try {
                return new Date(Long.parseLong(time));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Longest pattern first: parse accepts a matching prefix, so "yyyy-MM-dd" tried first
        // would accept a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                return format.parse(time);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
