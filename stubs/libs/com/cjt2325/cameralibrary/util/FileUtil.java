// Replacement for CameraView (com.cjt2325.cameralibrary), written for this app from what its
// callers need.
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Saves the bitmap as a JPEG named picture_&lt;time&gt;.jpg in the folder dir of external
     * storage (made if missing) and returns the file's path, or "" when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        boolean written;
        try (OutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException | RuntimeException e) {
            written = false;
        }
        if (!written) {
            file.delete();
            return "";
        }
        return file.getPath();
    }
}
