/*
 * Tests changing the password and the phone number from settings, and changing the phone on the
 * expert application form. Each test signs in with its own number. Then it walks the screens in
 * order, building each next activity from the intent the previous one recorded. For phone changes,
 * newCode fetches the verification code the server generated for a number after the send-code tap,
 * and answer passes each finished screen's result back up the chain. The checks cover the screens,
 * the value stored in Hawk and the server's user record.
 */
package com.soldanor.gzq.mould.me.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.ApplyExpertActivity;
import com.soldanor.gzq.mould.activity.me.ChangePhoneActivity;
import com.soldanor.gzq.mould.activity.me.ModifyPhoneActivity;
import com.soldanor.gzq.mould.activity.me.ModifyPhoneTwoActivity;
import com.soldanor.gzq.mould.activity.me.ModifyPwdActivity;
import com.soldanor.gzq.mould.activity.me.ModifyTwoActivity;
import com.soldanor.gzq.mould.activity.me.SettingActivity;
import com.soldanor.gzq.mould.message.AppTestBase;
import com.soldanor.gzq.mould.message.Peer;
import com.soldanor.gzq.mould.util.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password (the old one checked by the server) and the phone (each number confirmed by a code). */
public class PasswordAndPhoneTest extends AppTestBase {

    /** Settings, the password row, the old password: then the new one, twice. */
    static ModifyTwoActivity changePassword(String oldPwd, String pwd, String again) {
        // Goes from settings to the old-password page, then to the new-password page, fills both
        // new fields and taps update; it returns that page so the caller can wait for the outcome.
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_modify_pwd_one_next);
        ModifyPwdActivity one = open(settings, ModifyPwdActivity.class);
        fill(one, R.id.activity_modify_pwd_ed_pwd, oldPwd);
        click(one, R.id.ycv_modify_pwd_next_two);
        // The old-password page finishes as soon as next is tapped, before any answer from the
        // server.
        assertTrue(one.isFinishing());
        ModifyTwoActivity two = open(one, ModifyTwoActivity.class);
        // No loading dialog may be showing before update is tapped.
        assertFalse("loading before any request", ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing());
        fill(two, R.id.activity_modify_pwd_two_ed_pwd, pwd);
        fill(two, R.id.activity_modify_pwd_two_ed_pwd_agin, again);
        click(two, R.id.activity_modify_pwd_two_update);
        return two;
    }

    @Test
    public void passwordChangeLeadsBackToLoginWithTheNewPassword() {
        Peer me = Peer.signedIn(Session.signIn("13800001321"));
        ModifyTwoActivity two = changePassword(Session.PASSWORD, "newpass456", "newpass456");
        Backend.waitFor(() -> inDialog("修改成功") != null);
        inDialog("确定").performClick();
        // Confirming the success dialog opens login with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((next(two, LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging in with the new password must return the 900000 status this test expects for a
        // good login.
        assertEquals(900000, me.send("POST", "login", "phone", "13800001321", "password", "newpass456")
                .get("status").getAsInt());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        Session.signIn("13800001322");
        changePassword("notmine1", "newpass456", "newpass456");
        // The server rejects the old password, and its message appears as a toast.
        Backend.waitFor(() -> "原密码错误".equals(toast()));
    }

    /** Taps "send code" and returns the new code the stand-in sent to the phone. */
    static String newCode(String phone, View send) {
        // The code from before the tap is kept so that an older code for the same number is not
        // mistaken for the new one.
        String before = server.codeFor(phone);
        send.performClick();
        Backend.waitFor(() -> server.codeFor(phone) != null && !server.codeFor(phone).equals(before));
        return server.codeFor(phone);
    }

    @Test
    public void phoneChangeChecksBothCodesAndShowsTheNewNumber() {
        Peer me = Peer.signedIn(Session.signIn("13800001324"));
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // The phone row shows the first three and last four digits with four stars between them.
        assertEquals("138****1324", text(settings, R.id.activity_setting_tv_phone));
        click(settings, R.id.ll_modify_phone_one_next);
        Intent toOne = next(settings, ModifyPhoneActivity.class);
        ModifyPhoneActivity one = open(ModifyPhoneActivity.class, toOne);
        fill(one, R.id.activity_modify_phone_one_ed_code,
                newCode("13800001324", one.findViewById(R.id.activity_modify_phone_one_tv_send_code)));
        click(one, R.id.activity_modify_phone_one_tv_next);
        Intent toTwo = next(one, ModifyPhoneTwoActivity.class);
        // The second step receives the current number in the oldPhone extra.
        assertEquals("13800001324", toTwo.getStringExtra("oldPhone"));
        ModifyPhoneTwoActivity two = open(ModifyPhoneTwoActivity.class, toTwo);
        fill(two, R.id.activity_modify_phone_ed_number, "13700001324");
        fill(two, R.id.activity_modify_phone_ed_code,
                newCode("13700001324", two.findViewById(R.id.activity_modify_phone_tv_send_code)));
        click(two, R.id.activity_modify_phone_tv_commit);
        Backend.waitFor(two::isFinishing);
        // The second step's result goes back to the first, which then finishes; that result is
        // passed on to settings.
        answer(one, toTwo, two);
        assertTrue(one.isFinishing());
        answer(settings, toOne, one);
        assertEquals("137****1324", text(settings, R.id.activity_setting_tv_phone));
        // The new number is kept locally in Hawk under phone as well as on the server.
        assertEquals("13700001324", Hawk.get("phone"));
        assertEquals("13700001324", user(me).get("phone").getAsString());
    }

    @Test
    public void wrongCodeForTheCurrentPhoneIsRefused() {
        Session.signIn("13800001325");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_modify_phone_one_next);
        ModifyPhoneActivity one = open(settings, ModifyPhoneActivity.class);
        String code = newCode("13800001325", one.findViewById(R.id.activity_modify_phone_one_tv_send_code));
        // Picks a code that cannot match the real one: 111111 if the real code happens to be
        // 000000, and 000000 otherwise.
        fill(one, R.id.activity_modify_phone_one_ed_code, "000000".equals(code) ? "111111" : "000000");
        click(one, R.id.activity_modify_phone_one_tv_next);
        Backend.waitFor(() -> "验证码错误".equals(toast()));
    }

    @Test
    public void expertFormPhoneIsChangedOnceItsCodeChecks() {
        Session.signIn("13800001326");
        ApplyExpertActivity form = open(ApplyExpertActivity.class, new Intent());
        click(form, R.id.activity_my_resume_layout_phone);
        Intent toChange = next(form, ChangePhoneActivity.class);
        ChangePhoneActivity change = open(ChangePhoneActivity.class, toChange);
        fill(change, R.id.activity_change_phone_ed_number, "13600001326");
        fill(change, R.id.activity_change_phone_ed_code,
                newCode("13600001326", change.findViewById(R.id.activity_change_phone_tv_send_code)));
        click(change, R.id.activity_change_phone_tv_commit);
        Backend.waitFor(change::isFinishing);
        answer(form, toChange, change);
        // After the code checks, the form shows the new number.
        assertEquals("13600001326", text(form, R.id.activity_apply_expert_tv_phone));
    }
}
