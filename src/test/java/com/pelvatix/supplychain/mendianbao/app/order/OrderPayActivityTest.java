/*
 * Follows a bill from PurchaseDetailActivity through OrderPayActivity to PayResultActivity, each
 * built from the intent the previous screen recorded. The detail loads bill 88, and the test waits
 * for btn_pay before tapping it. The queryPrePay answer gives a pay record of 32.5 (30.5 plus
 * delivery 2), which the pay screen shows. The pay ways come from queryBankList, and the chosen
 * way posts prePayment-V2. Its payOrderNo P009 is then used to query the payment state, and
 * paymentState 2 leads to the result screen.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.pay.PayResultActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A bill waiting for payment is paid from its detail: 付款 asks whether it must be paid first, the
 * pay screen offers the online pay ways, the chosen way's pre-payment code is scanned and, once the
 * payment is reported paid, its result shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void billIsPaidFromItsDetail() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/purchaseBill/queryPurchaseBillDetail", "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":88,\"demandID\":5,"
                + "\"billNo\":\"CG001\",\"supplierName\":\"鲜禽供应\",\"billStatus\":32,\"totalPrice\":30.5},\"records\":[{\"goodsName\":\"鸡翅\"}]}}");
        answers.put("/upload/queryChainAppendix", "{\"code\":\"000\",\"data\":{}}");
        // 32.5 is the bill's 30.5 plus the deliveryCostAmount of 2. The pay screen is expected to
        // show 32.5 and to send the 2 as freight.
        answers.put("/apiv2/bill/purchaseBill/queryPrePay", "{\"code\":\"000\",\"data\":{\"isNeedPrePay\":\"1\","
                + "\"payRecord\":{\"totalPrice\":32.5,\"deliveryCostAmount\":2}}}");
        answers.put("/shopinfo/v3/queryBankList", "{\"code\":\"000\",\"data\":{\"records\":[{\"paymentWay\":1,"
                + "\"paymentWayName\":\"微信支付\",\"bankID\":\"B1\"}]}}");
        answers.put("/stocks/payment/prePayment-V2", "{\"code\":\"000\",\"data\":{\"prePayInfo\":\"wx://p9\","
                + "\"payOrderNo\":\"P009\",\"outTradeNo\":\"T009\"}}");
        answers.put("/stocks/payment/queryPaymentByPaymentInfo", "{\"code\":\"000\",\"paymentState\":2}");
        server = new StoreServer(answers);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseDetailActivity.start(caller, 88L, "PurchaseListActivity");
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // btn_pay becomes visible only after the detail answer is bound.
        server.await(() -> detail.findViewById(R.id.btn_pay).isShown());
        detail.findViewById(R.id.btn_pay).performClick();
        // A lambda can only capture effectively final locals, so a one-slot array carries the
        // intent out of it. getNextStartedActivity removes the intent it returns, so the intent is
        // kept rather than read a second time.
        Intent[] next = new Intent[1];
        server.await(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, next[0]).setup().visible().get();
        // The amount shown comes from queryPrePay's payRecord, not from the bill's own total.
        assertTrue(((TextView) pay.findViewById(R.id.txt_total_price)).getText().toString().contains("32.5"));
        ViewGroup ways = pay.findViewById(R.id.ll_pay_ways);
        server.await(() -> ways.getChildCount() == 1);
        assertEquals("微信支付", ((TextView) ways.getChildAt(0)).getText().toString());
        // Layout is run before the size check; visible() above has already attached the window.
        ShadowLooper.idleMainLooper();
        assertTrue(ways.getChildAt(0).isShown() && ways.getChildAt(0).getWidth() > 0 && ways.getChildAt(0).getHeight() > 0);
        ways.getChildAt(0).performClick();
        // The pay screen starts the result screen only after the paid state comes back.
        server.await(() -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null);

        String sent = server.bodiesOf("/stocks/payment/prePayment-V2").get(0);
        // billID and paymentWay are sent as strings, the amount as the number 32.5, and the
        // freight of 2 as 2.0.
        assertTrue(sent, sent.contains("\"billID\":\"88\"") && sent.contains("\"paymentWay\":\"1\"")
                && sent.contains("\"paymentAmount\":32.5") && sent.contains("\"freight\":2.0"));
        assertTrue(server.bodiesOf("/stocks/payment/queryPaymentByPaymentInfo").get(0).contains("\"payRefundKey\":\"P009\""));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next[0]).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.txt_pay_status)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.txt_pay_amount)).getText().toString().contains("32.5"));
        // The pay screen has finished itself after starting the result.
        assertTrue(pay.isFinishing());
    }
}
