package com.soldanor.gzq.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.orhanobut.hawk.Hawk;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        assertNotNull(Session.signIn("13800000001"));
        assertEquals("13800000001", Hawk.get("phone"));
    }
}
