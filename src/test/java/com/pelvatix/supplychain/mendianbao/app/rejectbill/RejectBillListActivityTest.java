/*
 * Drives RejectBillListActivity against a StoreServer that answers the list query with two bills.
 * It then checks both the request the screen sent and the rows it bound. tearDown stops the server
 * the test started.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The distribution difference list asks for the shop's bills and shows each with its status, and its reason where it has one. */
@RunWith(RobolectricTestRunner.class)
public class RejectBillListActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listShowsTheShopsBills() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The first bill has status 12 and a reason, and the second has status 1 and no reason, so
        // one row should show a reason line and the other should hide it.
        answers.put("/rejectbill/queryRejectBillList", "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"total\":1},"
                + "\"records\":[{\"billID\":\"31\",\"billNo\":\"CY001\",\"billStatus\":12,"
                + "\"billCreateTime\":\"2026-12-14 10:15:00\",\"reason\":\"数量不符\"},"
                + "{\"billID\":\"32\",\"billNo\":\"CY002\",\"billStatus\":1,\"billCreateTime\":\"2026-12-14 11:00:00\"}]}}");
        server = new StoreServer(answers);

        RejectBillListActivity activity = Robolectric.buildActivity(RejectBillListActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows bind only after the query is answered, so the test waits for two child views
        // before reading any of them.
        server.await(() -> list.getChildCount() == 2);

        String sent = server.bodiesOf("/rejectbill/queryRejectBillList").get(0);
        // The body must carry groupID 3, allotID 5 and billType "23". Passing sent as the message
        // prints the whole body if the check fails.
        assertTrue(sent, sent.contains("\"groupID\":3") && sent.contains("\"allotID\":5") && sent.contains("\"billType\":\"23\""));
        // findViewById on the list returns the first match in tree order, which is the first row's
        // view.
        assertEquals("CY001", ((TextView) list.findViewById(R.id.txt_billNo)).getText().toString());
        assertEquals("已驳回", ((TextView) list.findViewById(R.id.txt_billStatus)).getText().toString());
        TextView reason = list.getChildAt(0).findViewById(R.id.txt_reason);
        assertEquals("驳回原因：数量不符", reason.getText().toString());
        // isShown is also true for a view that was never sized, so width and height are checked to
        // prove the reason line was laid out with room.
        assertTrue(reason.isShown() && reason.getWidth() > 0 && reason.getHeight() > 0);
        // The second bill has no reason field, so its row must keep the reason view hidden.
        assertFalse(list.getChildAt(1).findViewById(R.id.txt_reason).isShown());
    }
}
