/*
 * Checks that navigating to the utilities path through ARouter starts UtilitiesActivity, reading
 * Robolectric's record of started activities.
 */
package com.pelvatix.supplychain.utility.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The utilities (水电气) screen opens by its path from the running store app.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesRouteTest {

    @Test
    public void shuidianqiOpensTheUtilitiesScreen() {
        ARouter.getInstance().build("/utility/shuidianqi").navigation(RuntimeEnvironment.getApplication());
        // Robolectric gives null here when nothing was started, so a missing route fails with a
        // NullPointerException on getComponent rather than on the assertion.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UtilitiesActivity.class.getName(), next.getComponent().getClassName());
    }
}
