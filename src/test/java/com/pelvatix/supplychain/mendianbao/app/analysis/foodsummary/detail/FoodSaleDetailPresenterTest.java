/*
 * Tests FoodSaleDetailPresenter with both of its collaborators swapped for dynamic proxies. The
 * user service installed into UserConfig supplies group 3 and shop 7, and the homeSource field is
 * replaced by a source that records the request and answers at once with a fixed response. That
 * answer is delivered synchronously inside loadDetail, so each test can assert right after the
 * call without waiting. The registered view proxy records what showDetail receives and answers
 * every boolean query with the active field.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailReq;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dish trend screen's query: it asks for the current group and shop with the chosen dates,
 * dish and unit, and shows the answer only while the screen is active.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodSaleDetailPresenterTest {

    /**
     * A single response object lets assertSame prove that the presenter passes on exactly what the
     * source gave.
     */
    private final FoodSaleDetailResp answer = new FoodSaleDetailResp();
    private FoodSaleDetailReq asked;
    private FoodSaleDetailResp shown;
    /**
     * The view proxy reads this at each call, so a test can flip it before calling loadDetail.
     */
    private boolean active = true;
    private FoodSaleDetailPresenter presenter;

    @Before
    public void setUp() throws Exception {
        ShopBean shop = new ShopBean();
        shop.setShopID(7);
        UserBean user = new UserBean();
        user.setGroupID(3);
        user.setShop(shop);
        // Answers getUser with the built user, false for boolean methods and null otherwise. A
        // call to a method returning any other primitive would throw, since a proxy cannot return
        // null there.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // Set by reflection on the private sUserService field of the UserConfig instance, so every
        // reader of UserConfig in this run sees the proxy.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        presenter = FoodSaleDetailPresenter.create();
        // The source is replaced after create(), so whatever create() assigned is never called.
        Field source = FoodSaleDetailPresenter.class.getDeclaredField("homeSource");
        source.setAccessible(true);
        source.set(presenter, Proxy.newProxyInstance(IHomeSource.class.getClassLoader(), new Class[]{IHomeSource.class},
                (p, m, a) -> {
                    if (m.getName().equals("queryFoodSaleDetail")) {
                        asked = (FoodSaleDetailReq) a[0];
                        ((Callback<FoodSaleDetailResp>) a[1]).onLoaded(answer);
                    }
                    return null;
                }));
        presenter.register((FoodSaleDetailContract.IBusinessCompositionView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FoodSaleDetailContract.IBusinessCompositionView.class}, (p, m, a) -> {
                    if (m.getName().equals("showDetail")) shown = (FoodSaleDetailResp) a[0];
                    return m.getReturnType() == boolean.class ? active : null;
                }));
    }

    @Test
    public void theQueryReachesTheScreen() {
        presenter.loadDetail("20261201", "20261207", "1", "宫保鸡丁", "份");

        // The numeric group and shop IDs arrive in the request as strings.
        assertEquals("3", asked.getGroupID());
        assertEquals("7", asked.getShopIDs());
        assertEquals("20261201", asked.getBeginDate());
        assertEquals("宫保鸡丁", asked.getFoodName());
        assertEquals("份", asked.getUnit());
        assertSame(answer, shown);
        assertSame(answer, presenter.getSaleDetail());
    }

    @Test
    public void anInactiveScreenGetsNothing() {
        active = false;
        presenter.loadDetail("20261201", "20261207", "1", "宫保鸡丁", "份");

        // When the view reports itself inactive, showDetail is not called and the response is not
        // kept.
        assertNull(shown);
        assertNull(presenter.getSaleDetail());
    }
}
