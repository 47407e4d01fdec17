/*
 * Robolectric tests of the supply form. A company signs in, and the form is filled in only after
 * its type field shows the types loaded from the backend. The tests post a supply with a photo,
 * resend after a failed upload, and edit supplies that were posted straight to the backend, with
 * and without video. Posts are read back from the user's list, and uploaded media are checked by
 * fetching their URLs.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

public class SupplyTest extends FormCase {

    /** Signs in as a company, opens the form once its types have come and fills title and description. */
    static Activity form(String phone) {
        Forms.signInCompany(phone);
        Activity form = Forms.open("发布供应");
        TextView type = form.findViewById(R.id.activity_release_remand_tv_type);
        // The type field stays empty until the types arrive; clicking it earlier would offer no
        // choice.
        Backend.waitFor(() -> type.getText().length() > 0);
        ((EditText) form.findViewById(R.id.activity_release_supply_tv_title)).setText("P20 模具钢现货");
        ((EditText) form.findViewById(R.id.activity_release_supply_tv_description)).setText("整块切割，当天发货");
        return form;
    }

    @Test
    public void companyPostsSupplyWithPhoto() {
        Activity form = form("13800010101");
        form.findViewById(R.id.activity_release_remand_tv_type).performClick();
        Forms.choose("模具");
        Forms.pickPhotos(form, Forms.file("steel.jpg"));
        assertEquals(2, Forms.cells(form));
        form.findViewById(R.id.tv_supply_next).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(2).get(0).getAsJsonObject();
        assertEquals("P20 模具钢现货", post.get("supplyTitle").getAsString());
        // The stored contact is the signed-in phone.
        assertEquals("13800010101", post.get("supplyContactInfo").getAsString());
        assertEquals("模具", post.get("supplyTypeTitle").getAsString());
        assertEquals("bytes of steel.jpg", Forms.fetch(post.get("supplyPhotos").getAsString()));
    }

    /** A photo that fails to upload says so and frees the button, which sends the supply once the photo is back. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        Activity form = form("13800010102");
        File gone = Forms.file("h13.jpg");
        // The photo is picked here because form() adds none.
        Forms.pickPhotos(form, gone);
        View next = form.findViewById(R.id.tv_supply_next);
        // Unlike the question form, the resend step is a plain click with no dialog to tap.
        Forms.sentAgainAfterAFailedUpload(next, next::performClick, gone, "发布成功,等待审核");
        assertEquals("bytes of h13.jpg", Forms.fetch(Forms.myPosts(2).get(0).getAsJsonObject().get("supplyPhotos").getAsString()));
    }

    /** Opens the own supply's details and from there its edit form, once the types have come. */
    static Activity edit(int id) {
        // The edit form is reached through the details page, with the post id under extra "id",
        // and is returned only once its types have loaded.
        Activity edit = Forms.edit(SupplyActivityDetails.class, new Intent().putExtra("id", id));
        TextView type = edit.findViewById(R.id.activity_release_remand_tv_type);
        Backend.waitFor(() -> type.getText().length() > 0);
        return edit;
    }

    /** A video supply edited without new media keeps its video, not its cover as a photo. */
    @Test
    public void anEditedVideoSupplyKeepsItsVideo() {
        Forms.signInCompany("13800010104");
        // The video and cover URLs point at the test backend's own base URL, so the edited post
        // can be compared with them exactly.
        String video = Backend.start().baseUrl() + "xmj/video/press.mp4";
        // Posted straight to the backend with a video and a cover image, bypassing the form.
        Backend.send("POST", "user/publish/supply", Hawk.get("token"), "title", "压机视频", "supplyDesc", "现货", "supplyType", "1",
                "videos", video, "firstVideoPhotos", Backend.start().baseUrl() + "xmj/videoFirst/press.jpg");
        Activity edit = edit(Forms.myPosts(2).get(0).getAsJsonObject().get("publishId").getAsInt());
        edit.findViewById(R.id.tv_supply_next).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(2).get(0).getAsJsonObject();
        // Splitting on commas gives exactly the one video, and photos stay an empty string, so the
        // cover was not saved as a photo.
        assertArrayEquals(new String[]{video}, post.get("supplyVideos").getAsString().split(","));
        assertEquals("", post.get("supplyPhotos").getAsString());
    }

    /** A supply edited with a new video is changed, not posted again. */
    @Test
    @Config(shadows = VideoFrames.class)
    public void anEditedSupplyWithANewVideoStaysOne() {
        Forms.signInCompany("13800010103");
        Backend.send("POST", "user/publish/supply", Hawk.get("token"), "title", "模架供应", "supplyDesc", "现货", "supplyType", "1");
        int id = Forms.myPosts(2).get(0).getAsJsonObject().get("publishId").getAsInt();
        Activity edit = edit(id);
        Forms.pickVideo(edit, Forms.file("mould.mp4"));
        edit.findViewById(R.id.tv_supply_next).performClick();
        Forms.toast("发布成功,等待审核");

        // A single post with the same publishId shows that the edit updated the supply instead of
        // adding a second one.
        assertEquals(1, Forms.myPosts(2).size());
        JsonObject post = Forms.myPosts(2).get(0).getAsJsonObject();
        assertEquals(id, post.get("publishId").getAsInt());
        assertEquals("bytes of mould.mp4", Forms.fetch(post.get("supplyVideos").getAsString()));
    }
}
