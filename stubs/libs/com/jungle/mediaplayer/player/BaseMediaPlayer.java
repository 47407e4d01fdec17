// Replacement for jungle mediaplayer (com.jungle.mediaplayer), written for this app from what its
// callers need.
package com.jungle.mediaplayer.player;

import android.content.Context;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A player that tells every added listener about its progress.
 */
public abstract class BaseMediaPlayer {

    protected final Context mContext;
    private final List<SimpleMediaPlayerListener> mListeners = new ArrayList<>();

    public BaseMediaPlayer(Context context) {
        mContext = context;
    }

    /** Adds a listener; listeners added before stay until the player is dropped. */
    public void addPlayerListener(SimpleMediaPlayerListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Plays the media, stopping whatever played before. */
    public abstract void play(VideoInfo videoInfo);

    public abstract void stop();

    protected void notifyStartPlay() {
        for (SimpleMediaPlayerListener listener : new ArrayList<>(mListeners)) {
            listener.onStartPlay();
        }
    }

    protected void notifyLoadFailed() {
        for (SimpleMediaPlayerListener listener : new ArrayList<>(mListeners)) {
            listener.onLoadFailed();
        }
    }
}
