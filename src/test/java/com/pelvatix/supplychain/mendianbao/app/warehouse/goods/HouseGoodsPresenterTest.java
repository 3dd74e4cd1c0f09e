package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddHouseGoods;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking house goods: ticked goods are handed back to the screen that asked for them as a sticky
 * event when the picker closes; a single pick replaces the earlier ones.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseGoodsPresenterTest {

    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().removeStickyEvent(AddHouseGoods.class);
    }

    private static Goods goods(long id) {
        Goods goods = new Goods();
        goods.setGoodsID(id);
        return goods;
    }

    @Test
    public void pickedGoodsAreHandedBack() {
        ARouter.init(RuntimeEnvironment.getApplication());
        HouseGoodsPresenter presenter = HouseGoodsPresenter.newInstance();
        presenter.register((HouseGoodsContract.IGoodsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HouseGoodsContract.IGoodsView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        Goods neck = goods(1);
        Goods wing = goods(2);
        Goods head = goods(3);

        presenter.selectGoods(neck, false);
        presenter.selectGoods(wing, false);
        presenter.selectGoods(neck, false);
        assertEquals(Arrays.asList(neck, wing), presenter.getSelectedGoods());
        presenter.selectGoods(head, true);
        presenter.confirm();

        AddHouseGoods event = EventBus.getDefault().getStickyEvent(AddHouseGoods.class);
        assertEquals(Collections.singletonList(head), event.getGoodsList());
        assertTrue(calls.contains("close"));
    }
}
