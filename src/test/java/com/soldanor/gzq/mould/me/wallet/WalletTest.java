/*
 * Tests the wallet side of the me tab against Backend: coin balance and records, recharge and VIP
 * orders, profit and income, invited users, withdrawal and its records, and design bail. Accounts
 * and coins are seeded through the MeCase helpers. PayAPI.setPaidForTest chooses whether a payment
 * comes back paid. payWithAlipay drives the bottom pay sheet that both the recharge and VIP lists
 * open.
 */
package com.soldanor.gzq.mould.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.qpg.paylib.PayAPI;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.me.*;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** Coins and recharge, VIP (the payment stand-in answers unpaid), profit, income, withdrawal, bail. */
public class WalletTest extends MeCase {

    @After
    public void unpaid() {
        // Resets the payment outcome after every test, so a test that set it to paid cannot change
        // the result of the next.
        PayAPI.setPaidForTest(false);
    }

    /** Taps row i of the list, then Alipay in the pay sheet it opens. */
    static void payWithAlipay(FragmentActivity a, int list, int i) {
        row(a, list, i).performClick();
        // The pay sheet is a DialogFragment added by a transaction, so its tag is polled until the
        // fragment exists before its view is searched.
        Backend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog") != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView()
                .findViewById(R.id.ll_recharge_ali_pay).performClick();
    }

    @Test
    public void coinScreenShowsBalanceAndRecords() {
        coins(Session.signIn("13800140001"), "1");
        MyCoinActivity a = start(MyCoinActivity.class);
        // coins "1" gives a balance of 60 and a recharge record, which becomes the first row.
        Backend.waitFor(() -> "60".equals(text(a, R.id.tv_my_coin_currency)));
        assertEquals(Arrays.asList("充值", "60模豆"), Backend.texts(row(a, R.id.rv_my_coin_currency, 0)).subList(0, 2));
        click(a, R.id.tv_my_coin_rechage);
        opened(a, RechageActivity.class);
    }

    @Test
    public void rechargeStartsAnOrderThatStaysUnpaid() {
        String token = Session.signIn("13800140002");
        RechageActivity a = start(RechageActivity.class);
        assertEquals("300模豆", Backend.texts(row(a, R.id.rv_rechange_list, 1)).get(0));
        payWithAlipay(a, R.id.rv_rechange_list, 1);
        // One server order per phone shows the pay sheet reached the order request; since payment
        // is unpaid, the screen stays and the balance stays 0.
        Backend.waitFor(() -> Backend.start().ordersOf("13800140002").size() == 1);
        assertFalse(a.isFinishing());
        assertEquals(0, data(token, "POST", "user/getCurrency").get("currency").getAsInt());
    }

    @Test
    public void paidRechargeClosesWithTheRechargeResult() {
        Session.signIn("13800140003");
        PayAPI.setPaidForTest(true);
        RechageActivity a = start(RechageActivity.class);
        payWithAlipay(a, R.id.rv_rechange_list, 0);
        Backend.waitFor(a::isFinishing);
        // A paid recharge closes the screen with result code 10.
        assertEquals(10, shadowOf(a).getResultCode());
    }

    @Test
    public void vipPlanStartsAnOrderThatStaysUnpaid() {
        String token = Session.signIn("13800140004");
        ApplyVIPActivity a = start(ApplyVIPActivity.class);
        assertTrue(Backend.texts(row(a, R.id.rv_vip_info_list, 2)).contains("钻石会员"));
        payWithAlipay(a, R.id.rv_vip_info_list, 2);
        Backend.waitFor(() -> Backend.start().ordersOf("13800140004").size() == 1);
        assertFalse(a.isFinishing());
        // An unpaid VIP order leaves isVip at 0.
        assertEquals(0, me(token).get("isVip").getAsInt());
        click(a, R.id.toolbar_base_right_tv);
        opened(a, MemberDescriptionActivity.class);
    }

    @Test
    public void memberDescriptionListsEachLevel() {
        Session.signIn("13800140005");
        View list = start(MemberDescriptionActivity.class).findViewById(R.id.lv_member_privilege);
        // ListView children exist only after layout, so the list is laid out on each poll until
        // all four levels render.
        Backend.waitFor(() -> {
            Backend.layout(list);
            return Backend.texts(list).size() == 4;
        });
        assertEquals("白银会员：98元开通，赠送100模豆", Backend.texts(list).get(0));
    }

    @Test
    public void profitShowsIncomeFromARewardedAnswer() {
        String token = Session.signIn("13800145001");
        String asker = user("13900145001");
        coins(asker, "1");
        send(asker, "POST", "user/publish/quiz", "title", "浇口", "quiz", "浇口怎么开", "rewardAmount", "30");
        // The asker funds a quiz with a reward of 30 and awards it to this account, so the profit
        // screen shows 30.0 cumulative income and a balance of ¥30.
        send(asker, "POST", "user/reward/quiz", "publishId", lastPost(asker), "receiverId", me(token).get("id").getAsString());
        MyProfitActivity a = start(MyProfitActivity.class);
        Backend.waitFor(() -> "30.0".equals(text(a, R.id.tv_my_profit_cumulative_income)));
        assertEquals("¥30", text(a, R.id.tv_my_profit_balance));
        assertTrue(Backend.texts(row(a, R.id.rv_earn_money, 0)).contains("30模豆"));
        click(a, R.id.toolbar_base_right_tv);
        opened(a, IncomeBreakdownActivity.class);
        // After checking the toolbar's intent, the breakdown screen is started fresh to read its
        // first row.
        IncomeBreakdownActivity b = start(IncomeBreakdownActivity.class);
        assertTrue(Backend.texts(row(b, R.id.rv_earn_money, 0)).contains("问题悬赏"));
        click(b, R.id.activity_income_breakdown_tv_commit);
        opened(b, InvitedUserListActivity.class);
    }

    @Test
    public void invitedUsersAreListed() {
        String token = Session.signIn("13800145002");
        // The new user signs up with this account's invite code, which puts them in its invited
        // list.
        user("13900145002", "inviteCode", me(token).get("inviteCode").getAsString());
        InvitedUserListActivity a = start(InvitedUserListActivity.class);
        assertTrue(Backend.texts(row(a, R.id.rv_invited_user, 0)).contains("用户5002"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void withdrawShowsTheBalanceAndSavesTheWechatCode() throws Exception {
        Session.signIn("13800145003");
        WithdrawActivity a = start(WithdrawActivity.class);
        Backend.waitFor(() -> "¥0".equals(text(a, R.id.activity_withdraw_tv_balance)));
        click(a, R.id.activity_withdraw_ll_wechat);
        opened(a, WithdrawWechatActivity.class);
        click(a, R.id.toolbar_base_right_tv);
        opened(a, WithDrawRecordActivity.class);
        start(WithdrawWechatActivity.class).findViewById(R.id.iv_withdraw_code).performLongClick();
        assertEquals("图片保存成功,请在相册中查看", toast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mould");
        // The long press saves exactly one image into the mould folder under the public Pictures
        // directory.
        assertEquals(1, saved.list().length);
        // A full or refused storage: the folder cannot be made, and the screen says the code was not saved.
        saved.listFiles()[0].delete();
        saved.delete();
        // With the folder replaced by a plain file of the same name, the directory cannot be made,
        // so the second save must fail.
        saved.createNewFile();
        start(WithdrawWechatActivity.class).findViewById(R.id.iv_withdraw_code).performLongClick();
        assertEquals("图片保存失败", toast());
        // No withdrawal exists for this account, so the records screen shows its empty view.
        assertEquals(View.VISIBLE, start(WithDrawRecordActivity.class).findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void withdrawalRecordsShowWhatTheBackOfficeRecorded() {
        Session.signIn("13800145006");
        Backend.start().withdraw("13800145006", 1, 100, 3);
        Backend.start().withdraw("13800145006", 2, 50, 1);
        WithdrawWechatActivity w = start(WithdrawWechatActivity.class);
        click(w, R.id.toolbar_base_right_tv);
        WithDrawRecordActivity a = start(WithDrawRecordActivity.class, opened(w, WithDrawRecordActivity.class));
        // Records are listed newest first: row 0 is the second withdrawal (50.0) and row 1 the
        // first (100.0).
        assertTrue(Backend.texts(row(a, R.id.rv_with_draw_record, 0)).containsAll(Arrays.asList("微信提现", "50.0￥", "申请中")));
        assertTrue(Backend.texts(row(a, R.id.rv_with_draw_record, 1)).containsAll(Arrays.asList("支付宝提现", "100.0￥", "提现成功")));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void bailRecordsListTheDesignBail() {
        String token = Session.signIn("13800145004");
        coins(token, "2");
        // Applying for a design holds a bail, listed as 100 coins in the bail records.
        send(token, "POST", "design/apply/design", "theme", "壳体", "title", "外壳设计", "classId", "1");
        MyCoinActivity coin = start(MyCoinActivity.class);
        click(coin, R.id.toolbar_base_right_tv);
        opened(coin, BailRecordActivity.class);
        BailRecordActivity a = start(BailRecordActivity.class);
        assertTrue(Backend.texts(row(a, R.id.rv_bail_record, 0)).containsAll(Arrays.asList("申请设计", "100模豆")));
    }
}
