package com.pelvatix.supplychain.mendianbao.standardmain.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ordering page, once a supplier is chosen, lists the goods last ordered with their agreed
 * prices: its pager has room for the goods rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FastOrderEditActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        PurchaseCartManager.INSTANCE.clearCart();
        server.stop();
    }

    @Test
    public void recentGoodsRowsShow() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/queryLatelyStoreOrderGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":31,\"goodsName\":\"鸡翅\",\"purchaseUnitper\":1},{\"goodsID\":32,\"goodsName\":\"鸡腿\",\"purchaseUnitper\":1}]}}");
        answers.put("/purchaseBill/queryPurchaseAgreePrices", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":31,\"price\":12.5},{\"goodsID\":32,\"price\":9}]}}");
        server = new StoreServer(answers);
        ShopSupply supply = new ShopSupply();
        supply.setSupplierID(41L);
        supply.setSupplierName("鲜禽供应");
        PurchaseCartManager.INSTANCE.setSupply(supply);

        FastOrderEditActivity activity = Robolectric.buildActivity(FastOrderEditActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.list_all);
        server.await(() -> list.getChildCount() == 2);

        assertEquals(2, list.getChildCount());
        assertEquals("鸡翅", ((TextView) list.getChildAt(0).findViewById(R.id.txt_goodsName)).getText().toString());
    }

}
