/*
 * Queries the media store for the path of every image, newest modified first, and groups the paths
 * by the name of their parent folder. A LinkedHashMap keeps folders in order of first appearance.
 * Given the sort, that is the order of each folder's newest photo, and the photos inside each
 * folder stay newest first.
 */
package com.soldanor.gzq.mould.util.takephoto;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's photos from the media store, grouped by folder.
 */
public class BitmapUtil {

    private final Context context;

    public BitmapUtil(Context context) {
        this.context = context;
    }

    /**
     * Every folder that holds photos, in order of its newest photo; null when the media store
     * cannot be read.
     */
    public List<DireInfo> LocalImgFileList() {
        // Only the file path column is read; the DATE_MODIFIED DESC ordering sets both the folder
        // order and the photo order.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return null;
        }
        Map<String, DireInfo> folders = new LinkedHashMap<>();
        try {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path == null) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                // Folders are keyed by name alone, so two folders with the same name in different
                // places merge into one entry; a path with no parent goes under "".
                String folder = parent == null ? "" : parent.getName();
                DireInfo info = folders.get(folder);
                if (info == null) {
                    info = new DireInfo();
                    info.imageDire = folder;
                    folders.put(folder, info);
                }
                info.photoContent.add(new DireInfo.PhotoInfo(path));
            }
        } finally {
            cursor.close();
        }
        // A media store with no images gives an empty list, not null.
        return new ArrayList<>(folders.values());
    }
}
