// Replacement for NiceVideoPlayer (com.xiao.nicevideoplayer), written for this app from what its
// callers need: the controls drawn over a NiceVideoPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cover image, title, a centre start button, a loading spinner, an error line and a full-screen
 * switch. Tapping start plays the video (again after the end or an error); while playing, a tap
 * on the video pauses it and another resumes it.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView mCover;
    private final TextView mTitle;
    private final ImageView mCenterStart;
    private final ProgressBar mLoading;
    private final TextView mError;
    private final TextView mFullScreen;
    private NiceVideoPlayer mPlayer;

    /**
     * This stub has no seek bar, time display or swipe gestures for brightness, volume or
     * position, unlike the library's controller.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        int startSize = (int) (50 * density);
        addView(mCenterStart, new LayoutParams(startSize, startSize, Gravity.CENTER));

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mError = new TextView(context);
        mError.setTextColor(Color.WHITE);
        mError.setText("视频加载失败，点击重试");
        addView(mError, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullScreen = new TextView(context);
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(pad, pad, pad, pad);
        addView(mFullScreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        OnClickListener start = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.getState() == NiceVideoPlayer.STATE_PAUSED) {
                    mPlayer.restart();
                } else {
                    mPlayer.start();
                }
            }
        };
        mCenterStart.setOnClickListener(start);
        mError.setOnClickListener(start);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isFullScreen()) {
                    mPlayer.exitFullScreen();
                } else {
                    mPlayer.enterFullScreen();
                }
            }
        });
        // A tap on the video pauses or resumes here. In the library it shows or hides the top and
        // bottom bars.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.getState() == NiceVideoPlayer.STATE_PLAYING) {
                    mPlayer.pause();
                } else if (mPlayer.getState() == NiceVideoPlayer.STATE_PAUSED) {
                    mPlayer.restart();
                }
            }
        });
        onFullScreenChanged(false);
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The cover shown before playback starts; the app loads the picture into it. */
    public ImageView imageView() {
        return mCover;
    }

    /** Replaces the picture of the centre start button. */
    public void setImageCenterStart(int resId) {
        mCenterStart.setImageResource(resId);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mPlayer = player;
    }

    void onFullScreenChanged(boolean fullScreen) {
        mFullScreen.setText(fullScreen ? "退出全屏" : "全屏");
    }

    void onPlayStateChanged(int state) {
        boolean idle = state == NiceVideoPlayer.STATE_IDLE || state == NiceVideoPlayer.STATE_COMPLETED;
        mCover.setVisibility(idle ? VISIBLE : GONE);
        mTitle.setVisibility(idle || state == NiceVideoPlayer.STATE_PAUSED ? VISIBLE : GONE);
        mCenterStart.setVisibility(idle || state == NiceVideoPlayer.STATE_PAUSED ? VISIBLE : GONE);
        mLoading.setVisibility(state == NiceVideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        mError.setVisibility(state == NiceVideoPlayer.STATE_ERROR ? VISIBLE : GONE);
        mFullScreen.setVisibility(state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PAUSED ? VISIBLE : GONE);
    }
}
