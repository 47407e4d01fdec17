/*
 * initView finds the video view and attaches a MediaController. obtainData, which BaseActivity
 * runs after initView, reads the path and starts playback. onPause pauses the video, and onDestroy
 * stops playback before the base teardown runs.
 */
package com.soldanor.gzq.mould.activity.common;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;

/**
 * Plays the video at the "videoPath" extra (a local file or a URL) with the standard controls.
 */
public class VideoPlayDetailsActivity extends ToolbarBaseActivity {

    private VideoView videoView;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_video_play_details);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("视频播放");
        videoView = (VideoView) findViewById(R.id.video_play_details_video);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        String videoPath = getIntent().getStringExtra("videoPath");
        // With a missing or empty extra, the screen opens with nothing to play.
        if (videoPath == null || videoPath.isEmpty()) {
            return;
        }
        videoView.setVideoURI(Uri.parse(videoPath));
        // If the video is not prepared yet, VideoView remembers the start request and begins
        // playing once preparation finishes.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops playback before super.onDestroy runs the toolbar and lifecycle teardown.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
