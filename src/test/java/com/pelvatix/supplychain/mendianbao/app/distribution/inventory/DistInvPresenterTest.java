/*
 * Drives the stocktake presenter with a proxy view that keeps the list passed to
 * showInventoryList, so each test sees exactly what the screen would display. addDetails adds only
 * goods ids not already held and then shows the lines whose isValidChecked is not 1. updateDetail
 * writes a counted quantity onto the line in the full list from getInventoryDetails that has the
 * same goods id, whether or not that line is shown.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stocktaking list: goods already counted are not added twice, counted (valid) lines are
 * hidden by default, and a counted quantity lands on its line, also on a hidden counted one.
 */
@RunWith(RobolectricTestRunner.class)
public class DistInvPresenterTest {

    /**
     * This is the last list passed to showInventoryList, replaced on every call.
     */
    private ArrayList<InventoryDetail> shown;

    /**
     * isValidChecked 1 marks a line that is already counted, which is hidden by default.
     */
    private static InventoryDetail line(long goodsID, int validChecked) {
        InventoryDetail d = new InventoryDetail();
        d.setGoodsID(goodsID);
        d.setIsValidChecked(validChecked);
        return d;
    }

    @SuppressWarnings("unchecked")
    private DistInvPresenter presenter() {
        // ARouter is initialised before the presenter is created.
        ARouter.init(RuntimeEnvironment.getApplication());
        DistInvPresenter presenter = DistInvPresenter.newInstance();
        presenter.register((DistInvContract.IVoiceInvView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DistInvContract.IVoiceInvView.class}, (p, m, a) -> {
                    if (m.getName().equals("showInventoryList")) shown = (ArrayList<InventoryDetail>) a[0];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    @Test
    public void countedGoodsAreAddedOnceAndUncountedShown() {
        DistInvPresenter presenter = presenter();
        // The first batch holds goods 1, uncounted, and goods 2, counted.
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 0), line(2, 1))));

        // Goods 1 arrives a second time and must not be added again, while goods 3 is new.
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 0), line(3, 0))));

        // Goods 2 is counted and therefore hidden, leaving goods 1 and 3 in the order they
        // arrived.
        assertEquals(2, shown.size());
        assertEquals(1, shown.get(0).getGoodsID());
        assertEquals(3, shown.get(1).getGoodsID());
    }

    @Test
    public void countedQuantityLandsOnTheListedLine() {
        DistInvPresenter presenter = presenter();
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 0), line(3, 0))));
        // A separate object with the same goods id is passed in; the assertion reads only the
        // quantity that reaches the listed line.
        InventoryDetail counted = line(3, 0);
        counted.setInventoryNum(12.5);

        presenter.updateDetail(counted);

        // Index 1 of the full list is goods 3, the line added second.
        assertEquals(12.5, presenter.getInventoryDetails().get(1).getInventoryNum(), 1e-9);
    }

    @Test
    public void countedQuantityLandsOnAHiddenCheckedLine() {
        DistInvPresenter presenter = presenter();
        InventoryDetail checked = line(2, 1);
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 0), checked)));
        InventoryDetail counted = line(2, 1);
        counted.setInventoryNum(4);

        presenter.updateDetail(counted);

        // The quantity lands on the very object added earlier, even though that line is hidden
        // from the shown list.
        assertEquals(4, checked.getInventoryNum(), 1e-9);
    }
}
