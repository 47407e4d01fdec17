// Plain stand-in for the JPush SDK (cn.jpush.android.api): not rebuilt, it only lets the app run.
// There is no push server here: the alias and tags the app sets are kept in memory, and no
// message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    private JPushInterface() {
    }

    /** Starts the SDK. There is no push server to register with, so nothing is set up. */
    public static void init(Context context) {
    }

    /** Sets the alias this device is reached by (sequence only numbers the request). */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** Removes the alias, so no alias reaches this device (sequence only numbers the request). */
    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /**
     * Sets alias and tags; a null argument leaves that part as it was. The callback gets code 0
     * (success) with the alias and tags now in force.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        String aliasNow;
        Set<String> tagsNow;
        synchronized (JPushInterface.class) {
            if (alias != null) {
                sAlias = alias;
            }
            if (tags != null) {
                sTags = Collections.unmodifiableSet(new HashSet<>(tags));
            }
            aliasNow = sAlias;
            tagsNow = sTags;
        }
        if (callback != null) {
            callback.gotResult(0, aliasNow, tagsNow);
        }
    }
}
