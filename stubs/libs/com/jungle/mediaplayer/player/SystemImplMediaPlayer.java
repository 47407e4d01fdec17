// Replacement for jungle mediaplayer (com.jungle.mediaplayer), written for this app from what its
// callers need: playback through Android's MediaPlayer.
package com.jungle.mediaplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

import com.jungle.mediaplayer.base.VideoInfo;

import java.io.IOException;

/**
 * Plays through android.media.MediaPlayer: prepares the URL or path in the background, starts when
 * ready and reports the start, or reports a load failure.
 */
public class SystemImplMediaPlayer extends BaseMediaPlayer {

    private MediaPlayer mPlayer;

    public SystemImplMediaPlayer(Context context) {
        super(context);
    }

    @Override
    public void play(VideoInfo videoInfo) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mPlayer) {
                    mp.start();
                    notifyStartPlay();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mPlayer) {
                    stop();
                    notifyLoadFailed();
                }
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mPlayer) {
                    stop();
                }
            }
        });
        try {
            player.setDataSource(videoInfo.getUrl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
            notifyLoadFailed();
        }
    }

    @Override
    public void stop() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            player.reset();
            player.release();
        }
    }
}
