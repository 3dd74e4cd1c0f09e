/*
 * Checks that HouseUseActivity posts a picked house as a sticky HouseUseEvent on the default
 * EventBus.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.HouseUseEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A transfer-out takes goods into the house chosen here: the choice goes back to the transfer
 * screen as its sticky house-use event.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseUseActivityTest {

    @Test
    public void choosingAHouseHandsItToTheTransferOut() {
        // Only create runs, and the house list is fed directly through showDelivers, so no server
        // is needed.
        HouseUseActivity activity = Robolectric.buildActivity(HouseUseActivity.class).create().get();
        DeliverBean kitchen = new DeliverBean();
        kitchen.setOrgID("1002");
        kitchen.setOrgName("中央厨房");
        activity.showDelivers(Arrays.asList(kitchen));

        LinearLayout list = activity.findViewById(R.id.ll_house_list);
        list.getChildAt(0).performClick();

        // removeStickyEvent returns the event and also clears it, so it cannot carry over to
        // another test that uses the default bus.
        HouseUseEvent event = EventBus.getDefault().removeStickyEvent(HouseUseEvent.class);
        // The string org ID "1002" comes back as Long 1002 on the event's org.
        assertEquals(Long.valueOf(1002), event.getmUserOrg().getOrgID());
        assertEquals("中央厨房", event.getmUserOrg().getOrgName());
    }
}
