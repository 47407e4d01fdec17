// Replacement for CameraView (com.cjt2325.cameralibrary), written for this app from what its
// callers need.
package com.cjt2325.cameralibrary.listener;

/** A tap on one of the camera view's side buttons. */
public interface ClickListener {

    void onClick();
}
