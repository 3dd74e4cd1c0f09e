/*
 * Builds BusinessCenterRisActivity against a StoreServer with no answers and finds the
 * RisHomeFragment's view. It then taps the cost header of the shop ranking and checks both the
 * request that follows and the label's new color. The controller is kept in a field so tearDown
 * can pause, stop and destroy the activity before the server stops.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.RisHomeFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * 营业数据: a tap on the 成本 header of the shop ranking marks it and asks for the ranking by cost.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCenterRisActivityTest {

    /**
     * The ranking path, used both to wait on and to check the bodies sent.
     */
    private static final String RANK = "/master/report/salesRank/getSaleRank";
    private StoreServer server;
    private ActivityController<BusinessCenterRisActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void costHeaderSortsTheShopRankingByCost() throws Exception {
        server = new StoreServer(Collections.emptyMap());
        screen = Robolectric.buildActivity(BusinessCenterRisActivity.class).setup();
        // Runs pending main-thread work so the fragments are attached and laid out before the
        // search below.
        ShadowLooper.idleMainLooper();
        View home = null;
        // Takes the view of the RisHomeFragment added to the activity; if several were added, the
        // last one wins.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RisHomeFragment) home = f.getView();
        }
        View header = home.findViewById(R.id.rl_rank_cost_sort);
        TextView label = home.findViewById(R.id.txt_rank_cost_sort);
        assertTrue(header.isShown() && header.getWidth() > 0 && header.getHeight() > 0);
        assertEquals("成本", label.getText().toString());

        header.performClick();
        // Any body sent to the ranking path with rankType 2 counts, so earlier ranking requests of
        // another type don't matter.
        server.await(() -> server.bodiesOf(RANK).stream().anyMatch(b -> b.contains("\"rankType\":2")));

        assertTrue(server.bodiesOf(RANK).toString(), server.bodiesOf(RANK).stream().anyMatch(b -> b.contains("\"rankType\":2")));
        // After the tap, the label's text color must match the parsed color.
        assertEquals(Color.parseColor("#DD4F7A"), label.getCurrentTextColor());
    }
}
