/*
 * Covers the four-idle release form. form() signs in, opens the form, waits for the default type
 * 闲置设备, types the title and description, then confirms the start and end date dialogs as shown.
 * Tests post idle goods with a photo and read the type-12 posts from Backend. They also switch the
 * type to 闲客 to see the job-experience card replace the description card, and send a camera shot
 * from each of six release forms. A final test recovers from a photo deleted before upload.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class IdleTest extends FormCase {

    /** Signs in, opens the form and fills it as idle equipment with its dates, before any photo. */
    static Activity form(String phone) {
        Session.signIn(phone);
        Activity form = Forms.open("发布四闲");
        TextView type = form.findViewById(R.id.activity_four_leisure_release_info_tv_type);
        // contentEquals compares the label's CharSequence directly; the wait ends only once the
        // label holds the default type text.
        Backend.waitFor(() -> "闲置设备".contentEquals(type.getText()));
        ((EditText) form.findViewById(R.id.activity_four_leisure_release_info_tv_title)).setText("闲置 80 吨注塑机");
        ((EditText) form.findViewById(R.id.activity_four_leisure_release_info_tv_description)).setText("九成新，可试机");
        form.findViewById(R.id.activity_four_leisure_release_info_tv_time_start).performClick();
        ShadowLooper.idleMainLooper();
        // Today is the earliest start that can be picked.
        assertTrue(((DatePicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getMinDate() <= System.currentTimeMillis());
        // The start date is accepted as the dialog offers it; the end date below is confirmed the
        // same way, so neither date is set explicitly.
        Forms.confirm();
        form.findViewById(R.id.activity_four_leisure_release_info_tv_time_end).performClick();
        Forms.confirm();
        return form;
    }

    @Test
    public void idleGoodsWithPhotoArePosted() {
        Activity form = form("13800010601");
        Forms.pickPhotos(form, Forms.file("press.jpg"));
        form.findViewById(R.id.activity_four_leisure_release_info_tv_release).performClick();
        Forms.toast("发布成功,等待审核");

        // Type 12 selects idle posts, newest first.
        JsonObject post = Forms.myPosts(12).get(0).getAsJsonObject();
        assertEquals("闲置 80 吨注塑机", post.get("idleTitle").getAsString());
        assertEquals("闲置设备", post.get("idleTypeTitle").getAsString());
        assertEquals("13800010601", post.get("idleMobile").getAsString());
        assertEquals("bytes of press.jpg", Forms.fetch(post.get("idlePhotos").getAsString()));
    }

    @Test
    public void idlePeopleAreAskedForTheirWork() {
        Session.signIn("13800010603");
        Activity form = Forms.open("发布四闲");
        TextView type = form.findViewById(R.id.activity_four_leisure_release_info_tv_type);
        Backend.waitFor(() -> "闲置设备".contentEquals(type.getText()));
        type.performClick();
        // The type label opens a popup; Forms.choose taps the entry and idles the looper so the
        // card visibility has changed before the checks.
        Forms.choose("闲客");
        assertEquals(View.VISIBLE, form.findViewById(R.id.cv_job_experience).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.cv_xianzhi_desc).getVisibility());
    }

    /** From each release form (a company's expert may open all six) the shot opens a form of its kind, 问专家 included, holding it. */
    @Test
    public void aShotFromTheCameraOpensAFormOfItsKindWithIt() {
        // One phone is registered, certified as a company (info then tech) and applied as an
        // expert, so the account may open all six release forms in the loop.
        String token = Forms.register("13800010602");
        Backend.send("POST", "user/cert/info", token, "realname", "王工", "idCard", "330100199001011234");
        Backend.send("POST", "user/cert/tech", token, "realname", "王工", "idCard", "330100199001011234", "techName", "精工模具厂");
        Backend.send("POST", "user/expert", token, "realname", "王工", "expertClass", "301");
        Session.signIn("13800010602");
        // Each inner array is the sequence of menu taps for Forms.open; 提问题 needs a second tap on
        // 问专家.
        for (String[] entry : new String[][]{{"发布动态"}, {"共享技术"}, {"提问题", "问专家"}, {"发布需求"}, {"发布供应"}, {"发布四闲"}}) {
            Activity form = Forms.open(entry);
            Forms.cell(form, 0).performClick();
            // dialog_bottom_t is the sheet's camera choice, separate from the album (t1) and video
            // (t2) choices used by Forms.
            Forms.tapDialog(R.id.dialog_bottom_t);
            Activity camera = Forms.started(form);
            ViewGroup cameraView = camera.findViewById(R.id.jcameraview);
            // Layout is forced so the camera view's children exist and can take touches.
            Backend.layout(cameraView);
            long now = SystemClock.uptimeMillis();
            // Child 2 of the camera view gets a 50 ms tap, a DOWN and an UP at the same point.
            cameraView.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            cameraView.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
            Activity release = Forms.started(camera);
            // The form started from the camera must be the same activity class as the form the
            // shot came from; the message names the entry that failed.
            assertTrue(entry[0] + " opened " + release, form.getClass().isInstance(release));
            assertEquals(1, release.getIntent().getIntExtra("dataType", -1));
            // quizType falls back to 1 on both sides when absent, so only forms that carry it,
            // such as 问专家, must pass the same value on.
            assertEquals(form.getIntent().getIntExtra("quizType", 1), release.getIntent().getIntExtra("quizType", 1));
            assertEquals(1, release.getIntent().getStringArrayListExtra("photoList").size());
            // Two cells means the one shot plus the add cell that Forms.cells also counts.
            assertEquals(entry[0], 2, Forms.cells(release));
        }
    }

    /** A photo that fails to upload says so and frees the button, which posts the goods once the photo is back. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        Activity form = form("13800010604");
        File gone = Forms.file("heater.jpg");
        Forms.pickPhotos(form, gone);
        View release = form.findViewById(R.id.activity_four_leisure_release_info_tv_release);
        // The same failure-then-retry sequence as the other forms, here on the release button and
        // this form's success toast.
        Forms.sentAgainAfterAFailedUpload(release, release::performClick, gone, "发布成功,等待审核");
        assertEquals("bytes of heater.jpg", Forms.fetch(Forms.myPosts(12).get(0).getAsJsonObject().get("idlePhotos").getAsString()));
    }
}
