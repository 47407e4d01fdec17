package com.soldanor.gzq.mould.util.audiorecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for the recorder and the release forms' date pickers.
 */
public class TimeUtils {

    /**
     * Recording length as "mm:ss", e.g. 65000 ms gives "01:05".
     */
    public static String long2String(long time) {
        long totalSeconds = time / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * A picked date in the given pattern.
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
