// Replacement for PictureSelector (com.luck.picture.lib), written for this app from what its
// callers need.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code the app starts the picker with and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
