/*
 * Walks the fast-purchase flow end to end. It routes to /main/fastPurchase through ARouter, builds
 * the screen from that intent and waits for the goods list fed by the supplier, goods and price
 * answers. It then adds two goods, opens the cart and submits. The last check reads the body sent
 * to insertPurchaseBill, so the test covers both what the screens show and what they post.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart.PurchaseCartActivity;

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
 * 闪订 (/main/fastPurchase) runs the ordering page: the shop's supplier is taken, its recent goods
 * list with their agreed prices, two of them go into the cart, and the cart places the order.
 */
@RunWith(RobolectricTestRunner.class)
public class FastPurchaseActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // PurchaseCartManager.INSTANCE outlives the test, so it is cleared to keep these two goods
        // out of later tests.
        PurchaseCartManager.INSTANCE.clearCart();
        server.stop();
    }

    /**
     * Idles the main looper so pending layout and posted work run, then requires the view to be
     * shown with a non-zero size, as a user would need to tap it. It returns the view so a click
     * can follow in the same expression.
     */
    private static View tappable(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    public void placesAnOrderOfTwoGoods() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/ChainSupplierAndOrgController/querySupAndOrgByShop", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"supplierID\":41,\"supplierName\":\"鲜禽供应\",\"supplierType\":24}]}}");
        answers.put("/bill/queryLatelyStoreOrderGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":31,\"goodsName\":\"鸡翅\",\"purchaseUnitper\":1},{\"goodsID\":32,\"goodsName\":\"鸡腿\",\"purchaseUnitper\":1}]}}");
        answers.put("/purchaseBill/queryPurchaseAgreePrices", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":31,\"price\":12.5},{\"goodsID\":32,\"price\":9}]}}");
        answers.put("/purchaseBill/insertPurchaseBill", "{\"code\":\"000\",\"billID\":\"901\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);

        // Navigating with the application as context makes the start show up on the application's
        // shadow, which the next line reads.
        ARouter.getInstance().build("/main/fastPurchase").navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FastPurchaseActivity.class.getName(), route.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FastPurchaseActivity.class, route).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.list_all);
        // Two rows are expected, one for each of the two goods records answered.
        server.await(() -> list.getChildCount() == 2);
        assertEquals("鲜禽供应", ((TextView) tappable(page.findViewById(R.id.txt_supplierName))).getText().toString());
        assertEquals("鸡翅", ((TextView) list.getChildAt(0).findViewById(R.id.txt_goodsName)).getText().toString());
        tappable(list.getChildAt(0).findViewById(R.id.img_add)).performClick();
        tappable(list.getChildAt(1).findViewById(R.id.img_add)).performClick();
        // One tap on each row's add button gives a badge of 2.
        assertEquals("2", ((TextView) page.findViewById(R.id.tips_sum)).getText().toString());
        tappable(page.findViewById(R.id.rl_car)).performClick();

        // The cart screen is built from the intent the page started on the rl_car tap.
        Activity cart = Robolectric.buildActivity(PurchaseCartActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        tappable(cart.findViewById(R.id.btn_commit)).performClick();
        // The commit text only appears once the order answer has come back.
        server.await(() -> cart.findViewById(R.id.txt_commit) != null);

        assertTrue(cart.findViewById(R.id.txt_commit).isShown());
        String bill = server.bodiesOf("/purchaseBill/insertPurchaseBill").get(0);
        // The body is passed as the failure message, so a failing run prints what was posted. It
        // must carry supplier 41 from the first answer and both goods names.
        assertTrue(bill, bill.contains("\"supplierID\":41") && bill.contains("\"goodsName\":\"鸡翅\"") && bill.contains("\"goodsName\":\"鸡腿\""));
    }
}
