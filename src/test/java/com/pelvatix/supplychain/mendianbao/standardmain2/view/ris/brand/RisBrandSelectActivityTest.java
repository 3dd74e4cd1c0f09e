package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The shop picker of the retail reports: confirming hands the chosen shops to the report pages,
 * held for later pages and posted as a sticky event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class RisBrandSelectActivityTest {

    @Test
    public void confirmedSelectionReachesTheReportPages() {
        assertTrue(ShopDataHolder.getInstance().getEvent().getIsAll());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RisBrandSelectActivity.class);
        intent.putStringArrayListExtra("ids", new ArrayList<>(Collections.singletonList("7")));
        RisBrandSelectActivity activity = Robolectric.buildActivity(RisBrandSelectActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_ok).performClick();

        ShopListEvent held = ShopDataHolder.getInstance().getEvent();
        assertEquals(Collections.singletonList("7"), held.getShopIDs());
        assertFalse(held.getIsAll());
        assertEquals(held, EventBus.getDefault().getStickyEvent(ShopListEvent.class));
        assertTrue(activity.isFinishing());
        EventBus.getDefault().removeStickyEvent(held);
        ShopDataHolder.getInstance().setEvent(new ShopListEvent(new ArrayList<>(), true));
    }
}
