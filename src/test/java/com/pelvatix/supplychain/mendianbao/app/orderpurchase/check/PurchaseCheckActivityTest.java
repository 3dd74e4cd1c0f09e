/*
 * Drives the check-in screen of a purchase bill against a StoreServer that answers each request
 * path with fixed JSON and records the bodies sent to it. The first test starts at the baking bill
 * and follows its inspection click to the check screen. There it edits a line and the remark and
 * commits, then hands the result back to the baking bill by hand. The second test opens the check
 * screen straight from a bill id and taps a line. Both tests wait on server.await for the
 * asynchronous loads before reading any view.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.mdb_baking.bill.detail.BakingBillActivity;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The baking bill's 验货 opens the check of that bill: its lines show, a changed received quantity
 * and the remark typed are sent with the check, and the checked bill goes back to the baking bill, which closes; a line
 * opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchaseCheckActivityTest {

    /**
     * Created inside each test with that test's answers and stopped after it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void bakingBillIsCheckedIn() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/purchaseBill/queryPurchaseBillDetail", "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":66,"
                + "\"billNo\":\"CG066\",\"billCategoryName\":\"烘焙\",\"billStatus\":8},\"records\":[]}}");
        answers.put("/purchaseBillCheckIn/queryPurchaseBillDetailCheckIn", "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":66,"
                + "\"billNo\":\"CG066\",\"supplierName\":\"面粉供应\"},\"records\":["
                + "{\"billDetailID\":1,\"goodsName\":\"面粉\",\"goodsCategoryName\":\"原料\",\"deliveryNum\":10,\"transNum\":10,\"deliveryPrice\":2,\"deliveryAmount\":20},"
                + "{\"billDetailID\":2,\"goodsName\":\"黄油\",\"goodsCategoryName\":\"辅料\",\"deliveryNum\":2,\"transNum\":2,\"deliveryPrice\":30,\"deliveryAmount\":60}]}}");
        answers.put("/purchaseBillCheckIn/checkInVoucherNew", "{\"code\":\"000\",\"data\":{\"voucherIDs\":\"9\",\"voucherNos\":\"RK9\"}}");
        server = new StoreServer(answers);
        PurchaseBill purchase = new PurchaseBill();
        purchase.setBillID(66L);
        purchase.setIsExamineGoods("1");

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BakingBillActivity.Companion.start(list, purchase);
        BakingBillActivity baking = Robolectric.buildActivity(BakingBillActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the bill detail answer has filled the bill number, so the inspection click
        // below acts on a loaded bill.
        server.await(() -> ((TextView) baking.findViewById(com.pelvatix.mdb_baking.R.id.txt_bill_no)).getText().length() > 0);
        baking.findViewById(com.pelvatix.mdb_baking.R.id.txt_inspection).performClick();
        // The inspection click starts the check screen for a result, and the request is kept so
        // that its result can be delivered back further down.
        ShadowActivity.IntentForResult link = shadowOf(baking).getNextStartedActivityForResult();
        // The started intent is resolved through the package manager and given the resolved class,
        // so Robolectric builds whichever screen the intent names without the test naming it.
        ResolveInfo screen = baking.getPackageManager().resolveActivity(link.intent, 0);
        Intent opened = new Intent(link.intent).setComponent(new ComponentName(baking, screen.activityInfo.name));

        PurchaseCheckActivity check = Robolectric.buildActivity(PurchaseCheckActivity.class, opened).setup().get();
        RecyclerView lines = check.findViewById(R.id.recycler_view);
        // Waits for both lines; the tall screen from the Config qualifier leaves room for both
        // rows and their fields to be laid out with a size.
        server.await(() -> lines.getChildCount() == 2);
        assertTrue(((TextView) check.findViewById(R.id.txt_bill_info)).getText().toString().contains("面粉供应"));
        EditText count = lines.getChildAt(0).findViewById(R.id.txt_deliverNum);
        assertTrue(count.isShown() && count.getWidth() > 0 && count.getHeight() > 0);
        count.setText("8");
        // The total is received quantity times price: 10×2 + 2×30 = 80 at first, and 8 on the
        // first line gives 8×2 + 60 = 76.
        assertTrue(((TextView) check.findViewById(R.id.txt_total)).getText().toString().contains("76"));
        EditText remark = check.findViewById(R.id.edit_remark);
        assertTrue(remark.isShown());
        remark.setText("一箱鸡翅破损");
        check.findViewById(R.id.btn_commit).performClick();
        // Committing posts the check-in, and the screen closes once the answer arrives.
        server.await(check::isFinishing);

        String sent = server.bodiesOf("/purchaseBillCheckIn/checkInVoucherNew").get(0);
        assertTrue(sent, sent.contains("\"billID\":66") && sent.contains("\"billRemark\":\"一箱鸡翅破损\"") && sent.matches(".*\"billDetailID\":1,[^}]*\"deliveryNum\":8\\.0.*"));
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Robolectric passes no result between activities built apart, so the check's result code
        // is delivered to the baking bill here; an OK result makes it finish.
        shadowOf(baking).receiveResult(link.intent, shadowOf(check).getResultCode(), null);
        assertTrue(baking.isFinishing());
    }

    @Test
    public void lineOpensItsDetail() throws Exception {
        server = new StoreServer(Collections.singletonMap("/purchaseBillCheckIn/queryPurchaseBillDetailCheckIn",
                "{\"code\":\"000\",\"data\":{\"record\":{\"billID\":66,\"billNo\":\"CG066\"},\"records\":[{\"billDetailID\":1,"
                + "\"goodsName\":\"面粉\",\"goodsDesc\":\"25kg\",\"inspectionNum\":8,\"purchaseUnit\":\"袋\",\"inspectionPrice\":2.5}]}}"));
        // Opens the check screen directly, with the bill id under the extra key the screen reads.
        Intent intent = new Intent().putExtra("intent_bill_id", 66L);
        PurchaseCheckActivity check = Robolectric.buildActivity(PurchaseCheckActivity.class, intent).setup().get();
        RecyclerView lines = check.findViewById(R.id.recycler_view);
        server.await(() -> lines.getChildCount() == 1);
        // The click goes to parent_group inside the row, the view that opens the detail.
        View line = lines.getChildAt(0).findViewById(R.id.parent_group);
        assertTrue(line.isShown() && line.getWidth() > 0 && line.getHeight() > 0);
        line.performClick();

        GoodsDetailCheckActivity detail = Robolectric.buildActivity(GoodsDetailCheckActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        assertEquals("面粉", ((TextView) detail.findViewById(R.id.txt_goods_name)).getText().toString());
        assertEquals("25kg", ((TextView) detail.findViewById(R.id.txt_goods_desc)).getText().toString());
        // The inspected quantity and the purchase unit are joined, so 8 and 袋 give 8袋, while the
        // price 2.5 shows unchanged.
        assertEquals("8袋", ((TextView) detail.findViewById(R.id.txt_inspection_num)).getText().toString());
        assertEquals("2.5", ((TextView) detail.findViewById(R.id.txt_inspection_price)).getText().toString());
    }
}
