/*
 * Drives the expert, designer and company screens end to end against the in-process test backend.
 * A class-wide setup registers seeded users over HTTP and publishes what the screens list: an
 * expert with a case, an experience and a demand; a certified company with a project and a paid
 * recharge; and a design supplier with a case and a project. Each test signs in with a phone of
 * its own, builds the first screen with Robolectric, and walks from list rows to detail activities
 * through the Seed helpers, which wait for a list to fill before picking a row by its text.
 * Follows, fan counts and notices are then read back on the server with the seeded users' own
 * tokens.
 */
package com.soldanor.gzq.mould.skill;

import static com.soldanor.gzq.mould.skill.Seed.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.EditText;

import com.soldanor.gzq.mould.*;
import com.soldanor.gzq.mould.activity.group.*;
import com.soldanor.gzq.mould.activity.home.*;
import com.soldanor.gzq.mould.fragment.home.*;
import com.soldanor.gzq.server.MouldServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Experts (list, page, follow, invite, reward), designers and companies with their cases and projects. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    /**
     * Set once in backend() and shared by all tests, which read the expert's fan count and notices
     * with it.
     */
    static Seed expert;
    /**
     * The design supplier whose fan count the designer-page test reads back.
     */
    static Seed designer;

    /**
     * Runs once for the class, so every test sees the same published data; only the follow test
     * follows the expert and only the designer test follows the designer, which keeps the fan
     * counts they assert exact.
     */
    @BeforeClass
    public static void backend() {
        // The server handle is kept to settle the company's recharge order further down.
        MouldServer server = Backend.start();
        expert = Seed.user("13900000921");
        // The skill text here is what the list row must show as 擅长：热流道.
        expert.send("POST", "user/expert", "realname", "李工", "professionalSkill", "热流道", "expertClass", "2");
        expert.send("POST", "user/case", "theme", "保险杠", "presentation", "一模两腔保险杠", "cover", "c/1.jpg");
        // Its openTime and endTime are what the experience row must show as 时间：2019-03～2020-06.
        expert.send("POST", "user/experience", "theme", "车灯", "synopsis", "主导车灯模具十年",
                "openTime", "2019-03", "endTime", "2020-06");
        // The demand title is what the details page's rv_list must show.
        expert.send("POST", "user/publish/demand", "title", "求购热流道系统", "demandType", "1");
        // The company user: it is the one signed in by the invite test, and its project 保险杠项目 is
        // the one picked there and named in the expert's notice.
        Seed boss = Seed.user("13900000922");
        boss.send("POST", "user/cert/info", "realname", "赵总", "idCard", "110101199001011234");
        boss.send("POST", "user/cert/tech", "realname", "赵总", "idCard", "110101199001011234", "techName", "赵氏模具");
        boss.send("POST", "project/management/add", "projectName", "保险杠项目");
        boss.send("POST", "vipAndCurrency/recharge", "id", "1");
        // Settles the first order listed for the company's phone, the one the recharge just
        // placed, before any test runs.
        server.pay(server.ordersOf("13900000922").get(0));
        designer = Seed.user("13900000923");
        // The techName 恒远设计 is how both the design-channel row and the design-tech row are found.
        designer.send("POST", "user/supply", "supplyClassId", "4", "techName", "恒远设计", "techIntroduction", "二十年模具设计");
        designer.send("POST", "user/case", "theme", "面板", "presentation", "空调面板模具设计", "cover", "c/2.jpg");
        // The description 三套模具 is what the project detail page must show.
        designer.send("POST", "project/management/add", "projectName", "冰箱门体", "projectDescription", "三套模具");
    }

    /**
     * Signing in before the activity is built makes its first request carry this user's token;
     * setup() runs it through to resumed.
     */
    static ExpertListActivity experts(String phone) {
        Session.signIn(phone);
        return Robolectric.buildActivity(ExpertListActivity.class).setup().get();
    }

    /**
     * Waits until rv_expert_list has items, lays it out and returns the list's direct child that
     * holds the text 用户0921.
     */
    static View expertRow(Activity a) {
        return row(filled(a, R.id.rv_expert_list), "用户0921");
    }

    /**
     * Clicks the row's item_my_follow_layout, asserts the started screen is
     * ExpertDetailsDataActivity, builds it from that intent and waits until it shows the expert's
     * name.
     */
    static ExpertDetailsDataActivity details(Activity list) {
        ExpertDetailsDataActivity d = open(list, expertRow(list).findViewById(R.id.item_my_follow_layout),
                ExpertDetailsDataActivity.class);
        shows(d, "用户0921");
        return d;
    }

    /**
     * Each details tab is a fragment holding a list with the same id fragment_classic_case_rv, so
     * the search runs inside the fragment of the given class rather than over the whole screen; it
     * throws an AssertionError naming the class when no such fragment is attached.
     */
    static RecyclerView listOf(ExpertDetailsDataActivity a, Class<?> fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return filled(f.getView(), R.id.fragment_classic_case_rv);
            }
        }
        throw new AssertionError(fragment.getName());
    }

    @Test
    public void listOpensAnExpertWithExperienceHistoryAndCases() {
        ExpertListActivity a = experts("13800000921");
        assertTrue(Backend.texts(expertRow(a)).contains("擅长：热流道"));
        ExpertDetailsDataActivity d = details(a);
        RecyclerView experience = listOf(d, ProjectExperienceFragment.class);
        assertTrue(Backend.texts(row(experience, "主导车灯模具十年")).contains("时间：2019-03～2020-06"));
        shows(open(d, row(experience, "主导车灯模具十年"), ExperienceActivity.class), "主导车灯模具十年");
        // rv_list on the details page holds the expert's published demands.
        assertTrue(Backend.texts(filled(d, R.id.rv_list)).contains("求购热流道系统"));
        ((ViewPager) find(d, R.id.activity_expert_details_data_viewpager)).setCurrentItem(2);
        // listOf only looks among attached fragments, which is why the pager is moved to page 2
        // first.
        RecyclerView cases = listOf(d, ClassicCaseFragment.class);
        shows(open(d, row(cases, "一模两腔保险杠"), ClassicCaseActivity.class), "一模两腔保险杠");
    }

    @Test
    public void followFromTheListIsStoredAndShown() {
        ExpertListActivity a = experts("13800000922");
        click(expertRow(a).findViewById(R.id.item_my_follow_tv_follow));
        Backend.waitFor(() -> Backend.texts(expertRow(a)).contains("取消关注"));
        // Read as the expert from the server, so this checks the stored follow rather than the
        // label.
        assertEquals(1, expert.number("user/data", "fans"));
        click(expertRow(a).findViewById(R.id.item_my_follow_tv_follow));
        Backend.waitFor(() -> Backend.texts(expertRow(a)).contains("关注"));
        assertEquals(0, expert.number("user/data", "fans"));
    }

    @Test
    public void aCompanyInvitesTheExpertAsConsultant() {
        // Signs in as the company user seeded with both certifications.
        ExpertDetailsDataActivity d = details(experts("13900000922"));
        InvitedConsultantActivity i = open(d, find(d, R.id.activity_expert_details_data_layout_invite),
                InvitedConsultantActivity.class);
        shows(i, "用户0921");
        shows(i, "50模豆");
        // Until the project list has come, "next" says there is no project.
        Backend.waitFor(() -> {
            click(find(i, R.id.tv_supply_next));
            return "项目名称不能为空".equals(ShadowToast.getTextOfLatestToast());
        });
        // Tapping the project field opens a popup; the first child of its first child is taken as
        // the first project, the company's only one.
        click(find(i, R.id.et_project_name));
        click(((ViewGroup) ((ViewGroup) popup()).getChildAt(0)).getChildAt(0));
        ((EditText) find(i, R.id.tv_project_job)).setText("模流分析");
        ((EditText) find(i, R.id.et_min_money)).setText("3000");
        ((EditText) find(i, R.id.et_max_money)).setText("5000");
        // Each time field opens a dialog, and confirming it with the positive button accepts the
        // date it offers, so no date is typed.
        for (int id : new int[]{R.id.tv_min_time, R.id.tv_max_time}) {
            click(find(i, id));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        click(find(i, R.id.tv_supply_next));
        Backend.waitFor(() -> "邀请成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(i.isFinishing());
        // The notice is fetched with the expert's token and must name both the picked project and
        // the typed job.
        assertTrue(expert.send("GET", "notice").toString().contains("邀请你担任项目保险杠项目的模流分析"));
    }

    @Test
    public void withoutCompanyCertificationNoInviteAndARewardStaysUnpaid() {
        // This phone made no certification calls, so the invite is refused with a dialog.
        ExpertDetailsDataActivity d = details(experts("13800000923"));
        click(find(d, R.id.activity_expert_details_data_layout_invite));
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还没有企业认证，不能邀请成为顾问"));
        click(find(d, R.id.activity_expert_details_data_layout_reward));
        ((EditText) popup().findViewById(R.id.et_money)).setText("8");
        // The popup's next button must start RewardActivity with the type extra checked below.
        RewardActivity pay = open(d, popup().findViewById(R.id.tv_next), RewardActivity.class);
        assertEquals("12", pay.getIntent().getStringExtra("type"));
        // No recharge was made for this phone, so its balance reads 0 and paying yields the 模豆不足
        // toast.
        shows(pay, "我的模豆：0");
        click(find(pay, R.id.tv_reward_pay));
        assertEquals("模豆不足，请先充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void designerAndCompanyPagesShowCasesAndProjectsAndTakeAFollow() {
        Session.signIn("13800000924");
        SkillActivity a = Robolectric.buildActivity(SkillActivity.class).setup().get();
        DesignDetailsDataActivity d = open(a, row(filled(a, R.id.rv_design_channel), "恒远设计"),
                DesignDetailsDataActivity.class);
        shows(d, "二十年模具设计");
        shows(open(d, row(filled(d, R.id.rv_list), "空调面板模具设计"), DesginerClassicCaseActivity.class), "空调面板模具设计");
        // shows waits for the label to flip to 取消关注 before the fan count is read from the server.
        click(find(d, R.id.ll_follow));
        shows(d, "取消关注");
        assertEquals(1, designer.number("user/data", "fans"));
        // Applying for a free design is refused by a dialog because this user has no company
        // certification.
        click(find(d, R.id.ll_apply_design));
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还未进行企业认证，不能申请免费设计哦"));
        click(find(d, R.id.ll_call));
        // Confirming the call dialog's 去支付 must start RewardActivity; only the class of the intent
        // is checked and the screen is not built.
        click(Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付"));
        assertEquals(RewardActivity.class.getName(), Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // The same supplier also appears in rv_design_tech, and that row opens
        // CompanyDetailActivity.
        CompanyDetailActivity c = open(a, row(filled(a, R.id.rv_design_tech), "恒远设计"), CompanyDetailActivity.class);
        shows(c, "恒远设计");
        shows(open(c, row(filled(c, R.id.rv_list), "冰箱门体"), ProjectDetailActivity.class), "三套模具");
    }
}
