/*
 * Tests the circle-post form opened by Forms.open with its title: a post with two photos, a post
 * with no media, and a resend after a failed upload. Posts are read back through
 * Forms.myPosts(11), and each stored photo URL is fetched to compare its bytes with the picked
 * file.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class CircleTest extends FormCase {

    @Test
    public void circlePostWithTwoPhotosIsPosted() {
        Session.signIn("13800010701");
        Activity form = Forms.open("发布动态");
        ((EditText) form.findViewById(R.id.activity_release_info_ed_text)).setText("新模具试模成功");
        Forms.pickPhotos(form, Forms.file("a.jpg"), Forms.file("b.jpg"));
        // Two picked photos give three grid cells.
        assertEquals(3, Forms.cells(form));
        form.findViewById(R.id.activity_release_info_tv_submit).performClick();
        Forms.toast("发布成功，等待审核~");

        JsonObject post = Forms.myPosts(11).get(0).getAsJsonObject();
        assertEquals("新模具试模成功", post.get("lifeContent").getAsString());
        // lifePhotos holds the URLs joined by commas, and the last picked photo comes first.
        String[] photos = post.get("lifePhotos").getAsString().split(",");
        assertEquals(2, photos.length);
        assertEquals("bytes of b.jpg", Forms.fetch(photos[0]));
        assertEquals("bytes of a.jpg", Forms.fetch(photos[1]));
    }

    @Test
    public void postWithoutPictureShowsItsMessageAndSendsNothing() {
        Session.signIn("13800010702");
        Activity form = Forms.open("发布动态");
        ((EditText) form.findViewById(R.id.activity_release_info_ed_text)).setText("没有图片");
        form.findViewById(R.id.activity_release_info_tv_submit).performClick();
        assertEquals("请上传照片或者视频", ShadowToast.getTextOfLatestToast());
        // The refused form sends nothing, so the account has no post.
        assertEquals(0, Forms.myPosts(11).size());
    }

    /** A photo that fails to upload says so and frees the button; sent again, each photo goes once. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        Session.signIn("13800010703");
        Activity form = Forms.open("发布动态");
        ((EditText) form.findViewById(R.id.activity_release_info_ed_text)).setText("模温机调试");
        // c.jpg is the file the helper makes fail on the first submit, and d.jpg uploads normally.
        File gone = Forms.file("c.jpg");
        Forms.pickPhotos(form, gone, Forms.file("d.jpg"));
        View submit = form.findViewById(R.id.activity_release_info_tv_submit);
        Forms.sentAgainAfterAFailedUpload(submit, submit::performClick, gone, "发布成功，等待审核~");
        String[] photos = Forms.myPosts(11).get(0).getAsJsonObject().get("lifePhotos").getAsString().split(",");
        // After the resend there are still exactly two URLs, again latest-picked first, so no
        // photo was stored twice.
        assertEquals(2, photos.length);
        assertEquals("bytes of d.jpg", Forms.fetch(photos[0]));
        assertEquals("bytes of c.jpg", Forms.fetch(photos[1]));
    }
}
