/*
 * Starts BillGoodsActivity through Robolectric with a BillDetail in the goods extra and an
 * editable flag. It presses the activity's buttons and reads the outcome from sticky events on the
 * default EventBus. Sticky events outlive the activity, so tearDown clears them after every test;
 * the checks that an event was not posted rely on that.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeleteBillDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateBillDetial;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A bill line opened from the text bill: the new quantity and remark go back to the bill as an
 * update, delete hands the line back for removal, and a read-only line offers neither.
 */
@RunWith(RobolectricTestRunner.class)
public class BillGoodsActivityTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds a line for goods 11 at quantity 1 with BillCategory 1. setup() takes the activity
     * through create, start and resume, so its views are ready to type into.
     */
    private BillGoodsActivity open(boolean editable) {
        BillDetail detail = new BillDetail();
        detail.setGoodsID(11);
        detail.setGoodsName("鸡腿");
        detail.setGoodsNum(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillGoodsActivity.class);
        intent.putExtra("goods", detail);
        intent.putExtra("BillCategory", "1");
        intent.putExtra("editable", editable);
        return Robolectric.buildActivity(BillGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void newQuantityGoesBackAsUpdate() {
        BillGoodsActivity activity = open(true);
        ((EditText) activity.findViewById(R.id.edt_goods_number)).setText("3.5");
        ((EditText) activity.findViewById(R.id.edt_bill_remark)).setText("少辣");

        activity.findViewById(R.id.txt_commit).performClick();

        // The update event's detail carries goods id 11, the typed 3.5 and the remark, and the
        // activity finishes after commit.
        UpdateBillDetial event = EventBus.getDefault().getStickyEvent(UpdateBillDetial.class);
        assertEquals(11, event.getDetail().getGoodsID());
        assertEquals(3.5, event.getDetail().getGoodsNum(), 0.0001);
        assertEquals("少辣", event.getDetail().getDetailRemark());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChangedQuantityCarriesItsTransferQuantity() {
        BillDetail detail = new BillDetail();
        detail.setGoodsID(11);
        detail.setGoodsNum(1);
        // unitper 2.5 and transNum 2.5 at quantity 1; typing 4 gives a transfer quantity of 4 ×
        // 2.5 = 10. This intent has no BillCategory extra.
        detail.setUnitper(2.5);
        detail.setTransNum(2.5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillGoodsActivity.class);
        intent.putExtra("goods", detail);
        intent.putExtra("editable", true);
        BillGoodsActivity activity = Robolectric.buildActivity(BillGoodsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edt_goods_number)).setText("4");

        activity.findViewById(R.id.txt_commit).performClick();

        assertEquals(10, EventBus.getDefault().getStickyEvent(UpdateBillDetial.class).getDetail().getTransNum(), 0.0001);
    }

    @Test
    public void deleteHandsTheLineBack() {
        BillGoodsActivity activity = open(true);

        activity.findViewById(R.id.txt_delete).performClick();

        assertEquals(11, EventBus.getDefault().getStickyEvent(DeleteBillDetail.class).getDetail().getGoodsID());
        // Delete posts only the delete event; no update event is left sticky.
        assertNull(EventBus.getDefault().getStickyEvent(UpdateBillDetial.class));
    }

    @Test
    public void readOnlyLineCannotBeChanged() {
        BillGoodsActivity activity = open(false);

        // Read-only: the quantity box is disabled and commit is not shown.
        assertFalse(activity.findViewById(R.id.edt_goods_number).isEnabled());
        assertFalse(activity.findViewById(R.id.txt_commit).isShown());
    }
}
