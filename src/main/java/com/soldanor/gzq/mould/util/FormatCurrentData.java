package com.soldanor.gzq.mould.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch times for display.
 */
public class FormatCurrentData {

    /**
     * Epoch milliseconds in the given pattern, e.g. "MM-dd HH:mm".
     */
    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milSecond));
    }
}
