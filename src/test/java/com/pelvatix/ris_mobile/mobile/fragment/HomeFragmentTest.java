/*
 * Starts HomePosActivity with the permissions it asks for already granted, then pumps the main
 * looper between short sleeps so that work started at launch can post its results. It then checks
 * where navigation and login state end up. The nav host must rest on homeFragment, the master
 * topic must hold "master-topic", and the menu must be shut yet populated. Last, it swaps the
 * order on the activity-scoped PosViewModel and idles, so that an exception raised by the screen
 * on that change fails the test.
 */
package com.pelvatix.ris_mobile.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.pelvatix.StartScreen;
import com.pelvatix.ris_mobile.R;
import com.pelvatix.ris_mobile.RisApplication;
import com.pelvatix.ris_mobile.home.HomePosActivity;
import com.pelvatix.ris_mobile.ris_base.constants.Constant;
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel;
import com.pelvatix.ris_mobile.pos.PosViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sale screen: HomePosActivity opens on HomeFragment, and its login goes up to the shop licence
 * check: without a licence from the back end it never gets past it (no MQTT topics, no sync).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication.class)
public class HomeFragmentTest {

    @Test
    public void saleScreenOpensOnHomeAndLogsInUpToTheLicenceCheck() throws Exception {
        // Granted before the activity is built, so permission checks made during its start already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePosActivity.class);
        HomePosActivity home = Robolectric.buildActivity(HomePosActivity.class, intent).setup().get();
        // Twenty rounds of idling plus 100 ms of sleep, about two seconds, give background work
        // time to finish and post back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        StartScreen.show(home, "pos-home");
        // The controller is found through the nav host view with id home_fragment inside the
        // activity.
        assertEquals(R.id.homeFragment,
                Navigation.findNavController(home, R.id.home_fragment).getCurrentDestination().getId());
        // Kotlin companion members are reached from Java through Constant.Companion.
        assertEquals("master-topic", Constant.Companion.getMasterTopic());
        // The menu entries sit in the menu, which stays shut until iv_menu opens it.
        assertEquals(View.GONE, home.findViewById(R.id.cl_menu_dialog).getVisibility());
        // The entry is inflated even while its container is GONE, so it can be found here.
        assertNotNull(home.findViewById(R.id.cl_menu_dialog).findViewById(R.id.tv_member));
        // A new order clears the selected line (null detail); the screen must take it.
        new ViewModelProvider(home, new ViewModelProvider.NewInstanceFactory()).get(PosViewModel.class)
                .replaceOrder(new OrderModel());
        // Delivers the order change to the screen on the main looper; the test passes if nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
