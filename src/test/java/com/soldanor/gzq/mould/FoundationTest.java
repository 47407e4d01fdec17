package com.soldanor.gzq.mould;

import static org.junit.Assert.assertTrue;

import com.soldanor.gzq.mould.activity.me.SuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application starts and a toolbar screen of the first commit opens from the built resources. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void applicationAndToolbarScreenStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ModuleWorldApplication);
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        // texts collects visible TextViews only, so the check fails if the title view is hidden.
        activity.setToolbarCenterTv("提交成功");
        assertTrue(Backend.texts(activity.getWindow().getDecorView()).contains("提交成功"));
    }
}
