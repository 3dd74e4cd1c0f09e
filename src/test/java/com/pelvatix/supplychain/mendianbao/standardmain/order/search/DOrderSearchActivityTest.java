/*
 * Opens DOrderSearchActivity through the /goods/V/search route with TYPE voucher, types 鸡, taps
 * search and checks the rows listed from a single answer. The module code set in UserConfig before
 * the screen is built decides which goods path is called. Each test answers only one path, so a
 * row appearing shows the request went there. The class runs with native graphics.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.StartScreen;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The ordering page's goods search (/goods/V/search): a key typed and 搜索 list the shop's goods found. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DOrderSearchActivityTest {

    /**
     * Created by each test with one answered path and stopped in tearDown.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void searchListsTheGoodsFound() throws Exception {
        server = new StoreServer(Collections.singletonMap("/basic/distributionGoods/queryShopGoodsList",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":31,\"goodsName\":\"鸡翅\"}]}}"));
        // With GROUP_TYPE_CHAIN the search is expected on queryShopGoodsList.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);

        ARouter.getInstance().build("/goods/V/search").withString("TYPE", "voucher").navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(DOrderSearchActivity.class, route).setup().visible().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("鸡");
        View go = search.findViewById(R.id.txt_search);
        // Idles so the search button is laid out before its size is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(go.isShown() && go.getWidth() > 0 && go.getHeight() > 0);
        go.performClick();

        RecyclerView list = search.findViewById(R.id.list_all);
        // Both the row count and the goods name view are awaited, since a row can be attached
        // before its content is bound.
        server.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.txt_goodsName) != null);
        assertEquals("鸡翅", ((TextView) list.getChildAt(0).findViewById(R.id.txt_goodsName)).getText().toString());
        String sent = server.bodiesOf("/basic/distributionGoods/queryShopGoodsList").get(0);
        // The request body is the failure message, and it must carry the typed key as searchKey.
        assertTrue(sent, sent.contains("\"searchKey\":\"鸡\""));
        // Adding the goods puts it in the shared BillCartManager, so it is removed by id at the
        // end to keep later tests from starting with it.
        list.getChildAt(0).findViewById(R.id.img_add).performClick();
        ShadowLooper.idleMainLooper();
        StartScreen.show(search, "store-order-search");
        BillCartManager.INSTANCE.removeById(31);
    }

    @Test
    public void templateSearchOfAShopOutsideAChainListsTheGoodsFound() throws Exception {
        server = new StoreServer(Collections.singletonMap("/basic/distributionGoods/queryShopGoodsBySearchKey",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":32,\"goodsName\":\"鸡腿\"}]}}"));
        // With GROUP_TYPE_KUCUN the same search goes to queryShopGoodsBySearchKey instead.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_KUCUN);

        ARouter.getInstance().build("/goods/V/search").withString("TYPE", "voucher").navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(DOrderSearchActivity.class, route).setup().visible().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("鸡");
        search.findViewById(R.id.txt_search).performClick();

        RecyclerView list = search.findViewById(R.id.list_all);
        server.await(() -> list.getChildCount() == 1);
        assertEquals("鸡腿", ((TextView) list.getChildAt(0).findViewById(R.id.txt_goodsName)).getText().toString());
    }
}
