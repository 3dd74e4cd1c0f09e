/*
 * Checks that AllVoucherActivity, opened with the day type, asks for today's unreviewed vouchers
 * and then asks for the evaluations of the returned voucher ids. It also checks that each row
 * shows its type name. The two requests run in order, because the evaluation query is built from
 * the ids on the list page. A tapped row starts VoucherDetailActivity with that voucher's id.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.detail.VoucherDetailActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's vouchers of today: the list asks for the unreviewed vouchers of the day, names each
 * voucher's type once the evaluations of the page are merged in, and a row opens its voucher.
 */
@RunWith(RobolectricTestRunner.class)
public class AllVoucherActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void todaysVouchersAreListedAndOpen() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One page holding one record, page 1 of 1, so no further page is requested. voucherType
        // "11" is the type the row must show as 【报损出库】.
        answers.put("/stocks/voucher/queryList", "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"pageNum\":1,\"pages\":1},"
                + "\"records\":[{\"voucherID\":\"41\",\"voucherNo\":\"BS001\",\"voucherType\":\"11\",\"voucherStatus\":\"1\"}]}}");
        answers.put("/assistant/batchQueryEval", "{\"code\":\"000\",\"data\":[{\"billId\":\"41\",\"evalStatus\":2}]}");
        server = new StoreServer(answers);
        // as AllVoucherActivity.start(context, ShopStorerPresenter.TYPE_DAY) does
        Intent intent = new Intent().putExtra("type", ShopStorerPresenter.TYPE_DAY);

        AllVoucherActivity activity = Robolectric.buildActivity(AllVoucherActivity.class, intent).setup().visible().get();
        ListView list = activity.findViewById(R.id.list_view);
        // The wait ends only once the answer has been bound into the adapter.
        server.await(() -> list.getAdapter().getCount() == 1);

        // Today's date is formatted the same way the query should format it, so the check holds on
        // whatever day the test runs.
        String today = CalendarUtils.format(new Date(), "yyyyMMdd");
        String query = server.bodiesOf("/stocks/voucher/queryList").get(0);
        // Today is both the start and the end date, so the range covers one day. Note that pageNum
        // is sent as a string.
        assertTrue(query, query.contains("\"startDate\":\"" + today + "\"") && query.contains("\"endDate\":\"" + today + "\"")
                && query.contains("\"voucherStatus\":\"1\"") && query.contains("\"pageNum\":\"1\""));
        // The evaluation query names the ids on the page. With a single record the list is just
        // "41".
        assertTrue(server.bodiesOf("/assistant/batchQueryEval").get(0).contains("\"billIds\":\"41\""));
        // Calling getView with no recycled view inflates a fresh row, so the check does not depend
        // on the list having been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("【报损出库】", ((TextView) row.findViewById(R.id.txt_voucher_type)).getText().toString());
        assertEquals("BS001", ((TextView) row.findViewById(R.id.txt_voucher_No)).getText().toString());

        // The click goes to the row's parent_group view, and the next started intent shows what it
        // opened.
        row.findViewById(R.id.parent_group).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("voucherID"));
    }
}
