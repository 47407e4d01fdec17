package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;

import org.junit.Test;

public class SupplyTest extends FormCase {

    @Test
    public void companyPostsSupplyWithPhoto() {
        Forms.signInCompany("13800010101");
        Activity form = Forms.open("发布供应");
        TextView type = form.findViewById(R.id.activity_release_remand_tv_type);
        // The type field is filled from the answer; its chooser is opened only once it shows text.
        Backend.waitFor(() -> type.getText().length() > 0);
        type.performClick();
        Forms.choose("模具");
        ((EditText) form.findViewById(R.id.activity_release_supply_tv_title)).setText("P20 模具钢现货");
        ((EditText) form.findViewById(R.id.activity_release_supply_tv_description)).setText("整块切割，当天发货");
        Forms.pickPhotos(form, Forms.file("steel.jpg"));
        // One picked photo yields two grid cells; a change in how the grid counts cells fails
        // here.
        assertEquals(2, Forms.cells(form));
        form.findViewById(R.id.tv_supply_next).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(2).get(0).getAsJsonObject();
        assertEquals("P20 模具钢现货", post.get("supplyTitle").getAsString());
        assertEquals("13800010101", post.get("supplyContactInfo").getAsString());
        assertEquals("模具", post.get("supplyTypeTitle").getAsString());
        assertEquals("bytes of steel.jpg", Forms.fetch(post.get("supplyPhotos").getAsString()));
    }
}
