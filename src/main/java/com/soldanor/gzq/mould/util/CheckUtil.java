/*
 * Treats a user as logged in exactly when the user id is non-empty.
 */
package com.soldanor.gzq.mould.util;

public class CheckUtil {
    public static boolean isLogin(String userId) {
        return !CommonUtil.isEmpty(userId);
    }
}
