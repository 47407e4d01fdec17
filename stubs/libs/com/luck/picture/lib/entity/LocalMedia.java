// Replacement for PictureSelector (com.luck.picture.lib), written for this app from what its
// callers need.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file.
 */
public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Path of the file on this device. */
    public String getPath() {
        return path;
    }
}
