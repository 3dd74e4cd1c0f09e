/*
 * Pays two mall orders at once. It builds a CheckBillRes whose head bill totals 30 and whose list
 * holds orders of 12.5 and 17.5, and hands it over under "MULTI_PAY". The screen asks for pay ways
 * and shows one row per way, and tapping the first starts a chain of calls. addBillPayRecorder
 * answers with payOrderNo P001, which payPurchaseBill must then send as payRefundKey. Its
 * paymentState 2 leads the screen to finish, which the test waits for before reading the bodies.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Paying mall orders together: the screen shows the orders' sum and the mall's pay ways, and the
 * chosen way sends a payment built from the orders (the head bill as the record, each order as a
 * detail); once the payment is reported paid the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiPayActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Every bill shares the allot, seller type and mall seller code; only the id and total vary.
     */
    private static Bill bill(long id, double total) {
        Bill bill = new Bill();
        bill.setBillID(id);
        bill.setAllotID(21);
        bill.setAllotName("中心仓");
        bill.setTotalPrice(total);
        bill.setSellerType("mall");
        bill.setMallSellerCode("S9");
        return bill;
    }

    @Test
    public void paymentIsBuiltFromTheOrders() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/purchaseBill/getShopMallPayWays", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"paymentWay\":7,\"paymentWayName\":\"微信支付\"},{\"paymentWay\":8,\"paymentWayName\":\"支付宝\"}]}}");
        answers.put("/bill/billPay/v3/addBillPayRecorder", "{\"code\":\"000\",\"data\":{\"prePayInfo\":\"wx://p1\",\"payOrderNo\":\"P001\"}}");
        answers.put("/purchaseBill/payPurchaseBill", "{\"code\":\"000\",\"paymentState\":2}");
        server = new StoreServer(answers);
        CheckBillRes orders = new CheckBillRes();
        // The head bill reuses order 11's id but carries the sum of both orders: 12.5 + 17.5 = 30.
        orders.setBill(bill(11, 30));
        orders.setBillList(Arrays.asList(bill(11, 12.5), bill(12, 17.5)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiPayActivity.class).putExtra("MULTI_PAY", orders);
        // visible() attaches the window, so the pay-way rows get laid out and can pass the isShown
        // and size checks.
        MultiPayActivity activity = Robolectric.buildActivity(MultiPayActivity.class, intent).setup().visible().get();
        assertTrue(((TextView) activity.findViewById(R.id.txt_total_price)).getText().toString().contains("30"));
        ViewGroup ways = activity.findViewById(R.id.ll_pay_ways);
        // One child is added per record in the pay-ways answer, so two records give two children.
        server.await(() -> ways.getChildCount() == 2);
        ShadowLooper.idleMainLooper();
        // both ways are shown, one under the other, each with room to be tapped
        for (int i = 0; i < 2; i++) {
            assertTrue(ways.getChildAt(i).isShown() && ways.getChildAt(i).getWidth() > 0 && ways.getChildAt(i).getHeight() > 0);
        }
        assertEquals("微信支付", ((TextView) ways.getChildAt(0)).getText().toString());
        assertEquals("支付宝", ((TextView) ways.getChildAt(1)).getText().toString());

        ways.getChildAt(0).performClick();
        // The screen finishes only after the paid state comes back, so by then all three requests
        // have been recorded.
        server.await(activity::isFinishing);

        String sent = server.bodiesOf("/bill/billPay/v3/addBillPayRecorder").get(0);
        // [^}]* keeps each match inside the chainBillPayRecord object, and [,}] stops 11 from
        // matching 110. The record must carry the head bill 11, its total 30.0 and way 7, the
        // first way tapped.
        assertTrue(sent, sent.matches(".*\"chainBillPayRecord\":\\{[^}]*\"billID\":11[,}].*")
                && sent.matches(".*\"chainBillPayRecord\":\\{[^}]*\"paymentAmount\":30\\.0[,}].*")
                && sent.matches(".*\"chainBillPayRecord\":\\{[^}]*\"paymentWay\":7[,}].*"));
        // Order 12 and its amount 17.5 only need to appear somewhere in the body, since they
        // belong to a detail rather than the record.
        assertTrue(sent, sent.contains("\"billID\":12") && sent.contains("\"paymentAmount\":17.5"));
        assertTrue(server.bodiesOf("/purchaseBill/payPurchaseBill").get(0).contains("\"payRefundKey\":\"P001\""));
        assertTrue(activity.isFinishing());
    }
}
