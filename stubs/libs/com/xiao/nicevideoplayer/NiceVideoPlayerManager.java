// Replacement for NiceVideoPlayer (com.xiao.nicevideoplayer), written for this app from what its
// callers need.
package com.xiao.nicevideoplayer;

/**
 * Knows the one player that is playing (or was last started), so that starting another, leaving
 * a screen or pressing back can act on it.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mCurrent;
    }

    /** A player is starting: the one playing before it is released. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != player) {
            releaseNiceVideoPlayer();
            mCurrent = player;
        }
    }

    /** Stops and releases the current player, if any. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer current = mCurrent;
        mCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    /**
     * Back pressed: a full-screen player goes back to its place and true is returned (the back
     * press is used up); otherwise false.
     */
    public boolean onBackPressd() {
        // Only full screen is handled; the library also brings a tiny-window player back.
        if (mCurrent != null && mCurrent.isFullScreen()) {
            mCurrent.exitFullScreen();
            return true;
        }
        return false;
    }
}
