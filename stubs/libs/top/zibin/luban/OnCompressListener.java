/*
 * Replaces OnCompressListener of Luban (top.zibin.luban), which is not served here.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread when a compression starts, and its result file or error.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
