/*
 * Sends the two broadcasts the push SDK uses and checks what the app does with each. The
 * opened-notification broadcast must make the app start MainActivity, which, built from that very
 * intent, shows the messages page. The custom-message broadcast must be posted as a notification
 * whose title is the message text.
 */
package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
        // The category is the app's package name, as the push SDK sets it, so the broadcast
        // reaches this app's receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()));
        Backend.waitFor(() -> true);
        // The receiver starts the screen from the application, so the intent is read from the
        // application's shadow rather than from an activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // MainActivity is built from the intent the receiver sent, so its extras decide which page
        // the pager opens on.
        assertEquals(MessageFragment.class, Screens.page(Screens.main(opened)));
    }

    @Test
    public void customMessageIsPostedAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "有人接了你的需求"));
        Backend.waitFor(() -> true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted; this test expects the custom message to be it.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("有人接了你的需求", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
