package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.fragment.MessageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification (as the push SDK broadcasts it) opens the app on its messages page. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void openedNotificationShowsMessages() {
        Screens.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()));
        Backend.waitFor(() -> true);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        assertEquals(MessageFragment.class, Screens.page(Screens.main(opened)));
    }
}
