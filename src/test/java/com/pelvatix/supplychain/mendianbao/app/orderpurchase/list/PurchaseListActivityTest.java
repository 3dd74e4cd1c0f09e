/*
 * Reaches the purchase bill list two ways: from the personal page fragment hosted in a plain
 * activity, and from the URI of the 采购单 module. The StoreServer answers the list query in both
 * tests. The first test checks the status sent with the query, the status shown and the detail
 * intent a row starts. The second checks that the module URI resolves to the list and that status
 * 32 reads 待付款. The host controller is torn down before the server stops.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal page's 未审核 opens the purchase bills of that status, and a bill opens its detail;
 * from the 采购单 tile a bill waiting for payment shows 待付款 as its detail does.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListActivityTest {

    /**
     * Server for this test's answers.
     */
    private StoreServer server;
    /**
     * Host activity controller, kept so tearDown can pause, stop and destroy it; both tests assign
     * it.
     */
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void uncheckedBillsOpenTheirDetail() throws Exception {
        server = new StoreServer(Collections.singletonMap("/purchaseBill/queryPurchaseBillList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billID\":88,\"billNo\":\"CG001\",\"supplierName\":\"鲜禽供应\",\"billStatus\":1,\"totalPrice\":30.5,\"billExecuteDate\":\"20261216\"},"
                + "{\"billID\":89,\"billNo\":\"CG002\",\"supplierName\":\"蔬菜供应\",\"billStatus\":1,\"totalPrice\":12}]}}"));
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity home = screen.get();
        // commitNow attaches the fragment at once, so its buttons can be found right after.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        home.findViewById(R.id.btn_status_uncheck).performClick();

        // The 未审核 button started an intent on the host, and that intent builds the list.
        PurchaseListActivity list = Robolectric.buildActivity(PurchaseListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        server.await(() -> bills.getChildCount() == 2);
        // The status the button chose goes out as the string "1".
        assertTrue(server.bodiesOf("/purchaseBill/queryPurchaseBillList").get(0).contains("\"billStatus\":\"1\""));
        assertEquals("CG001", ((TextView) bills.getChildAt(0).findViewById(R.id.txt_bill_no)).getText().toString());
        assertEquals("未审核", ((TextView) bills.getChildAt(0).findViewById(R.id.txt_status)).getText().toString());

        // Tapping the second row must open bill 89, which shows that each row maps to its own
        // record.
        bills.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the id as a long under the billID extra.
        assertEquals(89L, detail.getLongExtra("billID", 0L));
    }

    @Test
    public void tileShowsABillWaitingForPayment() throws Exception {
        server = new StoreServer(Collections.singletonMap("/purchaseBill/queryPurchaseBillList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billID\":90,\"billNo\":\"CG003\",\"supplierName\":\"鲜禽供应\",\"billStatus\":32,\"totalPrice\":8}]}}"));
        // getUri gives the link the tile opens; resolving it below proves PurchaseListActivity
        // declares a matching filter.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("shopPurchaseOrd", "采购单", 0).getUri()));
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(PurchaseListActivity.class.getName(), screen.get().getPackageManager().resolveActivity(tile, 0).activityInfo.name);
        // The list is built straight from the tile intent.
        PurchaseListActivity list = Robolectric.buildActivity(PurchaseListActivity.class, tile).setup().get();
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        server.await(() -> bills.getChildCount() == 1);
        assertEquals("待付款", ((TextView) bills.getChildAt(0).findViewById(R.id.txt_status)).getText().toString());
    }
}
