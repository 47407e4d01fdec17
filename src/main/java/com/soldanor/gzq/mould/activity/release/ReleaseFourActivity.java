package com.soldanor.gzq.mould.activity.release;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The four-leisure release opened from the camera screen ({@link PhotoActivity}): its capture,
 * "path" with "status" "1" for a photo or "url" with "status" "2" for a video, becomes the first
 * item of the release, as if it had been picked there.
 */
public class ReleaseFourActivity extends FourLeisureReleaseInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String status = intent.getStringExtra("status");
        if ("1".equals(status)) {
            ArrayList<String> photoList = new ArrayList<>();
            photoList.add(intent.getStringExtra("path"));
            intent.putStringArrayListExtra("photoList", photoList);
            intent.putExtra("dataType", 1);
        } else if ("2".equals(status)) {
            intent.putExtra("video", intent.getStringExtra("url"));
            intent.putExtra("dataType", 2);
        }
        super.onCreate(savedInstanceState);
    }
}
