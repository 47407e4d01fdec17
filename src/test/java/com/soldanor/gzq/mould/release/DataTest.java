/*
 * Drives the share-data release form under Robolectric. An expert is signed in, the title, amount
 * and description are typed, and one video is picked through Forms before the send button is
 * tapped. Once the success toast shows, the signed-in user's type-9 posts are read from Backend to
 * check the title, the uploaded video and its first-frame image. A non-expert gets a dialog
 * instead of the form, and a video deleted before sending causes an upload failure that a second
 * send recovers from.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Every test in the class runs with the VideoFrames shadow installed, including the first-frame
 * checks below.
 */
@Config(shadows = VideoFrames.class)
public class DataTest extends FormCase {

    @Test
    public void expertSharesDataWithAVideoAndItsFirstFrame() {
        Forms.signInExpert("13800010501");
        Activity form = Forms.open("共享技术");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_title)).setText("热流道调试");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_money)).setText("0");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_description)).setText("温控箱接线与分区调温");
        // Forms.cells counts the add cell as well, so a count of 1 after one video means the grid
        // holds a single cell in total.
        Forms.pickVideo(form, Forms.file("lesson.mp4"));
        assertEquals(1, Forms.cells(form));
        form.findViewById(R.id.tv_supply_next).performClick();
        // Forms.toast waits for this exact text, so the reads from Backend below happen only after
        // the form reported success.
        Forms.toast("发布成功,等待审核通过");

        // Type 9 selects this form's posts, and index 0 is the newest, so it is the post just
        // sent.
        JsonObject post = Forms.myPosts(9).get(0).getAsJsonObject();
        assertEquals("热流道调试", post.get("infoTitle").getAsString());
        // Forms.file wrote the text "bytes of lesson.mp4" into the picked file, so getting that
        // text back from the infoVideos URL shows the picked video itself was uploaded.
        assertEquals("bytes of lesson.mp4", Forms.fetch(post.get("infoVideos").getAsString()));
        // The test does not fix the first-frame image's content, so only a non-empty body is
        // required.
        assertTrue(Forms.fetch(post.get("infoFirstVideoPhotos").getAsString()).length() > 0);
    }

    @Test
    public void onlyExpertsMayShareData() {
        Session.signIn("13800010502");
        // Forms.open returns null when no screen was started, so null here means the entry was
        // refused for this user, and the refusal text is then read from the dialog.
        assertNull(Forms.open("共享技术"));
        assertTrue(Forms.dialogTexts().contains("只有专家才能发布共享技术~"));
    }

    /** A video that fails to upload says so and frees the button, which shares the data once the video is back. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        Forms.signInExpert("13800010503");
        Activity form = Forms.open("共享技术");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_title)).setText("冷却水路设计");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_money)).setText("0");
        ((EditText) form.findViewById(R.id.activity_release_data_tv_description)).setText("随形水路");
        File gone = Forms.file("cooling.mp4");
        Forms.pickVideo(form, gone);
        View next = form.findViewById(R.id.tv_supply_next);
        // Deletes the picked file, sends, expects the upload failure toast with the button enabled
        // again, then recreates the file and sends until the success toast shows.
        Forms.sentAgainAfterAFailedUpload(next, next::performClick, gone, "发布成功,等待审核通过");
        JsonObject post = Forms.myPosts(9).get(0).getAsJsonObject();
        assertEquals("bytes of cooling.mp4", Forms.fetch(post.get("infoVideos").getAsString()));
        // Splitting on commas must give one entry, so the retry posted a single first-frame image
        // rather than one per attempt.
        assertEquals(1, post.get("infoFirstVideoPhotos").getAsString().split(",").length);
    }
}
