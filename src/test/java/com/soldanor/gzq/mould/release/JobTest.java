/*
 * Covers the job-wanted and temporary-work release forms. posted() fills a job-wanted post, picks
 * a post type from the picker's grouped list, confirms the salary dialog as shown and picks a work
 * state, then checks the type-5 post in Backend. Other tests re-release that post from its details
 * screen and move the salary picker to its maximum. They also post temporary work with a number of
 * days (type 6) and check that a company account is sent to a dialog instead of the form.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class JobTest extends FormCase {

    @Test
    public void jobWantedIsPostedWithPostType() {
        posted("13800010301");
    }

    /** Releases a job wanted with the post type 模具钳工 and checks what the stand-in keeps. */
    static void posted(String phone) {
        Session.signIn(phone);
        Activity form = Forms.open("我要求职");
        ((EditText) form.findViewById(R.id.activity_job_hunting_tv_job)).setText("求职模具钳工");
        form.findViewById(R.id.tv_post_type).performClick();
        // Forms.pick opens the 制造类 group, taps 模具钳工 and passes the picker's result back to the
        // form.
        Forms.pick(form, R.id.rv_post_select, "制造类", "模具钳工");
        form.findViewById(R.id.activity_job_hunting_tv_expected_salary).performClick();
        // The salary dialog is confirmed untouched, which leaves the lowest value; that is why
        // applyMinSalary is 0 below.
        Forms.confirm();
        form.findViewById(R.id.activity_job_hunting_tv_work_state).performClick();
        Forms.choose("在职");
        ((EditText) form.findViewById(R.id.activity_job_hunting_tv_work_experience)).setText("八年钳工");
        form.findViewById(R.id.activity_job_hunting_tv_release).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(5).get(0).getAsJsonObject();
        assertEquals("求职模具钳工", post.get("applyPost").getAsString());
        assertEquals("模具钳工", post.get("dictPost").getAsString());
        assertEquals(0, post.get("applyMinSalary").getAsInt());
        // No contact is typed anywhere, so the posted contact must be the signed-in phone.
        assertEquals(phone, post.get("applyContactInfo").getAsString());
    }

    /** Released again from its page without a new choice, a job wanted keeps its post type. */
    @Test
    public void anEditedJobWantedKeepsItsPostType() {
        posted("13800010305");
        int id = Forms.myPosts(5).get(0).getAsJsonObject().get("publishId").getAsInt();
        // jobId names the post to load; Forms.edit also adds isEdit 1 and taps edit on the details
        // screen.
        Activity edit = Forms.edit(JobHuntingDetailsActivity.class, new Intent().putExtra("jobId", id).putExtra("title", "求职详情"));
        // The success toast from posted() has the same text, so it is cleared before the second
        // send is awaited.
        ShadowToast.reset();
        edit.findViewById(R.id.activity_job_hunting_tv_release).performClick();
        Forms.toast("发布成功,等待审核");
        // No type was picked on the edit form, so the type must carry over from the original post.
        assertEquals("模具钳工", Forms.myPosts(5).get(0).getAsJsonObject().get("dictPost").getAsString());
    }

    @Test
    public void theTopSalaryCanBePicked() {
        Session.signIn("13800010304");
        Activity form = Forms.open("我要求职");
        form.findViewById(R.id.activity_job_hunting_tv_expected_salary).performClick();
        ShadowLooper.idleMainLooper();
        // The first NumberPicker in the dialog is taken as the lowest-salary wheel; set to its
        // maximum, it must show "100k" on the label.
        NumberPicker lowest = Backend.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), NumberPicker.class);
        lowest.setValue(lowest.getMaxValue());
        Forms.confirm();
        assertEquals("100k", ((TextView) form.findViewById(R.id.activity_job_hunting_tv_expected_salary)).getText().toString());
    }

    @Test
    public void temporaryWorkIsPostedWithDaysAndDailyPay() {
        Session.signIn("13800010302");
        Activity form = Forms.open("打临时工");
        ((EditText) form.findViewById(R.id.activity_time_task_tv_job)).setText("临时注塑工");
        form.findViewById(R.id.tv_post_type).performClick();
        Forms.pick(form, R.id.rv_post_select, "成型类", "注塑技术员");
        ((EditText) form.findViewById(R.id.activity_time_task_tv_work_days)).setText("15");
        form.findViewById(R.id.activity_time_task_tv_expected_salary).performClick();
        Forms.confirm();
        ((EditText) form.findViewById(R.id.activity_time_task_tv_work_experience)).setText("会调机");
        form.findViewById(R.id.activity_time_task_tv_release).performClick();
        Forms.toast("发布成功,等待审核");

        JsonObject post = Forms.myPosts(6).get(0).getAsJsonObject();
        assertEquals("临时注塑工", post.get("applyPost").getAsString());
        assertEquals(15, post.get("applyDuration").getAsInt());
        assertEquals(0, post.get("applyMinSalary").getAsInt());
    }

    @Test
    public void companiesAreSentToRecruitingInstead() {
        Forms.signInCompany("13800010303");
        // A null return means no form was started; the company sees the dialog pointing to
        // recruiting instead.
        assertNull(Forms.open("我要求职"));
        assertTrue(Forms.dialogTexts().contains("企业用户不可以发布求职，请到我要招聘~"));
    }
}
