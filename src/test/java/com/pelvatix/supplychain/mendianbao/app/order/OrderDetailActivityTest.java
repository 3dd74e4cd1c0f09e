/*
 * Opens an order detail through OrderDetailActivity.start, called on a plain caller activity, and
 * builds the screen from the intent that call recorded. It waits for the canned queryBillDetail
 * answer to show the total and number. After submitting, it checks the checkBill body, the success
 * toast and a second detail query. The attachment query gets an empty answer because the detail
 * screen also asks for it.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
 * An order opened from its list shows its total, and submitting it (the shop does not audit
 * reserve orders) sends it on as audited and reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void orderShowsItsTotalAndIsSubmitted() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/queryBillDetail", "{\"code\":\"000\",\"data\":{\"billID\":77,\"billNo\":\"DH001\",\"billStatus\":1,"
                + "\"totalPrice\":25.5,\"records\":[{\"goodsName\":\"鸡翅\",\"goodsNum\":3,\"taxAmount\":25.5,\"billStatus\":\"1\"}]}}");
        answers.put("/upload/queryChainAppendix", "{\"code\":\"000\",\"data\":{}}");
        answers.put("/bill/checkBill", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        // A bare Activity is enough to call start on, because Robolectric only records the intent
        // it starts.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The bill id 77 matches the billID in the canned detail answer.
        OrderDetailActivity.start(list, BillSource.BILL, 77L);
        Intent intent = shadowOf(list).getNextStartedActivity();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.txt_total_price);
        // The total is blank until the detail answer is bound.
        server.await(() -> total.getText().length() > 0);
        assertTrue(total.getText().toString(), total.getText().toString().contains("25.5"));
        assertEquals("DH001", ((TextView) activity.findViewById(R.id.txt_bill_no)).getText().toString());

        activity.findViewById(R.id.btn_commit).performClick();
        // The second detail query is the reload after checkBill, so waiting for it means the check
        // answer was handled.
        server.await(() -> server.bodiesOf("/bill/queryBillDetail").size() == 2);

        String sent = server.bodiesOf("/bill/checkBill").get(0);
        // The bill comes back with billStatus 1, but the body must carry billStatus 2 for bill
        // "77".
        assertTrue(sent, sent.contains("\"billIDs\":\"77\"") && sent.contains("\"billStatus\":2"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.bodiesOf("/bill/queryBillDetail").size());
    }
}
