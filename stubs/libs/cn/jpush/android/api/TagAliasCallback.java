// Plain stand-in for the JPush SDK (cn.jpush.android.api): not rebuilt, it only lets the app run
// (see JPushInterface).
package cn.jpush.android.api;

import java.util.Set;

/** Told how setting an alias and tags went: code 0 is success. */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
