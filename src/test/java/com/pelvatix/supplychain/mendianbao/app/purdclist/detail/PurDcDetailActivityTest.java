/*
 * Opens a distribution purchase bill detail from an intent carrying its billID, and checks what
 * the screen shows and sends. The detail reply gives a header record and two lines. The test waits
 * until the goods total is filled, checks the header, line count and summed amount, then audits
 * the bill and inspects the request body and the toast. The second test loads a bill with a
 * zero-quantity line and checks that saving is refused without a request.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A distribution purchase bill just added opens with its header, line count and the sum of its
 * line amounts; auditing it sends the bill with its lines and hides the actions.
 */
@RunWith(RobolectricTestRunner.class)
public class PurDcDetailActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void billShowsItsTotalAndIsAudited() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two lines with taxAmount 20.5 and 9.5: goods_total is expected to show 2, the line
        // count, and the price to show 30, their sum.
        answers.put("/purchaseBill/queryPurchaseBillDetail", "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":52,"
                + "\"billNo\":\"PS001\",\"supplierName\":\"中央配送\",\"billCreateBy\":\"店长\",\"billStatus\":1,"
                + "\"billExecuteDate\":\"20261215\"},\"records\":[{\"goodsID\":1,\"goodsName\":\"鸡翅\",\"goodsNum\":2,"
                + "\"taxAmount\":20.5},{\"goodsID\":2,\"goodsName\":\"鸡腿\",\"goodsNum\":1,\"taxAmount\":9.5}]}}");
        answers.put("/purchaseBill/checkPurchaseBill", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurDcDetailActivity.class)
                .putExtra("billID", 52L).putExtra("fromTag", "PURCHASE_ADD");
        PurDcDetailActivity activity = Robolectric.buildActivity(PurDcDetailActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.goods_total);
        server.await(() -> total.getText().length() > 0);

        assertTrue(server.bodiesOf("/purchaseBill/queryPurchaseBillDetail").get(0).contains("\"billID\":52"));
        assertEquals("中央配送", ((TextView) activity.findViewById(R.id.tv_order_supply)).getText().toString());
        assertEquals("单号：PS001", ((TextView) activity.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("2", total.getText().toString());
        String price = ((TextView) activity.findViewById(R.id.total_price)).getText().toString();
        // contains is used so the check holds whatever decimals the screen formats 30 with.
        assertTrue(price, price.contains("30"));

        activity.findViewById(R.id.btn_commit).performClick();
        server.await(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.bodiesOf("/purchaseBill/checkPurchaseBill").get(0);
        // The audit body carries the bill's lines, checked here by the second line's name.
        assertTrue(sent, sent.contains("\"billID\":52") && sent.contains("\"goodsName\":\"鸡腿\""));
        // After a successful audit the commit button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_commit).getVisibility());
    }

    /** A line whose quantity is 0 keeps the bill from being saved. */
    @Test
    public void zeroLineIsNotSaved() throws Exception {
        server = new StoreServer(Collections.singletonMap("/purchaseBill/queryPurchaseBillDetail", "{\"code\":\"000\","
                + "\"data\":{\"record\":{\"billID\":53,\"billStatus\":1},\"records\":[{\"goodsID\":1,\"goodsNum\":0}]}}"));
        // No fromTag this time; btn_examine serves as the save action below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurDcDetailActivity.class).putExtra("billID", 53L);
        PurDcDetailActivity activity = Robolectric.buildActivity(PurDcDetailActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.goods_total);
        server.await(() -> total.getText().length() > 0);

        activity.findViewById(R.id.btn_examine).performClick();
        assertEquals("品项数量不能为0", ShadowToast.getTextOfLatestToast());
        // The empty list shows that no update request reached the server.
        assertTrue(server.bodiesOf("/purchaseBill/updatePurchaseBill").isEmpty());
    }
}
