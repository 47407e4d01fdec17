/*
 * Covers the content screens under "me": accepted demands, the takers of my demand, collections,
 * follows, the home page with its cases, the resume with its position and experiences, and the
 * supplier application with its company info. Each test builds its server state through API calls
 * with its own phone numbers, starts the screen with MeCase's helpers, acts through the UI and
 * then checks both the screen and the server data. A screen that starts another for a result is
 * chained by starting the next screen from the intent the first started and feeding the result
 * back with receiveResult. upload does this for the case and experience forms.
 */
package com.soldanor.gzq.mould.me.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.me.*;
import com.soldanor.gzq.mould.me.wallet.MeCase;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Accepted demands, collections, follows, my home page, resume, and the supplier application. */
public class ContentTest extends MeCase {

    @Test
    public void acceptedDemandsListOpenAndDelete() {
        String owner = user("13900142001");
        send(owner, "POST", "user/publish/demand", "title", "接下的模具单", "demandType", "1");
        String token = Session.signIn("13800142001");
        // The acceptance is made through the API, so the list screen only has to read it.
        send(token, "POST", "user/accept", "publishId", lastPost(owner), "type", "1");
        MyReceiptActivity a = start(MyReceiptActivity.class);
        View row = row(a, R.id.rv_my_receipt, 0);
        assertTrue(Backend.texts(row).contains("接下的模具单"));
        // A row with an unset field would show the text null, and none may appear.
        assertFalse(Backend.texts(row).toString().contains("null"));
        row.findViewById(R.id.ll_body).performClick();
        // The row opens the demand's details with its id as an int extra, compared as text with
        // lastPost.
        assertEquals(lastPost(owner), String.valueOf(opened(a, DemandDetailsActivity.class).getIntExtra("demandId", 0)));
        row.findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> rows(a, R.id.rv_my_receipt) == 0);
        // Deleting in the list also removes the acceptance on the server.
        assertEquals(0, data(token, "GET", "user/accept").getAsJsonArray("content").size());
    }

    @Test
    public void theTakersOfMyDemandShowWithTheirSkills() {
        String token = Session.signIn("13800142009");
        send(token, "POST", "user/publish/demand", "title", "我的模具单", "demandType", "1", "demandDescription", "两穴注塑模");
        String demand = lastPost(token);
        for (String phone : new String[]{"13900142008", "13900142009"}) {
            String taker = user(phone);
            // Each taker's expertise ends with the last four digits of the phone: substring(7) of
            // 13900142008 is 2008.
            send(taker, "PUT", "user/jobInfo", "expertise", "注塑" + phone.substring(7));
            send(taker, "POST", "user/accept", "publishId", demand, "type", "1");
        }
        DemandDetailsActivity d = start(DemandDetailsActivity.class, new Intent().putExtra("demandId", Integer.parseInt(demand)));
        Backend.waitFor(() -> Backend.texts(d.getWindow().getDecorView()).contains("两穴注塑模"));
        click(d, R.id.ll_receipt_detail);
        ReceiptListActivity a = start(ReceiptListActivity.class, opened(d, ReceiptListActivity.class));
        // The later taker is listed first: 2009 on row 0, 2008 on row 1, each with 擅长： before the
        // expertise.
        assertTrue(Backend.texts(row(a, R.id.rv_list, 0)).containsAll(Arrays.asList("用户2009", "擅长：注塑2009")));
        assertTrue(Backend.texts(row(a, R.id.rv_list, 1)).containsAll(Arrays.asList("用户2008", "擅长：注塑2008")));
        row(a, R.id.rv_list, 0).findViewById(R.id.iv_phone).performClick();
        // The phone icon dials the taker on that row.
        assertEquals("tel:13900142009", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void collectionsListOpenAndRemoveFromTheDetails() {
        String owner = user("13900142003");
        send(owner, "POST", "user/publish/supply", "title", "收藏的供应", "supplyType", "1");
        String token = Session.signIn("13800142003");
        // Collects the supply through the API with type 2.
        send(token, "POST", "user/collection", "type", "2", "id", lastPost(owner));
        MyCollectionNewActivity a = start(MyCollectionNewActivity.class);
        // The collection list is split by menu, and 供应 shows the supply collected above.
        pickMenu(a, "供应");
        assertTrue(Backend.texts(row(a, R.id.rv_my_receipt, 0)).contains("收藏的供应"));
        row(a, R.id.rv_my_receipt, 0).performClick();
        SupplyActivityDetails d = start(SupplyActivityDetails.class, opened(a, SupplyActivityDetails.class));
        // ll_foot becomes visible once the details have loaded, so the collect icon is tapped only
        // then.
        Backend.waitFor(() -> d.findViewById(R.id.ll_foot).getVisibility() == View.VISIBLE);
        click(d, R.id.toolbar_base_right_img);
        // Un-collecting in the details empties the list screen still open beneath them.
        Backend.waitFor(() -> rows(a, R.id.rv_my_receipt) == 0);
        assertEquals("取消收藏", toast());
        assertEquals(0, data(token, "GET", "user/collection").getAsJsonArray("content").size());
    }

    @Test
    public void followsListOpenAndUnfollow() {
        String other = user("13900142004");
        String token = Session.signIn("13800142004");
        // Follows the other user by id with type 5, which the list shows under 普通用户.
        send(token, "POST", "user/focus", "focusId", me(other).get("id").getAsString(), "type", "5");
        MyFollowActivity a = start(MyFollowActivity.class);
        pickMenu(a, "普通用户");
        row(a, R.id.rv_my_follow, 0).performClick();
        opened(a, PersonalDetailsDataActivity.class);
        // Unfollows from the row's button rather than from the opened page.
        row(a, R.id.rv_my_follow, 0).findViewById(R.id.item_my_follow_tv_follow).performClick();
        // the emptied list's reload may toast 没有更多的数据 before the wait looks
        Backend.waitFor(() -> ShadowToast.showedToast("取消关注成功") && rows(a, R.id.rv_my_follow) == 0);
        assertEquals(0, data(token, "GET", "user/focusByType", "type", "5").getAsJsonArray("content").size());
    }

    /**
     * Fills and commits the case or experience screen the caller started (title null: an
     * experience; "": a case the stand-in refuses) and hands its result back.
     */
    static Activity upload(Activity caller, Class<? extends Activity> screen, String title, String description) {
        // The form is started from the intent the caller has just started, so upload must follow
        // the caller's tap on its upload button.
        Intent started = started(caller);
        Activity u = start(screen, started);
        // Only a case (non-null title) has a title and a photo; the photo list is laid out before
        // the photo is picked into it.
        if (title != null) {
            type(u, R.id.et_title, title);
            Backend.layout(u.findViewById(R.id.rv_photo_list));
            pickPhoto(u, R.id.niv_photo);
        }
        type(u, R.id.activity_upload_experience_tv_description, description);
        // Both the start and end date pickers are confirmed with their default dates.
        for (int time : new int[]{R.id.ll_open_time, R.id.ll_end_time}) {
            click(u, time);
            dialogButton("确定");
        }
        click(u, title != null ? R.id.activity_upload_project_cases_tv_commit : R.id.activity_upload_experience_tv_commit);
        // An empty title is refused with a toast and the form stays open, so no result goes back.
        if ("".equals(title)) {
            Backend.waitFor(() -> "请输入案例主题".equals(toast()));
            return u;
        }
        Backend.waitFor(u::isFinishing);
        // Hands the form's result to the caller as the framework would, and the caller then lists
        // the new case or experience.
        shadowOf(caller).receiveResult(started, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
        return u;
    }

    @Test
    public void homePageAddsACaseThatNeedsATitleAndRemovesIt() {
        Session.signIn("13800143001");
        MyHomePageActivity a = start(MyHomePageActivity.class);
        // The screen has loaded once the profile completeness ends with a percent sign.
        Backend.waitFor(() -> text(a, R.id.tv_info_perfection).endsWith("%"));
        assertEquals("去认证", text(a, R.id.activity_my_home_page_tv_own_certification));
        click(a, R.id.activity_my_home_page_btn_upload);
        // The first try has an empty title and is refused, leaving the caller unchanged.
        upload(a, UploadProjectCasesActivity.class, "", "无主题");
        click(a, R.id.activity_my_home_page_btn_upload);
        Activity u = upload(a, UploadProjectCasesActivity.class, "汽车保险杠模具", "双色注塑，周期45天");
        String photo = shadowOf(u).getResultIntent().getStringExtra("photo");
        // The uploaded photo's URL lies under the mould.server system property, in xmj/photo/.
        assertTrue(photo, photo.startsWith(System.getProperty("mould.server") + "xmj/photo/"));
        RecyclerView cases = (RecyclerView) a.findViewById(R.id.activity_my_home_page_rv_classic_case);
        assertTrue(Backend.texts(row(cases, 0)).contains("双色注塑，周期45天"));
        // A long press reveals the row's delete button.
        row(cases, 0).performLongClick();
        row(cases, 0).findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> cases.getAdapter().getItemCount() == 0);
    }

    @Test
    public void resumeShowsTheVerifiedNameAndSavesChanges() {
        String token = Session.signIn("13800143003");
        MyResumeActivity empty = start(MyResumeActivity.class);
        Backend.waitFor(() -> text(empty, R.id.activity_my_resume_tv_work_in).length() > 0);
        click(empty, R.id.activity_my_resume_tv_commit);
        // Without a verified real name, saving the resume is refused.
        assertEquals("姓名不能为空，请先实名注册", toast());
        send(token, "POST", "user/cert/info", "realname", "王建国", "idCard", "110101199001011234");
        send(token, "PUT", "user/jobInfo", "sex", "1", "workYear", "3-5年", "isIncumbent", "1", "expertise", "设计", "skill", "UG");
        MyResumeActivity a = start(MyResumeActivity.class);
        // A fresh screen is started so it loads the name from the certificate.
        Backend.waitFor(() -> "王建国".equals(text(a, R.id.activity_my_resume_tv_nickname)));
        click(a, R.id.activity_my_resume_layout_work_job);
        Intent field = started(a);
        MyResumeMessageUploadActivity m = start(MyResumeMessageUploadActivity.class, field);
        type(m, R.id.activity_my_resume_message_upload_et_content, "模具主管");
        click(m, R.id.activity_my_resume_message_upload_tv_commit);
        // The edited position comes back to the resume through the result, and commit then saves
        // it on the server.
        shadowOf(a).receiveResult(field, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        click(a, R.id.activity_my_resume_tv_commit);
        Backend.waitFor(a::isFinishing);
        assertEquals("模具主管", data(token, "GET", "user/jobInfo").get("position").getAsString());
    }

    @Test
    public void resumeAddsAndRemovesAnExperience() {
        String token = Session.signIn("13800143004");
        MyResumeActivity a = start(MyResumeActivity.class);
        click(a, R.id.activity_my_home_page_btn_upload_experience);
        upload(a, UploadProjectExperienceActivity.class, null, "负责注塑车间管理");
        assertTrue(Backend.texts(row(a, R.id.activity_my_resume_rv_work_experience, 0)).contains("负责注塑车间管理"));
        // A fresh screen is started so the experience is listed as loaded from the server before
        // it is removed.
        MyResumeActivity again = start(MyResumeActivity.class);
        row(again, R.id.activity_my_resume_rv_work_experience, 0).performLongClick();
        row(again, R.id.activity_my_resume_rv_work_experience, 0).findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> data(token, "GET", "user/jobInfo").getAsJsonArray("userExperienceVoList").size() == 0);
    }

    @Test
    public void verifiedUserAppliesAsSupplierAfterAgreeing() {
        String token = Session.signIn("13800144001");
        send(token, "POST", "user/cert/info", "realname", "李供应", "idCard", "110101199001011234");
        // isAuth 2 is the verification state the screen is opened with.
        SupplyActivity a = start(SupplyActivity.class, new Intent().putExtra("isAuth", 2));
        click(a, R.id.tv_supply_next);
        assertEquals("请选择供应类型", toast());
        // The tap is repeated until the type popup shows, so a tap that opens nothing does not
        // fail the test.
        Backend.waitFor(() -> {
            click(a, R.id.ll_supply_type);
            return shadowOf(a.getApplication()).getLatestPopupWindow() != null;
        });
        pickPopup(a, "钢材");
        click(a, R.id.tv_supply_next);
        Intent protocol = started(a);
        // Picking 钢材 is expected to pass supplyClassId 2 to the protocol screen.
        assertEquals("2", protocol.getStringExtra("supplyClassId"));
        SupplyProtocolActivity p = start(SupplyProtocolActivity.class, protocol);
        click(p, R.id.tv_supply_protocol_next);
        // The protocol screen will not go on until its agreement box is checked.
        assertEquals("请先阅读并同意供应商入驻协议！", toast());
        ((CircleCheckBox) p.findViewById(R.id.cb_treaty)).setChecked(true);
        click(p, R.id.tv_supply_protocol_next);
        dialogButton("确定");
        // The protocol screen's result code is fed back without data, and that finishes the
        // application screen.
        shadowOf(a).receiveResult(protocol, shadowOf(p).getResultCode(), null);
        assertTrue(a.isFinishing());
        // The server now marks the user as a supplier.
        assertEquals(1, me(token).get("isSupply").getAsInt());
    }

    @Test
    public void unverifiedSupplierCompletesTheCompanyInfo() {
        String token = Session.signIn("13800144002");
        // The extras carry the company name, contact name and ID number the screen starts with.
        TechWriteInfoActivity t = start(TechWriteInfoActivity.class, new Intent().putExtra("type", "1")
                .putExtra("name", "精工模架厂").putExtra("nickname", "赵厂长").putExtra("idcard", "110101198001011234"));
        click(t, R.id.activity_tech_write_info_tv_commit);
        // Committing without a logo toasts and stays on the screen.
        assertEquals("请上传企业logo", toast());
        pickPhoto(t, R.id.activity_tech_write_info_iv_logo);
        click(t, R.id.activity_tech_write_info_tv_create_time);
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        click(t, R.id.activity_tech_write_info_tv_location);
        // Answers the location request directly with the result code and extras that the place
        // picker returns.
        shadowOf(t).receiveResult(started(t), 0x235, new Intent().putExtra("point", "113.95,22.54").putExtra("district", "南山区"));
        type(t, R.id.activity_tech_write_info_et_business, "模架加工");
        type(t, R.id.activity_tech_write_info_et_introduction, "二十年老厂");
        click(t, R.id.activity_tech_write_info_tv_commit);
        Backend.waitFor(t::isFinishing);
        // After a successful commit the screen finishes with result code 2.
        assertEquals(2, shadowOf(t).getResultCode());
        JsonObject user = me(token);
        assertEquals("精工模架厂", user.get("techName").getAsString());
        String logo = user.get("logo").getAsString();
        String root = Backend.start().baseUrl();
        // The stored logo URL lies under the server's base URL, and the object behind it exists on
        // the server.
        assertTrue(logo, logo.startsWith(root) && Backend.start().object(logo.substring(root.length())) != null);
    }
}
