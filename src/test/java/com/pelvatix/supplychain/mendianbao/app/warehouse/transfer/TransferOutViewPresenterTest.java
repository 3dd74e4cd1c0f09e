/*
 * Each test builds a presenter wired to a proxy view, passes checkDetails a list of rows, and then
 * reads back either the amounts the check wrote into those rows or the highlight calls the proxy
 * recorded. checkDetails both changes the rows in place and answers whether the save may go on, so
 * the assertions look at the return value and the row fields together.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The transfer-out rows before saving: each row gets its out and send amounts as quantity times
 * the out and send prices, written negative for stock going out; a row without quantity, or with
 * an assist unit but no auxiliary quantity, is marked and stops the save.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOutViewPresenterTest {

    /**
     * Holds the argument array of every highlightItem call, in call order, so index 0 is the first
     * row marked and index 1 the second; JUnit makes a fresh test instance per test, so the list
     * starts empty in each.
     */
    private final List<Object[]> marked = new ArrayList<>();

    private TransferOutViewPresenter presenter() {
        TransferOutViewPresenter presenter = TransferOutViewPresenter.create();
        presenter.register((TransferOutContract.ITransferOutView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TransferOutContract.ITransferOutView.class}, (p, m, a) -> {
                    if (m.getName().equals("highlightItem")) marked.add(a);
                    // Every boolean question the presenter asks the view is answered true, and all
                    // other calls get null back.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    private static AddVoucherDetail row(double num, String sendPrice) {
        AddVoucherDetail d = new AddVoucherDetail();
        d.setGoodsNum(num);
        d.setSendPrice(sendPrice);
        // The send amount starts empty, so the assertion can only pass if checkDetails writes the
        // value itself.
        d.setSendAmount("");
        return d;
    }

    @Test
    public void rowsGetNegativeAmounts() {
        // Quantity 2.5 with send price -4 and out price 3: the send amount is 2.5 × 4 = 10, stored
        // as "-10.00000000", and the out amount is 2.5 × 3 = 7.5, stored as "-7.50000000"; the
        // stored send price loses its sign and becomes "4".
        AddVoucherDetail row = row(2.5, "-4");
        row.setOutPrice("3");

        assertTrue(presenter().checkDetails(Collections.singletonList(row)));

        assertEquals("-10.00000000", row.getSendAmount());
        assertEquals("-7.50000000", row.getOutAmount());
        assertEquals("4", row.getSendPrice());
    }

    @Test
    public void rowsWithoutQuantityStopTheSave() {
        TransferOutViewPresenter presenter = presenter();
        AddVoucherDetail empty = row(0, "4");
        assertFalse(presenter.checkDetails(Arrays.asList(row(1, "4"), empty)));
        // The first argument is the row's position in the list: index 1, the zero-quantity row,
        // while the row with quantity 1 before it passes.
        assertEquals(1, marked.get(0)[0]);
        assertEquals("请输入数量", marked.get(0)[1]);
        assertFalse(empty.isEdit());

        // Quantity 1 is enough for a plain row, but once an assist unit is set, an auxiliary
        // quantity of "0" counts as missing and is marked with its own message.
        AddVoucherDetail boxed = row(1, "4");
        boxed.setAssistUnit("箱");
        boxed.setAuxiliaryNum("0");
        assertFalse(presenter.checkDetails(Collections.singletonList(boxed)));
        assertEquals("请输入辅助数量", marked.get(1)[1]);
    }
}
