// Replacement for NiceVideoPlayer (com.xiao.nicevideoplayer), written for this app from what its
// callers need: a video player view over Android's VideoView (MediaPlayer).
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Plays one URL. Nothing is loaded until the controller's start is tapped; starting makes this the
 * current player of {@link NiceVideoPlayerManager}, which releases any other. The controller set
 * with {@link #setController} is drawn over the video and follows its state. Full screen moves
 * the video into the activity's content view in landscape.
 */
public class NiceVideoPlayer extends FrameLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final FrameLayout mContainer;
    private VideoView mVideoView;
    private TxVideoPlayerController mController;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mPlayerType;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;
    private int mOrientationBeforeFullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(0xFF000000);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The video to play and the HTTP headers to send for it (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        if (mState != STATE_IDLE) {
            release();
        }
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * Which decoder to use. Only Android's own MediaPlayer exists here, so every type plays
     * through it; the type is kept as given.
     */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    /**
     * Only a TxVideoPlayerController is taken here. The library accepts any
     * NiceVideoPlayerController.
     */
    public void setController(TxVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        controller.setNiceVideoPlayer(this);
        mContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mState);
    }

    /**
     * start, pause, restart, release and the full-screen calls are package-private here, so only
     * the controller reaches them. The library makes them public.
     */
    int getState() {
        return mState;
    }

    /** Loads the URL and plays it as soon as it is ready. */
    void start() {
        if (mUrl == null || mUrl.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        removeVideoView();
        mVideoView = new VideoView(getContext());
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PLAYING);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        mContainer.addView(mVideoView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
        mVideoView.start();
        setState(STATE_PREPARING);
    }

    void pause() {
        if (mVideoView != null && mState == STATE_PLAYING) {
            mVideoView.pause();
            setState(STATE_PAUSED);
        }
    }

    void restart() {
        if (mVideoView != null && mState == STATE_PAUSED) {
            mVideoView.start();
            setState(STATE_PLAYING);
        }
    }

    /** Stops playback and frees the decoder; the player shows its cover again. */
    void release() {
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            // The manager forgets this player and calls back here.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            return;
        }
        if (mFullScreen) {
            exitFullScreen();
        }
        removeVideoView();
        setState(STATE_IDLE);
    }

    private void removeVideoView() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mContainer.removeView(mVideoView);
            mVideoView = null;
        }
    }

    boolean isFullScreen() {
        return mFullScreen;
    }

    void enterFullScreen() {
        Activity activity = findActivity(getContext());
        if (mFullScreen || activity == null) {
            return;
        }
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        // The action bar and status bar stay as they are here. The library hides both in full
        // screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        removeView(mContainer);
        content.addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        if (mController != null) {
            mController.onFullScreenChanged(true);
        }
    }

    void exitFullScreen() {
        Activity activity = findActivity(getContext());
        if (!mFullScreen || activity == null) {
            return;
        }
        activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        if (mController != null) {
            mController.onFullScreenChanged(false);
        }
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
