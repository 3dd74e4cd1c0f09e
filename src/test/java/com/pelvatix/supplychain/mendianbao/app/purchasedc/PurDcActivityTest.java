/*
 * Runs the new distribution-centre purchase screen against canned replies for salesmen,
 * warehouses, suppliers, agreed prices and the bill insert. The test waits for the supplier to
 * fill in, then posts a sticky AddGoodsEvent as the goods picker would. It opens the line's detail
 * screen from the intent that screen starts, types a quantity and saves. It then submits and
 * inspects the insert request body. Clearing the cache before and after keeps cached data from
 * crossing tests, and the tall qualifier lets the list lay out its rows.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new distribution-centre purchase: the screen takes the first supplier the shop may buy from,
 * picked goods are priced at the supplier's agreed price, and the bill sent on submit carries the
 * supplier, the goods with their quantity and price; the screen then starts a new bill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurDcActivityTest {

    private StoreServer server;
    private ActivityController<PurDcActivity> screen;

    @Before
    public void setUp() {
        // The cache is cleared first so data cached by an earlier test cannot stand in for this
        // test's replies.
        CacheUtils.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        // the screen leaves the event bus when it closes
        screen.pause().stop().destroy();
        server.stop();
        CacheUtils.getInstance().clear();
    }

    @Test
    public void pricedGoodsAreSubmittedWithTheSupplier() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/salesMan/querySalesManList", "{\"code\":\"000\",\"data\":{\"salesMan\":[]}}");
        // The warehouse's demandID 8 is expected back in the bill as the string allotID "8".
        answers.put("/basic/organization/getShopAndHouse", "{\"code\":\"000\",\"data\":{\"records\":[{\"demandName\":\"门店\","
                + "\"list\":[{\"demandID\":8,\"demandName\":\"总仓\",\"orgCode\":\"H8\"}]}]}}");
        answers.put("/basic/ChainSupplierAndOrgController/querySupAndOrg", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"supplierID\":61,\"supplierName\":\"鲜丰供应\",\"supplierType\":24,\"supplierCode\":\"S61\"}]}}");
        // Agreed price 2.5 for goods 31 is expected as the line's taxPrice; referPrice 1 must not
        // be used.
        answers.put("/purchaseBill/queryPurchaseAgreePrices", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":31,\"price\":2.5,\"referPrice\":1}]}}");
        answers.put("/purchaseBill/insertPurchaseBill", "{\"code\":\"000\",\"billID\":\"901\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);

        screen = Robolectric.buildActivity(PurDcActivity.class).setup();
        PurDcActivity activity = screen.get();
        TextView supplier = activity.findViewById(R.id.txt_supplier_name);
        // The supplier is filled from the first querySupAndOrg record once its reply arrives.
        server.await(() -> supplier.getText().length() > 0);
        assertEquals("鲜丰供应", supplier.getText().toString());

        // what the goods screen hands back, then the quantity typed into the line's goods detail
        Goods flour = new Goods();
        flour.setGoodsID(31);
        flour.setGoodsName("面粉");
        flour.setPurchaseUnitper(1);
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(flour));
        // Posted sticky, as a finished picker screen would post it; the line count should then go
        // to 1.
        EventBus.getDefault().postSticky(picked);
        TextView count = activity.findViewById(R.id.goodsnumber);
        server.await(() -> count.getText().toString().contains("1"));
        RecyclerView lines = activity.findViewById(R.id.list_view);
        // Clicking the first line starts the goods detail screen, which is built from that intent.
        lines.getChildAt(0).performClick();
        PurDcGoodsDetailActivity goods = Robolectric.buildActivity(PurDcGoodsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) goods.findViewById(R.id.edit_goods_num)).setText("6");
        goods.findViewById(R.id.btn_save).performClick();
        // getLastDetail exposes the line after save, so the test can wait until quantity 6 has
        // come back.
        server.await(() -> activity.getLastDetail().getGoodsNum() == 6);

        activity.findViewById(R.id.btn_commit).performClick();
        // The count returning to 共 0 种物品 marks that the bill was sent and a new, empty one was
        // started.
        server.await(() -> count.getText().toString().equals("共 0 种物品"));

        String sent = server.bodiesOf("/purchaseBill/insertPurchaseBill").get(0);
        // goodsNum is serialised as 6.0, a double, while allotID is quoted as a string.
        assertTrue(sent, sent.contains("\"supplierID\":61") && sent.contains("\"goodsID\":31")
                && sent.contains("\"goodsNum\":6.0") && sent.contains("\"taxPrice\":2.5") && sent.contains("\"allotID\":\"8\""));
        // the audit question shows and the screen holds a new, empty bill
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("共 0 种物品", count.getText().toString());
    }
}
