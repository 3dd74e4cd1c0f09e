/*
 * Drives MyGoodsListPresenter with a proxy view and checks the two adapters it fills from server
 * answers. loadCategories flattens the category tree into the category adapter behind a leading 全部
 * entry. loadGoods with true loads the first page. With false it asks for the next page and
 * appends it, reporting through finishRefresh whether more pages remain.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop's goods list: the second-level categories follow a "全部" entry, the goods of all
 * categories come page by page, and a further page is appended while the server has more.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsListPresenterTest {

    private static final String GOODS = "/basic/distributionGoods/queryShopGoodsList";
    private StoreServer server;
    /**
     * Records each finishRefresh argument in call order; true means the server reported further
     * pages.
     */
    private final List<Boolean> more = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void categoriesAndGoodsPagesAreShown() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One level-1 category has two children and the other has none, so the adapter ends with
        // three entries: 全部, 鸡肉 and 牛肉.
        answers.put("/basic/goodsCategory/queryAll", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"categoryID\":1,\"categoryName\":\"肉类\",\"categoryLevel\":1,\"childs\":["
                + "{\"categoryID\":11,\"categoryName\":\"鸡肉\",\"categoryLevel\":2},{\"categoryID\":12,\"categoryName\":\"牛肉\",\"categoryLevel\":2}]},"
                + "{\"categoryID\":2,\"categoryName\":\"空类\",\"categoryLevel\":1}]}}");
        // pageNum 1 of pages 2 means more pages remain. The same answer also serves page 2, which
        // is why the second load brings the count to two.
        answers.put(GOODS, "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"pageNum\":1,\"pages\":2},"
                + "\"records\":[{\"goodsID\":8,\"goodsName\":\"鸡翅\",\"isActive\":\"1\"}]}}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());
        MyGoodsListPresenter presenter = MyGoodsListPresenter.newInstance();
        // The proxy answers getContext with the application, every boolean method with true and
        // everything else with null, and records finishRefresh.
        presenter.register((MyGoodsListContract.IMyGoodsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MyGoodsListContract.IMyGoodsView.class}, (p, m, a) -> {
                    if (m.getName().equals("finishRefresh")) more.add((Boolean) a[0]);
                    if (m.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        MyGoodsCategoryAdapter categories = presenter.getCategoryAdapter();
        MyGoodsMenuAdapter goods = presenter.getMenuAdapter();

        presenter.loadCategories();
        // An empty keyword with true requests the first page across all categories, which the body
        // shows as categoryID "0" and pageNo "1".
        presenter.loadGoods("", true);
        server.await(() -> categories.getCount() == 3 && goods.getCount() == 1);

        assertEquals("全部", categories.getItem(0).getCategoryName());
        assertEquals("牛肉", categories.getItem(2).getCategoryName());
        assertEquals("鸡翅", goods.getItem(0).getGoodsName());
        assertEquals(Boolean.TRUE, more.get(0));
        String sent = server.bodiesOf(GOODS).get(0);
        assertTrue(sent, sent.contains("\"categoryID\":\"0\"") && sent.contains("\"pageNo\":\"1\"")
                && sent.contains("\"demandID\":5") && sent.contains("\"groupID\":\"3\""));

        // false continues from the last page, so pageNo becomes 2 and the new record is appended
        // after the first.
        presenter.loadGoods("", false);
        server.await(() -> goods.getCount() == 2);
        assertEquals(2, goods.getCount());
        assertTrue(server.bodiesOf(GOODS).get(1).contains("\"pageNo\":\"2\""));
    }
}
