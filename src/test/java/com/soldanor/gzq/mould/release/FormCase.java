package com.soldanor.gzq.mould.release;

import com.soldanor.gzq.mould.Backend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Base of the release tests: the stand-in, and a main looper left idle after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class FormCase {

    @BeforeClass
    public static void backend() {
        // Started once before the class's tests, which all post to it.
        Backend.start();
    }

    /** Lets ButterKnife's click guard reset, so the next test's first click counts. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }
}
