package com.soldanor.gzq.mould.util;

import java.util.regex.Pattern;

public class NetworkUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** Whether the text has the form name@domain.tld. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
