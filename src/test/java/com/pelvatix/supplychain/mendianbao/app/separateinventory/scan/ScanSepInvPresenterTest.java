/*
 * Tests ScanSepInvPresenter with every collaborator replaced by a dynamic proxy. The user service
 * hands out a user whose shop has org ID 5, the view proxy records showGoods and showResult calls,
 * and the goods service records its first two arguments and always returns one goods. Two scans of
 * the same barcode must look it up in that house and show one shared line. Saving that line with a
 * count and an assist unit but no assist count must be refused. Results arrive through the main
 * looper, so the local await idles it between checks.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A separate inventory scan adds one line per goods, looked up in the bill's house; saving a line
 * counted with an assist unit but no assist count is refused and the line is marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSepInvPresenterTest {

    /**
     * Each goods lookup, written as the first argument, a colon and the second argument, in call
     * order.
     */
    private final List<String> lookups = new ArrayList<>();
    /**
     * Lines passed to showGoods, one per call, so a repeated scan adds the same object twice.
     */
    private final List<InventoryDetail> shown = new ArrayList<>();
    /**
     * Last message given to showResult; it stays null until one arrives.
     */
    private String result;

    @Test
    public void scansAddOneLinePerGoodsAndSaveChecksAssistCounts() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        ShopBean shop = new ShopBean();
        shop.setOrgID(5);
        shop.setInventoryUnit("1");
        UserBean user = new UserBean();
        user.setShop(shop);
        // Any boolean method returns false, because null cannot be unboxed to a primitive boolean;
        // getUser returns the prepared user and every other method returns null.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // The proxy is written into UserConfig's sUserService field by reflection, and the
        // lookup's first argument of 5 shows that the presenter reached the shop through it.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        Goods goods = new Goods();
        goods.setGoodsID(42);
        goods.setGoodsName("面粉");
        BaseData<Goods> found = new BaseData<>();
        found.setRecords(Collections.singletonList(goods));
        ScanSepInvPresenter presenter = ScanSepInvPresenter.newInstance((IScanSepInv.IScanSepInvView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IScanSepInv.IScanSepInvView.class}, (p, m, a) -> {
                    if (m.getName().equals("showGoods")) shown.add((InventoryDetail) a[0]);
                    if (m.getName().equals("showResult")) result = (String) a[0];
                    return null;
                }));
        // Replaces the field the presenter looks goods up through, after newInstance and before
        // start, so the first scan already uses it.
        presenter.mGoodsService = (IGoodsService) Proxy.newProxyInstance(IGoodsService.class.getClassLoader(),
                new Class[]{IGoodsService.class}, (p, m, a) -> {
                    lookups.add(a[0] + ":" + a[1]);
                    return Observable.just(found);
                });
        presenter.start();

        presenter.searchGoods("6901");
        await(() -> shown.size() == 1);
        presenter.searchGoods("6901");
        await(() -> shown.size() == 2);
        // 5 is the shop's org ID set above, and 6901 is the barcode.
        assertEquals("5:6901", lookups.get(0));
        // The second scan shows the same line object instead of a new one, and the scanned count
        // stays at 1.
        assertSame(shown.get(0), shown.get(1));
        assertEquals(1, presenter.getScannedCount());

        InventoryDetail line = shown.get(0);
        line.setInventoryNum(3);
        line.setAssistUnit("袋");
        // With count 3, assist unit 袋 and no assist count, the presenter answers with the refusal
        // message and disables the line, which marks it.
        presenter.saveBill("");
        assertEquals("盘点数量不为零时，则辅助数量不能为零，请检查", result);
        assertFalse(line.isEnable());
    }

    /**
     * Polls up to 200 times with 10 ms sleeps, about two seconds, idling the main looper each
     * round so that posted results are delivered. On timeout it returns quietly, and the next
     * assertion fails instead.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
