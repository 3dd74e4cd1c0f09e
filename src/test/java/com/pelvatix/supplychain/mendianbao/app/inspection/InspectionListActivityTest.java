/*
 * Opens the inspection list with a day and supplier handed over in an intent, and follows one bill
 * through its check. The list queries purchase bills for that day and supplier from a StoreServer
 * answer map. Tapping a bill starts the purchase-check screen for a result. When that screen
 * returns RESULT_OK, the list queries again, and the changed answer empties it.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 验货 in the voucher flow: the order page's check hands over a day and supplier with goods still to
 * inspect, their bills are listed, a bill opens its check through the purchasecheck link and leaves
 * the list once checked.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionListActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aHandedDaysBillOpensItsCheck() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/purchaseBill/queryPurchaseBills", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billID\":501,\"billNo\":\"CG-501\",\"supplierName\":\"鲜菜行\",\"totalPrice\":40}]}}");
        server = new StoreServer(answers);
        // The date and supplier id set here must come back in the query as billExecuteStartDate
        // and supplierIDs.
        HasDetailsResp day = new HasDetailsResp();
        day.setDate("20261213");
        day.setSupplierID("21");
        // as the order page's check hands over the chosen day
        Intent intent = new Intent().putExtra("HasDetailsResp", day);
        InspectionListActivity activity = Robolectric.buildActivity(InspectionListActivity.class, intent).setup().visible().get();
        RecyclerView bills = activity.findViewById(R.id.recycler_view);
        // A bound name view means the bill list has arrived and a row exists to tap.
        server.await(() -> bills.findViewById(R.id.txt_name) != null);

        String query = server.bodiesOf("/purchaseBill/queryPurchaseBills").get(0);
        assertTrue(query, query.contains("\"billExecuteStartDate\":\"20261213\"") && query.contains("\"supplierIDs\":\"21\"")
                && query.contains("\"demandID\":5"));
        bills.getChildAt(0).performClick();
        // The check is started for a result, because the list reloads only when that result comes
        // back.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The check is reached through the PurchaseCheckActivity route URI, with the row's bill id
        // passed as a long extra.
        assertEquals(ActivityConfig.Uri(ActivityConfig.PurchaseCheckActivity), check.getData());
        assertEquals(501L, check.getLongExtra("intent_bill_id", 0));

        // the check ends with 验货成功 (RESULT_OK), and the server no longer lists the bill
        answers.put("/purchaseBill/queryPurchaseBills", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        // The map is changed before the result is delivered, which relies on the server reading
        // answers at request time; the reload the result triggers then gets no records.
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, null);
        // Once the reload is bound, no row holds a name view, which is how an empty list is
        // detected.
        server.await(() -> bills.findViewById(R.id.txt_name) == null);
        assertNull(bills.findViewById(R.id.txt_name));
    }
}
