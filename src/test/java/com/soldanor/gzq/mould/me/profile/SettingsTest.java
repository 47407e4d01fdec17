/*
 * Tests the settings screen (push switch, cache clearing, version, logout and feedback) along with
 * the QR code, customer service and task-alert relief screens. Each test signs in with its own
 * number and opens the screen with open, either directly or from the intent the previous screen
 * recorded. Results are checked on the views, in Hawk, on the server's user record, in files, or
 * in the finishing activity's result code.
 */
package com.soldanor.gzq.mould.me.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.CooperationActivity;
import com.soldanor.gzq.mould.activity.me.FeedBackActivity;
import com.soldanor.gzq.mould.activity.me.MyQrCodeActivity;
import com.soldanor.gzq.mould.activity.me.RelieveAlertActivity;
import com.soldanor.gzq.mould.activity.me.SettingActivity;
import com.soldanor.gzq.mould.activity.me.VersionActivity;
import com.soldanor.gzq.mould.activity.me.WecharCustomerActivity;
import com.soldanor.gzq.mould.message.AppTestBase;
import com.soldanor.gzq.mould.message.Peer;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings (push, cache, version, logout, feedback), my QR code, WeChat customer service, lifting a task alert. */
public class SettingsTest extends AppTestBase {

    /**
     * Opens settings with an empty intent.
     */
    static SettingActivity settings() {
        return open(SettingActivity.class, new Intent());
    }

    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        Peer me = Peer.signedIn(Session.signIn("13800001331"));
        SwitchButton button = (SwitchButton) settings().findViewById(R.id.switch_button);
        // Push starts out on for a new user.
        assertTrue(button.isChecked());
        // Each toggle flips the switch; the test then waits for the is_jpush value in Hawk and
        // checks isPush on the server.
        button.toggle(false);
        Backend.waitFor(() -> Integer.valueOf(0).equals(Hawk.get("is_jpush")));
        assertFalse(user(me).get("isPush").getAsBoolean());
        button.toggle(false);
        Backend.waitFor(() -> Integer.valueOf(1).equals(Hawk.get("is_jpush")));
        assertTrue(user(me).get("isPush").getAsBoolean());
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws Exception {
        Session.signIn("13800001332");
        // A 4096-byte file in the cache directory makes the shown cache size non-zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity s = settings();
        assertNotEquals("0K", text(s, R.id.tv_data_clean));
        click(s, R.id.ll_data_clean);
        // Clearing happens only after the confirmation dialog is accepted.
        inDialog("确定").performClick();
        // Runs the work posted to the main looper over the next second, so the clearing and the
        // size refresh have finished before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.0KB", text(s, R.id.tv_data_clean));
        assertFalse(cached.exists());
    }

    @Test
    public void versionPageShowsTheInstalledVersion() {
        Session.signIn("13800001333");
        SettingActivity s = settings();
        // The version row and the version page both show V1.0.
        assertEquals("V1.0", text(s, R.id.tv_version_code));
        click(s, R.id.ll_version_next);
        assertEquals("V1.0", text(open(s, VersionActivity.class), R.id.activity_version_tv_version));
    }

    @Test
    public void logoutForgetsTheSessionAndOpensLogin() {
        Session.signIn("13800001334");
        SettingActivity s = settings();
        click(s, R.id.fragment_me_loginOut);
        // Logging out opens login with FLAG_ACTIVITY_CLEAR_TASK set and leaves the Hawk token as
        // an empty string.
        assertTrue((next(s, LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Hawk.get("token"));
    }

    @Test
    public void feedbackIsSentAndThanked() {
        Session.signIn("13800001335");
        SettingActivity s = settings();
        click(s, R.id.ll_feed_back_next);
        FeedBackActivity f = open(s, FeedBackActivity.class);
        fill(f, R.id.activity_feed_back_ed_content, "希望增加模具报价功能");
        click(f, R.id.activity_feed_back_tv_commit);
        // Sending succeeds once the thank-you dialog appears; confirming it closes the feedback
        // screen.
        Backend.waitFor(() -> inDialog("多谢您的宝贵意见，我们的工作人员将会及时处理，谢谢！") != null);
        inDialog("确定").performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Session.signIn("13800001336");
        FeedBackActivity f = open(FeedBackActivity.class, new Intent());
        click(f, R.id.activity_feed_back_tv_commit);
        // Empty content is refused with a toast.
        assertEquals("请输入您的建议", toast());
    }

    @Test
    public void qrCodeCarriesTheInviteCode() throws Exception {
        Session.signIn("13800001341");
        // The invite code comes from the intent extra and is shown with the 邀请码： prefix.
        MyQrCodeActivity a = open(MyQrCodeActivity.class, new Intent().putExtra("inviteCode", "K7Q2"));
        assertEquals("邀请码：K7Q2", text(a, R.id.activity_my_qr_code_tv_code));
        Bitmap code = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.activity_my_qr_code_img_code)).getDrawable())
                .getBitmap();
        // Copies the bitmap's pixels and decodes them with the ZXing QR reader, so the check is
        // made on what the image actually encodes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text ends with # followed by the invite code.
        assertTrue(text, text.endsWith("#K7Q2"));
    }

    @Test
    public void customerServiceShowsTheServiceCode() {
        Session.signIn("13800001342");
        // isVip 0 is passed to the cooperation screen.
        CooperationActivity c = open(CooperationActivity.class, new Intent().putExtra("isVip", 0));
        click(c, R.id.ll_wechar);
        WecharCustomerActivity w = open(c, WecharCustomerActivity.class);
        // The customer-service page must show an image and the heading 微信客服.
        assertNotNull(((ImageView) w.findViewById(R.id.iv_wechar_customer_code)).getDrawable());
        assertTrue(Backend.texts(w.getWindow().getDecorView()).contains("微信客服"));
    }

    @Test
    public void alertReliefRequestIsSentAndCloses() {
        Peer me = Peer.signedIn(Session.signIn("13800001343"));
        // Another user invites this one as a consultant, which creates a type-7 notice whose
        // contentId is the task id.
        Peer.of("13900001343").inviteAsConsultant(me, "电池壳模具");
        String task = me.page("notice", "type", "7").get(0).getAsJsonObject().get("contentId").getAsString();
        RelieveAlertActivity a = open(RelieveAlertActivity.class, new Intent().putExtra("taskId", task));
        // Picks the second reason and adds a note before sending.
        click(a, R.id.tv_reason_2);
        fill(a, R.id.et_content, "模具已交付，等待验收");
        click(a, R.id.tv_next);
        Backend.waitFor(a::isFinishing);
        // After sending, the screen finishes with result code 2.
        assertEquals(2, shadowOf(a).getResultCode());
    }
}
