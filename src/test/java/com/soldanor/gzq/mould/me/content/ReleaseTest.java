/*
 * Checks the "my releases" screen and the screens it opens, against the backend that MeCase starts
 * once per class. Each test signs in with its own phone number and posts its releases straight to
 * the server through send. It then drives MyReleaseActivity and the activities it starts, using
 * start, click, row and pickMenu, and checks both what the screens show and what the server now
 * holds. Robolectric does not launch a started activity by itself, so each next screen is built
 * with start from the intent that opened returns.
 */
package com.soldanor.gzq.mould.me.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.me.*;
import com.soldanor.gzq.mould.activity.release.ReleaseSupplyActivity;
import com.soldanor.gzq.mould.me.wallet.MeCase;

import org.junit.Test;

/** My releases: each type listed, open, delete, off the shelf, top (paid in coins); the quick demand. */
public class ReleaseTest extends MeCase {

    /**
     * Posts a demand with a fixed mobile and demandType 1, then returns the publishId of the first
     * entry in this user's publish list; the first test compares that id with the extra the
     * details screen receives.
     */
    static String demand(String token, String title) {
        send(token, "POST", "user/publish/demand", "title", title, "demandType", "1", "mobile", "13900000000");
        return lastPost(token);
    }

    /**
     * Because row waits until the adapter holds the asked index, calling this also serves as a
     * wait for the list's first load.
     */
    static View first(MyReleaseActivity a) {
        return row(a, R.id.rv_my_receipt, 0);
    }

    @Test
    public void myReleasesListDemandsAndOpenOne() {
        String id = demand(Session.signIn("13800141001"), "注塑模具加工");
        MyReleaseActivity a = start(MyReleaseActivity.class);
        assertTrue(Backend.texts(first(a)).contains("注塑模具加工"));
        first(a).findViewById(R.id.ll_body).performClick();
        Intent next = opened(a, DemandDetailsActivity.class);
        // The id goes out as an int extra and comes back from lastPost as a string, so it is
        // converted before comparing; a missing extra would read as "0" and fail.
        assertEquals(id, String.valueOf(next.getIntExtra("demandId", 0)));
        // Opening one's own release passes isEdit 1 to the details screen.
        assertEquals(1, next.getIntExtra("isEdit", 0));
    }

    @Test
    public void releasesOfEveryTypeAreListed() {
        String token = Session.signIn("13800141007");
        // Each entry holds the menu label, the path suffix under user/publish, the form field that
        // carries the marker text, and the marker text itself.
        String[][] posts = {{"招聘", "recriitment", "post", "模具钳工"}, {"求职", "jobLong", "post", "CNC"},
                {"临时工", "jobTemp", "post", "试模"}, {"技术资料", "data", "title", "讲义"}, {"视频资料", "data", "title", "视频"},
                {"问答", "quiz", "quiz", "浇口"}, {"动态", "life", "theme", "开模"}, {"四闲", "idle", "title", "机床"}};
        for (String[] p : posts) {
            // The marker also goes in as title and content, so the list row contains it whichever
            // of these fields it shows; videos is non-empty only for the post whose marker is 视频,
            // and that is the only difference between the two data posts.
            send(token, "POST", "user/publish/" + p[1], p[2], p[3], "title", p[3], "content", p[3],
                    "videos", "视频".equals(p[3]) ? "v.mp4" : "");
        }
        MyReleaseActivity a = start(MyReleaseActivity.class);
        for (String[] p : posts) {
            pickMenu(a, p[0]);
            assertTrue(p[0], Backend.texts(first(a)).contains(p[3]));
            // A row built from a field the server left out would show the word null, so no row may
            // contain it.
            assertFalse(p[0], Backend.texts(first(a)).toString().contains("null"));
        }
    }

    @Test
    public void deleteRemovesTheRelease() {
        String token = Session.signIn("13800141002");
        demand(token, "要删除的需求");
        MyReleaseActivity a = start(MyReleaseActivity.class);
        first(a).findViewById(R.id.tv_delete).performClick();
        // Deleting is asynchronous, so the test waits until the adapter is empty before it asks
        // the server.
        Backend.waitFor(() -> rows(a, R.id.rv_my_receipt) == 0);
        // Type 1 is the same filter the quick-demand test uses to read demands back.
        assertEquals(0, data(token, "GET", "user/publish", "type", "1").getAsJsonArray("content").size());
    }

    @Test
    public void supplyReleaseOpensForEditAndGoesOffTheShelf() {
        String token = Session.signIn("13800141005");
        send(token, "POST", "user/publish/supply", "title", "模架供应", "supplyType", "1");
        MyReleaseActivity a = start(MyReleaseActivity.class);
        pickMenu(a, "供应");
        first(a).findViewById(R.id.ll_body).performClick();
        SupplyActivityDetails d = start(SupplyActivityDetails.class, opened(a, SupplyActivityDetails.class));
        // The buttons tapped next live in the ll_foot2 footer, so the test waits until that footer
        // is visible.
        Backend.waitFor(() -> d.findViewById(R.id.ll_foot2).getVisibility() == View.VISIBLE);
        click(d, R.id.ll_lower);
        dialogButton("确定下架");
        // On success the details screen finishes itself, and the test waits for that before it
        // reads the toast.
        Backend.waitFor(d::isFinishing);
        assertEquals("下架成功", toast());
        // After the release goes off the shelf, the first supply entry must report status 3.
        assertEquals(3, data(token, "GET", "user/publish", "type", "2").getAsJsonArray("content").get(0)
                .getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void anEditedSupplyKeepsItsType() {
        String token = Session.signIn("13800141008");
        send(token, "POST", "user/publish/supply", "title", "模架供应", "supplyDesc", "现货", "supplyType", "3",
                "photos", "https://upload-bucket.example/a.jpg");
        MyReleaseActivity a = start(MyReleaseActivity.class);
        pickMenu(a, "供应");
        first(a).findViewById(R.id.ll_body).performClick();
        SupplyActivityDetails d = start(SupplyActivityDetails.class, opened(a, SupplyActivityDetails.class));
        Backend.waitFor(() -> d.findViewById(R.id.ll_foot2).getVisibility() == View.VISIBLE);
        click(d, R.id.ll_edit);
        ReleaseSupplyActivity form = start(ReleaseSupplyActivity.class, opened(d, ReleaseSupplyActivity.class));
        // Once the class list has come, the type's menu offers it.
        Backend.waitFor(() -> {
            // Each retry taps the type field to open its menu, looks for the 其他 entry as a sign
            // that the class list has arrived, and dismisses the menu again so the next tap starts
            // fresh.
            click(form, R.id.activity_release_remand_tv_type);
            PopupWindow menu = shadowOf(form.getApplication()).getLatestPopupWindow();
            boolean loaded = menu != null && Backend.withTextUnderAnyParent(menu.getContentView(), "其他") != null;
            if (menu != null) {
                menu.dismiss();
            }
            return loaded;
        });
        // Once the classes have loaded, the field still shows the label of the type the release
        // was posted with.
        assertEquals("模具", text(form, R.id.activity_release_remand_tv_type));
        click(form, R.id.tv_supply_next);
        Backend.waitFor(() -> "发布成功,等待审核".equals(toast()));
        // Resubmitting without touching the type must leave the server's supplyTypeTitle as the
        // same label.
        assertEquals("模具", data(token, "GET", "user/publish", "type", "2").getAsJsonArray("content").get(0)
                .getAsJsonObject().get("supplyTypeTitle").getAsString());
    }

    /** Picks the first release in the top-up mode of the list and goes on to SetTopActivity. */
    static SetTopActivity chooseForTop(MyReleaseActivity a) {
        // Waits for the list before the mode button is tapped.
        first(a);
        // The first tap of tv_next switches the list into choosing mode, and the button text
        // changes to 选好了.
        click(a, R.id.tv_next);
        assertEquals("选好了", text(a, R.id.tv_next));
        first(a).findViewById(R.id.ll_body).performClick();
        // With a row picked, the second tap starts SetTopActivity.
        click(a, R.id.tv_next);
        return start(SetTopActivity.class, opened(a, SetTopActivity.class));
    }

    @Test
    public void topNeedsAChoiceAndEnoughCoins() {
        demand(Session.signIn("13800141003"), "置顶的需求");
        MyReleaseActivity a = start(MyReleaseActivity.class);
        first(a);
        // Tapping tv_next twice without picking a row must be refused with a toast.
        click(a, R.id.tv_next);
        click(a, R.id.tv_next);
        assertEquals("请选择一个置顶项", toast());
        SetTopActivity s = chooseForTop(a);
        click(s, R.id.tv_next);
        // Pressing next before any duration row is picked gives the choose-a-time toast.
        assertEquals("请选择置顶时间", toast());
        row(s, R.id.rv_rechange_list, 0).performClick();
        click(s, R.id.tv_next);
        // This user has no coins, so picking the first duration must end in the not-enough-balance
        // toast.
        assertEquals("余额不足，请充值", toast());
    }

    @Test
    public void paidTopShowsInTheTopList() {
        String token = Session.signIn("13800141004");
        demand(token, "已置顶的需求");
        // Buys recharge package 1 and pays for it, so this user can afford the top.
        coins(token, "1");
        SetTopActivity s = chooseForTop(start(MyReleaseActivity.class));
        // The coin balance text is filled asynchronously, so the test waits for it before paying.
        Backend.waitFor(() -> text(s, R.id.tv_my_coin_currency).length() > 0);
        row(s, R.id.rv_rechange_list, 0).performClick();
        click(s, R.id.tv_next);
        // The success dialog's button opens MyTopListActivity, which opened asserts.
        dialogButton("前去查看");
        opened(s, MyTopListActivity.class);
        // The balance left after package 1's coins have paid for the first duration row.
        assertEquals(50, data(token, "POST", "user/getCurrency").get("currency").getAsInt());
        assertTrue(Backend.texts(row(start(MyTopListActivity.class), R.id.rv_my_top_list, 0)).contains("已置顶的需求"));
    }

    @Test
    public void quickDemandIsSentAsADemand() {
        String token = Session.signIn("13800141006");
        SendDemandActivity a = start(SendDemandActivity.class);
        // An empty description is refused before anything is sent.
        click(a, R.id.tv_next);
        assertEquals("需求描述不能为空", toast());
        type(a, R.id.activity_release_remand_tv_description, "急需一套手机壳注塑模具");
        // Taps submit again on each retry until the activity finishes, so a tap that was ignored
        // while the screen was still busy does not stall the test.
        Backend.waitFor(() -> {
            click(a, R.id.tv_next);
            return a.isFinishing();
        });
        // The quick form is stored as a demand: the first type-1 entry carries the description as
        // its title and the signed-in phone number as its mobile.
        JsonObject sent = data(token, "GET", "user/publish", "type", "1").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("急需一套手机壳注塑模具", sent.get("demandTitle").getAsString());
        assertEquals("13800141006", sent.get("demandMobile").getAsString());
    }
}
