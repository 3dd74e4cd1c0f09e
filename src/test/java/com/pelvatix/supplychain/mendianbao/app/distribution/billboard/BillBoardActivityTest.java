/*
 * Opens the order board the way a home tile does. AllActionActivity.openModuleUri starts an intent
 * from a plain host activity, the package manager resolves that intent to BillBoardActivity, and
 * the board is built from the same intent. A StoreServer answers by request path and records
 * request bodies, and the tests read those bodies to see which filter values and ids were sent.
 * The first test lists, opens and handles board lines; the second opens the filter popup, changes
 * a status tag and resets it.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 订货看板 from its tile: today's unhandled lines of unreviewed bills, a line opened to its detail
 * with the goods' overall quantity on the board, and a ticked line handled.
 */
@RunWith(RobolectricTestRunner.class)
public class BillBoardActivityTest {

    /**
     * This is a field so that tearDown always stops it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds one board line for goods 鸡翅, id 12, with billID detailID + 70 and bill number DH00
     * followed by the id; line(1, …) gives billID 71 and DH001. Its isChecked 0 and billStatus 4
     * match the default filter.
     */
    private static String line(int detailID, String shop, int num) {
        return "{\"billID\":" + (70 + detailID) + ",\"billDetailID\":" + detailID + ",\"billNo\":\"DH00" + detailID + "\",\"goodsID\":12,"
                + "\"goodsName\":\"鸡翅\",\"goodsNum\":" + num + ",\"orderUnit\":\"箱\",\"standardUnit\":\"kg\",\"isChecked\":\"0\","
                + "\"billStatus\":\"4\",\"allotName\":\"" + shop + "\",\"supplierName\":\"鲜禽行\",\"taxPrice\":\"2.5\","
                + "\"adjustmentAmount\":\"10\",\"unitper\":\"1\",\"assistUnitper\":\"1\",\"billExecuteDate\":\"20261215\"}";
    }

    @Test
    public void boardLineOpensItsDetailAndTickedLinesAreHandled() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/queryBillBoard", "{\"code\":\"000\",\"data\":{\"records\":[" + line(1, "一店", 4) + "," + line(2, "二店", 6) + "]}}");
        answers.put("/bill/checkBillDetail", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        // A bare activity hosts the tile so that the intent it starts can be read back.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("dinghuoKanban", "订货看板", 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        // Resolving through the package manager checks that the tile's intent is routed to the
        // board screen.
        ResolveInfo screen = home.getPackageManager().resolveActivity(tile, 0);
        assertEquals(BillBoardActivity.class.getName(), screen.activityInfo.name);
        BillBoardActivity board = Robolectric.buildActivity(BillBoardActivity.class,
                tile.setClassName(home, screen.activityInfo.name)).setup().get();

        ListView list = board.findViewById(R.id.list_view);
        // Two lines are listed: 4 units from 一店 and 6 from 二店, both of goods 12.
        server.await(() -> list.getAdapter().getCount() == 2);
        String query = server.bodiesOf("/bill/queryBillBoard").get(0);
        // The first query must carry demandID 5 and groupID 3 together with the default filter of
        // isChecked 0 and billStatus 4.
        assertTrue(query, query.contains("\"demandID\":5") && query.contains("\"groupID\":3")
                && query.contains("\"isChecked\":\"0\"") && query.contains("\"billStatus\":\"4\""));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("订货组织：一店", ((TextView) first.findViewById(R.id.txt_bill_org)).getText().toString());
        // isChecked 0 is shown as 未处理 and billStatus 4 as 未审核, joined in one label.
        assertEquals("未处理未审核", ((TextView) first.findViewById(R.id.txt_status)).getText().toString());

        // Clicking the row's parent group starts the detail screen for this line.
        first.findViewById(R.id.parent_group).performClick();
        BillBoardDetailActivity detail = Robolectric.buildActivity(BillBoardDetailActivity.class,
                shadowOf(board).getNextStartedActivity()).setup().get();
        assertEquals("鸡翅", ((TextView) detail.findViewById(R.id.txt_goods_name)).getText().toString());
        assertEquals("DH001", ((TextView) detail.findViewById(R.id.txt_billNo)).getText().toString());
        // The overall quantity 10 is the sum of both lines of goods 12 on the board, 4 + 6.
        assertEquals("10", ((TextView) detail.findViewById(R.id.txt_allNum)).getText().toString());

        // Ticking the first line and pressing handle sends its detail id; the board is then
        // queried again, which is the second query the wait below counts.
        first.findViewById(R.id.cb_order_select).performClick();
        board.findViewById(R.id.txt_handle).performClick();
        server.await(() -> server.bodiesOf("/bill/queryBillBoard").size() == 2);
        String handled = server.bodiesOf("/bill/checkBillDetail").get(0);
        // billDetailIDs is sent as a string of the ticked ids, here only 1, along with status 4.
        assertTrue(handled, handled.contains("\"billDetailIDs\":\"1\"") && handled.contains("\"billStatus\":\"4\""));
    }

    @Test
    public void resetFilterQueriesTheDefaultTagsAgain() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/queryBillBoard", "{\"code\":\"000\",\"data\":{\"records\":[" + line(1, "一店", 4) + "]}}");
        // These three requests are answered with no records so the filter popup can finish loading
        // its options.
        answers.put("/basic/organization/queryMultipeAllShopAndDemand", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/organization/getShopAndHouse", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/supplier/querySupplierList", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("dinghuoKanban", "订货看板", 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        ResolveInfo screen = home.getPackageManager().resolveActivity(tile, 0);
        BillBoardActivity board = Robolectric.buildActivity(BillBoardActivity.class,
                tile.setClassName(home, screen.activityInfo.name)).setup().get();
        server.await(() -> server.bodiesOf("/bill/queryBillBoard").size() == 1);

        // The right-hand title button opens the filter as a popup window.
        board.findViewById(R.id.txt_right).performClick();
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 已处理 is ticked beside the preselected 未处理, then the filter is reset
        ((TagFlowLayout) filter.findViewById(R.id.tfl_status)).getChildAt(2).performClick();
        // Resetting drops the ticked 已处理 tag and queries the board a second time.
        filter.findViewById(R.id.btn_reset_select).performClick();
        server.await(() -> server.bodiesOf("/bill/queryBillBoard").size() == 2);

        String reset = server.bodiesOf("/bill/queryBillBoard").get(1);
        // The second query carries the defaults again, isChecked 0 and billStatus 4, just as the
        // first query did.
        assertTrue(reset, reset.contains("\"isChecked\":\"0\"") && reset.contains("\"billStatus\":\"4\""));
    }
}
