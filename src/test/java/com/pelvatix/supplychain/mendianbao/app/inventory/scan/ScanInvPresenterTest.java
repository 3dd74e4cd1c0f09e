/*
 * Drives ScanInvPresenter with a proxy goods service and a proxy view and checks how a scan is
 * counted. A proxy user service placed into UserConfig gives the shop's org id and inventory unit.
 * The first scan of a goods item reaches showAddGoodsDialog with a new detail. After addGoods
 * keeps that detail, a second scan of the same barcode updates it in place through
 * showGoodsDetail.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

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
 * The scan stocktaking count: a scanned barcode adds its unit, turned into base units and into the
 * shop's inventory unit, and a second scan of the same goods adds to the same row.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanInvPresenterTest {

    /**
     * barcodes records the first two arguments of each service call; added and shown hold what the
     * view last received.
     */
    private final List<String> barcodes = new ArrayList<>();
    private InventoryDetail added;
    private InventoryDetail shown;

    @Test
    public void anOrderUnitScanCountsInThePurchaseUnit() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        // The org id 5 must appear as the first argument of the barcode lookup, which makes the
        // lookup "5:6901".
        ShopBean shop = new ShopBean();
        shop.setOrgID(5);
        shop.setInventoryUnit("3");
        UserBean user = new UserBean();
        user.setShop(shop);
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // sUserService is private and is replaced by reflection, so the presenter's user lookups
        // return this shop.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        // An order-unit barcode: one scan is 6 base units, and the shop counts in purchase units (x2).
        Goods goods = new Goods();
        goods.setGoodsID(42);
        goods.setBarcodeType(2);
        goods.setOrderUnitper(6);
        goods.setPurchaseUnitper(2);
        BaseData<Goods> found = new BaseData<>();
        found.setRecords(Collections.singletonList(goods));
        ScanInvPresenter presenter = ScanInvPresenter.createPresenter();
        // Every service call returns the single goods item, so each scan of 6901 finds goods 42.
        presenter.mGoodsService = (IGoodsService) Proxy.newProxyInstance(IGoodsService.class.getClassLoader(),
                new Class[]{IGoodsService.class}, (p, m, a) -> {
                    barcodes.add(a[0] + ":" + a[1]);
                    return Observable.just(found);
                });
        // The presenter's detail list is set to a new empty list by reflection, so the count
        // starts with no rows.
        Field details = ScanInvPresenter.class.getDeclaredField("inventoryDetails");
        details.setAccessible(true);
        details.set(presenter, new ArrayList<InventoryDetail>());
        // The owner is already RESUMED when getOwner hands it out, so lifecycle-bound work the
        // presenter does through the view meets an active owner.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The proxy view captures the two callbacks a scan can end in; other boolean methods
        // return true and the rest return null.
        presenter.register((ScanInvContract.IScanInventoryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScanInvContract.IScanInventoryView.class}, (p, m, a) -> {
                    if (m.getName().equals("showAddGoodsDialog")) added = (InventoryDetail) a[0];
                    if (m.getName().equals("showGoodsDetail")) shown = (InventoryDetail) a[0];
                    if (m.getName().equals("getOwner")) return owner;
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.searchGoods("6901");
        await(() -> added != null);
        assertEquals("5:6901", barcodes.get(0));
        // Worked first scan: one order unit is 6 base units, and dividing or multiplying as the
        // presenter does for purchase units gives 12 to show, so the test expects 6 and 12.
        assertEquals(6, added.getInventoryNum(), 0.0001);
        assertEquals(12, added.getShowInventoryNum(), 0.0001);

        // addGoods puts the detail into the list, which is what lets the next scan find it.
        presenter.addGoods(added);
        // shown is cleared so that only a callback from the second scan can end the wait.
        shown = null;
        presenter.searchGoods("6901");
        // The count must also exceed 6, so a callback that still holds the first scan's 6 does not
        // end the wait.
        await(() -> shown != null && shown.getInventoryNum() > 6);
        // Same object, doubled amounts (12 and 24) and a single row show that a repeat scan adds
        // to the existing row instead of adding another.
        assertSame(added, shown);
        assertEquals(12, shown.getInventoryNum(), 0.0001);
        assertEquals(24, shown.getShowInventoryNum(), 0.0001);
        assertEquals(1, presenter.getInventoryDetails().size());
    }

    /**
     * Polls for up to 200 rounds of 10 ms, running the main looper each time; on timeout it
     * returns quietly and the following asserts fail.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
