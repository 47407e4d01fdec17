/*
 * Exercises the demand release form. form() opens it from the release menu, waits until the type
 * label is filled, then types a title and description. Tests add photos through Forms.pickPhotos,
 * or a voice note by holding the record area with synthetic touches while the main looper advances
 * three seconds. They then send and read the type-1 posts from Backend. Other tests cover a local
 * refusal of an empty title, re-sending an existing video demand from its details screen, and
 * recovering from a photo whose file vanished before upload.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.me.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Each test runs with the Microphone shadow installed, which covers the tests that hold the record
 * area.
 */
@Config(shadows = Microphone.class)
public class DemandTest extends FormCase {

    static Activity form() {
        Activity form = Forms.open("发布需求");
        TextView type = form.findViewById(R.id.activity_release_remand_tv_type);
        // Typing starts only after the type label has text; the first test later finds the posted
        // type title 设计 without ever choosing one.
        Backend.waitFor(() -> type.getText().length() > 0);
        ((EditText) form.findViewById(R.id.activity_release_remand_tv_title)).setText("手机壳模具加工");
        ((EditText) form.findViewById(R.id.activity_release_remand_tv_description)).setText("急需一套两穴手机壳模具");
        return form;
    }

    /**
     * Dispatches one MotionEvent at (5,5) with equal down and event times; a DOWN and an UP
     * separated by looper idling stand for holding the view.
     */
    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void demandWithPhotoAndVoiceNoteIsUploadedAndPosted() {
        Session.signIn("13800010001");
        Activity form = form();
        Forms.pickPhotos(form, Forms.file("mould.jpg"));
        View hold = form.findViewById(R.id.activity_release_remand_layout_fast);
        touch(hold, MotionEvent.ACTION_DOWN);
        // Advancing the main looper three seconds between DOWN and UP makes the recording last 3
        // s, which the audio row then shows as "3s".
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        touch(hold, MotionEvent.ACTION_UP);
        assertTrue(Backend.texts(form.findViewById(R.id.ll_audio)).contains("3s"));
        form.findViewById(R.id.tv_supply_next).performClick();
        // The toast text differs in punctuation from the other forms' success toasts, and
        // Forms.toast compares with equals, so it must match exactly.
        Forms.toast("发布成功，等待审核~");

        JsonObject post = Forms.myPosts(1).get(0).getAsJsonObject();
        assertEquals("手机壳模具加工", post.get("demandTitle").getAsString());
        assertEquals("设计", post.get("demandTypeTitle").getAsString());
        assertEquals("13800010001", post.get("demandMobile").getAsString());
        assertEquals("bytes of mould.jpg", Forms.fetch(post.get("demandPhotos").getAsString()));
        // The recording is checked only for its AMR header, because its bytes come from the
        // recorder rather than from a test file.
        assertTrue(Forms.fetch(post.get("demandAudio").getAsString()).startsWith("#!AMR"));

        // A fresh MyReleaseActivity must also list the new demand, not only Backend's post data.
        RecyclerView mine = (RecyclerView) Robolectric.buildActivity(MyReleaseActivity.class).setup().get()
                .findViewById(R.id.rv_my_receipt);
        Backend.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        // Layout is forced so the RecyclerView creates its rows; without rows, Backend.texts would
        // find no titles.
        Backend.layout(mine);
        assertTrue(Backend.texts(mine).contains("手机壳模具加工"));
    }

    @Test
    public void emptyTitleShowsItsMessageAndSendsNothing() {
        Session.signIn("13800010002");
        Activity form = form();
        ((EditText) form.findViewById(R.id.activity_release_remand_tv_title)).setText("");
        Forms.pickPhotos(form, Forms.file("mould.jpg"));
        form.findViewById(R.id.tv_supply_next).performClick();
        // The toast is read at once without waiting, so it must be raised during the click itself.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> true);
        assertEquals(0, Forms.myPosts(1).size());
    }

    /** A video demand edited as it is keeps its video; edited again with a new voice note, that note is sent. */
    @Test
    public void anEditedVideoDemandKeepsItsVideoAndTakesANewVoiceNote() {
        // The demand is created directly through Backend's publish call, with a video, a first
        // frame and an old audio URL, so the edit screen starts from a post the form never built.
        String token = Session.signIn("13800010004");
        String base = Backend.start().baseUrl();
        // A one-element array lets assertArrayEquals compare it with the comma-split demandVideos.
        String[] video = {base + "xmj/video/mould.mp4"};
        Backend.send("POST", "user/publish/demand", token, "title", "模具视频需求", "demandType", "1", "mobile", "13800010004",
                "demandDescription", "看视频报价", "videos", video[0], "firstVideoPhotos", base + "xmj/videoFirst/mould.jpg",
                "audio", base + "xmj/audio/old.AAC");
        // The newest type-1 post's publishId is handed to the details screen as demandId.
        int id = Forms.myPosts(1).get(0).getAsJsonObject().get("publishId").getAsInt();
        Activity edit = Forms.edit(DemandDetailsActivity.class, new Intent().putExtra("demandId", id));
        View next = edit.findViewById(R.id.tv_supply_next);
        // Sent unchanged, the form must keep the video URL and send no photos, which is why
        // demandPhotos is the empty string.
        next.performClick();
        Forms.toast("发布成功，等待审核~");
        JsonObject post = Forms.myPosts(1).get(0).getAsJsonObject();
        assertArrayEquals(video, post.get("demandVideos").getAsString().split(","));
        assertEquals("", post.get("demandPhotos").getAsString());

        View hold = edit.findViewById(R.id.activity_release_remand_layout_fast);
        touch(hold, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        touch(hold, MotionEvent.ACTION_UP);
        // The earlier success toast has the same text, so without this reset Forms.toast would
        // return at once on the stale toast.
        ShadowToast.reset();
        next.performClick();
        Forms.toast("发布成功，等待审核~");
        post = Forms.myPosts(1).get(0).getAsJsonObject();
        assertTrue(Forms.fetch(post.get("demandAudio").getAsString()).startsWith("#!AMR"));
        // After a new voice note is added, the video list must still equal the original single
        // URL.
        assertArrayEquals(video, post.get("demandVideos").getAsString().split(","));
    }

    /** A photo that fails to upload says so and frees the button; sent again, each photo goes once. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        Session.signIn("13800010003");
        Activity form = form();
        File gone = Forms.file("insert.jpg");
        // The file that will vanish is picked first and cavity.jpg second; after the retry the
        // post must hold exactly two photos, cavity then insert, so neither was sent twice.
        Forms.pickPhotos(form, gone, Forms.file("cavity.jpg"));
        View next = form.findViewById(R.id.tv_supply_next);
        Forms.sentAgainAfterAFailedUpload(next, next::performClick, gone, "发布成功，等待审核~");
        String[] photos = Forms.myPosts(1).get(0).getAsJsonObject().get("demandPhotos").getAsString().split(",");
        assertEquals(2, photos.length);
        assertEquals("bytes of cavity.jpg", Forms.fetch(photos[0]));
        assertEquals("bytes of insert.jpg", Forms.fetch(photos[1]));
    }
}
