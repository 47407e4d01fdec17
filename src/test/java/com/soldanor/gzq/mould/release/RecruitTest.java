/*
 * Robolectric tests of the recruitment form for a company account. form() fills in job title,
 * type, years, salary range, contact name and description through choice popups, number sheets and
 * text fields. posted() adds the post type and education and releases the form. The tests then
 * check the stored post, an unchanged edit, a missing post type and a screen rotation, reading
 * each value back from the user's newest post.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class RecruitTest extends FormCase {

    /**
     * Leaves post type and education empty, so releasing straight from here is refused for the
     * missing post type.
     */
    static Activity form(String phone) {
        Forms.signInCompany(phone);
        Activity form = Forms.open("我要招聘");
        ((EditText) form.findViewById(R.id.activity_release_recruit_tv_job)).setText("招聘注塑技术员");
        form.findViewById(R.id.activity_release_recruit_tv_type).performClick();
        Forms.choose("全职");
        // Type and years open choice popups, while the two salary fields open text sheets into
        // which Forms.enter types a value.
        form.findViewById(R.id.activity_release_recruit_tv_years).performClick();
        Forms.choose("3年");
        form.findViewById(R.id.activity_release_recruit_tv_money_min).performClick();
        Forms.enter("6000");
        form.findViewById(R.id.activity_release_recruit_tv_money_max).performClick();
        Forms.enter("9000");
        ((EditText) form.findViewById(R.id.activity_release_recruit_tv_people_name)).setText("王工");
        ((EditText) form.findViewById(R.id.activity_release_recruit_tv_description)).setText("三班倒，包食宿");
        return form;
    }

    /** Fills the form, picks the post type 注塑技术员 and the education 大专, and releases it. */
    static void posted(String phone) {
        Activity form = form(phone);
        form.findViewById(R.id.tv_post_type).performClick();
        Forms.pick(form, R.id.rv_post_select, "成型类", "注塑技术员");
        // The education choices come from the backend, so the field is clicked again until the
        // popup lists the wanted entry; choosing before that would find nothing.
        Backend.waitFor(() -> {
            form.findViewById(R.id.activity_release_recruit_tv_education).performClick();
            return Forms.popupHas("大专");
        });
        Forms.choose("大专");
        form.findViewById(R.id.activity_release_recruit_tv_release).performClick();
        Forms.toast("发布成功,等待审核");
    }

    @Test
    public void companyPostsRecruitmentWithPostTypeAndEducation() {
        posted("13800010201");

        JsonObject post = Forms.myPosts(3).get(0).getAsJsonObject();
        assertEquals("招聘注塑技术员", post.get("recruitPost").getAsString());
        assertEquals("注塑技术员", post.get("dictPost").getAsString());
        assertEquals("大专", post.get("recruitEduTitle").getAsString());
        assertEquals("3年", post.get("recruitWorkYearTitle").getAsString());
        // The chosen full-time type is stored as code 1, and the minimum salary as a number.
        assertEquals(1, post.get("recruitType").getAsInt());
        assertEquals(6000, post.get("recruitMinSalary").getAsInt());
        // The stored contact info is the signed-in phone, not the contact name typed into the
        // form.
        assertEquals("13800010201", post.get("recruitContactInfo").getAsString());
    }

    @Test
    public void anEditedRecruitmentKeepsItsTypeYearsAndEducation() {
        posted("13800010203");
        // The publishId of the newest post opens its details page, from which Forms.edit reaches
        // the filled edit form.
        int id = Forms.myPosts(3).get(0).getAsJsonObject().get("publishId").getAsInt();

        Activity edit = Forms.edit(RecruitmentDetailsActivity.class, new Intent().putExtra("jobId", id));
        // Once the education list has come, the form is released as it was opened.
        Backend.waitFor(() -> {
            edit.findViewById(R.id.activity_release_recruit_tv_education).performClick();
            return Forms.popupHas("大专");
        });
        // The popup opened only to learn the list has arrived is closed, old toasts are cleared
        // and the main looper is drained, so the success toast checked below comes from this
        // release.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.activity_release_recruit_tv_release).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(3).get(0).getAsJsonObject();
        // Type, years and education survive the edit even though none of them was chosen again.
        assertEquals(1, post.get("recruitType").getAsInt());
        assertEquals("3年", post.get("recruitWorkYearTitle").getAsString());
        assertEquals("大专", post.get("recruitEduTitle").getAsString());
    }

    @Test
    public void missingPostTypeShowsItsMessageAndSendsNothing() {
        // The latest toast names the missing post type, and the user's post list stays empty.
        Activity form = form("13800010202");
        form.findViewById(R.id.activity_release_recruit_tv_release).performClick();
        assertEquals("招聘岗位不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Forms.myPosts(3).size());
    }

    /** Turned while the text sheet for the top salary is open, the form still takes the salary typed there. */
    @Test
    public void theTextSheetOutlivesATurnOfTheScreen() {
        Forms.signInCompany("13800010204");
        Activity opened = Forms.open("我要招聘");
        // A second instance is built from the opened activity's class and intent so that its
        // controller can recreate it while the salary sheet is still open.
        ActivityController<? extends Activity> form = Robolectric.buildActivity(opened.getClass(), opened.getIntent()).setup();
        form.get().findViewById(R.id.activity_release_recruit_tv_money_max).performClick();
        form.recreate();
        // The value is typed after the recreation and read from the new instance's field, so the
        // sheet must deliver it to the current activity.
        Forms.enter("9000");
        assertEquals("9000", ((TextView) form.get().findViewById(R.id.activity_release_recruit_tv_money_max)).getText().toString());
    }
}
