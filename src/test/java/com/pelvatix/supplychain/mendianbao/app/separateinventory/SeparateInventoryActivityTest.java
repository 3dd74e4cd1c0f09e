/*
 * Runs the separate stocktake across three screens against a StoreServer that answers each request
 * path from a map and keeps the bodies sent. The scan menu dialog, shown on a bare host activity,
 * starts ScanSepInvActivity. A barcode lookup there fills in the goods, a count is entered and
 * committed, and that saves the bill and starts SeparateInventoryActivity. That list shows the
 * saved bill, and auditing it reloads the list. Each activity is built from the intent the
 * previous one started and made visible, so the shown helper can check real sizes.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.scan.ScanSepInvActivity;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * A separate (per storage place) stocktake from the scan menu's 扫码分量盘点: a scanned goods is
 * counted, the bill is saved, and the day's separate inventory bills list it, where it is audited.
 */
@RunWith(RobolectricTestRunner.class)
public class SeparateInventoryActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aSeparateCountIsSavedListedAndAudited() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/distributionGoods/queryDistributionGoodsByBarcode",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":42,\"goodsName\":\"面粉\",\"standardUnit\":\"kg\"}]}}");
        answers.put("/invertoryBill/addNewInvertoryBill", "{\"code\":\"000\"}");
        answers.put("/invertoryBill/queryInvertoryBillList", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":\"31\","
                + "\"billNo\":\"FC-31\",\"billDate\":\"20261214\",\"houseName\":\"一号店\",\"isChecked\":\"0\"}]}}");
        answers.put("/invertoryBill/checkInvertoryBill", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        // ARouter is initialised and the user's isInventoryTemplate is set before any screen is
        // built, so the screens find both in place when they start.
        ARouter.init(RuntimeEnvironment.getApplication());
        UserConfig.getUser().setIsInventoryTemplate("1");

        // A plain activity only hosts the dialog and records which activity the menu item starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEnumDialog menu = new ScanEnumDialog(host);
        menu.show();
        ScanEnumAdapter items = (ScanEnumAdapter) ((RecyclerView) menu.findViewById(R.id.enum_recycler)).getAdapter();
        // The item is found by its shown name, so its position in the menu does not matter; its
        // click listener is called directly with a null view.
        for (int i = 0; i < items.getData().size(); i++) {
            if ("扫码分量盘点".equals(items.getData().get(i).getName())) items.getOnItemClickListener().onItemClick(items, null, i);
        }
        Intent started = shadowOf(host).getNextStartedActivity();
        ScanSepInvActivity scan = Robolectric.buildActivity(ScanSepInvActivity.class, started).setup().visible().get();
        EditText code = scan.findViewById(R.id.edt_search);
        // Idling lets posted layout work run, so the search field has a size when it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(code));
        code.setText("6901");
        // Only the ENTER key release is sent. The lookup of 6901 runs on it, and the name appears
        // once queryDistributionGoodsByBarcode answers.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        server.await(() -> "面粉".equals(((TextView) scan.findViewById(R.id.txt_goods_name)).getText().toString()));
        ((EditText) scan.findViewById(R.id.edt_number)).setText("3");
        ShadowLooper.idleMainLooper();
        // After a count is entered, the count, remark and commit views must all be laid out with a
        // nonzero size.
        assertTrue(shown(scan.findViewById(R.id.edt_number)) && shown(scan.findViewById(R.id.edt_remark)));
        assertTrue(shown(scan.findViewById(R.id.btn_commit)));
        scan.findViewById(R.id.btn_commit).performClick();
        // Commit is done once the save has answered and the next screen has been requested; peek
        // leaves the intent in place for getNextStartedActivity below.
        server.await(() -> shadowOf(scan).peekNextStartedActivity() != null);

        String saved = server.bodiesOf("/invertoryBill/addNewInvertoryBill").get(0);
        // goodsID 42 comes from the lookup answer, and inventoryNum is sent as the number 3 typed
        // in, not as text.
        assertTrue(saved, saved.contains("\"houseID\":5") && saved.contains("\"goodsID\":42") && saved.contains("\"inventoryNum\":3"));
        started = shadowOf(scan).getNextStartedActivity();
        assertEquals(SeparateInventoryActivity.class.getName(), started.getComponent().getClassName());
        SeparateInventoryActivity bills = Robolectric.buildActivity(SeparateInventoryActivity.class, started).setup().visible().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // txt_check exists only once a row is bound, so its presence means the bill list answer
        // has been shown.
        server.await(() -> list.findViewById(R.id.txt_check) != null);
        // The row joins billNo and houseName with two spaces.
        assertEquals("FC-31  一号店", ((TextView) list.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(server.bodiesOf("/invertoryBill/queryInvertoryBillList").get(0).contains("\"demandID\":5"));

        list.findViewById(R.id.txt_check).performClick();
        // The audit is complete when the list is queried a second time; by then the
        // checkInvertoryBill body names bill 31.
        server.await(() -> server.bodiesOf("/invertoryBill/queryInvertoryBillList").size() == 2);
        assertTrue(server.bodiesOf("/invertoryBill/checkInvertoryBill").get(0).contains("\"id\":\"31\""));
    }

    /**
     * True only when the view and its parents are visible and the view has been laid out with both
     * sides above zero, so a view that is visible but never laid out fails.
     */
    private static boolean shown(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }
}
