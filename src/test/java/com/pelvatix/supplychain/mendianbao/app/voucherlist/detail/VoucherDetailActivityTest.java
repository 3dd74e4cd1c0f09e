/*
 * Checks VoucherDetailActivity for an unreviewed voucher that needs no workflow: the header
 * fields, the hidden update button, the visible audit button, and what tapping audit does. Both
 * tests share the answers from setUp and open the screen through open(), which waits for the
 * voucher number to be bound. When auditing is allowed, the audit is sent and the voucher is
 * queried again. When creator and auditor must differ and the user is the creator, a dialog is
 * shown and nothing is sent.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A voucher opened from the voucher list: the screen shows the unreviewed voucher with its audit
 * button, and auditing it sends the voucher and reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailActivityTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // voucherStatus "1" with needWorkFlow "0" is the state in which the audit button shows.
        // createBy equals the user name the second test sets.
        answers.put("/stocks/voucher/queryVoucherDetail", "{\"code\":\"000\",\"data\":{\"record\":{\"voucherID\":\"41\","
                + "\"voucherNo\":\"BS001\",\"voucherType\":\"11\",\"voucherStatus\":\"1\",\"needWorkFlow\":\"0\","
                + "\"houseName\":\"主仓\",\"createBy\":\"张三\"},\"records\":[]}}");
        // The appendix query also gets a successful answer, with empty data.
        answers.put("/upload/queryChainAppendix", "{\"code\":\"000\",\"data\":{}}");
        answers.put("/stocks/voucher/auditVoucher", "{\"code\":\"000\",\"success\":true}");
        server = new StoreServer(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private VoucherDetailActivity open() throws InterruptedException {
        // as a row of AllVoucherActivity does
        Intent intent = new Intent().putExtra("voucherID", "41").putExtra("voucherType", "11");
        VoucherDetailActivity activity = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().visible().get();
        TextView voucherNo = activity.findViewById(R.id.txt_voucher_No);
        // The voucher number stays empty until the detail answer is bound, so non-empty text marks
        // the load as done.
        server.await(() -> voucherNo.getText().length() > 0);
        return activity;
    }

    @Test
    public void anUnreviewedVoucherIsAudited() throws Exception {
        VoucherDetailActivity activity = open();
        assertEquals("单号：BS001", ((TextView) activity.findViewById(R.id.txt_voucher_No)).getText().toString());
        assertEquals("未审核", ((TextView) activity.findViewById(R.id.txt_voucher_Status)).getText().toString());
        assertEquals("主仓", ((TextView) activity.findViewById(R.id.txt_allot_Name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_update).getVisibility());
        View commit = activity.findViewById(R.id.txt_commit);
        assertEquals(View.VISIBLE, commit.getVisibility());

        commit.performClick();
        // A second detail query is the reload after a successful audit. Waiting for it ensures
        // that the audit body and the toast both exist before they are checked.
        server.await(() -> server.bodiesOf("/stocks/voucher/queryVoucherDetail").size() == 2);

        assertTrue(server.bodiesOf("/stocks/voucher/auditVoucher").get(0).contains("\"voucherIDs\":\"41\""));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreatorMayNotAuditWhenTheGroupSeparatesThem() throws Exception {
        // Setting "1" together with a user name equal to the record's createBy makes the current
        // user the voucher's creator under the rule that creator and auditor differ.
        UserConfig.getUser().setCreatAuditNotSame("1");
        UserConfig.getUser().setUserName("张三");
        VoucherDetailActivity activity = open();

        activity.findViewById(R.id.txt_commit).performClick();
        // The refusal dialog is shown on the main looper, so the looper is idled before the dialog
        // is read. No server wait is needed because no request is expected.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.bodiesOf("/stocks/voucher/auditVoucher").isEmpty());
    }
}
