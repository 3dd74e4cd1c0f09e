/*
 * Exercises HouseGoodsPresenter with a view built as a dynamic proxy that records the name of
 * every view call. The first test ticks goods and confirms, and the picks arrive as a sticky
 * AddHouseGoods with the view closed. The second test loads a category tree from the fake server
 * and searches the goods under its level-3 categories. tearDown removes the sticky event and
 * clears the cache, so neither test sees the other's state.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.mendianbao.StoreServer;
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
 * event when the picker closes; a single pick replaces the earlier ones. The goods of the loaded
 * tree's level-3 categories can be searched.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseGoodsPresenterTest {

    /**
     * Filled by both proxies. The second test waits on it for showCategories before searching.
     */
    private final List<String> calls = new ArrayList<>();
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().removeStickyEvent(AddHouseGoods.class);
        if (server != null) server.stop();
        CacheUtils.getInstance().clear();
    }

    /**
     * Builds a goods item that differs from the others only by its id.
     */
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
                    // Void methods get null and boolean ones get TRUE, because returning null for
                    // a primitive boolean from a proxy would throw.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        Goods neck = goods(1);
        Goods wing = goods(2);
        Goods head = goods(3);

        presenter.selectGoods(neck, false);
        presenter.selectGoods(wing, false);
        // Ticking neck a second time leaves the selection unchanged: no duplicate is added and the
        // first order is kept.
        presenter.selectGoods(neck, false);
        assertEquals(Arrays.asList(neck, wing), presenter.getSelectedGoods());
        // true marks a single pick, which replaces the whole selection with head alone, as the
        // event shows.
        presenter.selectGoods(head, true);
        presenter.confirm();

        // Being sticky, the event can still be read after the picker has closed. tearDown removes
        // it.
        AddHouseGoods event = EventBus.getDefault().getStickyEvent(AddHouseGoods.class);
        assertEquals(Collections.singletonList(head), event.getGoodsList());
        assertTrue(calls.contains("close"));
    }

    @Test
    public void goodsOfTheTreeAreSearched() throws Exception {
        // Cleared before the load so that nothing cached by an earlier test can stand in for the
        // server's answer.
        CacheUtils.getInstance().clear();
        // A level-3 category with two goods is nested under a level-1 one, so the search must
        // reach the nested goods.
        server = new StoreServer(Collections.singletonMap("/basic/single/querySingleCatANDGoods",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"categoryID\":1,\"categoryName\":\"肉类\",\"categoryLevel\":1,"
                + "\"childs\":[{\"categoryID\":3,\"categoryName\":\"鸡\",\"categoryLevel\":3,\"goodsList\":["
                + "{\"goodsID\":11,\"goodsName\":\"鸡腿\"},{\"goodsID\":12,\"goodsName\":\"鸡翅\"}]}]}]}}"));
        ARouter.init(RuntimeEnvironment.getApplication());
        HouseGoodsPresenter presenter = HouseGoodsPresenter.newInstance();
        List<Goods> found = new ArrayList<>();
        presenter.register((HouseGoodsContract.IGoodsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HouseGoodsContract.IGoodsView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showSearchResults")) found.addAll((List<Goods>) a[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.start();
        // The search works on the loaded tree, so the test waits until showCategories has been
        // called.
        server.await(() -> calls.contains("showCategories"));
        presenter.search("鸡翅");
        // showSearchResults hands its list over as the first argument, and the proxy copies it
        // into found.
        server.await(() -> !found.isEmpty());

        assertEquals(1, found.size());
        // Only 鸡翅 matches the keyword, so goods 12 comes back alone and 鸡腿 does not.
        assertEquals(12, found.get(0).getGoodsID());
    }
}
