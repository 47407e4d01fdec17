package com.soldanor.gzq.mould.release;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Test stand-in for the device's video decoder: any video it is given has a first frame. */
@Implements(MediaMetadataRetriever.class)
public class VideoFrames extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        // Any non-null frame is enough; timeUs and option are ignored, and 16 by 9 pixels keeps
        // the bitmap small.
        return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
    }
}
