/*
 * Runs the launch sequence under MDBApplication with native graphics, so views are drawn for real.
 * Each test starts from cleared preferences, then sets the values the splash reads: init_key, and
 * for the home case a stored user plus an access token. nextScreenOfSplash builds SplashActivity,
 * advances the main looper one second and returns the intent it started. Each test then builds the
 * following screen from that intent to check its views.
 */
package com.pelvatix.supplychain.mendianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;

import com.pelvatix.StartScreen;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.mendianbao.login.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store app's start: the splash screen opens the guide on first launch, then the login
 * screen without a token and the home screen with its menu with one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    /** GlobalPreference keeps its SharedPreferences in a static field: start each test from none. */
    @Before
    public void freshPreferences() {
        // Without this, init_key set by one test would send the next test's splash past the guide.
        GlobalPreference.clear();
    }

    /**
     * The store app's start command (README): the launcher's splash (a blank window) hands on after
     * a second; prints what the next screen, the guide on a first launch, shows and saves it as
     * target/store-start.png.
     */
    @Test
    public void launcherOpensThroughMDBApplication() throws Exception {
        // The @Config application setting is what makes this hold; the other tests rely on it too.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MDBApplication);
        Intent next = nextScreenOfSplash();
        StartScreen.show(Robolectric.buildActivity(GuideActivity.class, next).setup().visible().get(), "store-start");
    }

    private Intent nextScreenOfSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every main-looper task due within one second; by then the splash must be finishing
        // and must have started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstLaunchOpensGuide() {
        Intent next = nextScreenOfSplash();
        // With init_key unset, the splash goes to the guide.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTokenOpensLogin() {
        GlobalPreference.putParam("init_key", true);
        Intent next = nextScreenOfSplash();
        // The login intent is matched through the package manager here, while the guide and home
        // intents are compared by their component.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(LoginActivity.class.getName(), screen.activityInfo.name);

        // The login screen is built from the splash's own intent, so it receives whatever that
        // intent carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.edt_account));
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    /** Without a sign-in server the login call to the host from settings fails with a dialog and keeps no token. */
    @Test
    public void loginWithoutServerFailsPlainly() throws Exception {
        // No StoreServer runs in this class, so the login request goes to the configured host and
        // has no server to answer it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_account)).setText("admin");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Dialog shown = null;
        // Polls up to 100 times at 100 ms, about ten seconds. Each idle runs callbacks that the
        // network thread posted, until a TipsDialog shows.
        for (int i = 0; i < 100 && !(shown instanceof TipsDialog); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown instanceof TipsDialog);
        assertTrue(TextUtils.isEmpty(UserConfig.accessToken()));
        // A failed login keeps the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void withTokenOpensHomeWithItsMenu() {
        GlobalPreference.putParam("init_key", true);
        // The DAO session must exist before the user row is inserted. A stored user together with
        // a token sends the splash home.
        DaoSessionManager.init(RuntimeEnvironment.getApplication());
        UserBean user = new UserBean();
        user.setUserID("admin");
        user.setOrgID(1L);
        DaoSessionManager.getDaoSession().getUserBeanDao().insertOrReplace(user);
        GlobalPreference.putParam("access_token", "token-of-admin");

        Intent next = nextScreenOfSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The update notice comes first; the menu loads once it is closed.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        notice.dismiss();
        // Idling after the dismiss lets the menu load that closing the notice starts.
        shadowOf(Looper.getMainLooper()).idle();

        GridView bottomMenu = home.findViewById(R.id.module_layout);
        assertNotNull(bottomMenu.getAdapter());
        assertTrue(bottomMenu.getAdapter().getCount() > 0);
        assertNotNull(home.findViewById(R.id.module_top));

        // The toolbar's left button opens the personal page by its route URI.
        home.findViewById(R.id.btn_left).performClick();
        // The intent is a route URI without a component, so it is resolved through the package
        // manager. The class is compared by name.
        ResolveInfo person = home.getPackageManager().resolveActivity(shadowOf(home).getNextStartedActivity(), 0);
        assertEquals("com.pelvatix.supplychain.mendianbao.app.personal.PersonActivity", person.activityInfo.name);
    }
}
