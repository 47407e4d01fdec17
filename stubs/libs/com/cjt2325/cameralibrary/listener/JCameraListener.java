// Replacement for CameraView (com.cjt2325.cameralibrary), written for this app from what its
// callers need.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    /** A photo was taken. */
    void captureSuccess(Bitmap bitmap);

    /** A video was recorded to url; firstFrame is its first picture (null if none could be read). */
    void recordSuccess(String url, Bitmap firstFrame);
}
