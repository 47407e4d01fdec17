package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;

import com.soldanor.gzq.mould.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check at start asks the backend and tells the user only of a newer version (the app is 1.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void withdraw() {
        // Withdraws the published version, so later classes on the same backend see no update.
        Backend.start().publishVersion("0", "0", false, "", "");
    }

    @Before
    public void permissions() {
        Screens.grantPermissions();
    }

    @Test
    public void newerVersionBelowMinimumMustBeTaken() {
        // 2.0 is newer than the app's 1.0, and the minimum 1.5 is above it too, so the update must
        // be taken.
        Backend.start().publishVersion("2.0", "1.5", false, "http://127.0.0.1/app.apk", "修复问题");
        Screens.main(new Intent(Intent.ACTION_MAIN));
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(Screens.withText(notice.getWindow().getDecorView(), "发现新版本 2.0"));
        assertFalse(org.robolectric.Shadows.shadowOf(notice).isCancelable());
    }

    @Test
    public void sameVersionShowsNothing() throws InterruptedException {
        Backend.start().publishVersion("1.0", "1.0", false, "", "");
        Screens.main(new Intent(Intent.ACTION_MAIN));
        // Waits about a second in all, since an absent dialog cannot be waited for directly.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Backend.waitFor(() -> true);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
