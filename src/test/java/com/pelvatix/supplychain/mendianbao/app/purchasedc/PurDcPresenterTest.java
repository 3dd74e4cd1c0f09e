/*
 * Calls the presenter's submit directly with two lines, one of quantity 2 and one of 0, and
 * records every view method the presenter calls. The view is a dynamic proxy, and the lines are
 * injected into the goodsDetails field by reflection, so no screen or server is involved.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Submitting a distribution purchase order: a line with no quantity stops the submit, is marked
 * not editable, and the user is asked to confirm; no request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PurDcPresenterTest {

    @Test
    public void aZeroQuantityLineStopsTheSubmit() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        PurDcPresenter presenter = PurDcPresenter.create();
        List<String> calls = new ArrayList<>();
        presenter.register((PurDcContract.IPurDcView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PurDcContract.IPurDcView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    // Methods returning boolean get true, because a null there would fail on
                    // unboxing; all other methods get null.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        PurchaseDetail rice = new PurchaseDetail();
        rice.setGoodsNum(2);
        PurchaseDetail oil = new PurchaseDetail();
        oil.setGoodsNum(0);
        Field details = PurDcPresenter.class.getDeclaredField("goodsDetails");
        details.setAccessible(true);
        details.set(presenter, new ArrayList<>(Arrays.asList(rice, oil)));

        presenter.submit();

        // confirmSaveEmptyQuantity being the only call shows that submit asked for confirmation
        // and called nothing else on the view.
        assertEquals(Arrays.asList("confirmSaveEmptyQuantity"), calls);
        assertTrue(rice.isEdit());
        // The zero line is marked not editable, while the line with 2 stays editable.
        assertFalse(oil.isEdit());
    }
}
