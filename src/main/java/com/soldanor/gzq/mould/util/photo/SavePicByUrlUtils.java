package com.soldanor.gzq.mould.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap (e.g. a QR code) into the phone's gallery. Callers run it on download threads and
 * tell the user themselves, so it shows nothing and only answers whether the file was written.
 */
public class SavePicByUrlUtils {

    /**
     * Writes the bitmap as a JPEG into the public pictures folder and has the media scanner add it
     * to the gallery; a null bitmap is skipped. False when nothing was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mould");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
