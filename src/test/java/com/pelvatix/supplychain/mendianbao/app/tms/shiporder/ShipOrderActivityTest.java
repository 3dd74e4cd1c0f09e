/*
 * Covers the shipping-order screens against StoreServer answers that each test sets up. A signed
 * order is opened from the list to its read-only detail. A new order is built in
 * EditShipOrderActivity: the warehouse loads first, picking a shop loads its box types, a line is
 * picked, and a count is typed in. An unsent order is opened from its detail into the editor,
 * which fills in the counts it already holds. Each step waits on the server before the next click,
 * and RecyclerViews are laid out by hand so their rows exist.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 发运单 from its tile: a sent order opened to its detail with its boxes, an unsent one edited from
 * the boxes it holds, and a new order made for a shop on a line with the boxes sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Lays out the list at a fixed size; its rows only exist afterwards, so findViewById on the
     * list finds nothing before this.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void sentOrderOpensWithItsBoxes() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One order, already signed.
        answers.put("/package/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":\"91\",\"packageNo\":\"BZ001\","
                + "\"statusStr\":\"已签收\",\"demandName\":\"一店\"}]}}");
        // Detail with status 31 and one box row that sent 6.
        answers.put("/taskPackage/tms/selectDetailById", "{\"code\":\"000\",\"data\":{\"id\":\"91\",\"packageNo\":\"BZ001\","
                + "\"demandName\":\"一店\",\"lineName\":\"东线\",\"status\":\"31\",\"detailList\":[{\"containerName\":\"周转箱\","
                + "\"sendNum\":6,\"signNum\":\"6\"}]}}");
        server = new StoreServer(answers);

        ShipOrderActivity orders = Robolectric.buildActivity(ShipOrderActivity.class).setup().get();
        // Runs posted main-thread work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = orders.findViewById(android.R.id.list);
        // The click goes to position 1, so the wait requires at least two adapter entries for a
        // one-order answer.
        server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ShipOrderDetailActivity detail = Robolectric.buildActivity(ShipOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView boxes = detail.findViewById(R.id.recyclerView);
        server.await(() -> boxes.getAdapter().getItemCount() == 1);
        String sent = server.bodiesOf("/taskPackage/tms/selectDetailById").get(0);
        // The detail request sends the order's ID and number along with currentTask "2".
        assertTrue(sent, sent.contains("\"id\":\"91\"") && sent.contains("\"packageNo\":\"BZ001\"") && sent.contains("\"currentTask\":\"2\""));
        assertEquals("已签收", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
        assertEquals("东线", ((TextView) detail.findViewById(R.id.txt_lineName)).getText().toString());
        layout(boxes);
        // The sent count is shown after the 发运 label and a space.
        assertEquals("发运 6", ((TextView) boxes.findViewById(R.id.txt_sendNum)).getText().toString());
    }

    @Test
    public void newOrderIsSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // An empty list, so the new order is started from the toolbar's right button instead.
        answers.put("/package/listData", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        // The warehouse with ID 2 fills the editor when it opens.
        answers.put("/orgnazation/tms/getHouse", "{\"code\":\"000\",\"data\":{\"records\":[{\"orgID\":2,\"orgName\":\"中央仓\",\"orgCode\":\"CK\"}]}}");
        // One shop, ID 5, which becomes item 0 of the shop dialog.
        answers.put("/orgnazation/tms/getDemand", "{\"code\":\"000\",\"data\":{\"records\":[{\"orgID\":5,\"orgName\":\"一店\"}]}}");
        // One box type, so one count row appears once the shop is picked.
        answers.put("/package/tms/selectPackageType", "{\"code\":\"000\",\"data\":[{\"containerName\":\"周转箱\"}]}");
        // One line, L1, which becomes item 0 of the line dialog.
        answers.put("/line/selectLineByDockTypeAndDemandId", "{\"code\":\"000\",\"data\":{\"records\":[{\"lineCode\":\"L1\",\"lineName\":\"东线\",\"arriveTime\":\"08:30\"}]}}");
        answers.put("/package/insert", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        ShipOrderActivity orders = Robolectric.buildActivity(ShipOrderActivity.class).setup().get();
        orders.findViewById(R.id.txt_right).performClick();
        EditShipOrderActivity edit = Robolectric.buildActivity(EditShipOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView house = edit.findViewById(R.id.txt_house);
        // The warehouse is filled only after getHouse answers.
        server.await(() -> house.length() > 0);
        assertEquals("中央仓", house.getText().toString());

        edit.findViewById(R.id.rl_demand).performClick();
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        RecyclerView packages = edit.findViewById(R.id.recyclerView);
        // Box rows appear only after a shop is picked.
        server.await(() -> packages.getAdapter().getItemCount() == 1);
        // Clears the dialog recorded as latest, so the next wait sees the line dialog and not the
        // shop dialog.
        ShadowAlertDialog.reset();
        edit.findViewById(R.id.rl_line).performClick();
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Lays out the box list so its count field exists to type into.
        layout(packages);
        ((EditText) packages.findViewById(R.id.edt_sendNum)).setText("6");
        edit.findViewById(R.id.btn_commit).performClick();
        // The editor finishes after the insert answer, so the body is recorded by then.
        server.await(edit::isFinishing);

        String sent = server.bodiesOf("/package/insert").get(0);
        // sendTotalNum is matched only up to the 6, so any further characters in that value still
        // pass.
        assertTrue(sent, sent.contains("\"demandId\":\"5\"") && sent.contains("\"outboundOrgId\":\"2\"")
                && sent.contains("\"lineCode\":\"L1\"") && sent.contains("\"sendTotalNum\":\"6") && sent.contains("\"containerName\":\"周转箱\""));
    }

    @Test
    public void orderIsEditedFromItsBoxes() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One order, ID 92, given without a status in the list.
        answers.put("/package/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":\"92\",\"packageNo\":\"BZ002\"}]}}");
        // Status 11 with two box rows, 8 and 2.
        answers.put("/taskPackage/tms/selectDetailById", "{\"code\":\"000\",\"data\":{\"id\":\"92\",\"packageNo\":\"BZ002\","
                + "\"demandId\":\"5\",\"status\":\"11\",\"detailList\":[{\"containerName\":\"周转箱\",\"sendNum\":8},"
                + "{\"containerName\":\"泡沫箱\",\"sendNum\":2}]}}");
        // Both box types, matching the two rows of the detail.
        answers.put("/package/tms/selectPackageType", "{\"code\":\"000\",\"data\":[{\"containerName\":\"周转箱\"},{\"containerName\":\"泡沫箱\"}]}");
        server = new StoreServer(answers);

        ShipOrderActivity orders = Robolectric.buildActivity(ShipOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = orders.findViewById(android.R.id.list);
        server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShipOrderDetailActivity detail = Robolectric.buildActivity(ShipOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // The right-hand button appears only once this order's detail has loaded.
        server.await(() -> detail.findViewById(R.id.txt_right).isShown());
        detail.findViewById(R.id.txt_right).performClick();

        EditShipOrderActivity edit = Robolectric.buildActivity(EditShipOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView packages = edit.findViewById(R.id.recyclerView);
        // The editor shows one row for each box the order holds.
        server.await(() -> packages.getAdapter().getItemCount() == 2);
        layout(packages);
        // Rows keep the detail's order: the first holds 8 and the second holds 2.
        assertEquals("8", ((EditText) packages.getChildAt(0).findViewById(R.id.edt_sendNum)).getText().toString());
        assertEquals("2", ((EditText) packages.getChildAt(1).findViewById(R.id.edt_sendNum)).getText().toString());
    }
}
