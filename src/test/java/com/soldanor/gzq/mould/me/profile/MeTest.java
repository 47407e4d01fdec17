/*
 * Covers the me tab of MainActivity (name, certification, counts, the screens its rows open, and
 * the login screen for a signed-out user) and MyInfoActivity with its child screens. Each test
 * signs in with a fresh phone number and wraps the token in a Peer so it can set up server state
 * and read the user record. A parent screen's intent is captured with next, the child is opened
 * from that intent and filled in, and answer passes the child's result back to the parent. The
 * test then checks the parent's views and the server's user record.
 */
package com.soldanor.gzq.mould.me.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.ChangeMailActivity;
import com.soldanor.gzq.mould.activity.me.ModifyUserNameActivity;
import com.soldanor.gzq.mould.activity.me.MyInfoActivity;
import com.soldanor.gzq.mould.activity.me.MyQrCodeActivity;
import com.soldanor.gzq.mould.activity.me.SettingActivity;
import com.soldanor.gzq.mould.message.AppTestBase;
import com.soldanor.gzq.mould.message.Peer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The me tab (state, counts, the screens it opens, login when logged out) and my info (e-mail, nickname, avatar). */
public class MeTest extends AppTestBase {

    @Test
    public void meTabShowsTheUserAndOpensTheirScreens() {
        Peer me = Peer.signedIn(Session.signIn("13800001301"));
        // One demand and one personal certification are set up before the tab opens, so the
        // release count and the certification label have known values.
        me.send("POST", "user/publish/demand", "title", "注塑模具加工");
        me.send("POST", "user/cert/info", "realname", "王工", "idCard", "110101199001011234");
        MainActivity main = tab(4);
        // The profile loads asynchronously; the name text is empty until it arrives.
        Backend.waitFor(() -> text(main, R.id.fragment_me_tv_name).length() > 0);
        // The default nickname is 用户 followed by the last four digits of the phone number, so
        // 13800001301 gives 用户1301.
        assertEquals("用户1301", text(main, R.id.fragment_me_tv_name));
        assertEquals("个人认证", text(main, R.id.fragment_me_tv_certification));
        assertEquals("1", text(main, R.id.tv_release));
        assertEquals("100分", text(main, R.id.fragment_me_tv_reputation));
        // A user without VIP does not see the V badge.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_img_v).getVisibility());
        click(main, R.id.cv_me_info);
        next(main, MyInfoActivity.class);
        click(main, R.id.iv_me_setting);
        // Settings receives the signed-in phone number in the strPhone extra.
        assertEquals("13800001301", next(main, SettingActivity.class).getStringExtra("strPhone"));
        click(main, R.id.ycv_my_qr_code);
        // The QR screen must receive the same invite code the server keeps for this user.
        assertEquals(user(me).get("inviteCode").getAsString(),
                next(main, MyQrCodeActivity.class).getStringExtra("inviteCode"));
    }

    @Test
    public void paidVipCompanyIsShownByCompanyNameWithBadgeAndCoins() {
        Peer me = Peer.signedIn(Session.signIn("13800001302"));
        me.send("POST", "user/cert/info", "realname", "李工", "idCard", "110101199001011235");
        // The technical certification carries a company name, which the tab then shows in place of
        // the nickname.
        me.send("POST", "user/cert/tech", "realname", "李工", "idCard", "110101199001011235", "techName", "精工模具厂");
        me.send("POST", "create/vip", "vipBasisId", "2");
        // Pays the first order the server has for this phone, the one create/vip made.
        server.pay(server.ordersOf("13800001302").get(0));
        MainActivity main = tab(4);
        Backend.waitFor(() -> text(main, R.id.fragment_me_tv_name).length() > 0);
        assertEquals("精工模具厂", text(main, R.id.fragment_me_tv_name));
        assertEquals("企业认证", text(main, R.id.fragment_me_tv_certification));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_me_img_v).getVisibility());
        // The coin count after the paid VIP order.
        assertEquals("300", text(main, R.id.fragment_me_tv_currency));
    }

    @Test
    public void loggedOutMeTabLeadsToLogin() {
        // No one is signed in here, so opening the me tab starts LoginActivity.
        MainActivity main = tab(4);
        assertNotNull(next(main, LoginActivity.class));
    }

    /**
     * Waits until the name is shown, so callers read the loaded profile and not the empty layout.
     */
    static MyInfoActivity myInfo() {
        MyInfoActivity a = open(MyInfoActivity.class, new Intent());
        Backend.waitFor(() -> text(a, R.id.activity_my_info_tv_name).length() > 0);
        return a;
    }

    @Test
    public void myInfoShowsTheProfileAndSavesANewMail() {
        Peer me = Peer.signedIn(Session.signIn("13800001311"));
        MyInfoActivity a = myInfo();
        // Collects every text under the window; the assertion message repeats them so a failure
        // shows what was actually there.
        String texts = Backend.texts(a.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("用户1311") && texts.contains("13800001311")
                && texts.contains(user(me).get("inviteCode").getAsString()) && texts.contains("未认证"));
        click(a, R.id.ll_mail);
        Intent toMail = next(a, ChangeMailActivity.class);
        ChangeMailActivity mail = open(ChangeMailActivity.class, toMail);
        fill(mail, R.id.activity_change_mail_et_mail, "mould@example.com");
        click(mail, R.id.activity_change_mail_tv_commit);
        // Passes the mail screen's result back to my info, which then refreshes the mail row.
        answer(a, toMail, mail);
        Backend.waitFor(() -> "mould@example.com".equals(text(a, R.id.activity_my_info_tv_mail)));
        assertEquals("mould@example.com", user(me).get("email").getAsString());
    }

    @Test
    public void pickedPlaceShowsItsCity() {
        Session.signIn("13800001313");
        MyInfoActivity a = myInfo();
        // A user with no location shows 未填写.
        assertEquals("未填写", text(a, R.id.activity_my_info_tv_location));
        click(a, R.id.ll_location);
        Intent toMap = next(a, MapSelectActivity.class);
        MapSelectActivity map = open(MapSelectActivity.class, toMap);
        fill(map, R.id.et_search, "南山");
        RecyclerView places = (RecyclerView) map.findViewById(R.id.rv_list);
        // Search results arrive asynchronously; the list is laid out only after it has items.
        Backend.waitFor(() -> places.getAdapter().getItemCount() > 0);
        Backend.layout(places);
        View place = Backend.withText(places, "南山区");
        // The match is the text view inside a row, so the loop climbs to the direct child of the
        // RecyclerView, which is the row's item view, and the click goes there.
        while (place.getParent() != places) {
            place = (View) place.getParent();
        }
        place.performClick();
        answer(a, toMap, map);
        // For the picked district, my info must show its city, 深圳市.
        Backend.waitFor(() -> "深圳市".equals(text(a, R.id.activity_my_info_tv_location)));
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMeTab() {
        Peer me = Peer.signedIn(Session.signIn("13800001312"));
        // The me tab is opened and loaded first, so the end of the test can check that it picks up
        // the new name without being reopened.
        MainActivity main = tab(4);
        Backend.waitFor(() -> text(main, R.id.fragment_me_tv_name).length() > 0);
        MyInfoActivity a = myInfo();
        click(a, R.id.activity_my_info_layout_modify_name);
        Intent toName = next(a, ModifyUserNameActivity.class);
        // The rename screen receives the current nickname as its userName extra.
        assertEquals("用户1312", toName.getStringExtra("userName"));
        ModifyUserNameActivity name = open(ModifyUserNameActivity.class, toName);
        fill(name, R.id.activity_modify_user_name_ed_name, "老张模具");
        click(name, R.id.activity_modify_user_name_tv_commit);
        Backend.waitFor(name::isFinishing);
        answer(a, toName, name);
        // The me tab shows the new name after the rename.
        assertEquals("老张模具", text(main, R.id.fragment_me_tv_name));
        assertEquals("老张模具", text(a, R.id.activity_my_info_tv_name));
        assertEquals("老张模具", user(me).get("nickname").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        Peer me = Peer.signedIn(Session.signIn("13800001314"));
        // Writes a 40 by 40 PNG into the app cache for the picker result to point at.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyInfoActivity a = myInfo();
        click(a, R.id.activity_my_info_layout_img_icon);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Feeds the started image picker a result in the format MultiImageSelector returns: a list
        // holding one file path.
        shadowOf(a).receiveResult(next(a, MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        // The upload and the profile save are asynchronous, so the test waits until the stored
        // avatar URL contains xmj/photo/.
        Backend.waitFor(() -> user(me).get("avatar").getAsString().contains("xmj/photo/"));
        String avatar = user(me).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(System.getProperty("mould.server")));
        // The object key is modelworld/ followed by the URL from xmj/photo/ onward, so an avatar
        // ending in xmj/photo/a.png is looked up as modelworld/xmj/photo/a.png.
        assertNotNull(server.object("modelworld/" + avatar.substring(avatar.indexOf("xmj/photo/"))));
    }
}
