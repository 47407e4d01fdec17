// Replacement for PictureSelector (com.luck.picture.lib), written for this app from what its
// callers need.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * A picker about to be opened (see {@link PictureSelector}).
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    /** How many files may be picked; above 1 the system picker allows several. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The files picked before. The system picker cannot show them as chosen, so a new pick
     * replaces them and a cancelled pick (no result) leaves the caller's list as it was.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        // The list is ignored here. PictureSelector's own gallery would show these files as
        // already chosen.
        return this;
    }

    /** Opens the system picker; its answer comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mMimeType == PictureMimeType.ofVideo() ? "video/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
