package com.soldanor.gzq.mould.util.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldanor.gzq.mould.activity.release.PhotoActivity;
import com.soldanor.gzq.mould.activity.release.QuizActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDataActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDemandActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseInfoActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseSupplyActivity;
import com.soldanor.gzq.mould.weight.dialog.TakePhotoBottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Media picking for the release screens: asks for the media permissions, and wires the
 * photo/video sheet to the pickers. Results come back to the activity's onActivityResult:
 * request 1 with the chosen photos ("select_result"), {@link PictureConfig#CHOOSE_REQUEST} with
 * the chosen video.
 */
public class SelectPhoneVideoUtil {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Most photos one release can carry.
     */
    private static final int MAX_PHOTOS = 9;

    /**
     * The forms whose "activity" codes the camera screen knows, 1 to 5 in this order; it opens a
     * form of the same kind with the shot (any other form, the idle release, is 0).
     */
    private static final List<Class<?>> FORMS = Arrays.<Class<?>>asList(ReleaseInfoActivity.class,
            ReleaseDataActivity.class, QuizActivity.class, ReleaseDemandActivity.class, ReleaseSupplyActivity.class);

    private final Activity activity;

    public SelectPhoneVideoUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the camera, storage and microphone permissions not yet granted; the answer comes
     * to onRequestPermissionsResult with this request code. The permissions are the same for
     * every type.
     */
    public void getPower(int type, int requestCode) {
        // Only permissions not yet granted are asked for. When all are granted no request is made,
        // so onRequestPermissionsResult is not called.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Handles the choices of the photo/video sheet: 1 picks photos from the album, 2 opens the
     * camera screen (its "activity" extra is the calling form's code), 4 picks one video, 3
     * cancels. Every choice closes the sheet.
     */
    public void share(final int type, final TakePhotoBottomDialog dialog, final List<LocalMedia> selectList) {
        dialog.setOnItemClick(new TakePhotoBottomDialog.selectOnclick() {
            @Override
            public void OnItemClick(int item) {
                switch (item) {
                    case 1:
                        // Request code 1 is the one onActivityResult checks for the photos.
                        MultiImageSelector.create().count(MAX_PHOTOS).start(activity, 1);
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, PhotoActivity.class)
                                .putExtra("code", "1")
                                .putExtra("quizType", activity.getIntent().getIntExtra("quizType", 1))
                                .putExtra("activity", String.valueOf(FORMS.indexOf(activity.getClass()) + 1)));
                        break;
                    case 4:
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .selectionMedia(selectList)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    // Choice 3 and any unknown choice only close the sheet.
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }
}
