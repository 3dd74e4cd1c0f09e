/*
 * Opens BillBoardDetailActivity with a BillBoardDetail extra, against a StoreServer whose
 * batch-update path answers code 000. In every test the first click on btn_commit starts editing
 * and the second one saves. The first test sends the line through a parcel and passes a total of
 * 10.0, then edits the order quantity and checks the derived figures and the saved body. The
 * second test covers a line with only a goods quantity. The third posts a sticky supplier change,
 * waits for the screen to show the new supplier, and expects the reloaded price in the saved body.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopSupplyEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The order board line: after 编辑 a new order quantity gives the standard and auxiliary quantities,
 * the amount and the overall quantity, and 保存 sends the edited line to the server; after a change
 * of supplier it sends the price reloaded for the new supplier.
 */
@RunWith(RobolectricTestRunner.class)
public class BillBoardDetailActivityTest {

    /**
     * The batch-update path, whose request bodies are checked after saving.
     */
    private static final String PATH = "/bill/updateBillDetailBatch";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // Every test creates the server, so it is set here.
        server.stop();
    }

    @Test
    public void editedOrderQuantityIsComputedAndSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(PATH, "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        BillBoardDetail detail = new BillBoardDetail();
        detail.setBillDetailID(71);
        detail.setGoodsName("鸡翅");
        detail.setOrderUnit("箱");
        detail.setAuxiliaryUnit("箱");
        detail.setUnitper("12");
        detail.setAssistUnitper("12");
        detail.setTaxPrice("2.5");
        detail.setAdjustmentPrice(2.5);
        detail.setGoodsNum(24);
        detail.setAdjustmentNum(24);
        // An order quantity of 2 at 12 per unit matches the goods quantity of 24.
        detail.setAdjustmentOrderNum(2);
        detail.setAuxiliaryNum(2);
        // The extras cross to the screen as a parcel, as on a phone.
        Parcel parcel = Parcel.obtain();
        // Writing moves the parcel's position to the end, so setDataPosition(0) rewinds it;
        // without that, createFromParcel would read from the end.
        detail.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillBoardDetailActivity.class)
                .putExtra("detail", BillBoardDetail.CREATOR.createFromParcel(parcel)).putExtra("total", 10.0);
        BillBoardDetailActivity activity = Robolectric.buildActivity(BillBoardDetailActivity.class, intent).setup().get();
        TextView commit = activity.findViewById(R.id.btn_commit);
        assertEquals("鸡翅", ((TextView) activity.findViewById(R.id.txt_goods_name)).getText().toString());
        // The expected 34 equals the total 10 plus the line's 24.
        assertEquals("34", ((TextView) activity.findViewById(R.id.txt_allNum)).getText().toString());

        // First click: the screen switches to editing.
        commit.performClick();
        ((TextView) activity.findViewById(R.id.cet_inspetion_order_num)).setText("3");

        // The expected figures line up with 3 order units × 12 = 36.
        assertEquals("36.00", ((TextView) activity.findViewById(R.id.cet_count)).getText().toString());
        // The expected figures line up with 36 ÷ 12 = 3 auxiliary units.
        assertEquals("3.00", ((TextView) activity.findViewById(R.id.cet_auxiliaryNum)).getText().toString());
        // The expected figures line up with 36 × 2.5 = 90.00.
        assertEquals("90.00", ((TextView) activity.findViewById(R.id.txt_taxAmount_value)).getText().toString());
        // The expected figures line up with the total 10 + 36 = 46.
        assertEquals("46", ((TextView) activity.findViewById(R.id.txt_allNum)).getText().toString());

        // Second click: the edited line is sent.
        commit.performClick();
        server.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.bodiesOf(PATH).get(0);
        // The saved body has the new quantities, the auxiliary quantity as the string "3", and the
        // unchanged price 2.5.
        assertTrue(sent, sent.contains("\"groupID\":3") && sent.contains("\"billDetailID\":71")
                && sent.contains("\"adjustmentNum\":36.0") && sent.contains("\"adjustmentOrderNum\":3.0")
                && sent.contains("\"assistNum\":\"3\"") && sent.contains("\"taxPrice\":2.5"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLineWithoutAnAdjustedQuantityShowsTheGoodsQuantityItSaves() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(PATH, "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        BillBoardDetail detail = new BillBoardDetail();
        detail.setBillDetailID(72);
        detail.setTaxPrice("2.5");
        detail.setAdjustmentPrice(2.5);
        detail.setGoodsNum(24);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillBoardDetailActivity.class).putExtra("detail", detail);
        BillBoardDetailActivity activity = Robolectric.buildActivity(BillBoardDetailActivity.class, intent).setup().get();

        // No adjusted quantity was set, so the screen shows the goods quantity 24.
        assertEquals("24", ((TextView) activity.findViewById(R.id.cet_count)).getText().toString());

        TextView commit = activity.findViewById(R.id.btn_commit);
        commit.performClick();
        // Edit then save with no change made in between.
        commit.performClick();
        server.await(() -> !server.bodiesOf(PATH).isEmpty());
        String sent = server.bodiesOf(PATH).get(0);
        // The goods quantity shown is also what is saved as adjustmentNum.
        assertTrue(sent, sent.contains("\"adjustmentNum\":24.0"));
    }

    @Test
    public void priceOfAChangedSupplierIsSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The detail reload for goods 11 answers price 3 in place of 2.5.
        answers.put("/bill/queryBillDetail", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":11,\"adjustmentPrice\":3,\"adjustmentAmount\":72}]}}");
        answers.put(PATH, "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        BillBoardDetail detail = new BillBoardDetail();
        detail.setBillID(88);
        detail.setGoodsID(11);
        detail.setTaxPrice("2.5");
        detail.setAdjustmentPrice(2.5);
        detail.setAdjustmentNum(24);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillBoardDetailActivity.class).putExtra("detail", detail);
        BillBoardDetailActivity activity = Robolectric.buildActivity(BillBoardDetailActivity.class, intent).setup().get();
        ShopSupply supply = new ShopSupply();
        supply.setSupplierID(6L);
        supply.setSupplierName("新供应商");
        // Posted after the screen is set up; being sticky, it also reaches a subscriber that
        // registers later.
        EventBus.getDefault().postSticky(new MyShopSupplyEvent(supply, null));
        TextView supplier = activity.findViewById(R.id.txt_supply_value);
        // The supplier label shows the new name once the change has been handled.
        server.await(() -> "新供应商".equals(supplier.getText().toString()));

        TextView commit = activity.findViewById(R.id.btn_commit);
        commit.performClick();
        commit.performClick();
        server.await(() -> !server.bodiesOf(PATH).isEmpty());
        String sent = server.bodiesOf(PATH).get(0);
        // The saved line carries supplier 6 and the reloaded price 3.0, not the starting 2.5.
        assertTrue(sent, sent.contains("\"supplierID\":6") && sent.contains("\"taxPrice\":3.0"));
    }
}
