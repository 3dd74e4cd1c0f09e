/*
 * Walks from the personal fragment's toolbar to the settings screen, then to the privacy page,
 * then signs out. Each step captures the intent the previous screen started and builds the next
 * activity from it with Robolectric, so extras pass along as they would on a device. The web page
 * is checked through the shadow WebView's last loaded URL.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal page's settings button: the settings show the version, open the privacy policy as a
 * web page and sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StoreServer server;
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void settingsOpenThePrivacyPageAndSignOut() throws Exception {
        // An empty reply map: nothing this test checks depends on a server reply.
        server = new StoreServer(Collections.emptyMap());
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getRightView().performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.txt_version)).getText().toString());
        settings.findViewById(R.id.txt_privacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((ToolbarNew) page.findViewById(R.id.toolbar)).getTxtTitle().getText().toString());
        // The URL is compared with the privacy_url string resource rather than a literal, so
        // changing the resource does not break the test.
        assertEquals(settings.getString(R.string.privacy_url), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // signing out hands over to the login route (UserConfig.logoff) and closes the settings
        settings.findViewById(R.id.btn_logout).performClick();
        // Only the settings screen closing is checked; the login screen that signing out leads to
        // is not built here.
        assertTrue(settings.isFinishing());
    }
}
