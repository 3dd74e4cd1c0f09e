/*
 * Tops up the account from the personal page, which is hosted in a plain activity and whose 充值
 * button starts the recharge screen. Entering the amount, picking WeChat from a popup and
 * committing lead to a prepayment request. The StoreServer answers the prepayment and then a
 * payment query that reports state 2. The recharge screen then starts the result screen, which is
 * built from the started intent.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 充值 on the personal page tops the account up: the amount and the way chosen are sent as a
 * pre-payment, whose code is scanned, and the paid recharge shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Server for this test's answers.
     */
    private StoreServer server;
    /**
     * Host controller, torn down before the server stops.
     */
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void accountIsToppedUp() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/stocks/payment/v3/prePayment", "{\"code\":\"000\",\"data\":{\"prePayInfo\":\"wx://r1\",\"payOrderNo\":\"R001\",\"outTradeNo\":\"T1\"}}");
        answers.put("/stocks/payment/queryPaymentByPaymentInfo", "{\"code\":\"000\",\"paymentState\":2}");
        server = new StoreServer(answers);
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity home = screen.get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        home.findViewById(R.id.txt_recharge).performClick();

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) recharge.findViewById(R.id.edit_amount)).setText("100");
        recharge.findViewById(R.id.txt_pay_way).performClick();
        // The pay ways open in a popup window, and tapping rb_wechat sets the way that is sent as
        // "1".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_wechat).performClick();
        recharge.findViewById(R.id.btn_commit).performClick();
        // One-element array, so the lambda below can store the started intent while the test
        // waits.
        Intent[] result = new Intent[1];
        // Waits until the recharge screen starts another activity, which happens after the
        // prepayment and the payment query answered with paymentState 2.
        server.await(() -> (result[0] = shadowOf(recharge).getNextStartedActivity()) != null);

        String sent = server.bodiesOf("/stocks/payment/v3/prePayment").get(0);
        // The amount typed as 100 goes out as the number 100.0, along with paydemandID 5, which no
        // answer here supplies.
        assertTrue(sent, sent.contains("\"paymentAmount\":100.0") && sent.contains("\"paymentWay\":\"1\"") && sent.contains("\"paydemandID\":5"));
        PayResultActivity paid = Robolectric.buildActivity(PayResultActivity.class, result[0]).setup().get();
        // paymentState 2 ends as 支付成功 on the result screen, which also shows the amount.
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.txt_pay_status)).getText().toString());
        assertTrue(((TextView) paid.findViewById(R.id.txt_pay_amount)).getText().toString().contains("100"));
    }
}
