/*
 * Opens a purchase bill's detail through its start method and checks what the header and total
 * show and what submitting does. The StoreServer answers the detail, the appendix query and the
 * submit. After a submit the screen asks for the detail again, so the test waits for that second
 * detail request before reading the submit body and the toast.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A purchase bill opened from its caller shows its number, supplier, status and lines; submitting
 * the unaudited bill sends its id and reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailActivityTest {

    /**
     * Server for this test's answers, stopped after it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void billShowsItsLinesAndIsSubmitted() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/purchaseBill/queryPurchaseBillDetail", "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":88,\"demandID\":5,"
                + "\"billNo\":\"CG001\",\"supplierName\":\"鲜禽供应\",\"billExecuteDate\":\"20261215\",\"billStatus\":1,"
                + "\"totalPrice\":30.5},\"records\":[{\"goodsName\":\"鸡翅\",\"goodsNum\":2},{\"goodsName\":\"鸡腿\",\"goodsNum\":1}]}}");
        answers.put("/upload/queryChainAppendix", "{\"code\":\"000\",\"data\":{}}");
        answers.put("/purchaseBill/checkPurchaseBill", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument names the caller screen; the intent this call starts on the caller is
        // what builds the detail screen.
        PurchaseDetailActivity.start(caller, 88L, "FrozenInfoActivity");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PurchaseDetailActivity activity = Robolectric.buildActivity(PurchaseDetailActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.goods_total);
        // The total is filled only after the detail answer arrives, so a non-empty total is taken
        // as the sign that the bill has loaded.
        server.await(() -> total.getText().length() > 0);

        String info = ((TextView) activity.findViewById(R.id.txt_bill_info)).getText().toString();
        // billStatus 1 shows as 未审核, and the totalPrice 30.5 appears in the same header text.
        assertTrue(info, info.contains("CG001") && info.contains("鲜禽供应") && info.contains("未审核") && info.contains("30.5"));
        // The 2 matches the number of lines; the goodsNum values would sum to 3.
        assertEquals("2", total.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_commit).getVisibility());

        activity.findViewById(R.id.btn_commit).performClick();
        // A successful submit reloads the bill and so makes a second detail request, which marks
        // the submit as finished.
        server.await(() -> server.bodiesOf("/purchaseBill/queryPurchaseBillDetail").size() == 2);
        String sent = server.bodiesOf("/purchaseBill/checkPurchaseBill").get(0);
        // The bill id goes out as the string "88" under billIDs.
        assertTrue(sent, sent.contains("\"billIDs\":\"88\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.bodiesOf("/purchaseBill/queryPurchaseBillDetail").size());
    }
}
