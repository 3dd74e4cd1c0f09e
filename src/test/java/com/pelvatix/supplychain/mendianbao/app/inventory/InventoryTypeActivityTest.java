/*
 * Robolectric tests of the stocktake flow, each opening the type screen the way the scan menu
 * does, through openTypes(). Every test registers its own StoreServer replies, and the type screen
 * first asks /invetory/queryTemporaryInventory for counts left open. An empty list leaves the type
 * buttons to click, while an open count brings up a dialog with a continue button. Started
 * activities are only recorded, so each next screen is built from the Intent the previous click
 * left. Two tests change UserConfig's shop organization type before opening, which the tests
 * expect to route a continued count to DistScanInvActivity and its barcode lookup.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory.DistScanInvActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.detail.InventoryDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.scan.ScanInvActivity;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumAdapter;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A day stocktake from the scan menu's 扫码盘点: 日盘 opens the count of the shop's goods, a count
 * typed into a line is submitted with the day's type, and the finished count shows its detail with
 * the win/loss against the book. A count left open is listed in a dialog, where 继续 opens it again;
 * at a distribution centre it opens the centre's count, where a scanned barcode adds to its line.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTypeActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aDayCountIsEnteredAndSubmitted() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // No open counts, so no dialog appears and the type buttons can be clicked.
        answers.put("/invetory/queryTemporaryInventory", "{\"code\":\"000\",\"inventoryList\":[]}");
        // One goods line whose book amount accountNum is 6; counting 4 gives a win/loss of 4 − 6 =
        // −2 on the detail screen.
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"inventoryID\":0,\"data\":{\"records\":["
                + "{\"goodsID\":11,\"categoryID\":7,\"goodsName\":\"西兰花\",\"inventoryUnit\":\"kg\",\"showInventoryUnit\":\"kg\",\"accountNum\":6}]}}");
        // The save reply's inventoryUuid u-1 must be passed on to the result query.
        answers.put("/invetory/addInvetory", "{\"code\":\"000\",\"inventoryUuid\":\"u-1\",\"inventoryID\":77}");
        // The result's voucherNo PD-001 is expected in the detail header.
        answers.put("/invetory/queryStoreInvetoryResult", "{\"code\":\"000\",\"data\":{\"status\":1,\"voucherNo\":\"PD-001\"}}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());

        InventoryTypeActivity types = openTypes();
        // Waits until the open-count request has been sent before clicking a type.
        server.await(() -> !server.bodiesOf("/invetory/queryTemporaryInventory").isEmpty());

        // 日盘 records an Intent for ScanInvActivity, which is built by hand on the next lines.
        types.findViewById(R.id.txt_type_day).performClick();
        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(ScanInvActivity.class.getName(), started.getComponent().getClassName());
        ScanInvActivity count = Robolectric.buildActivity(ScanInvActivity.class, started).setup().visible().get();
        RecyclerView lines = count.findViewById(R.id.recycler_view);
        // The quantity field exists only after the goods reply has been bound.
        server.await(() -> lines.findViewById(R.id.edt_edit) != null);
        assertEquals("日盘", ((ToolbarNew) count.findViewById(R.id.toolbar)).getTxtTitle().getText().toString());

        ((EditText) lines.findViewById(R.id.edt_edit)).setText("4");
        count.findViewById(R.id.txt_submit).performClick();
        // The wait ends once the count screen has recorded its next Intent; only then are the save
        // and result bodies checked.
        server.await(() -> shadowOf(count).peekNextStartedActivity() != null);

        String query = server.bodiesOf("/invetory/queryInvetoryGoods").get(0);
        // The goods query must carry checkedWay 3, the same number the save sends as
        // inventoryType.
        assertTrue(query, query.contains("\"checkedWay\":3") && query.contains("\"houseID\":5"));
        String saved = server.bodiesOf("/invetory/addInvetory").get(0);
        // The typed 4 is sent as the decimal 4.0 in showInventoryNum, together with the goods id
        // and inventoryStatus 1.
        assertTrue(saved, saved.contains("\"inventoryType\":3") && saved.contains("\"inventoryStatus\":1")
                && saved.contains("\"goodsID\":11") && saved.contains("\"showInventoryNum\":4.0"));
        assertTrue(server.bodiesOf("/invetory/queryStoreInvetoryResult").get(0).contains("\"inventoryUuid\":\"u-1\""));

        // Takes the Intent that peekNextStartedActivity only looked at in the wait above.
        started = shadowOf(count).getNextStartedActivity();
        assertEquals(InventoryDetailActivity.class.getName(), started.getComponent().getClassName());
        InventoryDetailActivity detail = Robolectric.buildActivity(InventoryDetailActivity.class, started).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.txt_allot_name)).getText().toString().contains("PD-001"));
        RecyclerView data = detail.findViewById(R.id.list_data);
        // One goods line, so the detail lists exactly one row.
        assertEquals(1, data.getAdapter().getItemCount());
        assertEquals("-2", ((TextView) data.findViewById(R.id.txt_win_lost_num)).getText().toString());
    }

    @Test
    public void anOpenCountIsContinuedFromItsDialog() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One open count with inventoryID 55, so the continue dialog appears instead of the types.
        answers.put("/invetory/queryTemporaryInventory", "{\"code\":\"000\",\"inventoryList\":[{\"checkedWay\":3,\"houseID\":\"5\","
                + "\"houseName\":\"一号店\",\"inventoryID\":\"55\",\"inventoryDate\":\"20261214\",\"createTime\":\"20261214090000\"}]}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());

        InventoryTypeActivity types = openTypes();
        server.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog open = ShadowDialog.getLatestDialog();
        // Runs pending main-thread work so the dialog is laid out before the size check.
        ShadowLooper.idleMainLooper();
        View go = open.findViewById(R.id.txt_item_continue);
        // The continue button must be shown with a nonzero size before it is clicked.
        assertTrue(go.isShown() && go.getWidth() > 0 && go.getHeight() > 0);
        go.performClick();

        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(ScanInvActivity.class.getName(), started.getComponent().getClassName());
        // The continued count must reuse id 55, and the dialog must close once it is chosen.
        assertEquals("55", started.getStringExtra("inventoryID"));
        assertFalse(open.isShowing());
    }

    @Test
    public void aDistributionCountInCostUnitsKeepsAScanOfGoodsWithoutCostRate() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/invetory/queryTemporaryInventory", "{\"code\":\"000\",\"inventoryList\":[{\"checkedWay\":3,\"houseID\":\"5\","
                + "\"houseName\":\"一号仓\",\"inventoryID\":\"55\",\"inventoryDate\":\"20261214\",\"createTime\":\"20261214090000\"}]}");
        // The goods has unitper 1 but costUnitper 0, so counting it in cost units lacks a
        // conversion rate.
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"inventoryID\":55,\"inventoryDate\":\"20261214\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"categoryID\":7,\"goodsName\":\"西兰花\",\"inventoryUnit\":\"kg\",\"showInventoryUnit\":\"kg\",\"unitper\":1,\"costUnitper\":0}]}}");
        // The barcode reply returns the same goods, also with costUnitper 0.
        answers.put("/basic/distributionGoods/queryDistributionGoodsByBarcode", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"西兰花\",\"barcodeType\":1,\"unitper\":1,\"costUnitper\":0}]}}");
        server = new StoreServer(answers);
        // A distribution centre that counts in cost units; the goods has a base rate but no cost rate.
        UserConfig.getShop().setOrgTypeID(4);
        UserConfig.getShop().setInventoryUnit("4");
        ARouter.init(RuntimeEnvironment.getApplication());

        InventoryTypeActivity types = openTypes();
        server.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_item_continue) != null);
        ShadowLooper.idleMainLooper();
        // Continuing the open count at this shop must start DistScanInvActivity rather than
        // ScanInvActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_item_continue).performClick();
        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(DistScanInvActivity.class.getName(), started.getComponent().getClassName());
        DistScanInvActivity count = Robolectric.buildActivity(DistScanInvActivity.class, started).setup().visible().get();
        RecyclerView lines = count.findViewById(R.id.recycler_view);
        // Waits for the loaded goods line before scanning.
        server.await(() -> lines.findViewById(R.id.edt_edit) != null);

        EditText code = count.findViewById(R.id.edt_code);
        code.setText("6901");
        // The done action on the code field starts the barcode lookup.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits until the lookup has been sent and the line shows 1; the scan must still count one
        // unit despite the zero rate.
        server.await(() -> !server.bodiesOf("/basic/distributionGoods/queryDistributionGoodsByBarcode").isEmpty()
                && "1".equals(((EditText) lines.findViewById(R.id.edt_edit)).getText().toString()));

        assertTrue(server.bodiesOf("/basic/distributionGoods/queryDistributionGoodsByBarcode").get(0).contains("\"barcode\":\"6901\""));
        assertEquals("1", ((EditText) lines.findViewById(R.id.edt_edit)).getText().toString());
        // A toast must name the goods and its zero cost rate.
        assertTrue(ShadowToast.showedToast("西兰花 成本单位转换率为0"));
    }

    @Test
    public void aDistributionScanBeforeItsGoodsLoadAddsTheGoods() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/invetory/queryTemporaryInventory", "{\"code\":\"000\",\"inventoryList\":[{\"checkedWay\":3,\"houseID\":\"5\","
                + "\"houseName\":\"一号仓\",\"inventoryID\":\"55\",\"inventoryDate\":\"20261214\",\"createTime\":\"20261214090000\"}]}");
        // The barcode reply omits costUnitper, so only the base rate is known.
        answers.put("/basic/distributionGoods/queryDistributionGoodsByBarcode", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"西兰花\",\"barcodeType\":1,\"unitper\":1}]}}");
        // The warehouse's goods list gets no answer, so the count has no loaded lines.
        server = new StoreServer(answers);
        UserConfig.getShop().setOrgTypeID(4);
        ARouter.init(RuntimeEnvironment.getApplication());

        InventoryTypeActivity types = openTypes();
        server.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_item_continue) != null);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_item_continue).performClick();
        DistScanInvActivity count = Robolectric.buildActivity(DistScanInvActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().visible().get();
        // Waits only for the goods request to be sent; it gets no reply, so the count opens with
        // no lines.
        server.await(() -> !server.bodiesOf("/invetory/queryInvetoryGoods").isEmpty());

        EditText code = count.findViewById(R.id.edt_code);
        code.setText("6901");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With no lines loaded, the scanned goods is not among the counted items, so a TipsDialog
        // must ask about it, with 不在盘点品项中 in its message.
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString().contains("不在盘点品项中"));
        // Confirming the dialog must add the scanned goods as a new line.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_verify).performClick();
        RecyclerView lines = count.findViewById(R.id.recycler_view);
        server.await(() -> lines.findViewById(R.id.edt_edit) != null);

        // Exactly one line, holding the single scanned unit.
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("1", ((EditText) lines.findViewById(R.id.edt_edit)).getText().toString());
    }

    /**
     * Shows ScanEnumDialog on a bare host activity, clicks the 扫码盘点 entry through the adapter's
     * listener, and builds InventoryTypeActivity from the Intent the host recorded.
     */
    private InventoryTypeActivity openTypes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEnumDialog menu = new ScanEnumDialog(host);
        menu.show();
        ScanEnumAdapter items = (ScanEnumAdapter) ((RecyclerView) menu.findViewById(R.id.enum_recycler)).getAdapter();
        for (int i = 0; i < items.getData().size(); i++) {
            // The listener is called with a null view, so the menu's handler has only the position
            // to go on.
            if ("扫码盘点".equals(items.getData().get(i).getName())) items.getOnItemClickListener().onItemClick(items, null, i);
        }
        return Robolectric.buildActivity(InventoryTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
