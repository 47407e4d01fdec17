/*
 * Tests the me tab's entries and the auth, expert, design, cooperation, studio and task screens
 * under Robolectric against a running Backend. Each test signs in its own account through Session
 * and seeds server state with the MeCase helpers (send, coins, user) or with Peer. It then starts
 * activities, types into forms and clicks, and checks toasts, result codes and what the server
 * stored. A screen that opens another is followed by taking its started intent (started/opened)
 * and starting the next activity from that intent. Results return through
 * shadowOf(...).receiveResult, and Backend.waitFor polls until network-driven UI settles.
 */
package com.soldanor.gzq.mould.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.ChangeSupplyActivity;
import com.soldanor.gzq.mould.activity.home.SetExpertNameActivity;
import com.soldanor.gzq.mould.activity.home.SkillActivity;
import com.soldanor.gzq.mould.activity.me.*;
import com.soldanor.gzq.mould.activity.message.LightUpNoticeActivity;
import com.soldanor.gzq.mould.message.Peer;
import com.soldanor.gzq.mould.skill.Seed;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;

/** The me tab's entries; real-name and company auth, expert, design, cooperation, studio; tasks. */
public class ApplyTest extends MeCase {

    /**
     * Posts a real name and an ID number so the account counts as personally certified, which
     * company auth and the expert form check before going on.
     */
    static void verifyPerson(String token) {
        send(token, "POST", "user/cert/info", "realname", "陈工", "idCard", "110101199001011234");
    }

    /** What a type picker answers: result 2 with "title" and "titleId". */
    static Intent picked(String title, int id) {
        // Passed to receiveResult so the asking screen sees a choice without running the picker
        // activity.
        return new Intent().putExtra("title", title).putExtra("titleId", id);
    }

    @Test
    public void meTabOpensTheWalletAndContentScreens() {
        // The person is certified before MainActivity starts, so the me tab loads an
        // already-certified profile; the supply entry's isAuth extra depends on this.
        verifyPerson(Session.signIn("13800147001"));
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        // The name text fills only after the profile request answers, so the entry clicks below
        // run against loaded state.
        Backend.waitFor(() -> text(main, R.id.fragment_me_tv_name).length() > 0);
        // Pairs each me-tab entry view id with the activity class it must start; opened checks the
        // next started activity against that class.
        Object[][] entries = {{R.id.ll_me_apply_vip, ApplyVIPActivity.class}, {R.id.ycv_my_coin, MyCoinActivity.class},
                {R.id.ycv_my_profit, MyProfitActivity.class}, {R.id.ll_my_follow, MyFollowActivity.class},
                {R.id.ll_today_task, TodayTaskActivity.class}, {R.id.ll_set_top, MyTopListActivity.class},
                {R.id.fragment_me_layout_receipt, MyReceiptActivity.class}, {R.id.ll_my_home_page, MyHomePageActivity.class},
                {R.id.fragment_me_layout_release, MyReleaseActivity.class}, {R.id.ll_my_collection, MyCollectionNewActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            opened(main, (Class<?>) e[1]);
        }
        click(main, R.id.ll_supply);
        // getIntExtra defaults to 0 here, so a missing extra fails the expected value of 2 that
        // follows personal certification.
        assertEquals(2, opened(main, SupplyActivity.class).getIntExtra("isAuth", 0));
        click(main, R.id.ll_we_cooperation);
        // The default is -1, so only an isVip extra that is present and equal to 0 passes for this
        // non-VIP account.
        assertEquals(0, opened(main, CooperationActivity.class).getIntExtra("isVip", -1));
    }

    @Test
    public void realNameAuthUploadsTheIdPhotos() {
        String token = Session.signIn("13800146001");
        AuthActivity a = start(AuthActivity.class);
        click(a, R.id.rl_auth_personal);
        // The personal row starts PersonalAuthActivity for a result; started(a) hands that intent
        // to the new activity.
        PersonalAuthActivity p = start(PersonalAuthActivity.class, started(a));
        // With every field empty, the name check is the first to fail, so its toast shows and no
        // request is sent.
        click(p, R.id.activity_personal_auth_tv_commit);
        assertEquals("真实姓名不能为空", toast());
        type(p, R.id.activity_personal_auth_et_name, "陈工");
        type(p, R.id.activity_personal_auth_et_idcard, "110101199001011234");
        pickPhoto(p, R.id.activity_personal_auth_iv_zheng);
        pickPhoto(p, R.id.activity_personal_auth_iv_fan);
        click(p, R.id.activity_personal_auth_tv_commit);
        // The screen closes only after the upload and submit calls return, so the wait also covers
        // the network round trip.
        Backend.waitFor(p::isFinishing);
        assertEquals(2, shadowOf(p).getResultCode());
        JsonObject cert = data(token, "GET", "user/certInfo", "type", "1");
        assertEquals("陈工", cert.get("realname").getAsString());
        // The front photo is stored as a URL under the backend's base URL, which shows the image
        // was uploaded and not left as a local path.
        assertTrue(cert.get("cardF").getAsString().startsWith(Backend.start().baseUrl()));
        AuthActivity again = start(AuthActivity.class);
        // AuthActivity reads the certification state asynchronously, so the row is tapped again
        // until the completed-auth toast shows in place of opening the form.
        Backend.waitFor(() -> {
            click(again, R.id.rl_auth_personal);
            return "已完成个人认证".equals(toast());
        });
    }

    @Test
    public void companyAuthComesAfterPersonalAuth() {
        String token = Session.signIn("13800146002");
        // Without personal certification, the company row only toasts and starts nothing.
        click(start(AuthActivity.class), R.id.rl_auth_tech);
        assertEquals("请先完成个人认证，再进行企业认证", toast());
        verifyPerson(token);
        AuthActivity a = start(AuthActivity.class);
        // Each click is retried until a start-for-result is pending, because the certification
        // state reaches the screen only after its request answers.
        Backend.waitFor(() -> {
            click(a, R.id.rl_auth_tech);
            return shadowOf(a).peekNextStartedActivityForResult() != null;
        });
        TechAuthActivity t = start(TechAuthActivity.class, started(a));
        type(t, R.id.activity_tech_auth_et_name, "陈工");
        type(t, R.id.activity_tech_auth_et_idcard, "110101199001011234");
        type(t, R.id.activity_tech_auth_et_tech_name, "精密模具有限公司");
        type(t, R.id.activity_tech_auth_et_tax_no, "91440300MA5");
        for (int id : new int[]{R.id.activity_tech_auth_iv_zheng, R.id.activity_tech_auth_iv_fan, R.id.activity_tech_auth_iv_license}) {
            pickPhoto(t, id);
        }
        click(t, R.id.activity_tech_auth_tv_commit);
        Backend.waitFor(t::isFinishing);
        // After company auth, the profile reports isAuth 3 and the company name typed in the form.
        assertEquals(3, me(token).get("isAuth").getAsInt());
        assertEquals("精密模具有限公司", me(token).get("techName").getAsString());
    }

    @Test
    public void expertApplicationWithNameTypeAndEducation() {
        String token = Session.signIn("13800146003");
        verifyPerson(token);
        // A case and an experience record are stored for the account before the expert form opens.
        send(token, "POST", "user/case", "theme", "手机壳", "presentation", "双色模");
        send(token, "POST", "user/experience", "synopsis", "十年模具设计");
        ApplyExpertActivity a = start(ApplyExpertActivity.class);
        // The nickname field is prefilled from the certified real name, and waiting for it means
        // the form's profile load has finished.
        Backend.waitFor(() -> "陈工".equals(text(a, R.id.activity_apply_expert_tv_nickname)));
        click(a, R.id.activity_apply_expert_tv_commit);
        // A missing expert type is the first check on commit.
        assertEquals("专家类型未选择", toast());
        click(a, R.id.activity_my_resume_layout_nickname);
        Intent nameScreen = started(a);
        SetExpertNameActivity n = start(SetExpertNameActivity.class, nameScreen);
        assertEquals("陈工", text(n, R.id.et_expert_name));
        type(n, R.id.et_expert_name, "陈建华");
        click(n, R.id.tv_expert_name_commit);
        // Robolectric does not pass results between activities itself, so the name screen's code
        // and intent are handed back to the form by hand.
        shadowOf(a).receiveResult(nameScreen, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
        click(a, R.id.activity_my_resume_layout_work_years);
        // The work-years row starts the type picker, and the titleId 2 answered here is the value
        // expected as expertClass in the stored record.
        shadowOf(a).receiveResult(started(a), 2, picked("模具设计专家", 2));
        click(a, R.id.activity_apply_expert_tv_education);
        // The education popup choice is expected on the server as edu "5".
        pickPopup(a, "本科");
        type(a, R.id.activity_apply_expert_tv_work_experience, "12");
        type(a, R.id.activity_apply_expert_tv_professional_skill, "热流道");
        click(a, R.id.activity_apply_expert_tv_commit);
        Backend.waitFor(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());
        // The form also records the expert flag locally in Hawk, and later screens can read it
        // without a request.
        assertEquals(1, (int) Hawk.get("isExpert"));
        // The public expert list is read without a token, and its first entry is expected to be
        // this application.
        JsonObject expert = data(null, "GET", "expert").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("陈建华", "5", "2"), Arrays.asList(expert.get("realname").getAsString(),
                expert.get("edu").getAsString(), expert.get("expertClass").getAsString()));
    }

    @Test
    public void designApplicationPicksTypeDesignerAndSuppliersThenShowsInCooperation() {
        // Each row is a phone, a supplyClassId and a studio name; the class-4 studio is expected
        // as the designer, and the class-1 and class-2 ones in the first two supplier steps.
        String[][] studios = {{"13900146005", "4", "原点设计"}, {"13900146006", "1", "鸿达模架"}, {"13900146007", "2", "宝钢"}};
        for (String[] s : studios) {
            send(user(s[0]), "POST", "user/supply", "supplyClassId", s[1], "techName", s[2]);
        }
        String token = Session.signIn("13800146005");
        // Funds the account, since the application takes coins; the balance afterwards is checked
        // as 200.
        coins(token, "2");
        ApplyDesignActivity a = start(ApplyDesignActivity.class);
        type(a, R.id.activity_apply_design_et_theme, "车灯");
        // Theme alone is not enough: the design type is checked first on next.
        click(a, R.id.activity_apply_design_tv_next);
        assertEquals("请选择设计类型", toast());
        click(a, R.id.activity_apply_design_tv_type);
        shadowOf(a).receiveResult(started(a), 2, picked("汽车模具", 3));
        // Selects the first designer row, the class-4 studio seeded above.
        row(a, R.id.activity_apply_design_rv_designer, 0).performClick();
        click(a, R.id.activity_apply_design_tv_next);
        ChangeSupplyActivity c = start(ChangeSupplyActivity.class, opened(a, ChangeSupplyActivity.class));
        RecyclerView suppliers = (RecyclerView) c.findViewById(R.id.rv_list);
        // Walks the four supplier steps: a named step waits for that supplier at row 0, checks
        // that no field renders as "null" and selects it; a null step presses next without
        // choosing.
        for (String supplier : new String[]{"鸿达模架", "宝钢", null, null}) {
            if (supplier != null) {
                Backend.waitFor(() -> Backend.texts(row(suppliers, 0)).contains(supplier));
                assertFalse(Backend.texts(row(suppliers, 0)).toString().contains("null"));
                row(suppliers, 0).performClick();
            }
            click(c, R.id.tv_next);
        }
        // A second tap on the last step applies no second time.
        click(c, R.id.tv_next);
        dialogButton("确定");
        // The supplier screen closes with result code 243 once the dialog is confirmed.
        assertEquals(243, shadowOf(c).getResultCode());
        assertEquals(200, data(token, "POST", "user/getCurrency").get("currency").getAsInt());
        CooperationActivity co = start(CooperationActivity.class, new Intent().putExtra("isVip", 0));
        // The cooperation row joins the chosen designer, the steel supplier label and the
        // pending-designer status.
        assertTrue(Backend.texts(row(co, R.id.rv_we_cooperation, 0))
                .containsAll(Arrays.asList("原点设计", "钢材供应商：宝钢", "待设计师确认")));
        click(co, R.id.activity_cooperation_tv_apply);
        // Applying from cooperation without company auth offers a dialog whose button leads to
        // TechAuthActivity.
        dialogButton("前往企业认证");
        opened(co, TechAuthActivity.class);
    }

    @Test
    public void anAppliedStudioJoinsTheDesignList() {
        // One more class-4 studio is seeded so the design channel has rows before the count is
        // taken.
        send(user("13900146016"), "POST", "user/supply", "supplyClassId", "4", "techName", "精工设计室");
        Session.signIn("13800146006");
        SkillActivity s = start(SkillActivity.class);
        RecyclerView designers = Seed.filled(s, R.id.rv_design_channel);
        // The count is taken after the list has filled, so the check below proves exactly one new
        // row.
        int before = designers.getAdapter().getItemCount();
        click(Seed.find(s, R.id.tv_apply_designer));
        AddStudioActivity a = start(AddStudioActivity.class, opened(s, AddStudioActivity.class));
        click(a, R.id.activity_add_studio_tv_commit);
        // An empty studio name is refused before any request.
        assertEquals("工作室名称不能为空", toast());
        type(a, R.id.activity_add_studio_et_name, "晨光设计室");
        type(a, R.id.activity_add_studio_et_skill, "汽车模具");
        type(a, R.id.activity_add_studio_et_introduction, "十人团队");
        click(a, R.id.activity_add_studio_tv_commit);
        Backend.waitFor(a::isFinishing);
        ((SmartRefreshLayout) Seed.find(s, R.id.sr_fresh)).autoRefresh();
        Backend.waitFor(() -> designers.getAdapter().getItemCount() == before + 1);
        // The new studio is expected first in the refreshed list.
        assertTrue(Backend.texts(row(designers, 0)).contains("晨光设计室"));
    }

    /** The owner invites me as consultant to two projects, and to the second once more. */
    static void invitedToTwoProjects(Peer me, Peer owner) {
        // Each consultant invitation creates a project and a task for me, so me ends with one task
        // in each of two projects.
        owner.inviteAsConsultant(me, "汽车灯罩模具");
        owner.inviteAsConsultant(me, "手机壳模具");
        // Funds the owner before the extra invitation below.
        coins(owner.token, "1");
        // The owner's project page lists the newest project first, so index 0 is the second
        // project; me gets a second task, with the position given here, in that project.
        owner.send("GET", "expert/invite", "pmId", owner.page("user/projectList").get(0).getAsJsonObject().get("id").getAsString(),
                "invitedId", String.valueOf(me.userId), "position", "试模");
    }

    /**
     * Starts the main screen and clicks the tab at index inside the tab bar's first child; tests
     * use 4 for the me tab and 3 for the one holding message entries.
     */
    static MainActivity tab(int index) {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
        return main;
    }

    @Test
    public void todayTasksGroupTheInvitationsByProjectAndOpenATask() {
        Peer me = Peer.signedIn(Session.signIn("13800147002"));
        invitedToTwoProjects(me, Peer.of("13900147002"));
        MainActivity main = tab(4);
        click(main, R.id.ll_today_task);
        TodayTaskActivity today = start(TodayTaskActivity.class, opened(main, TodayTaskActivity.class));
        // Rows group tasks by project, newest first, with the task count: 2 for the project
        // invited twice and 1 for the other.
        assertEquals(Arrays.asList("手机壳模具", "2"), Backend.texts(row(today, R.id.rv_today_task, 0)));
        assertEquals(Arrays.asList("汽车灯罩模具", "1"), Backend.texts(row(today, R.id.rv_today_task, 1)));
        row(today, R.id.rv_today_task, 0).performClick();
        TaskListActivity list = start(TaskListActivity.class, opened(today, TaskListActivity.class));
        // Inside that project, the later trial task comes before the consultant task, and both are
        // still pending.
        assertEquals(Arrays.asList("试模", "待开始"), Backend.texts(row(list, R.id.rv_task_list, 0)));
        assertEquals(Arrays.asList("顾问", "待开始"), Backend.texts(row(list, R.id.rv_task_list, 1)));
        row(list, R.id.rv_task_list, 0).performClick();
        TaskDetailsActivity d = start(TaskDetailsActivity.class, opened(list, TaskDetailsActivity.class));
        assertEquals("试模", text(d, R.id.activity_task_details_tv_title));
        assertEquals("待开始", text(d, R.id.activity_task_details_tv_status));
    }

    @Test
    public void aLightUpNoticeOpensItsAlarmedTaskWhoseAlarmIsLiftedWithAReason() {
        Peer me = Peer.signedIn(Session.signIn("13800147003"));
        invitedToTwoProjects(me, Peer.of("13900147003"));
        JsonArray tasks = me.page("notice", "type", "7");
        // Notice 1's task is alarmed first and notice 0's last; the top light-up row is then
        // expected to name the phone-case project's trial task.
        for (int i = 1; i >= 0; i--) {
            assertTrue(Backend.start().alarmTask(tasks.get(i).getAsJsonObject().get("contentId").getAsLong()));
        }
        MainActivity main = tab(3);
        click(main, R.id.ll_message_light_up);
        LightUpNoticeActivity notices = start(LightUpNoticeActivity.class, opened(main, LightUpNoticeActivity.class));
        View notice = row(notices, R.id.rv_light_up_notice, 0);
        assertTrue(Backend.texts(notice).contains("项目手机壳模具的任务试模报警了"));
        notice.performClick();
        TaskDetailsActivity d = start(TaskDetailsActivity.class, opened(notices, TaskDetailsActivity.class));
        // The details screen loads its status asynchronously, and an alarmed task shows the
        // awaiting-feedback status.
        Backend.waitFor(() -> "报警待反馈".equals(text(d, R.id.activity_task_details_tv_status)));
        assertEquals("试模", text(d, R.id.activity_task_details_tv_title));
        click(d, R.id.activity_task_details_tv_relieve);
        Intent relieve = started(d);
        RelieveAlertActivity r = start(RelieveAlertActivity.class, relieve);
        click(r, R.id.tv_next);
        // An empty reason is refused locally, before any request.
        assertEquals("申诉原因不能为空！", toast());
        type(r, R.id.et_content, "模温机已修好");
        click(r, R.id.tv_next);
        Backend.waitFor(r::isFinishing);
        assertEquals(2, shadowOf(r).getResultCode());
        // The server keeps the reason and moves the task to taskStatus 5.
        JsonObject task = me.send("GET", "project/task/detail", "id", relieve.getStringExtra("taskId")).getAsJsonObject("data");
        assertEquals("模温机已修好", task.get("unForbiddenReason").getAsString());
        assertEquals(5, task.get("taskStatus").getAsInt());
        // The result is handed back by hand, and on result 2 the details screen hides its relieve
        // button.
        shadowOf(d).receiveResult(relieve, 2, new Intent());
        assertEquals(View.GONE, d.findViewById(R.id.activity_task_details_tv_relieve).getVisibility());
    }

    /** When the server refuses the request (the account signed in on another device), the screen says why and stays. */
    @Test
    public void aRefusedRelieveRequestShowsWhyAndStays() {
        Peer me = Peer.signedIn(Session.signIn("13800147004"));
        invitedToTwoProjects(me, Peer.of("13900147004"));
        long task = me.page("notice", "type", "7").get(0).getAsJsonObject().get("contentId").getAsLong();
        assertTrue(Backend.start().alarmTask(task));
        // Starts the relieve screen directly with the alarmed task's id, as the details screen
        // would.
        RelieveAlertActivity r = start(RelieveAlertActivity.class, new Intent().putExtra("taskId", String.valueOf(task)));
        type(r, R.id.et_content, "模温机已修好");
        // The second login is made outside the app after the form is filled, so only the submit
        // request meets the refused token.
        Backend.http("POST", "login", "phone=13800147004&password=" + Session.PASSWORD, null);
        click(r, R.id.tv_next);
        Backend.waitFor(() -> "账号已在其他设备登录".equals(toast()));
        // The refusal only toasts, and the screen stays open with its text.
        assertFalse(r.isFinishing());
    }
}
