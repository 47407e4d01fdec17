package com.soldanor.gzq.mould.release;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/** Test stand-in for the device's microphone: a stopped recording leaves its file, as on a phone. */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        // The base recorder's stop runs first, so its own state handling is kept before the file
        // is written.
        super.stop();
        // A stopped recording leaves bytes at the output path, so code that reads the file after
        // stop finds it; an I/O failure fails the test.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n voice".getBytes("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
