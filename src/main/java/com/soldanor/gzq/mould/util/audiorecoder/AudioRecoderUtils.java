package com.soldanor.gzq.mould.util.audiorecoder;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records speech into an AMR file under external storage ("record/"). While recording it reports
 * the loudness (dB) and the elapsed time every 100 ms; stopping reports the file and its length.
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";
    private static final int SPACE = 100;

    /**
     * Receives the recording progress and its end.
     */
    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }

    private final String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        String folderPath = Environment.getExternalStorageDirectory() + "/record/";
        File path = new File(folderPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        this.folderPath = folderPath;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Starts a new recording; a failure to start leaves nothing recording.
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            filePath = folderPath + System.currentTimeMillis() + ".amr";
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(60 * 1000 * 10);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start record failed: " + e.getMessage());
            release();
            filePath = "";
        }
    }

    /**
     * Stops the recording and reports its file and length; returns the length in milliseconds.
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0L;
        }
        long endTime = SystemClock.elapsedRealtime();
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start throws; the file is then unusable
            Log.e(TAG, "stop record failed: " + e.getMessage());
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
        }
        release();
        long time = endTime - startTime;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath, time);
        }
        filePath = "";
        return time;
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.reset();
                mMediaRecorder.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "release failed: " + e.getMessage());
            }
            mMediaRecorder = null;
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude();
            double db = 0;
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }
}
