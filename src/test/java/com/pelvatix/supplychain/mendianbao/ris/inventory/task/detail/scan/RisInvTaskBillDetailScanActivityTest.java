/*
 * Tests RisInvTaskBillDetailScanActivity through EventBus and its static helpers. The lines arrive
 * as a sticky ArrayList event before the activity is built, and scanned codes go through
 * onCodeScanned. Finishing posts the counted list back, which the test catches by registering
 * itself as a subscriber only around finish(). Two more tests call calcUnitConversion and
 * updateInventoryNum on single lines to check the unit arithmetic.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A stocktaking bill counted by scanning: the bill screen hands its lines over, each scanned code
 * counts one on its line, and the counted lines go back when the scan screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RisInvTaskBillDetailScanActivityTest {

    /**
     * Filled by onEvent; stays null if nothing is posted while the test is registered.
     */
    private List<InventoryDetail> returned;

    /**
     * Receives events whose class is ArrayList, matching the type the scan screen is expected to
     * post.
     */
    @Subscribe
    public void onEvent(ArrayList<InventoryDetail> details) {
        returned = details;
    }

    @Test
    public void scannedCodesAreCountedAndHandedBack() {
        InventoryDetail cola = line("6901", "可乐");
        InventoryDetail water = line("6902", "矿泉水");
        // as RisInvTaskBillDetailActivity does before starting the scan screen
        EventBus.getDefault().postSticky(new ArrayList<>(Arrays.asList(cola, water)));
        ActivityController<RisInvTaskBillDetailScanActivity> controller =
            Robolectric.buildActivity(RisInvTaskBillDetailScanActivity.class).setup();
        RisInvTaskBillDetailScanActivity activity = controller.get();

        activity.onCodeScanned("6901");
        activity.onCodeScanned("6901");
        // "9999" matches no line and changes nothing, while the two scans of 6901 give that line a
        // count of 2.
        activity.onCodeScanned("9999");

        // Registered after the scans and just before finish, so only what finishing posts is
        // caught here.
        EventBus.getDefault().register(this);
        activity.finish();
        EventBus.getDefault().unregister(this);
        assertEquals(2, returned.size());
        assertEquals(2.0, returned.get(0).getInventoryNum(), 0.0001);
        assertEquals(0.0, returned.get(1).getInventoryNum(), 0.0001);
        // One of the two lines has a nonzero count, which gives this text.
        assertEquals("已盘点1项，共2", RisInvTaskBillDetailScanActivity.getTotalNumText(returned));
    }

    @Test
    public void unitsAreSummedIntoTheInventoryUnit() {
        InventoryDetail detail = line("6901", "可乐");
        // counted as 3 bottles and 2 cases of 12, with the box (12 bottles) as inventory unit
        detail.setStandardUnitper(1);
        detail.setStandardNum(3);
        detail.setPurchaseUnitper(12);
        detail.setPurchaseNum(2);
        detail.setInventoryUnitper(12);

        RisInvTaskBillDetailScanActivity.calcUnitConversion(detail);

        // Worked: 3 × 1 + 2 × 12 = 27 bottles, divided by the inventory unit of 12, gives 2.25.
        assertEquals(27.0 / 12, detail.getInventoryNum(), 0.0001);
    }

    @Test
    public void aShownUnitCountIsTakenToTheInventoryUnit() {
        InventoryDetail detail = line("6901", "可乐");
        // shown in cases of 12 bottles, stocked in bottles
        detail.setShowInventoryUnitper("12");

        RisInvTaskBillDetailScanActivity.updateInventoryNum(detail, 1.5);

        assertEquals(1.5, detail.getShowInventoryNum(), 0.0001);
        // 1.5 shown cases × 12 = 18 in the inventory unit, and the shown count itself stays 1.5.
        assertEquals(18.0, detail.getInventoryNum(), 0.0001);
    }

    private static InventoryDetail line(String code, String name) {
        InventoryDetail detail = new InventoryDetail();
        detail.setGoodsCode(code);
        detail.setGoodsName(name);
        return detail;
    }
}
