package com.soldanor.gzq.mould.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab's badge shows the unread notices the server counts for the user. */
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void badgeShowsUnreadCount() {
        Screens.grantPermissions();
        Session.signIn("13900000531");
        // The id can come back as a floating-point number: 42.0 becomes "42" below.
        String me = String.valueOf(Hawk.<Object>get("userId"));
        // another user follows this one, which leaves a notice for them
        Session.register("13900000532");
        // The other user's token comes from a direct login, so the app stays signed in as me.
        String other = JsonParser.parseString(Backend.http("POST", "login",
                "phone=13900000532&password=" + Session.PASSWORD, null))
                .getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        Backend.http("POST", "user/focus", "focusId=" + me.replaceAll("\\.0$", "") + "&type=5", other);

        MainActivity main = Screens.main(new Intent(Intent.ACTION_MAIN));
        TextView badge = (TextView) Screens.tab(main, 3).findViewById(R.id.messages);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The one follow above gives exactly one unread notice.
        assertEquals("1", badge.getText().toString());
    }
}
