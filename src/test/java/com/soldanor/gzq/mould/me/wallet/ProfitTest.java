package com.soldanor.gzq.mould.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.me.BailRecordActivity;
import com.soldanor.gzq.mould.activity.me.IncomeBreakdownActivity;
import com.soldanor.gzq.mould.activity.me.InvitedUserListActivity;
import com.soldanor.gzq.mould.activity.me.MyCoinActivity;
import com.soldanor.gzq.mould.activity.me.MyProfitActivity;
import com.soldanor.gzq.mould.activity.me.WithDrawRecordActivity;
import com.soldanor.gzq.mould.activity.me.WithdrawActivity;
import com.soldanor.gzq.mould.activity.me.WithdrawWechatActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfitTest {

    static MouldServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** Coins for a user: a recharge order settled by the test's own payment. */
    static void coins(String token, String packageId) {
        assertTrue(server.pay(Api.data(token, "POST", "vipAndCurrency/recharge", "id", packageId, "payType", "1")
                .get("orderNo").getAsString()));
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profitShowsIncomeFromARewardedAnswer() {
        String token = Session.signIn("13800145001");
        long me = Api.data(token, "GET", "user").getAsJsonObject("userInfo").get("id").getAsLong();
        String asker = Api.user("13900145001");
        coins(asker, "1");
        Api.send(asker, "POST", "user/publish/quiz", "title", "浇口怎么开", "quiz", "浇口怎么开", "rewardAmount", "30",
                "endTime", "2099-01-01 00:00:00");
        String quiz = Api.data(asker, "GET", "user/publish").getAsJsonArray("content").get(0)
                .getAsJsonObject().get("publishId").getAsString();
        Api.send(asker, "POST", "user/reward/quiz", "publishId", quiz, "receiverId", String.valueOf(me));
        MyProfitActivity a = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        Backend.waitFor(() -> text(a, R.id.tv_my_profit_cumulative_income).length() > 0);
        assertEquals("30.0", text(a, R.id.tv_my_profit_cumulative_income));
        assertTrue(Backend.texts(Api.row((RecyclerView) a.findViewById(R.id.rv_earn_money), 0)).contains("30模豆"));
        Api.click(a.findViewById(R.id.toolbar_base_right_tv));
        assertEquals(IncomeBreakdownActivity.class.getName(), next(a));
        IncomeBreakdownActivity b = Robolectric.buildActivity(IncomeBreakdownActivity.class).setup().get();
        assertTrue(Backend.texts(Api.row((RecyclerView) b.findViewById(R.id.rv_earn_money), 0)).contains("问题悬赏"));
        Api.click(b.findViewById(R.id.activity_income_breakdown_tv_commit));
        assertEquals(InvitedUserListActivity.class.getName(), next(b));
    }

    @Test
    public void invitedUsersAreListed() {
        String token = Session.signIn("13800145002");
        String code = Api.data(token, "GET", "user").getAsJsonObject("userInfo").get("inviteCode").getAsString();
        Api.user("13900145002", "inviteCode", code);
        InvitedUserListActivity a = Robolectric.buildActivity(InvitedUserListActivity.class).setup().get();
        View row = Api.row((RecyclerView) a.findViewById(R.id.rv_invited_user), 0);
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());
        assertTrue(Backend.texts(row).contains("用户5002"));
    }

    @Test
    public void withdrawShowsTheBalanceAndTheWechatAccount() {
        Session.signIn("13800145003");
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Backend.waitFor(() -> "¥0".equals(text(a, R.id.activity_withdraw_tv_balance)));
        a.findViewById(R.id.activity_withdraw_ll_wechat).performClick();
        assertEquals(WithdrawWechatActivity.class.getName(), next(a));
        a.findViewById(R.id.toolbar_base_right_tv).performClick();
        assertEquals(WithDrawRecordActivity.class.getName(), next(a));
        WithdrawWechatActivity w = Robolectric.buildActivity(WithdrawWechatActivity.class).setup().get();
        assertEquals("sample_account", text(w, R.id.tv_wechat));
        w.findViewById(R.id.iv_withdraw_code).performLongClick();
        assertEquals("图片保存成功,请在相册中查看", ShadowToast.getTextOfLatestToast());
        WithDrawRecordActivity r = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void bailRecordsListTheDesignBail() {
        String token = Session.signIn("13800145004");
        coins(token, "2");
        Api.send(token, "POST", "design/apply/design", "theme", "壳体", "title", "外壳设计", "classId", "1");
        MyCoinActivity coin = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        coin.findViewById(R.id.toolbar_base_right_tv).performClick();
        assertEquals(BailRecordActivity.class.getName(), next(coin));
        BailRecordActivity a = Robolectric.buildActivity(BailRecordActivity.class).setup().get();
        View row = Api.row((RecyclerView) a.findViewById(R.id.rv_bail_record), 0);
        assertEquals("申请设计", text(a, R.id.tv_item_bail_record_title));
        assertEquals("100模豆", ((TextView) row.findViewById(R.id.tv_item_bail_record_num)).getText().toString());
    }

    @Test
    public void emptyBailRecordsShowTheEmptyText() {
        Session.signIn("13800145005");
        BailRecordActivity a = Robolectric.buildActivity(BailRecordActivity.class).setup().get();
        Backend.waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_bail_record).getVisibility());
    }
}
