/*
 * Tests AddShopSupplyPresenter by supplying dynamic proxies for the user service, the goods
 * service and the view. presenter() sets a user with the given module code into UserConfig's
 * private sUserService field by reflection. It records the name of each goods-service call and
 * answers it with code 000 and data 0012, and it captures the code passed to setSupplierCode. The
 * reply arrives through an Observable, so await() runs the main looper until that code is set. The
 * last test checks the optional-fields view on its own, with no presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The supplier code drawn for a chosen category: a chain shop's own suppliers get the "ZJ-" prefix
 * on the code the goods service returns. The optional fields keep a supplier's end time when read
 * back and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddShopSupplyPresenterTest {

    /**
     * Null until the view's setSupplierCode is called; await() stops polling as soon as it is set.
     */
    private String code;
    /**
     * Goods-service method names in call order; the tests read the first to see which code request
     * the presenter chose.
     */
    private final List<String> called = new ArrayList<>();

    private AddShopSupplyPresenter presenter(String moduleCode) throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        UserBean user = new UserBean();
        user.setAppOrModuleCode(moduleCode);
        user.setShop(new ShopBean());
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        // Replaced on the UserConfig singleton, so getUser returns the user built here; boolean
        // methods answer false and all others null.
        userService.set(UserConfig.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null));
        AddShopSupplyPresenter presenter = AddShopSupplyPresenter.newInstance();
        // Every goods-service call, whatever its name, is answered with code 000 and data 0012, so
        // only the method name tells the two kinds of shop apart.
        presenter.mService = (IGoodsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IGoodsService.class}, (p, m, a) -> {
                    called.add(m.getName());
                    BaseResp<Object> resp = new BaseResp<>();
                    resp.setCode("000");
                    resp.setData("0012");
                    return Observable.just(resp);
                });
        presenter.register((AddShopSupplyContract.IAddShopSupplyView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AddShopSupplyContract.IAddShopSupplyView.class}, (p, m, a) -> {
                    // Boolean view methods answer true and the rest null; only setSupplierCode is
                    // captured.
                    if (m.getName().equals("setSupplierCode")) code = (String) a[0];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds, running main-looper tasks on each pass
     * and stopping early once code is set; on a timeout code stays null and the assertion fails.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && code == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void chainShopCodeGetsThePrefix() throws Exception {
        AddShopSupplyPresenter presenter = presenter(UserConfig.GROUP_TYPE_CHAIN);

        // An empty category is enough to trigger the code request.
        presenter.onCategorySelected(new SupplierCategory());
        await();

        // For a chain shop the code comes from getShopDefineSupplierCode, and the prefix plus 0012
        // gives ZJ-0012.
        assertEquals("ZJ-0012", code);
        assertEquals("getShopDefineSupplierCode", called.get(0));
    }

    @Test
    public void singleShopCodeComesAsGiven() throws Exception {
        AddShopSupplyPresenter presenter = presenter(UserConfig.GROUP_TYPE_KUCUN);

        presenter.onCategorySelected(new SupplierCategory());
        await();

        // GROUP_TYPE_KUCUN uses getSingleSupplierCode and leaves 0012 unchanged.
        assertEquals("0012", code);
        assertEquals("getSingleSupplierCode", called.get(0));
    }

    @Test
    public void readSupplierShowsItsEndTimeAgain() throws Exception {
        ShopSupply supply = new ShopSupply();
        // The end time is stored as epoch milliseconds in a string, parsed in the default time
        // zone; the view must format it back to the same yyyy.MM.dd text.
        supply.setEndTime(String.valueOf(new SimpleDateFormat("yyyy.MM.dd").parse("2020.01.31").getTime()));
        AddShopSupplyMoreView view = new AddShopSupplyMoreView(Robolectric.setupActivity(AppCompatActivity.class), supply);

        // A round trip: the supply the view built is read back and fed in again.
        view.setViewData(view.getShopSupply());

        assertEquals("2020.01.31", view.getEndTime());
    }
}
