/*
 * Follows 门店验货 from ShopSupplyActivity to ShopCheckListActivity against a StoreServer that answers
 * request paths from a map and keeps every body. The supply list gets one house and one supplier
 * from getSupplierAndHouse. Clicking the house row starts the check list with that house's
 * demandID, and its goods are then all checked and received. Each wait is on a request body or a
 * bound row view, since both screens load asynchronously.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.list.ShopCheckListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * 门店验货 of a delivered bill: the day's deliveries are listed, the house picked opens its goods,
 * and the goods checked are saved as the inspection.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSupplyActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aDeliveryIsInspected() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One house record and one supplier record, so the list holds two rows; the house has
        // demandID 8 and the supplier has supplierID 21.
        answers.put("/shop/check/getSupplierAndHouse", "{\"code\":\"000\",\"data\":{\"houseRecords\":["
                + "{\"supplierName\":\"中央仓\",\"supplierType\":0,\"demandID\":8}],\"supplierRecords\":["
                + "{\"supplierName\":\"鲜菜行\",\"supplierType\":1,\"supplierID\":21}]}}");
        answers.put("/shop/check/queryList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billDetailID\":71,\"goodsID\":1,\"goodsName\":\"土豆\",\"goodsCategoryName\":\"蔬菜\",\"inspectionAmount\":12.5}]}}");
        answers.put("/shop/check/saveInspection", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        // as the store keeper's 验货 starts it outside the voucher flow
        ShopSupplyActivity supplies = Robolectric.buildActivity(ShopSupplyActivity.class, new Intent()).setup().visible().get();
        RecyclerView list = supplies.findViewById(R.id.recycler_view);
        // Waiting for txt_name as well as the count ensures that a row is laid out before the
        // first child is clicked.
        server.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewById(R.id.txt_name) != null);
        assertTrue(server.bodiesOf("/shop/check/getSupplierAndHouse").get(0).contains("\"shopID\":5"));

        // The first child is the house 中央仓. Its click starts ShopCheckListActivity with dateType
        // 发货日 and the house's demandID, which is checked in the query below.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(supplies).getNextStartedActivity();
        assertEquals(ShopCheckListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("发货日", started.getStringExtra("dateType"));
        ShopCheckListActivity check = Robolectric.buildActivity(ShopCheckListActivity.class, started).setup().visible().get();
        RecyclerView goods = check.findViewById(R.id.recycler_view);
        server.await(() -> goods.findViewById(R.id.check_goodsName) != null);
        assertTrue(server.bodiesOf("/shop/check/queryList").get(0).contains("\"demandID\":8"));

        // Checking all and then idling lets the selection settle before receive is tapped, so the
        // save holds billDetailID 71.
        check.findViewById(R.id.chk_all_check).performClick();
        ShadowLooper.idleMainLooper();
        check.findViewById(R.id.txt_receive).performClick();
        // Waits for the save body itself before the detail ID in it is asserted.
        server.await(() -> !server.bodiesOf("/shop/check/saveInspection").isEmpty());
        assertTrue(server.bodiesOf("/shop/check/saveInspection").get(0).contains("\"billDetailID\":71"));
    }
}
