/*
 * Opens the release menu through tab 2 of MainActivity and clicks its entries by their text.
 * Signed in, an entry starts ReleaseDemandActivity, 问专家 starts QuizActivity with quizType 2, 我要招聘
 * shows the company-only dialog whose button opens AuthActivity, and × closes the menu until the
 * tab is tapped again. Signed out, the tab starts LoginActivity and the menu is not shown.
 */
package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.AuthActivity;
import com.soldanor.gzq.mould.activity.release.QuizActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDemandActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The round release tab: its menu opens the release screens, the ask menu and the company rule. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseMenuTest {

    /**
     * Rebuilt by openMenu in each test.
     */
    private MainActivity main;
    /**
     * The window's decor view, so texts are searched across the whole window.
     */
    private View screen;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void permissions() {
        Screens.grantPermissions();
    }

    /**
     * Shared start of every test: optional sign-in, MainActivity, then a tap on the round release
     * tab.
     */
    private void openMenu(boolean signedIn) {
        if (signedIn) {
            // Only this phone is signed in; the signed-out test skips this call.
            Session.signIn("13900000521");
        }
        main = Screens.main(new Intent(Intent.ACTION_MAIN));
        screen = main.getWindow().getDecorView();
        Screens.tab(main, 2).performClick();
        Backend.waitFor(() -> true);
    }

    @Test
    public void releaseEntryOpensItsScreen() {
        openMenu(true);
        Screens.click(screen, "发布需求");
        Screens.started(main, ReleaseDemandActivity.class);
        // Once an entry is chosen, the menu no longer shows its entries.
        assertNull(Screens.withText(screen, "发布需求"));
    }

    @Test
    public void askMenuOpensQuizWithItsType() {
        openMenu(true);
        Screens.click(screen, "提问题");
        Screens.click(screen, "问专家");
        // getIntExtra defaults to 0, so a missing quizType fails the assertion.
        assertEquals(2, Screens.started(main, QuizActivity.class).getIntExtra("quizType", 0));
    }

    @Test
    public void recruitingNeedsCompanyAuth() {
        openMenu(true);
        Screens.click(screen, "我要招聘");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own window is searched, as its text is not in the activity's view tree.
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "只有企业才能发布招聘~"));
        Screens.click(dialog.getWindow().getDecorView(), "前往企业认证");
        Screens.started(main, AuthActivity.class);
    }

    @Test
    public void closedMenuOpensAgain() {
        openMenu(true);
        // The close button shows the multiplication sign ×.
        Screens.click(screen, "\u00D7");
        assertNull(Screens.withText(screen, "发布需求"));
        Screens.tab(main, 2).performClick();
        assertNotNull(Screens.withText(screen, "发布需求"));
    }

    @Test
    public void releaseWithoutLoginOpensLogin() {
        openMenu(false);
        // Screens.started passes over the permission requests MainActivity starts and waits for
        // the login screen.
        Screens.started(main, LoginActivity.class);
        assertNull(Screens.withText(screen, "发布需求"));
    }
}
