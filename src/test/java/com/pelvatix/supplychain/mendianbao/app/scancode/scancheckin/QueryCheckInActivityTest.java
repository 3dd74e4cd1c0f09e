/*
 * Follows 扫码验货 from end to end. The scan menu starts the query screen, and a tapped house starts
 * the scan screen. A scanned code then checks a line in with its remark, the voucher leads to the
 * success screen, and continuing returns to the query. Every call is answered by a StoreServer
 * keyed by path, and each next screen is built from the Intent its predecessor recorded, so the
 * test also proves which screen follows which. The request bodies are read back at the end to
 * check the house, detail line and remark that were sent.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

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
import com.pelvatix.StartScreen;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A scan check-in from the scan menu's 扫码验货: the day's deliveries are queried, the house picked
 * has its goods to check in listed, a scanned goods is checked in with the remark typed on it and
 * saved as the voucher, and going on comes back to the query, which asks again what is left.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class QueryCheckInActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScannedGoodsIsCheckedInToItsSuccess() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/shop/check/getSupplierAndHouse", "{\"code\":\"000\",\"data\":{\"houseRecords\":["
                + "{\"supplierName\":\"中央仓\",\"supplierType\":0,\"demandID\":8,\"demandName\":\"中央仓\"}],\"supplierRecords\":[]}}");
        answers.put("/shop/check/queryList", "{\"code\":\"000\",\"data\":{\"records\":[{\"billDetailID\":71,\"goodsID\":1,"
                + "\"goodsName\":\"土豆\",\"goodsCode\":\"TD01\",\"standardUnit\":\"kg\",\"inspectionNum\":1,\"inspectionPrice\":2}]}}");
        answers.put("/basic/distributionGoods/queryDistributionGoodsByBarcode",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":1,\"goodsName\":\"土豆\",\"barcodeType\":1}]}}");
        answers.put("/shop/check/saveInspection", "{\"code\":\"000\"}");
        answers.put("/shop/check/checkInVoucher", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());

        // A bare Activity hosts the menu dialog, so the Intent the menu item starts is recorded on
        // this host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEnumDialog menu = new ScanEnumDialog(host);
        menu.show();
        ScanEnumAdapter items = (ScanEnumAdapter) ((RecyclerView) menu.findViewById(R.id.enum_recycler)).getAdapter();
        for (int i = 0; i < items.getData().size(); i++) {
            // The item is found by its name rather than its position, and its click listener is
            // called directly with a null view.
            if ("扫码验货".equals(items.getData().get(i).getName())) items.getOnItemClickListener().onItemClick(items, null, i);
        }
        ActivityController<QueryCheckInActivity> queryScreen = Robolectric.buildActivity(QueryCheckInActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        QueryCheckInActivity query = queryScreen.get();
        RecyclerView supplies = query.findViewById(R.id.recycler_view);
        // The house list fills after getSupplierAndHouse answers. A txt_name view appearing means
        // the single house row is bound.
        server.await(() -> supplies.findViewById(R.id.txt_name) != null);
        supplies.getChildAt(0).performClick();
        // Tapping the house first queries its goods, so the wait is for the next screen's Intent
        // rather than for the tap itself.
        server.await(() -> shadowOf(query).peekNextStartedActivity() != null);

        String asked = server.bodiesOf("/shop/check/queryList").get(0);
        // The goods query must carry flag "2", the picked house's demandID 8 and isChecked "0".
        assertTrue(asked, asked.contains("\"flag\":\"2\"") && asked.contains("\"demandID\":8") && asked.contains("\"isChecked\":\"0\""));
        Intent started = shadowOf(query).getNextStartedActivity();
        assertEquals("scan_checkin", started.getStringExtra("check_in_type"));
        ScanCheckInActivity scan = Robolectric.buildActivity(ScanCheckInActivity.class, started).setup().visible().get();
        EditText code = scan.findViewById(R.id.edt_search);
        // Running the main looper lets posted work finish before the search field's size is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(code));
        code.setText("6901");
        // An Enter key-up on the search field starts the barcode lookup.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The lookup answers goodsID 1, which matches the listed line, so that line's inspection
        // count turns to 1.
        server.await(() -> "1".equals(((TextView) scan.findViewById(R.id.txt_inspectionGoodNum)).getText().toString()));
        ShadowLooper.idleMainLooper();
        // A match shows the goods card and the start button, each laid out with a real size.
        assertTrue(shown(scan.findViewById(R.id.card_goods)) && shown(scan.findViewById(R.id.txt_start_checkin)));
        EditText remark = scan.findViewById(R.id.edt_remark);
        assertTrue(shown(remark));
        remark.setText("两袋破损");
        StartScreen.show(scan, "scan-checkin-remark");
        scan.findViewById(R.id.txt_start_checkin).performClick();
        server.await(() -> shadowOf(scan).peekNextStartedActivity() != null);

        String saved = server.bodiesOf("/shop/check/saveInspection").get(0);
        // The save sends the line's billDetailID 71 together with the typed remark as
        // detailRemark.
        assertTrue(saved, saved.contains("\"billDetailID\":71") && saved.contains("\"detailRemark\":\"两袋破损\""));

        String voucher = server.bodiesOf("/shop/check/checkInVoucher").get(0);
        // The voucher goes out for the same line with flag 2, and the house's demandID 8 is sent
        // as its supplierID.
        assertTrue(voucher, voucher.contains("\"billDetailID\":71") && voucher.contains("\"flag\":2") && voucher.contains("\"supplierID\":8"));
        started = shadowOf(scan).getNextStartedActivity();
        assertEquals(CheckinSuccessActivity.class.getName(), started.getComponent().getClassName());
        CheckinSuccessActivity success = Robolectric.buildActivity(CheckinSuccessActivity.class, started).setup().get();
        success.findViewById(R.id.txt_continue).performClick();
        started = shadowOf(success).getNextStartedActivity();
        assertEquals(QueryCheckInActivity.class.getName(), started.getComponent().getClassName());
        // Continue restarts the query screen with FLAG_ACTIVITY_CLEAR_TOP, so the existing screen
        // is reused rather than stacked. newIntent below delivers that Intent to it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        queryScreen.newIntent(started);
        // A second getSupplierAndHouse body proves that the reused query screen asked again on the
        // new Intent.
        server.await(() -> server.bodiesOf("/shop/check/getSupplierAndHouse").size() == 2);
        assertEquals(2, server.bodiesOf("/shop/check/getSupplierAndHouse").size());
    }

    /**
     * Treats a view as on screen only if it and its parents are visible and it has been laid out
     * to a non-zero width and height.
     */
    private static boolean shown(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }
}
