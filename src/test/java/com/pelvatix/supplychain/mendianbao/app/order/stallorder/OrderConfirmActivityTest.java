/*
 * In a shop flagged as having stalls, OrderActivity lists two bills. Ticking both and pressing the
 * stall tab's commit starts OrderConfirmActivity, which asks queryShopGroupBill for the summed
 * goods. It then sends addShopGroupBill with the ticked ids and the typed remark. The screen
 * controller and the stall flag on UserConfig outlive the test method, so tearDown destroys the
 * one and resets the other.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * In a shop with stalls, the audited stall bills ticked in the order list are ordered as one bill:
 * their summed goods show and the order is sent with the bills and the remark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderConfirmActivityTest {

    private StoreServer server;
    /**
     * Kept in a field so tearDown can take the screen through pause, stop and destroy.
     */
    private ActivityController<OrderActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        // Resets the stall flag this test sets, after the screen that read it is destroyed.
        UserConfig.getShop().setIsExistStall(0);
        server.stop();
    }

    @Test
    public void stallBillsAreOrderedTogether() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Both bills have the same status, category and mainBillID "0", so both rows can be
        // ticked.
        answers.put("/bill/queryBillList", "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"total\":\"2\"},\"records\":["
                + "{\"billID\":71,\"billNo\":\"DK071\",\"billStatus\":4,\"mainBillID\":\"0\",\"billCategory\":\"1\"},"
                + "{\"billID\":72,\"billNo\":\"DK072\",\"billStatus\":4,\"mainBillID\":\"0\",\"billCategory\":\"1\"}]}}");
        // The grouped answer echoes the two ticked ids as "71,72".
        answers.put("/bill/queryShopGroupBill", "{\"code\":\"000\",\"data\":{\"billIDs\":\"71,72\",\"records\":["
                + "{\"goodsName\":\"鸡翅\",\"goodsNum\":5,\"orderUnit\":\"kg\"}]}}");
        answers.put("/bill/addShopGroupBill", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);
        // Set before the activity is built, since the test expects the stall tab to be there from
        // the start.
        UserConfig.getShop().setIsExistStall(1);

        screen = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity orders = screen.get();
        ListView bills = orders.findViewById(R.id.refresh_list_view).findViewById(android.R.id.list);
        // The first row is the pull-to-refresh header.
        server.await(() -> bills.getChildCount() >= 3);
        View select = bills.getChildAt(1).findViewById(R.id.cb_order_select);
        // The checkbox must be visible and laid out with room before it is tapped.
        assertTrue(select.isShown() && select.getWidth() > 0 && select.getHeight() > 0);
        select.performClick();
        bills.getChildAt(2).findViewById(R.id.cb_order_select).performClick();
        // Only the StallOrderFragment's own commit button is clicked; other fragments are skipped.
        for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
            if (tab instanceof StallOrderFragment) tab.requireView().findViewById(R.id.btn_commit).performClick();
        }

        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView goods = confirm.findViewById(R.id.recycler_view);
        // The goods list is empty until the grouped-goods answer is bound.
        server.await(() -> goods.getChildCount() == 1);
        assertEquals("鸡翅", ((TextView) goods.getChildAt(0).findViewById(R.id.txt_goods_name)).getText().toString());
        ((EditText) confirm.findViewById(R.id.edit_remark)).setText("早上送");
        confirm.findViewById(R.id.btn_commit).performClick();
        // The confirm screen finishes once addShopGroupBill is answered, so its body has been
        // recorded by then.
        server.await(confirm::isFinishing);

        // The confirm screen queries with the ticked ids joined by a comma, first row first.
        assertTrue(server.bodiesOf("/bill/queryShopGroupBill").get(0).contains("\"billIDs\":\"71,72\""));
        String sent = server.bodiesOf("/bill/addShopGroupBill").get(0);
        // The order must carry both ids, the typed remark, the bills' category "1" and the grouped
        // goods.
        assertTrue(sent, sent.contains("\"billIDs\":\"71,72\"") && sent.contains("\"billRemark\":\"早上送\"")
                && sent.contains("\"billCategory\":\"1\"") && sent.contains("\"goodsName\":\"鸡翅\""));
        assertTrue(confirm.isFinishing());
    }
}
