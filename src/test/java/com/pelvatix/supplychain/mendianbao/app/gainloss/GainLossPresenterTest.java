/*
 * Tests GainLossPresenter's loadAnalysis with the user service, business service and view all
 * replaced by java.lang.reflect.Proxy. A user whose shop ID is 7 is injected through UserConfig's
 * private sUserService, and the business service answers getCashSituation with a fixed paid amount
 * and any other call with the analysis. Results reach the view asynchronously, so await polls
 * until onGainLossLoaded has set the shown field. The calls list then shows which service methods
 * ran and with which arguments.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.util.CalendarUtils;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The gain/loss screen's query: for today the analysis gets the cash situation's paid amount as its
 * real-time turnover; for another day the analysis is shown as the service gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class GainLossPresenterTest {

    /**
     * One entry for each business service call: the method name and its argument array.
     */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Set by the view proxy when onGainLossLoaded arrives; await stops when it is non-null.
     */
    private GainLossData shown;

    /**
     * Builds a presenter whose service returns analysis for the analysis query and a cash
     * situation paying paid for getCashSituation.
     */
    private GainLossPresenter presenter(GainLossData analysis, float paid) throws Exception {
        // ARouter is initialised before the presenter is created.
        ARouter.init(RuntimeEnvironment.getApplication());
        ShopBean shop = new ShopBean();
        shop.setShopID(7);
        UserBean user = new UserBean();
        user.setShop(shop);
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);
        BusinessData cash = new BusinessData();
        cash.setPaidAmount(paid);
        IBusinessService service = (IBusinessService) Proxy.newProxyInstance(IBusinessService.class.getClassLoader(),
                new Class[]{IBusinessService.class}, (p, m, a) -> {
                    calls.add(new Object[]{m.getName(), a});
                    return m.getName().equals("getCashSituation") ? Observable.just(cash) : Observable.just(analysis);
                });
        GainLossPresenter presenter = GainLossPresenter.newInstance();
        // The presenter's mBusinessService field is replaced directly with the recording proxy.
        presenter.mBusinessService = service;
        presenter.register((GainLossContract.IMonitorView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{GainLossContract.IMonitorView.class}, (p, m, a) -> {
                    if (m.getName().equals("onGainLossLoaded")) shown = (GainLossData) a[0];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    /**
     * Polls at most 200 times at 10 ms, about 2 s, and idles the main looper each time so that
     * posted results are delivered; it returns without failing if nothing arrives.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The analysis bean starts empty, so its real-time turnover is null until the presenter sets
     * it.
     */
    private static GainLossData analysis() {
        GainLossData data = new GainLossData();
        data.setGainLossAnalysis(new GainLossData.GainLossBean());
        return data;
    }

    @Test
    public void todayTakesThePaidAmountAsRealTimeTurnover() throws Exception {
        String today = CalendarUtils.format(new Date(), "yyyyMMdd");
        GainLossData data = analysis();
        GainLossPresenter presenter = presenter(data, 1234.5f);

        // A start and end date both equal to today take the path that also asks for the cash
        // situation.
        presenter.loadAnalysis("1", today, today);
        await();

        assertSame(data, shown);
        // The paid amount 1234.5f is stored in the bean as the string "1234.5".
        assertEquals("1234.5", data.getGainLossAnalysis().getRealTimeTurnover());
        assertSame(data.getGainLossAnalysis(), presenter.getGainLossBean());
        // Both the analysis call and the cash situation call were made.
        assertEquals(2, calls.size());
        // The first recorded call received the shop ID 7 as a long.
        assertEquals(7L, ((Object[]) calls.get(0)[1])[0]);
    }

    @Test
    public void anotherDayAsksOnlyForTheAnalysis() throws Exception {
        GainLossData data = analysis();
        GainLossPresenter presenter = presenter(data, 99f);

        // A range other than today asks only for the analysis.
        presenter.loadAnalysis("0", "20261201", "20261207");
        await();

        assertNotNull(shown);
        // Without the cash situation call, the turnover keeps its null value.
        assertEquals(null, data.getGainLossAnalysis().getRealTimeTurnover());
        assertEquals(1, calls.size());
        assertEquals("loadGainLossAnalyze", calls.get(0)[0]);
    }
}
