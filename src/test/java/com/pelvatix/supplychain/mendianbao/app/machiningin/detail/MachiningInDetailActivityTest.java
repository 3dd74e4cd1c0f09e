/*
 * Opens a voucher detail built from an intent that carries voucherID "41" and voucherType "6". It
 * waits for the canned queryVoucherByID answer to fill the header, then checks the line summary
 * and taps audit. The audit body must echo the intent's id, and a second detail query shows the
 * voucher was reloaded.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A machining-in voucher opened from the voucher list shows its header, its line count and summed
 * quantity; auditing it sends the voucher id and reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MachiningInDetailActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void voucherShowsItsLinesAndIsAudited() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/stocks/voucher/queryVoucherByID", "{\"code\":\"000\",\"data\":{\"record\":{\"voucherID\":\"41\","
                + "\"voucherNo\":\"JG001\",\"houseName\":\"中央仓\",\"voucherStatus\":\"1\",\"voucherDate\":\"20261214\","
                + "\"totalPrice\":\"12.5\"},\"records\":[{\"goodsName\":\"面粉\",\"goodsNum\":1.5,\"standardUnit\":\"kg\"},"
                + "{\"goodsName\":\"白糖\",\"goodsNum\":2.25,\"standardUnit\":\"kg\"}]}}");
        answers.put("/stocks/voucher/auditVoucher", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MachiningInDetailActivity.class)
                .putExtra("voucherID", "41").putExtra("voucherType", "6");
        MachiningInDetailActivity activity = Robolectric.buildActivity(MachiningInDetailActivity.class, intent).setup().get();
        TextView no = activity.findViewById(R.id.txt_voucherNo);
        // txt_voucherNo stays empty until the answer is bound, so non-empty text means the header
        // fields below are filled.
        server.await(() -> no.getText().length() > 0);

        assertEquals("JG001", no.getText().toString());
        assertEquals("未审核", ((TextView) activity.findViewById(R.id.txt_voucherStatus)).getText().toString());
        // voucherDate "20261214" is shown with dots between year, month and day.
        assertEquals("2026.12.14", ((TextView) activity.findViewById(R.id.txt_create_time)).getText().toString());
        // txt_item counts the records (two lines), and txt_item_num sums their goodsNum: 1.5 +
        // 2.25 = 3.75.
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_item)).getText().toString());
        assertEquals("3.75", ((TextView) activity.findViewById(R.id.txt_item_num)).getText().toString());
        // With voucherStatus "1", the not-audited panel is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_noaudit).getVisibility());

        // Pending main-thread work, layout included, is run first, so the visibility and size
        // checks below see the final state.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_audit).getVisibility());
        assertTrue(shown(activity.findViewById(R.id.recycle_view)) && shown(activity.findViewById(R.id.txt_audit)));
        activity.findViewById(R.id.txt_audit).performClick();
        // The reload after auditing is the second queryVoucherByID. Waiting for it means the
        // auditVoucher answer has been handled.
        server.await(() -> server.bodiesOf("/stocks/voucher/queryVoucherByID").size() == 2);
        String sent = server.bodiesOf("/stocks/voucher/auditVoucher").get(0);
        // groupID "3" is expected next to the voucher id.
        assertTrue(sent, sent.contains("\"voucherIDs\":\"41\"") && sent.contains("\"groupID\":\"3\""));
        assertEquals(2, server.bodiesOf("/stocks/voucher/queryVoucherByID").size());
    }

    /**
     * isShown only checks that the view and its ancestors are visible in an attached window. The
     * width and height checks add that layout gave it room.
     */
    private static boolean shown(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }
}
