/*
 * Runs AddDeliveryPresenter with a dynamic proxy as its view that records every showGoodsSummary
 * call. Each test merges or removes goods and reads the last recorded summary: its first argument
 * is the count of goods and its second the sum of their tax amounts. The last test builds goods
 * through ZhyAddDeliveryActivity.toOrderGoods so the tax amount comes from quantity and price.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.ZhyAddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The return bill's totals: merged goods give the count and the sum of their tax amounts, and a
 * removed row leaves the totals of the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeliveryPresenterTest {

    /**
     * Holds the argument array of each showGoodsSummary call in call order, so the last entry is
     * the latest summary.
     */
    private final List<Object[]> summaries = new ArrayList<>();

    private static DeliveryOrderGoods goods(String code, double amount) {
        DeliveryOrderGoods g = new DeliveryOrderGoods();
        g.setGoodsCode(code);
        g.setTaxAmount(amount);
        return g;
    }

    /**
     * Every view method answers null except those returning boolean, which answer TRUE; a null
     * returned for a primitive boolean would make the proxy call throw.
     */
    private AddDeliveryPresenter presenter() {
        AddDeliveryPresenter presenter = AddDeliveryPresenter.newInstance();
        presenter.register((AddDeliveryContract.IAddDeliveryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AddDeliveryContract.IAddDeliveryView.class}, (p, m, a) -> {
                    if (m.getName().equals("showGoodsSummary")) summaries.add(a);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        presenter.getGoodsAdapter();
        return presenter;
    }

    @Test
    public void mergedGoodsGiveCountAndTotal() {
        AddDeliveryPresenter presenter = presenter();

        // 12.5 plus 7.25 gives 19.75 over two goods.
        presenter.mergeGoods(Arrays.asList(goods("A1", 12.5), goods("B2", 7.25)));

        Object[] last = summaries.get(summaries.size() - 1);
        assertEquals(2, last[0]);
        assertEquals(19.75, (Double) last[1], 1e-9);
        assertEquals(2, presenter.getGoodsCount());
    }

    @Test
    public void removedRowLeavesTheRest() {
        AddDeliveryPresenter presenter = presenter();
        // Wrapped in an ArrayList so the merged list is modifiable, unlike the fixed-size list
        // Arrays.asList returns.
        presenter.mergeGoods(new ArrayList<>(Arrays.asList(goods("A1", 12.5), goods("B2", 7.25))));

        // The deleted row is a new object with code A1 and amount 0, so removal does not depend on
        // the same instance or amount; B2 alone remains at 7.25.
        presenter.updateGoodsList(Collections.singletonList(goods("A1", 0)), "delete");

        Object[] last = summaries.get(summaries.size() - 1);
        assertEquals(1, last[0]);
        assertEquals(7.25, (Double) last[1], 1e-9);
    }

    @Test
    public void pickedGoodsAreChargedAtQuantityTimesPrice() {
        AddDeliveryPresenter presenter = presenter();
        DeliveryGoods picked = new DeliveryGoods();
        picked.setGoodsCode("C3");
        picked.setReturnNum(4);
        picked.setTaxPrice(2.5);

        // A return of 4 at a tax price of 2.5 must come out as a tax amount of 10.0.
        presenter.mergeGoods(ZhyAddDeliveryActivity.toOrderGoods(Collections.singletonList(picked)));

        Object[] last = summaries.get(summaries.size() - 1);
        assertEquals(1, last[0]);
        assertEquals(10.0, (Double) last[1], 1e-9);
    }
}
