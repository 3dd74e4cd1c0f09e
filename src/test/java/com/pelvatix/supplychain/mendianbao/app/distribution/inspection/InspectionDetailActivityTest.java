/*
 * Opens the direct-inspection screen the way a tile does: an intent whose data is the module URI
 * from ActivityConfig is resolved and then built. The StoreServer answers the line list and the
 * submit. The test types 9 into the only line's quantity field, presses submit, waits for the list
 * to be requested a second time, and reads the submitted body.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.ActivityConfig;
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

/**
 * 验货直发 from its tile: the day's lines still to inspect are listed, a typed quantity is
 * submitted with the price as loaded, and the list is asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionDetailActivityTest {

    /**
     * This is a field so that tearDown always stops it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aTypedQuantityIsSubmitted() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/queryBillDetailList", "{\"code\":\"000\",\"data\":{\"records\":[{\"billDetailID\":\"61\","
                + "\"goodsName\":\"白菜\",\"allotName\":\"二号店\",\"deliveryNum\":10,\"standardUnit\":\"kg\",\"inspectionPrice\":1.5,\"unitper\":1}]}}");
        answers.put("/bill/updateInspectionNumBatch", "{\"code\":\"000\",\"message\":\"验货成功\"}");
        server = new StoreServer(answers);
        // as a tile opens its module
        Intent tile = new Intent().setData(ActivityConfig.Uri("inspectionSend"));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(InspectionDetailActivity.class.getName(), screen.activityInfo.name);
        // The screen is made visible so the recycler lays out its row and the quantity field
        // exists.
        InspectionDetailActivity activity = Robolectric.buildActivity(InspectionDetailActivity.class, tile).setup().visible().get();
        RecyclerView lines = activity.findViewById(R.id.recycler_view);
        // The row exists only after the list answer is handled, so the test waits for its quantity
        // field.
        server.await(() -> lines.findViewById(R.id.edt_num) != null);
        assertTrue(server.bodiesOf("/bill/queryBillDetailList").get(0).contains("\"demandID\":5"));

        ((EditText) lines.findViewById(R.id.edt_num)).setText("9");
        activity.findViewById(R.id.txt_submit).performClick();
        // A second list request shows that the submit was answered and the list was loaded again.
        server.await(() -> server.bodiesOf("/bill/queryBillDetailList").size() == 2);

        String sent = server.bodiesOf("/bill/updateInspectionNumBatch").get(0);
        // The typed 9 goes out as 9.0, the price goes out unchanged as 1.5, and the id stays the
        // string it arrived as; voucherType 13 is sent along with them.
        assertTrue(sent, sent.contains("\"billDetailID\":\"61\"") && sent.contains("\"num\":9.0")
                && sent.contains("\"price\":1.5") && sent.contains("\"voucherType\":13"));
    }
}
