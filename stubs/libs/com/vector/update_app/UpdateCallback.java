// Plain stand-in for the app-update library (com.vector.update_app): not rebuilt, it only lets the
// app run (see UpdateAppManager).
package com.vector.update_app;

/**
 * The app's part of an update check: it reads the server's answer in {@link #parseJson}; the
 * check then reports a newer version or none.
 */
public abstract class UpdateCallback {

    /** Before the request is sent. */
    public void onBefore() {
    }

    /** Turns the server's answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** After the answer (or the failure) arrived, before it is reported. */
    public void onAfter() {
    }

    /**
     * There is a newer version. This stand-in downloads nothing: it tells the user about the
     * version and its notes.
     */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showUpdateNotice(updateApp);
    }

    /** There is no newer version (error says why when the check failed). */
    protected void noNewApp(String error) {
    }
}
