/*
 * Exercises PurchaseCartManager.INSTANCE directly, with no screens or server: lines built by
 * detail are added, pruned and compared by date. Because the manager is a singleton, emptyCart
 * resets it after each test, and the listener test removes its listener before it ends.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.MDBApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase cart of the voucher ordering flow: goods by id, zero lines pruned, one arrival date
 * per cart, listeners told of each change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class PurchaseCartManagerTest {

    /**
     * Builds one cart line from a goods id, a quantity and an execute date string.
     */
    private static PurchaseDetail detail(long goodsID, double num, String date) {
        PurchaseDetail detail = new PurchaseDetail();
        detail.setGoodsID(goodsID);
        detail.setGoodsNum(num);
        detail.setBillExecuteDate(date);
        return detail;
    }

    @After
    public void emptyCart() {
        PurchaseCartManager.INSTANCE.reset();
    }

    @Test
    public void zeroLinesArePrunedAndListenersHearIt() {
        PurchaseCartManager cart = PurchaseCartManager.INSTANCE;
        List<ICartManager.TYPE> changes = new ArrayList<>();
        ICartManager.OnChangeListener listener = changes::add;
        cart.addOnChangeListener(listener);
        cart.add(detail(1, 2, "20261214"));
        // A zero quantity is still added, so the count stays 2 until pruning.
        cart.add(detail(2, 0, "20261214"));
        assertEquals(2, cart.getCount());

        cart.removeZeroItems();

        assertEquals(1, cart.getCount());
        assertTrue(cart.contains(1));
        assertFalse(cart.contains(2));
        // Only the last change is checked, since the two adds before it also reach the listener.
        assertEquals(ICartManager.TYPE.REMOVE, changes.get(changes.size() - 1));
        cart.removeOnChangeListener(listener);
    }

    @Test
    public void onlyGoodsOfTheCartsArrivalDateMayJoin() {
        PurchaseCartManager cart = PurchaseCartManager.INSTANCE;
        // An empty cart accepts any date. After the first line goes in, only that line's date
        // matches.
        assertTrue(cart.isSameExecuteDate("20261215"));
        cart.add(detail(1, 2, "20261214"));
        assertTrue(cart.isSameExecuteDate("20261214"));
        assertFalse(cart.isSameExecuteDate("20261215"));
    }
}
