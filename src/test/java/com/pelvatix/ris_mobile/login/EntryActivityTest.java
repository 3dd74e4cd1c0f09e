/*
 * Starts the app under Robolectric with RisApplication and native graphics, then works
 * EntryActivity two ways. One test makes the activity visible and passes it to StartScreen.show
 * with "pos-start", expecting some texts back and a built App.service. The other taps the 点单 item
 * and reads the intent Robolectric recorded, so HomePosActivity is never actually launched.
 */
package com.pelvatix.ris_mobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvatix.StartScreen;
import com.pelvatix.ris_mobile.App;
import com.pelvatix.ris_mobile.R;
import com.pelvatix.ris_mobile.RisApplication;
import com.pelvatix.ris_mobile.home.HomePosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The point-of-sale start: RisApplication runs App.initApp() and EntryActivity opens its menu.
 * Also the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication.class)
public class EntryActivityTest {

    @Test
    public void launcherOpensThroughRisApplication() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RisApplication);
        // visible() attaches the activity's window, so the view tree is laid out before
        // StartScreen reads it.
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().visible().get();
        List<String> texts = StartScreen.show(entry, "pos-start");
        assertFalse(texts.isEmpty());
        // App.service exists only if the application start ran App.initApp().
        assertTrue(App.service != null);
    }

    /** 点单 opens the sale screen (HomePosActivity; HomeFragmentTest follows it up to the licence check). */
    @Test
    public void orderOpensTheSaleScreen() {
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        entry.findViewById(R.id.rv_order).performClick();
        // Returns the intent passed to startActivity, or null if none was started; a null here
        // would fail on the next line.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(HomePosActivity.class.getName(), next.getComponent().getClassName());
    }
}
