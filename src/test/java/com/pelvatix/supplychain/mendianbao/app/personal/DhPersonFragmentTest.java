/*
 * Hosts the order-only account's personal fragment in a bare AppCompatActivity and checks what it
 * shows and what it opens. Each test starts a StoreServer whose map pairs a request path with the
 * JSON it replies with. The fragment is committed with commitNow so its views exist at once, and
 * for the balance the test waits on the server until the text shows the reply's value. The
 * teardown closes the activity before stopping the server.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.supplychain.base.config.UserConfig;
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
 * The personal page of an order-only account opens and shows the shop and the balance the server
 * holds for it (its presenter is the personal page's, see PersonFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DhPersonFragmentTest {

    /**
     * Both fields are assigned inside each test and released in tearDown, so every test must set
     * them.
     */
    private StoreServer server;
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void pageShowsTheShopAndItsBalance() throws Exception {
        server = new StoreServer(Collections.singletonMap("/stocks/payment/queryEachAllotMoney",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"avalid\":\"120.5\",\"balance\":\"150\"}]}}"));
        // Set on UserConfig before the fragment is added, so the name is in place when the page
        // first fills its views.
        UserConfig.getShop().setOrgName("南京东路店");

        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DhPersonFragment()).commitNow();
        TextView available = activity.findViewById(R.id.txt_person_covebill_yu);
        // The available amount comes from the reply's avalid field, 120.5, not from balance, 150.
        server.await(() -> available.getText().toString().contains("120.5"));

        assertEquals("南京东路店", ((TextView) activity.findViewById(R.id.txt_person_name)).getText().toString());
        assertTrue(available.getText().toString(), available.getText().toString().contains("120.5"));
    }

    @Test
    public void uncheckedButtonOpensTheUncheckedOrders() throws Exception {
        server = new StoreServer(Collections.emptyMap());

        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DhPersonFragment()).commitNow();
        activity.findViewById(R.id.btn_status_uncheck).performClick();

        // The click is expected to start an activity whose intent carries the status filter 未审核
        // under SelectStatus.
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("未审核", orders.getStringExtra("SelectStatus"));
    }
}
