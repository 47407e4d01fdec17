// Replacement for CameraView (com.cjt2325.cameralibrary), written for this app from what its
// callers need: a camera screen over android.hardware.Camera and MediaRecorder.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview with a round shutter: a tap takes a photo, holding it records a video until it is
 * let go (which of the two are allowed comes from the features: bit 0x1 photo, bit 0x2 video).
 * Results and failures go to the listeners. The host must call {@link #onResume()} and
 * {@link #onPause()} from its own, which open and release the camera.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final long LONG_PRESS_MS = 500;

    private final SurfaceView mPreview;
    private final TextView mTip;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Camera mCamera;
    private MediaRecorder mRecorder;
    private File mVideoFile;
    private boolean mSurfaceReady;

    private String mSaveVideoPath;
    private int mFeatures = 0x103;
    private int mMediaQuality;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;

    private final Runnable mStartRecording = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;

        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = (int) (130 * density);
        addView(mTip, tipParams);

        View shutter = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        shutter.setBackground(round);
        int shutterSize = (int) (70 * density);
        LayoutParams shutterParams = new LayoutParams(shutterSize, shutterSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (40 * density);
        addView(shutter, shutterParams);
        shutter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if ((mFeatures & 0x2) != 0) {
                            mHandler.postDelayed(mStartRecording, LONG_PRESS_MS);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        mHandler.removeCallbacks(mStartRecording);
                        if (mRecorder != null) {
                            stopRecord(true);
                        } else if ((mFeatures & 0x1) != 0) {
                            capture();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeCallbacks(mStartRecording);
                        if (mRecorder != null) {
                            stopRecord(false);
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });

        addView(sideButton(context, "返回", Gravity.START), sideParams(density, Gravity.START));
        addView(sideButton(context, "更多", Gravity.END), sideParams(density, Gravity.END));
        updateTip();
    }

    private TextView sideButton(Context context, String text, final int side) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickListener listener = side == Gravity.START ? mLeftClickListener : mRightClickListener;
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        return button;
    }

    private static LayoutParams sideParams(float density, int side) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | side);
        params.bottomMargin = (int) (62 * density);
        params.leftMargin = (int) (40 * density);
        params.rightMargin = (int) (40 * density);
        return params;
    }

    /** Folder the videos are written to (made when needed). */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    /** What the shutter does: 0x101 photos only, 0x102 videos only, 0x103 both. */
    public void setFeatures(int features) {
        mFeatures = features;
        updateTip();
    }

    /** Video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        mRightClickListener = listener;
    }

    /** Opens the camera and shows its preview. */
    public void onResume() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            reportError();
            return;
        }
        if (mSurfaceReady) {
            startPreview();
        }
    }

    /** Drops a recording in progress and releases the camera. */
    public void onPause() {
        mHandler.removeCallbacks(mStartRecording);
        if (mRecorder != null) {
            stopRecord(false);
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void updateTip() {
        boolean photo = (mFeatures & 0x1) != 0;
        boolean video = (mFeatures & 0x2) != 0;
        mTip.setText(photo && video ? "轻触拍照，长按摄像" : video ? "长按摄像" : "轻触拍照");
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            reportError();
        }
    }

    private void capture() {
        if (mCamera == null) {
            reportError();
            return;
        }
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (mCamera != null && mSurfaceReady) {
                        startPreview();
                    }
                    if (bitmap == null) {
                        reportError();
                    } else if (mJCameraListener != null) {
                        // captureSuccess is called as soon as the photo decodes. The library's
                        // JCameraView first shows the photo with cancel and confirm buttons and
                        // reports it only on confirm; this stub has no such step.
                        mJCameraListener.captureSuccess(bitmap);
                    }
                }
            });
        } catch (RuntimeException e) {
            reportError();
        }
    }

    /**
     * A recording here runs until the finger is lifted or the view pauses, with no time limit and
     * no progress ring. The library's JCameraView ends a recording on its own when its set
     * duration runs out (10 seconds unless changed).
     */
    private void startRecord() {
        if (mCamera == null) {
            reportError();
            return;
        }
        File dir = new File(mSaveVideoPath != null ? mSaveVideoPath : getContext().getExternalFilesDir(null).getPath());
        dir.mkdirs();
        mVideoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        mCamera.unlock();
        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (RuntimeException e) {
            releaseRecorder();
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        try {
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (mMediaQuality > 0) {
                mRecorder.setVideoEncodingBitRate(mMediaQuality);
            }
            mRecorder.setOutputFile(mVideoFile.getPath());
            mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            reportError();
        }
    }

    /** Ends the recording; with keep, reports the video, otherwise deletes it. */
    private void stopRecord(boolean keep) {
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: there is no video.
            recorded = false;
        }
        releaseRecorder();
        File video = mVideoFile;
        mVideoFile = null;
        if (!keep || !recorded) {
            if (video != null) {
                video.delete();
            }
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            firstFrame = retriever.getFrameAtTime();
        } catch (RuntimeException ignored) {
            // No frame could be read: the listener gets null.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing left to free.
            }
        }
        // As with photos, the video is reported at once. The library's JCameraView first plays it
        // back with cancel and confirm buttons and calls recordSuccess only on confirm.
        if (mJCameraListener != null) {
            mJCameraListener.recordSuccess(video.getPath(), firstFrame);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    private void reportError() {
        if (mErrorListener != null) {
            mErrorListener.onError();
        }
    }
}
