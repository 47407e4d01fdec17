package com.soldanor.gzq.mould.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qpg.paylib.PayAPI;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.me.ApplyVIPActivity;
import com.soldanor.gzq.mould.activity.me.MemberDescriptionActivity;
import com.soldanor.gzq.mould.activity.me.MyCoinActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    static MouldServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @After
    public void unpaid() {
        PayAPI.setPaidForTest(false);
    }

    /** Taps row i of the list, then Alipay in the pay sheet it opens. */
    static void payWithAlipay(FragmentActivity a, RecyclerView rv, int i) {
        Api.row(rv, i).performClick();
        Backend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog") != null);
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        sheet.getView().findViewById(R.id.ll_recharge_ali_pay).performClick();
    }

    @Test
    public void coinScreenShowsBalanceAndRecords() {
        String token = Session.signIn("13800140001");
        String order = Api.data(token, "POST", "vipAndCurrency/recharge", "id", "1", "payType", "1")
                .get("orderNo").getAsString();
        assertTrue(server.pay(order));
        MyCoinActivity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        TextView balance = (TextView) a.findViewById(R.id.tv_my_coin_currency);
        Backend.waitFor(() -> "60".equals(balance.getText().toString()));
        List<String> row = Backend.texts(Api.row((RecyclerView) a.findViewById(R.id.rv_my_coin_currency), 0));
        assertEquals("充值", row.get(0));
        assertEquals("60模豆", row.get(1));
        Api.click(a.findViewById(R.id.tv_my_coin_rechage));
        assertEquals(RechageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeStartsAnOrderThatStaysUnpaid() {
        String token = Session.signIn("13800140002");
        RechageActivity a = Robolectric.buildActivity(RechageActivity.class).setup().get();
        RecyclerView packages = (RecyclerView) a.findViewById(R.id.rv_rechange_list);
        assertEquals("300模豆", Backend.texts(Api.row(packages, 1)).get(0));
        payWithAlipay(a, packages, 1);
        Backend.waitFor(() -> server.ordersOf("13800140002").size() == 1);
        assertFalse(a.isFinishing());
        assertEquals(0, Api.data(token, "POST", "user/getCurrency").get("currency").getAsInt());
    }

    @Test
    public void paidRechargeClosesWithTheRechargeResult() {
        Session.signIn("13800140003");
        PayAPI.setPaidForTest(true);
        RechageActivity a = Robolectric.buildActivity(RechageActivity.class).setup().get();
        payWithAlipay(a, (RecyclerView) a.findViewById(R.id.rv_rechange_list), 0);
        Backend.waitFor(a::isFinishing);
        assertEquals(10, shadowOf(a).getResultCode());
    }

    @Test
    public void vipPlanStartsAnOrderThatStaysUnpaid() {
        String token = Session.signIn("13800140004");
        ApplyVIPActivity a = Robolectric.buildActivity(ApplyVIPActivity.class).setup().get();
        RecyclerView plans = (RecyclerView) a.findViewById(R.id.rv_vip_info_list);
        assertTrue(Backend.texts(Api.row(plans, 2)).contains("钻石会员"));
        payWithAlipay(a, plans, 2);
        Backend.waitFor(() -> server.ordersOf("13800140004").size() == 1);
        assertFalse(a.isFinishing());
        assertEquals(0, Api.data(token, "GET", "user").getAsJsonObject("userInfo").get("isVip").getAsInt());
    }

    @Test
    public void memberDescriptionListsEachLevel() {
        Session.signIn("13800140005");
        ApplyVIPActivity vip = Robolectric.buildActivity(ApplyVIPActivity.class).setup().get();
        vip.findViewById(R.id.toolbar_base_right_tv).performClick();
        assertEquals(MemberDescriptionActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        MemberDescriptionActivity a = Robolectric.buildActivity(MemberDescriptionActivity.class).setup().get();
        Backend.waitFor(() -> {
            Api.layout(a.findViewById(R.id.lv_member_privilege));
            return Backend.texts(a.findViewById(R.id.lv_member_privilege)).size() == 4;
        });
        assertEquals("白银会员：98元开通，赠送100模豆", Backend.texts(a.findViewById(R.id.lv_member_privilege)).get(0));
    }
}
