/*
 * Runs the address pick as a user would: the cart's address row is clicked, and the
 * AddressListActivity started for a result is built from the captured intent. That picker is
 * loaded from a StoreServer answering the address list, and one of its rows is clicked. The picker
 * is a separate build, so its result code and intent are handed back to the cart by hand through
 * receiveResult before the cart row's text is checked.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart.PurchaseCartActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The purchase cart's delivery address is picked from the shop's addresses and shows in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private StoreServer server;
    private ActivityController<PurchaseCartActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void pickedAddressShowsInTheCart() throws Exception {
        server = new StoreServer(Collections.singletonMap("/basic/deliveryAddress/list", "{\"code\":\"000\",\"records\":["
                + "{\"deliveryAddressID\":\"A1\",\"receiverName\":\"张三\",\"mobile\":\"13800000000\",\"area\":\"上海市\",\"addressDetail\":\"南京东路1号\"},"
                + "{\"deliveryAddressID\":\"A2\",\"receiverName\":\"李四\",\"mobile\":\"13900000000\",\"area\":\"上海市\",\"addressDetail\":\"淮海路2号\",\"asDefault\":\"1\"}]}"));
        screen = Robolectric.buildActivity(PurchaseCartActivity.class).setup();
        PurchaseCartActivity cart = screen.get();
        // the cart page's own address row (its empty goods list holds one of the same id)
        ViewGroup page = (ViewGroup) cart.getSupportFragmentManager().getFragments().get(0).requireView();
        // Only direct children of the fragment's root are searched, because findViewById would
        // walk into the goods list and could return its row of the same id. If the row stops being
        // a direct child, addressRow stays null and the click throws.
        View addressRow = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.txt_bill_address) addressRow = page.getChildAt(i);
        }
        addressRow.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cart).getNextStartedActivityForResult();

        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        // Both records must be bound as rows before the second one, the asDefault record, is
        // clicked.
        server.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        shadowOf(cart).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        // The row shows the picked record's area followed by its addressDetail, with no separator.
        assertEquals("上海市淮海路2号", ((TextView) addressRow).getText().toString());
    }
}
