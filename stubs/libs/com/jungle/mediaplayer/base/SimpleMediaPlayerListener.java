// Replacement for jungle mediaplayer (com.jungle.mediaplayer), written for this app from what its
// callers need.
package com.jungle.mediaplayer.base;

/**
 * Told about a player's progress; override the events of interest.
 */
public class SimpleMediaPlayerListener {

    /** Playback has begun. */
    public void onStartPlay() {
    }

    /** The media could not be loaded or played. */
    public void onLoadFailed() {
    }
}
