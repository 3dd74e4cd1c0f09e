/*
 * Follows 扫码入库 from the scan menu. The info screen picks a supplier from a popup list, the next
 * screen scans a code into a voucher line priced for that supplier, and submitting saves the
 * voucher. A StoreServer answers every path the flow calls. The test then reads the price query
 * and voucher bodies to check the supplier, house and amount that were sent. Each screen is built
 * from the Intent its predecessor recorded, so the order of the screens is checked as well.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * A scan in-house from the scan menu's 扫码入库: a supplier is chosen for the voucher, a scanned goods
 * is added at the supplier's price, and the receiving voucher is saved to its success page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInhouseInfoActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScannedGoodsIsReceivedFromTheSupplier() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // There is a single supplier, 21, so popup position 0 below can only be this one.
        answers.put("/basic/distributionSupplier/querySupplierList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"supplierID\":21,\"supplierName\":\"鲜菜行\",\"supplierCode\":\"S21\"}]}}");
        answers.put("/basic/accounts/queryDuration", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/distributionGoods/queryDistributionGoodsByBarcode",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":1,\"goodsName\":\"土豆\",\"barcodeType\":1,\"standardUnit\":\"kg\"}]}}");
        // The price answer gives 2.5 for goodsID 1, the only scanned goods. The voucher's
        // taxAmount is therefore expected as the two-decimal string "2.50".
        answers.put("/basic/goodPrice/queryVoucherPrice", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":\"1\",\"price\":\"2.5\"}]}}");
        answers.put("/stocks/voucher/addVoucher", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());

        // A bare Activity hosts the menu dialog so the started Intent is recorded on it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEnumDialog menu = new ScanEnumDialog(host);
        menu.show();
        ScanEnumAdapter items = (ScanEnumAdapter) ((RecyclerView) menu.findViewById(R.id.enum_recycler)).getAdapter();
        for (int i = 0; i < items.getData().size(); i++) {
            // The item is matched by its name, and its listener is called directly with a null
            // view.
            if ("扫码入库".equals(items.getData().get(i).getName())) items.getOnItemClickListener().onItemClick(items, null, i);
        }
        EditInhouseInfoActivity info = Robolectric.buildActivity(EditInhouseInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // the suppliers load with the screen; once they are in, a tap lists them
        server.await(() -> {
            // The click sits inside the wait condition, so the tap is retried until the supplier
            // popup is actually shown.
            info.findViewById(R.id.txt_supplier_name).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // performItemClick at position 0 picks the only supplier in the popup's list.
        PopupWindow suppliers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) suppliers.getContentView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        // Next is pressed only after a supplier is chosen; its Intent is read back from the info
        // screen below.
        info.findViewById(R.id.txt_next).performClick();

        Intent started = shadowOf(info).getNextStartedActivity();
        ScanInhouseActivity scan = Robolectric.buildActivity(ScanInhouseActivity.class, started).setup().visible().get();
        EditText code = scan.findViewById(R.id.edt_code);
        code.setText("6901");
        // Calling onEditorAction triggers the field's editor action, which starts the barcode
        // lookup for "6901".
        code.onEditorAction(0);
        RecyclerView lines = scan.findViewById(R.id.recycler_view);
        // One adapter item means the goods was found and priced into a voucher line.
        server.await(() -> lines.getAdapter().getItemCount() == 1);
        scan.findViewById(R.id.txt_submit).performClick();
        // Submit saves the voucher, and the next started activity marks the save as answered.
        server.await(() -> shadowOf(scan).peekNextStartedActivity() != null);

        // The price query carries the chosen supplier as the string "21".
        assertTrue(server.bodiesOf("/basic/goodPrice/queryVoucherPrice").get(0).contains("\"supplierID\":\"21\""));
        String voucher = server.bodiesOf("/stocks/voucher/addVoucher").get(0);
        // voucherType "1" and houseID "5" are checked alongside the supplier, with amounts sent as
        // strings.
        assertTrue(voucher, voucher.contains("\"voucherType\":\"1\"") && voucher.contains("\"supplierID\":\"21\"")
                && voucher.contains("\"houseID\":\"5\"") && voucher.contains("\"taxAmount\":\"2.50\""));
        assertEquals(ScanInhouseSuccessActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
