/*
 * Hosts PersonFragment in a plain AppCompatActivity, clicks the store-account row, and builds
 * StoreAccountActivity from the intent that click started. StoreServer answers the account query
 * with two distribution centres. The test waits until the RecyclerView has laid out both rows and
 * then reads the first row. The host's controller is kept so the host can be torn down after the
 * test.
 */
package com.pelvatix.supplychain.mendianbao.app.storeaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 门店账户 on the personal page lists the shop's account at each distribution centre.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAccountActivityTest {

    private StoreServer server;
    /**
     * Kept so tearDown can take the host through the end of its lifecycle.
     */
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        // Pause, stop and destroy run in lifecycle order before the server stops.
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void accountsAreListed() throws Exception {
        // Two records; the first has an available amount of 120.5.
        server = new StoreServer(Collections.singletonMap("/stocks/payment/queryEachAllotMoney", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"distributionName\":\"华东配送\",\"balance\":\"150\",\"avalid\":\"120.5\",\"frozenAmount\":\"29.5\",\"lineofCredit\":\"0\"},"
                + "{\"distributionName\":\"华南配送\",\"balance\":\"80\",\"avalid\":\"80\",\"frozenAmount\":\"0\",\"lineofCredit\":\"0\"}]}}"));
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity home = screen.get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        home.findViewById(R.id.txt_store_account).performClick();

        StoreAccountActivity accounts = Robolectric.buildActivity(StoreAccountActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        // getChildCount counts rows laid out, not adapter items, so the wait lasts until both rows
        // are on screen.
        server.await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("华东配送", ((TextView) list.getChildAt(0).findViewById(R.id.txt_account_name)).getText().toString());
        // The detail text must include the first record's available amount.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_account_detail)).getText().toString().contains("120.5"));
    }
}
