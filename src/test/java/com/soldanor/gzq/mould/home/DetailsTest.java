/*
 * Opens each home-feed detail screen the way a feed row would, with the extras it passes, and
 * checks what a signed-in user can do there: accept, collect, report, call, pay, apply, hire,
 * comment, follow and share. One class setup starts the server and publishes every post as two
 * users, owner and seeker, keeping the post ids in static fields that the tests put into extras.
 * Each test signs in with its own phone number, so the acceptances, collections and follows one
 * test leaves do not meet another's. effectsEnd settles pending requests and dialogs between
 * tests.
 */
package com.soldanor.gzq.mould.home;

import static com.soldanor.gzq.mould.home.Ui.dialog;
import static com.soldanor.gzq.mould.home.Ui.open;
import static com.soldanor.gzq.mould.home.Ui.shows;
import static com.soldanor.gzq.mould.home.Ui.toast;
import static com.soldanor.gzq.mould.home.Ui.rows;
import static com.soldanor.gzq.mould.home.Ui.tap;
import static com.soldanor.gzq.mould.home.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.home.FourLeisureShareDetailsActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.activity.home.ReportActivity;
import com.soldanor.gzq.mould.activity.home.RewardActivity;
import com.soldanor.gzq.mould.activity.home.SeeReplyActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The detail screens a feed row opens, with the extras it passes, and what a signed-in user does there. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Used by member to pay VIP orders and by the voice test to build an audio URL under the
     * server's base.
     */
    static MouldServer server;
    /**
     * Posts the demand, the recruitment and the supplies, holds the company certificate, and is
     * the contact the calls dial.
     */
    static Poster owner;
    static Poster seeker;
    /**
     * Ids of the posts made in posts(), passed to the detail screens as extras; idle is kept as a
     * long and passed as a string.
     */
    static int demand;
    static int recruit;
    static int supply;
    static int job;
    static int temp;
    static long idle;

    @BeforeClass
    public static void posts() {
        server = Backend.start();
        owner = Poster.of("13700000801", "江苏省", "苏州市");
        owner.send("POST", "user/cert/info", "realname", "王工", "idCard", "320500199001011234");
        // The tech certificate gives the owner's company name, which the recruitment and company
        // pages are expected to show.
        owner.send("POST", "user/cert/tech", "realname", "王工", "idCard", "320500199001011234", "techName", "苏州精工模具");
        // The demand's mobile is the owner's phone, which the share-then-call test expects in the
        // dial URI.
        owner.send("POST", "user/publish/demand", "title", "冲压模具加工", "demandType", "2", "mobile", "13700000801",
                "demandDescription", "需要加工一套冲压模具");
        demand = (int) owner.last(1);
        owner.send("POST", "user/publish/recriitment", "post", "招CNC编程", "minSalary", "10000", "maxSalary", "15000",
                "postInfo", "三年以上经验", "recruitmentType", "1");
        recruit = (int) owner.last(3);
        owner.send("POST", "user/publish/supply", "title", "供应H13钢材", "supplyDesc", "现货供应");
        // Two supplies are posted and supply keeps the second, so its page's history should list
        // the first and not itself.
        owner.send("POST", "user/publish/supply", "title", "供应P20模胚", "supplyDesc", "模胚加工");
        supply = (int) owner.last(2);
        seeker = Poster.of("13700000802", "江苏省", "苏州市");
        seeker.send("POST", "user/publish/jobLong", "post", "求职注塑技术员", "minSalary", "8000", "maxSalary", "9000",
                "experienceWork", "5年", "jobHuntingDescription", "熟悉海天注塑机");
        job = (int) seeker.last(5);
        // The salary range here is a daily wage, which the temporary-worker test expects to be
        // shown per day.
        seeker.send("POST", "user/publish/jobTemp", "post", "临时装配工", "minSalary", "150", "maxSalary", "200");
        temp = (int) seeker.last(6);
        seeker.send("POST", "user/publish/idle", "title", "闲置CNC加工中心", "luId", "1", "mobile", "13700000802");
        idle = seeker.last(12);
    }

    /** Lets the last dialog of a test and the app's requests in flight settle before the next test starts. */
    @After
    public void effectsEnd() {
        Backend.settled();
        Ui.settle();
    }

    /** Makes the signed-in user a member: an order of the stand-in, paid by the test's own call. */
    static void member(String phone) {
        // signIn returns the token the VIP order is opened with.
        String token = Session.signIn(phone);
        Poster.withToken(token).send("POST", "vipAndCurrency/openVip", "vipBasisId", "1");
        List<String> orders = server.ordersOf(phone);
        // The newest order is the one just opened, and pay must report success.
        assertTrue(server.pay(orders.get(orders.size() - 1)));
        // Signing in again lets the app load the account with its new membership.
        switchTo(phone);
    }

    /** Signs in again (as another account, or to see what changed), as after logging out. */
    static void switchTo(String phone) {
        // The cached token is blanked first, as a logout would leave it.
        Hawk.put("token", "");
        Session.signIn(phone);
    }

    static DemandDetailsActivity demandScreen() {
        // demandId goes as an int extra; the method returns only once the description has loaded,
        // so callers act on a filled screen.
        DemandDetailsActivity a = open(DemandDetailsActivity.class, new Intent().putExtra("demandId", demand));
        until(() -> shows(a, "需要加工一套冲压模具"));
        return a;
    }

    @Test
    public void demandDetailsShowTheDemandAndOnlyMembersMayAcceptIt() {
        Session.signIn("13700000811");
        DemandDetailsActivity a = demandScreen();
        // The poster's name is expected as 用户 plus the last four digits of the owner's phone.
        assertTrue(shows(a, "用户0801"));
        a.findViewById(R.id.activity_demand_details_layout_jiedan).performClick();
        // A non-member's accept tap shows this dialog and accepts nothing.
        assertTrue(Backend.texts(dialog()).contains("您还不是会员，不能进行接单操作哦~"));
    }

    /** The voice note plays from the voice area without holding the screen while it buffers; the ripple goes when it ends. */
    @Test
    public void theVoiceNotePlaysWithoutHoldingTheScreen() {
        Poster poster = Poster.of("13700000831", "江苏省", "苏州市");
        String voice = server.baseUrl() + "xmj/audio/leak.AAC";
        poster.send("POST", "user/publish/demand", "title", "注塑模具维修", "demandType", "2", "mobile", "13700000831",
                "demandDescription", "模具漏水需要维修", "audio", voice);
        int id = (int) poster.last(1);
        Session.signIn("13700000832");
        // Registers the audio with a 3000 ms duration and a 1000 ms preparation delay for the
        // shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 1000));
        DemandDetailsActivity a = open(DemandDetailsActivity.class, new Intent().putExtra("demandId", id));
        until(() -> shows(a, "模具漏水需要维修"));
        // Preparing the player on the click itself would spend the 1000 ms preparation delay on
        // the test clock, so the click must return in less than that.
        long before = SystemClock.uptimeMillis();
        a.findViewById(R.id.activity_demand_details_layout_voice).performClick();
        assertTrue(SystemClock.uptimeMillis() - before < 1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_water).getVisibility());
        // Five idle seconds cover 1000 ms of preparing plus 3000 ms of playback, so completion has
        // fired and hidden the ripple.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.findViewById(R.id.rl_water).getVisibility());
    }

    @Test
    public void aMemberAcceptsADemandOnce() {
        member("13700000812");
        DemandDetailsActivity a = demandScreen();
        a.findViewById(R.id.activity_demand_details_layout_jiedan).performClick();
        // Once accepted, the owner gets a type-1 notice naming the demand.
        until(() -> Backend.texts(dialog()).contains("接单成功"));
        assertTrue(owner.send("GET", "notice", "type", "1").toString().contains("冲压模具加工"));
        a.findViewById(R.id.activity_demand_details_layout_jiedan).performClick();
        // A second tap on the same demand is refused with a toast.
        toast("您已接过该信息");
    }

    @Test
    public void collectAndUncollectADemand() {
        Poster me = Poster.withToken(Session.signIn("13700000813"));
        DemandDetailsActivity a = demandScreen();
        // The same toolbar icon toggles the collection: the first tap adds it, the second removes
        // it, and the server list is checked after each.
        a.findViewById(R.id.toolbar_base_right_img).performClick();
        toast("收藏成功");
        assertTrue(me.send("GET", "user/collection").toString().contains("冲压模具加工"));
        a.findViewById(R.id.toolbar_base_right_img).performClick();
        toast("取消收藏");
        assertFalse(me.send("GET", "user/collection").toString().contains("冲压模具加工"));
    }

    @Test
    public void aReportNeedsAReasonThenReachesThePlatform() {
        Session.signIn("13700000814");
        DemandDetailsActivity a = demandScreen();
        a.findViewById(R.id.toolbar_base_right_img1).performClick();
        // The report screen gets the post type and the demand id as string extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(String.valueOf(demand), next.getStringExtra("typeId"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        // Committing before a reason is chosen only toasts, and the screen stays open.
        report.findViewById(R.id.tv_report_commit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = (RecyclerView) report.findViewById(R.id.rv_report);
        tap(reasons, "虚假信息");
        report.findViewById(R.id.tv_report_commit).performClick();
        toast("举报成功，我们会尽快处理");
        assertTrue(report.isFinishing());
    }

    @Test
    public void callingThePosterTakesThreeShares() {
        Session.signIn("13700000815");
        DemandDetailsActivity a = demandScreen();
        a.findViewById(R.id.activity_demand_details_layout_phone).performClick();
        // Three shares unlock the call. After the first the dialog asks for 2 more, after the
        // second for 1, and after the third (left == 0) no count is checked because the dialer
        // opens instead.
        for (int left = 2; left >= 0; left--) {
            tap(dialog(), "去分享");
            Ui.popup().findViewById(R.id.tv_wechat).performClick();
            assertTrue(left == 0 || Backend.texts(dialog()).contains("还需分享至" + left + "个群聊即可联系该用户"));
        }
        // newest first: the dialer after the third share, then the share sheets
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000801", dial.getDataString());
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent text = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the demand id wrapped in underscores.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("_" + demand + "_"));
    }

    @Test
    public void payingToCallStaysUnpaid() {
        member("13700000816");
        DemandDetailsActivity a = demandScreen();
        a.findViewById(R.id.activity_demand_details_layout_phone).performClick();
        // Taking the pay route from the call dialog opens RewardActivity with type 6.
        tap(dialog(), "去支付");
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6", pay.getStringExtra("type"));
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, pay).setup().get();
        // The pay button is tapped only after the balance has been shown.
        until(() -> ((TextView) reward.findViewById(R.id.tv_reward_balance)).getText().length() > 0);
        reward.findViewById(R.id.tv_reward_pay).performClick();
        tap(dialog(), "确认支付");
        // The payment is expected to stay unfinished: a toast, the reward screen still open, and
        // no dial intent among those the demand screen started.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(reward.isFinishing());
        // Drains every intent the demand screen started, newest first, checking that none is a
        // dial.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_DIAL.equals(i.getAction()));
        }
    }

    @Test
    public void payingWithTooFewCoinsLeadsToRecharging() {
        Session.signIn("13700000817");
        // The extras mirror what the call dialog passes: an amount of 2, the owner as receiver and
        // type 6.
        RewardActivity reward = open(RewardActivity.class, new Intent().putExtra("amount", "2")
                .putExtra("receiverId", String.valueOf(owner.userId)).putExtra("type", "6"));
        until(() -> ((TextView) reward.findViewById(R.id.tv_reward_balance)).getText().length() > 0);
        reward.findViewById(R.id.tv_reward_pay).performClick();
        // This account has only signed in and holds no coins, so paying toasts and opens
        // recharging.
        assertEquals("模豆不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechageActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recruitmentDetailsApplyOnceAndOpenTheCompany() {
        Session.signIn("13700000819");
        RecruitmentDetailsActivity a = open(RecruitmentDetailsActivity.class, new Intent().putExtra("jobId", recruit));
        until(() -> shows(a, "招CNC编程"));
        // The salary shows as the min-max range per month.
        assertTrue(shows(a, "10000-15000元/月") && shows(a, "三年以上经验"));
        a.findViewById(R.id.activity_recruitment_details_layout_yingpin).performClick();
        // no resume filled in yet: applied, with a hint to complete it
        until(() -> Backend.texts(dialog()).contains("您的资料还不完善，完善资料能提高应聘成功率哦~"));
        a.findViewById(R.id.activity_recruitment_details_layout_yingpin).performClick();
        // A second apply gets the same already-taken toast the demand screen uses.
        toast("您已接过该信息");

        // The company badge opens the owner's company page, which shows the name from the tech
        // certificate.
        a.findViewById(R.id.ycv_tech).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        CompanyDetailsActivity company = Robolectric.buildActivity(CompanyDetailsActivity.class, next).setup().get();
        until(() -> shows(company, "苏州精工模具"));
    }

    @Test
    public void supplyDetailsShowTheSupplyAndTheOwnersOtherSupplies() {
        Session.signIn("13700000820");
        SupplyActivityDetails a = open(SupplyActivityDetails.class, new Intent().putExtra("id", supply)
                .putExtra("user_id", String.valueOf(owner.userId)));
        until(() -> shows(a, "模胚加工"));
        RecyclerView history = (RecyclerView) a.findViewById(R.id.activity_supply_details_rv_history);
        // The history list loads separately from the details, so it is polled.
        until(() -> rows(history).contains("供应H13钢材"));
        assertFalse(rows(history).contains("供应P20模胚"));
        a.findViewById(R.id.toolbar_base_right_img).performClick();
        toast("收藏成功");
    }

    @Test
    public void companyDetailsListTheirPostsAndSayWhenThereAreNone() {
        Session.signIn("13700000821");
        // The company page takes the owner's user id as a string extra.
        CompanyDetailsActivity a = open(CompanyDetailsActivity.class, new Intent().putExtra("id", String.valueOf(owner.userId)));
        until(() -> shows(a, "苏州精工模具"));
        ((TabLayout) a.findViewById(R.id.activity_expert_details_data_tab)).getTabAt(1).select();
        // The second tab lists the company's posts, here the recruitment.
        until(() -> shows(a, "招CNC编程"));

        // A freshly made user has no certificate and no posts, so both tabs show their empty text.
        Poster fresh = Poster.of("13700000803", "江苏省", "苏州市");
        CompanyDetailsActivity none = open(CompanyDetailsActivity.class, new Intent().putExtra("id", String.valueOf(fresh.userId)));
        until(() -> shows(none, "该公司暂未填写公司简介"));
        ((TabLayout) none.findViewById(R.id.activity_expert_details_data_tab)).getTabAt(1).select();
        until(() -> shows(none, "暂无数据"));
    }

    @Test
    public void hiringAJobSeekerNeedsACertifiedCompany() {
        Session.signIn("13700000822");
        // The same extras open the screen for both users.
        Intent extras = new Intent().putExtra("title", "求职详情").putExtra("jobId", job);
        JobHuntingDetailsActivity a = open(JobHuntingDetailsActivity.class, extras);
        until(() -> shows(a, "求职注塑技术员"));
        // Salaries of 8000 and 9000 are shown in thousands: 8K-9K per month.
        assertTrue(shows(a, "8K-9K/月") && shows(a, "熟悉海天注塑机"));
        a.findViewById(R.id.activity_job_hunting_details_layout_pin).performClick();
        // A user without a company certificate gets a dialog and hires no one.
        assertTrue(Backend.texts(dialog()).contains("您的还未进行公司认证，不能聘用"));

        // As the certified owner, the hire goes through and reaches the seeker as a type-4 notice.
        switchTo("13700000801");
        JobHuntingDetailsActivity boss = open(JobHuntingDetailsActivity.class, extras);
        until(() -> shows(boss, "求职注塑技术员"));
        boss.findViewById(R.id.activity_job_hunting_details_layout_pin).performClick();
        until(() -> seeker.send("GET", "notice", "type", "4").toString().contains("求职注塑技术员"));
    }

    @Test
    public void temporaryWorkerDetailsShowTheDailyWage() {
        Session.signIn("13700000823");
        JobHuntingDetailsActivity a = open(JobHuntingDetailsActivity.class,
                new Intent().putExtra("title", "求职详情(临时工)").putExtra("jobId", temp));
        until(() -> shows(a, "临时装配工"));
        // The temporary job's 150 and 200 are shown per day, with 元 after each bound.
        assertTrue(shows(a, "150元-200元/天"));
    }

    static FourLeisureShareDetailsActivity idleScreen() {
        FourLeisureShareDetailsActivity a = open(FourLeisureShareDetailsActivity.class,
                new Intent().putExtra("id", String.valueOf(idle)).putExtra("type", "闲置设备"));
        until(() -> shows(a, "闲置CNC加工中心"));
        return a;
    }

    @Test
    public void idleGoodsDetailsTakeCommentsRepliesCollectionsAndShares() {
        Session.signIn("13700000824");
        FourLeisureShareDetailsActivity a = idleScreen();
        a.findViewById(R.id.activity_four_leisure_share_details_layout_comment).performClick();
        comment("还在吗？");
        toast("评论成功");
        RecyclerView comments = (RecyclerView) a.findViewById(R.id.item_activity_four_leuisure_share_details_layout_rv_comment);
        until(() -> rows(comments).contains("还在吗？"));
        // The reply icon on the first comment row opens the same comment sheet, so comment()
        // answers that comment.
        comments.getChildAt(0).findViewById(R.id.item_group_comment_img_item_comment).performClick();
        comment("在的");
        // A reply appears in the comment's row as a reply count, and tapping it opens the replies
        // page.
        until(() -> rows(comments).contains("共1条回复>"));
        tap(comments, "共1条回复>");
        SeeReplyActivity replies = Robolectric.buildActivity(SeeReplyActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The reply names the commenter it answers, here the signed-in user 0824 answering their
        // own comment.
        until(() -> rows((RecyclerView) replies.findViewById(R.id.rv_see_reply_list)).contains("回复@用户0824: 在的"));
        // The reply time should start with today's month and day, so the test formats today the
        // same way.
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        assertTrue(((TextView) replies.findViewById(R.id.activity_see_reply_tv_time)).getText().toString().startsWith(today));

        a.findViewById(R.id.activity_four_leisure_share_details_layout_collection).performClick();
        toast("收藏成功");
        assertTrue(shows(a, "已收藏"));

        a.findViewById(R.id.toolbar_base_right_img).performClick();
        Ui.popup().findViewById(R.id.tv_qq).performClick();
        // Sharing to QQ launches a chooser, and then the share count is polled until it reads 1.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        TextView shares = (TextView) a.findViewById(R.id.item_activity_four_leuisure_share_details_layout_tv_share_num);
        until(() -> "1".contentEquals(shares.getText()));
    }

    @Test
    public void followAndUnfollowThePosterOfIdleGoods() {
        Session.signIn("13700000825");
        FourLeisureShareDetailsActivity a = idleScreen();
        a.findViewById(R.id.item_activity_four_leuisure_share_details_layout_img_avatar).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsDataActivity.class.getName(), next.getComponent().getClassName());
        PersonalDetailsDataActivity person = Robolectric.buildActivity(PersonalDetailsDataActivity.class, next).setup().get();
        until(() -> shows(person, "关注"));
        tap(person.getWindow().getDecorView(), "关注");
        toast("关注成功");
        assertTrue(shows(person, "取消关注"));
        // Lets the follow request finish before the unfollow tap, so the two requests do not
        // overlap.
        Ui.settle();
        tap(person.getWindow().getDecorView(), "取消关注");
        toast("取消关注成功");
        assertTrue(shows(person, "关注"));
    }

    /** Types into the comment sheet on top and sends it. */
    static void comment(String text) {
        // dialog() returns the topmost dialog, so callers open the sheet before calling this.
        View sheet = dialog();
        ((EditText) sheet.findViewById(R.id.edit_comment)).setText(text);
        sheet.findViewById(R.id.image_btn_comment_send).performClick();
    }
}
