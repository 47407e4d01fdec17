package com.soldanor.gzq.mould.util.takephoto;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo folder of the phone: its name and the photos in it, newest first.
 */
public class DireInfo {
    public String imageDire;
    /**
     * Filled in the order the query returns rows, so the first entry is the folder's newest photo.
     */
    public List<PhotoInfo> photoContent = new ArrayList<>();

    /**
     * One photo of the folder.
     */
    public static class PhotoInfo {
        private final String photoPath;

        public PhotoInfo(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getPhotoPath() {
            return photoPath;
        }
    }
}
