/*
 * Walks the whole sign-up path from the login screen under Robolectric against the in-process test
 * backend. The happy path types a phone, asks for a code, reads the code the server issued,
 * commits, lands on CompleteActivity, fills and submits the profile, and then checks the stored
 * user through the saved token. The remaining tests cover a wrong code, a phone changed while the
 * code check is still in flight, and a profile submitted without a profession; each asserts the
 * toast shown and that no next screen opened.
 */
package com.soldanor.gzq.mould.accounts;

import static com.soldanor.gzq.mould.accounts.Screens.className;
import static com.soldanor.gzq.mould.accounts.Screens.next;
import static com.soldanor.gzq.mould.accounts.Screens.tap;
import static com.soldanor.gzq.mould.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.login.CompleteActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.login.RegisterActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code from the login screen, then complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Kept so fill can ask the server for the code it issued to a phone.
     */
    private static MouldServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void clicks() throws Exception {
        // Resets the tap debounce flag, which an earlier test may have left off; otherwise the
        // first tap would be ignored.
        Backend.clicksEnabled();
    }

    /** Opens the register screen from the login screen, asks for a code and fills the form. */
    private RegisterActivity fill(String phone, String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.activity_login_next_register));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        type(reg, R.id.activity_register_ed_phone, phone);
        Screens.sendCode(reg, R.id.activity_register_tv_send_code);
        // A null code means "use the real one", read from the server for that phone; any other
        // value is typed exactly as given.
        type(reg, R.id.activity_register_ed_code, code == null ? server.codeFor(phone) : code);
        // "secret123" has nine characters, so it passes the screen's six-character minimum.
        type(reg, R.id.activity_register_ed_pwd, "secret123");
        return reg;
    }

    /**
     * Waits until the list has rows from the backend, then lays it out at 1080x1920 so the
     * RecyclerView creates child views; without this, getChildAt(0) would return null.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        Backend.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void registersWithCodeThenCompletesProfile() throws Exception {
        String phone = "13706020001";
        RegisterActivity reg = fill(phone, null);
        tap(reg.findViewById(R.id.activity_register_tv_commit));
        Intent complete = next(reg);
        assertEquals(CompleteActivity.class.getName(), className(complete));
        // Captured before the profile screen runs, so the final read-back uses the token from this
        // registration.
        String token = Hawk.get("token");
        // Registration must not store the password under "pwd"; an empty string means nothing was
        // saved.
        assertEquals("", SharedPreferencesUtils.init(reg).getString("pwd"));

        CompleteActivity c = Robolectric.buildActivity(CompleteActivity.class, complete).setup().get();
        type(c, R.id.activity_complete_time_select_ed_qq, "12345678");
        type(c, R.id.activity_complete_time_ed_email, "user@example.com");
        tap(c.findViewById(R.id.activity_complete_layout_profession));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView professions = laidOut((RecyclerView) dialog.findViewById(R.id.layout_personinfo_state_recyclerview));
        // The label is read before tapping, so the assertion compares against whatever the backend
        // list holds rather than a fixed name.
        String profession = ((TextView) professions.getChildAt(0).findViewById(R.id.item_channelid_select_tv)).getText().toString();
        tap(professions.getChildAt(0).findViewById(R.id.item_channelid_select_rb));
        tap(dialog.findViewById(R.id.layout_personinfo_state_tv_confirm));
        assertEquals(profession, ((TextView) c.findViewById(R.id.activity_complete_tv_profession)).getText().toString());
        tap(laidOut((RecyclerView) c.findViewById(R.id.activity_complete_rv)).getChildAt(0));
        ((RadioButton) c.findViewById(R.id.famale_rb)).setChecked(true);
        tap(c.findViewById(R.id.activity_complete_time_select_tv_year));
        // Accepts the picker's default date; idling the looper lets the year, month and day views
        // update before they are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Built from the three shown fields, so the expected birth date follows whatever default
        // the picker offered instead of a hard-coded date.
        String birth = ((TextView) c.findViewById(R.id.activity_complete_time_select_tv_year)).getText() + "-"
                + ((TextView) c.findViewById(R.id.activity_complete_time_select_tv_month)).getText() + "-"
                + ((TextView) c.findViewById(R.id.activity_complete_time_select_tv_day)).getText();
        tap(c.findViewById(R.id.tv_supply_next));

        assertEquals(MainActivity.class.getName(), className(next(c)));
        String me = Screens.get("user", token);
        assertTrue(me, me.contains("\"qqNumber\":\"12345678\"") && me.contains("\"email\":\"user@example.com\""));
        assertTrue(me, me.contains("\"profession\":\"") && me.contains("\"interest\":\""));
        // The female radio button is expected to reach the server as sex 2.
        assertTrue(me, me.contains("\"sex\":2") && me.contains("\"dateOfBirth\":\"" + birth));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        // "000000x" cannot match any issued code, so the server refuses it at the check step.
        RegisterActivity reg = fill("13706020002", "000000x");
        tap(reg.findViewById(R.id.activity_register_tv_commit));
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.opened());
    }

    /** The account is made only for the phone whose code was checked, here not the one typed after it. */
    @Test
    public void phoneChangedWhileTheCodeIsCheckedIsRefused() {
        // The phone is changed after commit but before the check answer arrives. CheckCodeSuccess
        // re-reads the field, so registration goes out for 13706020004, which never asked for a
        // code, and the server refuses it.
        RegisterActivity reg = fill("13706020003", null);
        tap(reg.findViewById(R.id.activity_register_tv_commit));
        type(reg, R.id.activity_register_ed_phone, "13706020004");
        Backend.waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.opened());
    }

    @Test
    public void incompleteProfileIsRefusedOnTheScreen() {
        // Built without an intent, skipping registration entirely.
        CompleteActivity c = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        type(c, R.id.activity_complete_time_select_ed_qq, "12345678");
        type(c, R.id.activity_complete_time_ed_email, "user@example.com");
        tap(c.findViewById(R.id.tv_supply_next));
        // The missing-profession message is expected even though QQ and email are filled.
        assertEquals("专业未选择", ShadowToast.getTextOfLatestToast());
    }
}
