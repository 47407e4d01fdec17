/*
 * Builds MainActivity and clicks its bottom tabs, checking which fragment the pager then shows by
 * its position tag. Signed in, tabs 1, 3, 4 and 0 lead to the group, messages, me and home pages;
 * tab 2 is not exercised here. Signed out, the messages tab starts LoginActivity and the pager
 * stays on home.
 */
package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.fragment.GroupFragment;
import com.soldanor.gzq.mould.fragment.HomeFragment;
import com.soldanor.gzq.mould.fragment.MeFragment;
import com.soldanor.gzq.mould.fragment.MessageFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen: its bottom tabs switch the pages; the signed-in tabs ask for login first. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void permissions() {
        // MainActivity asks for permissions as it is built, so they are granted before every test.
        Screens.grantPermissions();
    }

    @Test
    public void tabsShowTheirPages() {
        // Signing in before MainActivity is built lets the messages and me tabs switch pages
        // instead of asking for login.
        Session.signIn("13900000501");
        MainActivity main = Screens.main(new Intent(Intent.ACTION_MAIN));
        assertTrue(Backend.texts(main.findViewById(R.id.tab)).containsAll(Arrays.asList("首页", "圈子", "消息", "我的")));

        // Tab indexes follow Screens.tab: 0 home, 1 circle, 2 release, 3 messages, 4 me.
        Screens.tab(main, 1).performClick();
        assertEquals(GroupFragment.class, Screens.page(main));
        Screens.tab(main, 3).performClick();
        assertEquals(MessageFragment.class, Screens.page(main));
        Screens.tab(main, 4).performClick();
        assertEquals(MeFragment.class, Screens.page(main));
        Screens.tab(main, 0).performClick();
        assertEquals(HomeFragment.class, Screens.page(main));
    }

    @Test
    public void messagesTabWithoutLoginOpensLogin() {
        // No Session.signIn here, so the messages tab must send the user to login.
        MainActivity main = Screens.main(new Intent(Intent.ACTION_MAIN));
        Screens.tab(main, 3).performClick();
        Screens.started(main, LoginActivity.class);
        // The pager has not moved off the home page.
        assertEquals(HomeFragment.class, Screens.page(main));
    }
}
