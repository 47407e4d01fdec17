package com.soldanor.gzq.mould;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's runner (README): the backend stand-in, then the app as Android starts it
 * (the Application, then the launcher activity); prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void start() {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // An always-true condition only idles the main looper once, so work posted during setup
        // runs before the screen is read.
        Backend.waitFor(() -> true);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("server: " + System.getProperty("mould.server"));
        Intent next = shadowOf(main).getNextStartedActivity();
        // An intent with no component is not a screen of the app, so the launcher activity is
        // reported as on top.
        boolean opened = next != null && next.getComponent() != null;
        System.out.println("on top: " + (opened ? next.getComponent().getClassName() : main.getClass().getName()));
        System.out.println("shows: " + Backend.texts(main.getWindow().getDecorView()));
    }
}
