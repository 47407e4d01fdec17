// Replacement for PictureSelector (com.luck.picture.lib), written for this app from what its
// callers need.
package com.luck.picture.lib.config;

/**
 * Kinds of media the picker can be opened for.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofVideo() {
        return 2;
    }
}
