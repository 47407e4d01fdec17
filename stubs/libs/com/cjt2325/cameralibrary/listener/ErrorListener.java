// Replacement for CameraView (com.cjt2325.cameralibrary), written for this app from what its
// callers need.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    /** The camera could not be opened or used. */
    void onError();

    /** Recording could not use the microphone. */
    void AudioPermissionError();
}
