/*
 * Opens the pay records screen and checks the query it sends and the rows and total it shows. It
 * also checks what happens after a load that cannot be parsed, and which detail a row opens. Every
 * answer comes from a StoreServer that records the bodies sent. The screen is run through a
 * controller up to visible so the list lays out its rows, and the tall screen from the Config
 * qualifier leaves room for all of them.
 */
package com.pelvatix.supplychain.mendianbao.app.payrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pay records opened from the personal page ask for this month's order payments and show each
 * record with its sign, and the total of the amounts that are numbers; a record opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayRecordsActivityTest {

    /**
     * Server for this test's answers, stopped after it.
     */
    private StoreServer server;
    /**
     * Controller of the screen, kept so tearDown can destroy it.
     */
    private ActivityController<PayRecordsActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Destroying the screen drops the shared presenter and its pages.
        if (controller != null) controller.destroy();
        server.stop();
    }

    @Test
    public void recordsAreListedWithTheirTotal() throws Exception {
        // The answer holds three records: 12.5 of payType 1, 7 of payType 2, and one with an empty
        // amount.
        server = new StoreServer(Collections.singletonMap("/bill/billPay/queryPayRecordList", "{\"code\":\"000\",\"data\":{"
                + "\"pageInfo\":{\"total\":\"3\"},\"records\":[{\"payType\":1,\"paymentWay\":\"1\",\"paymentAmount\":\"12.5\",\"billNo\":\"CG001\","
                + "\"actionTime\":\"2026-12-14 10:15:00\"},{\"payType\":2,\"paymentWay\":\"1\",\"paymentAmount\":\"7\",\"billNo\":\"CG002\","
                + "\"actionTime\":\"2026-12-14 11:00:00\"},{\"payType\":1,\"paymentWay\":\"1\",\"paymentAmount\":\"\",\"billNo\":\"CG003\","
                + "\"actionTime\":\"2026-12-14 12:00:00\"}]}}"));

        Activity person = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started through its start method and built from the intent that call
        // started.
        PayRecordsActivity.start(person);
        Intent intent = shadowOf(person).getNextStartedActivity();
        controller = Robolectric.buildActivity(PayRecordsActivity.class, intent).setup().visible();
        PayRecordsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.payRecordRv);
        // More than one child means the answer has been bound into rows.
        server.await(() -> list.getChildCount() > 1);

        String sent = server.bodiesOf("/bill/billPay/queryPayRecordList").get(0);
        // The first page asks for payTypes 1, group 3 and page 1.
        assertTrue(sent, sent.contains("\"payTypes\":1") && sent.contains("\"groupID\":3") && sent.contains("\"pageNo\":1"));
        // Only amounts that parse as numbers count, so 12.5 + 7 = 19.5, shown with two decimals,
        // while the empty amount of CG003 is skipped.
        assertEquals("19.50", ((TextView) activity.findViewById(R.id.totalPayAmountTv)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.paymentAmountTv);
        TextView second = list.getChildAt(1).findViewById(R.id.paymentAmountTv);
        // payType 1 gets a minus and payType 2 a plus, and the amount text is kept as sent: -12.5
        // and +7.
        assertEquals("-12.5", first.getText().toString());
        assertEquals("+7", second.getText().toString());
        assertEquals("订单退款", ((TextView) list.getChildAt(1).findViewById(R.id.payTypeTv)).getText().toString());
        // payType 2 reads 订单退款 and paymentWay "1" reads 微信支付.
        assertEquals("微信支付", ((TextView) list.getChildAt(1).findViewById(R.id.paySourceTv)).getText().toString());
    }

    @Test
    public void scrollAfterAFailedLoadKeepsTheScreen() throws Exception {
        // The answer is cut off after "code":, so it cannot be parsed and the load fails.
        server = new StoreServer(Collections.singletonMap("/bill/billPay/queryPayRecordList", "{\"code\":"));
        controller = Robolectric.buildActivity(PayRecordsActivity.class).setup().visible();
        PayRecordsActivity activity = controller.get();
        // The failed load shows a TipsDialog, which ends the wait.
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);

        ((RecyclerView) activity.findViewById(R.id.payRecordRv)).smoothScrollBy(0, 100);
        // After the failure a scroll sends no further query, so only the first request is
        // recorded.
        assertEquals(1, server.bodiesOf("/bill/billPay/queryPayRecordList").size());
    }

    @Test
    public void recordOpensItsDetail() throws Exception {
        server = new StoreServer(Collections.singletonMap("/bill/billPay/queryPayRecordList", "{\"code\":\"000\",\"data\":{"
                + "\"pageInfo\":{\"total\":\"1\"},\"records\":[{\"payType\":2,\"paymentWay\":\"1\",\"paymentAmount\":\"7\","
                + "\"billNo\":\"CG002\",\"payRefundKey\":\"P77\",\"actionTime\":\"2026-12-14 11:00:00\"}]}}"));
        controller = Robolectric.buildActivity(PayRecordsActivity.class).setup().visible();
        PayRecordsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.payRecordRv);
        server.await(() -> list.getChildCount() == 1);
        // recordGroupLl is the row's clickable group.
        list.getChildAt(0).findViewById(R.id.recordGroupLl).performClick();

        PayRecordDetailActivity detail = Robolectric.buildActivity(PayRecordDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("订单退款", ((TextView) detail.findViewById(R.id.txt_pay_type)).getText().toString());
        // The detail shows the same type and signed amount as the row, plus its bill number and
        // the payRefundKey P77.
        assertEquals("+7", ((TextView) detail.findViewById(R.id.txt_pay_amount)).getText().toString());
        assertEquals("CG002", ((TextView) detail.findViewById(R.id.txt_bill_no)).getText().toString());
        assertEquals("P77", ((TextView) detail.findViewById(R.id.txt_pay_refund_key)).getText().toString());
    }
}
