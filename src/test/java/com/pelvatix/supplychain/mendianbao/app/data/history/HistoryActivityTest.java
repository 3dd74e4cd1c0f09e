/*
 * Opens BillActivity through its own start helper, with a bill for allot ID 5 and no records,
 * against a StoreServer given a map from paths to response JSON. The first test follows
 * txt_init_read_history into HistoryActivity and gives the second of two recent goods a quantity.
 * It then confirms with the toolbar's right text and checks both the request and the bill's goods
 * count. The second test counts threads whose names start with pool- across repeated bill screens.
 * The h2000dp qualifier keeps every row laid out.
 */
package com.pelvatix.supplychain.mendianbao.app.data.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.bill.BillActivity;
import com.pelvatix.supplychain.mendianbao.model.Bill;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A text bill reads the org's recent orders: the goods given a quantity join the bill. Bill screens
 * opened one after another share one timer and one upload thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HistoryActivityTest {

    private StoreServer server;
    private ActivityController<BillActivity> screen;

    @After
    public void tearDown() throws Exception {
        // Both tests assign screen; in the second it is the last bill screen opened, and it is
        // destroyed here.
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void historyGoodsJoinTheBill() throws Exception {
        // Two recent goods, 31 and 32.
        server = new StoreServer(Collections.singletonMap("/bill/queryLatelyStoreOrderGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":31,\"goodsName\":\"鸡翅\"},{\"goodsID\":32,\"goodsName\":\"鸡腿\"}]}}"));
        Bill bill = new Bill();
        bill.setAllotID(5L);
        bill.setAllotName("南京东路店");
        // An empty record list, so the count label reflects only goods added from history.
        bill.setRecords(new ArrayList<>());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BillActivity.start(caller, false, bill);
        // BillActivity is built from the intent that start fired, so it reads the extras the way
        // start packed them.
        screen = Robolectric.buildActivity(BillActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        BillActivity billScreen = screen.get();
        billScreen.findViewById(R.id.txt_init_read_history).performClick();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(billScreen).getNextStartedActivity()).setup().get();
        RecyclerView goods = history.findViewById(R.id.recycler_view);
        // Waits for both goods rows to bind before a quantity field is edited.
        server.await(() -> goods.getChildCount() == 2);
        ((EditText) goods.getChildAt(1).findViewById(R.id.cet_goods_num)).setText("3");
        ((ToolbarNew) history.findViewById(R.id.toolbar)).getTxtRight().performClick();
        // Pausing and resuming brings the bill screen back to the front after the history screen
        // finishes.
        screen.pause().resume();

        assertTrue(history.isFinishing());
        // The recent-goods request carries demandID 5, the bill's allot ID.
        assertTrue(server.bodiesOf("/bill/queryLatelyStoreOrderGoods").get(0).contains("\"demandID\":5"));
        // Only goods 32 got a quantity, so the bill counts 1 kind.
        assertEquals("共 1 种物品", ((TextView) billScreen.findViewById(R.id.txt_goods_number)).getText().toString());
    }

    @Test
    public void aBillScreenOpenedAgainStartsNoMoreThreads() throws Exception {
        server = new StoreServer(Collections.emptyMap());
        // The first bill screen, opened and closed, leaves its timer and upload threads behind.
        openBill().pause().stop().destroy();
        // The baseline is taken after the first screen closed, so the threads it left behind are
        // already included.
        long threads = poolThreads();

        screen = openBill();
        screen.pause().stop().destroy();
        screen = openBill();

        // Opening and closing a second screen, then opening a third, must not raise the count.
        assertEquals(threads, poolThreads());
    }

    /**
     * Each call builds the same bill and starts a new BillActivity from a new caller activity.
     */
    private static ActivityController<BillActivity> openBill() {
        Bill bill = new Bill();
        bill.setAllotID(5L);
        bill.setAllotName("南京东路店");
        bill.setRecords(new ArrayList<>());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BillActivity.start(caller, false, bill);
        return Robolectric.buildActivity(BillActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    private static long poolThreads() {
        // Counts live threads named with pool-, the prefix that Executors' default thread factory
        // gives; threads from other factories are not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }
}
