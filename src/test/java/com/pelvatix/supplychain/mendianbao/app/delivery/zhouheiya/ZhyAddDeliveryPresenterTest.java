/*
 * Tests the return bill presenter's validation without any screen. The view is a dynamic proxy
 * that records the name of every method the presenter calls on it and keeps the message of the
 * UseCaseException passed to showDialog. Each test builds goods lines with a quantity, a remaining
 * stock and a reason, then calls checkGoods and, in one case, commitDelivery. It then reads either
 * the recorded message or the recorded call names.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks before a return bill goes out: a quantity over the remaining stock, an all-zero list
 * and a missing reason are refused; a valid new bill goes on to be added; lines of one goods
 * without a batch number are merged when all lines are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhyAddDeliveryPresenterTest {

    /**
     * These are the names of the view methods the presenter called, in call order; tests look here
     * for add or showDialog.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * This holds the message from the last showDialog call and stays null if the presenter never
     * refused anything.
     */
    private String message;

    /**
     * Builds a line whose quantity num is checked against the remaining stock remain; a null
     * reason means no return reason was chosen.
     */
    private static DeliveryOrderGoods goods(String name, double num, double remain, String reason) {
        DeliveryOrderGoods g = new DeliveryOrderGoods();
        g.setGoodsName(name);
        g.setGoodsNum(num);
        g.setRemainNumber(remain);
        g.setReason(reason);
        return g;
    }

    private ZhyAddDeliveryPresenter presenter() {
        ZhyAddDeliveryPresenter presenter = ZhyAddDeliveryPresenter.create();
        presenter.register((ZhyAddDeliveryContract.IZhyAddDeliveryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ZhyAddDeliveryContract.IZhyAddDeliveryView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showDialog")) message = ((UseCaseException) a[0]).getMsg();
                    // Boolean view methods answer true, so any yes/no question the presenter asks
                    // the view goes on; every other call gets null.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    @Test
    public void quantityOverStockIsRefused() {
        // Only the first line breaks the stock rule, 5 against 3, so the message must begin with
        // that goods' name and a comma.
        presenter().checkGoods(Arrays.asList(goods("鸭脖", 5, 3, "破损"), goods("鸭翅", 1, 3, "破损")), true);

        assertTrue(message, message.startsWith("鸭脖,"));
        assertTrue(message.contains("退货数量大于库存数量"));
    }

    @Test
    public void allZeroQuantitiesAreRefused() {
        // With the only line at quantity 0 there is nothing to return, so the refusal is the
        // general quantity message and names no goods.
        presenter().checkGoods(Arrays.asList(goods("鸭脖", 0, 3, "破损")), true);

        assertEquals("请正确填写退货数量！", message);
    }

    @Test
    public void missingReasonIsRefused() {
        // Quantity 1 against stock 3 passes, so only the null reason is refused: the goods name, a
        // comma, a line break, then the reason text.
        presenter().checkGoods(Arrays.asList(goods("鸭脖", 1, 3, null)), true);

        assertEquals("鸭脖,\n未选择退货原因", message);
    }

    @Test
    public void validNewBillGoesOnToBeAdded() {
        // With a valid line and the flag true, the presenter calls add on the view and never shows
        // a dialog.
        presenter().checkGoods(Arrays.asList(goods("鸭脖", 1, 3, "破损")), true);

        assertTrue(calls.contains("add"));
        assertTrue(!calls.contains("showDialog"));
    }

    @Test
    public void linesOfOneGoodsWithoutBatchNumberAreMergedOnCheck() {
        ZhyAddDeliveryPresenter presenter = presenter();
        DeliveryOrderGoods first = goods("鸭脖", 1, 3, "破损");
        DeliveryOrderGoods second = goods("鸭脖", 2, 3, "破损");
        // Both lines share goods id 7 and are shelf-life goods (isShelfLife 1), but neither has a
        // batch number or an arrival date.
        for (DeliveryOrderGoods g : Arrays.asList(first, second)) {
            g.setGoodsID(7L);
            g.setIsShelfLife("1");
        }
        // The second call passes null and false, so it works on the lines kept from the first
        // call; the quantity checked below shows they are merged by the end of the sequence.
        presenter.checkGoods(Arrays.asList(first, second), true);
        presenter.checkGoods(null, false);

        presenter.commitDelivery(false);

        // The merged quantity is summed onto the first line: 1 + 2 = 3.
        assertEquals(3, first.getGoodsNum(), 1e-9);
        // The merged shelf-life line still has no batch number or arrival date, so commitDelivery
        // is refused with this message.
        assertEquals("鸭脖,\n未输入批次号或到货日期，请完善！", message);
    }
}
