/*
 * Tests EmployeeFoodListPresenter with every collaborator replaced by a java.lang.reflect.Proxy. A
 * user is injected into UserConfig's private sUserService, and the presenter's homeRepository is
 * replaced by a source that records each request and answers through its callback. A view proxy
 * captures each list shown. The fields sent, shown and failure connect the proxies to the
 * assertions, and setting failure switches every later source call to the error callback.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The employee-meal list: the day's query (scrap type 2) reaches the screen, an audit sends only
 * the saved (status 1) meals, and a day that fails to load keeps none of the day before.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeFoodListPresenterTest {

    /**
     * The first argument of each IHomeSource call, in order; the tests read the number and order
     * of requests from it.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * The list passed most recently to showScrapList.
     */
    private List<ScrapQueryListRes.ScrapDetail> shown;
    /**
     * While this is null, calls succeed; once it is set, every source call reports it through
     * onError.
     */
    private UseCaseException failure;

    /**
     * Builds one meal row with a quantity of 2; the status decides whether an audit includes the
     * row.
     */
    private static ScrapQueryListRes.ScrapDetail meal(String name, int status) {
        ScrapQueryListRes.ScrapDetail d = new ScrapQueryListRes.ScrapDetail();
        d.setItemName(name);
        d.setNum("2");
        d.setStatus(status);
        return d;
    }

    /**
     * Wires a fresh presenter: the user's shop has orgID 5, the source answers queryScrapList with
     * two meals (米饭 saved, 青菜 with status 2) and any other call with "ok", and the view reports
     * true from every boolean method.
     */
    @SuppressWarnings("unchecked")
    private EmployeeFoodListPresenter presenter() throws Exception {
        ShopBean shop = new ShopBean();
        shop.setOrgID(5);
        UserBean user = new UserBean();
        user.setGroupID(3);
        user.setShop(shop);
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        // Any boolean method of the user service answers false and any other method except getUser
        // answers null.
        userService.set(UserConfig.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null));
        ScrapQueryListRes res = new ScrapQueryListRes();
        res.setRecords(Arrays.asList(meal("米饭", 1), meal("青菜", 2)));
        IHomeSource source = (IHomeSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IHomeSource.class}, (p, m, a) -> {
                    // Each callback fires synchronously inside the call, so results are available
                    // as soon as the presenter method returns.
                    sent.add(a[0]);
                    if (failure != null) ((Callback<Object>) a[1]).onError(failure);
                    else ((Callback<Object>) a[1]).onLoaded(m.getName().equals("queryScrapList") ? res : "ok");
                    return null;
                });
        EmployeeFoodListPresenter presenter = EmployeeFoodListPresenter.create();
        Field repo = EmployeeFoodListPresenter.class.getDeclaredField("homeRepository");
        repo.setAccessible(true);
        repo.set(presenter, source);
        presenter.register((EmployeeFoodListContract.IEmployeeFoodListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{EmployeeFoodListContract.IEmployeeFoodListView.class}, (p, m, a) -> {
                    if (m.getName().equals("showScrapList")) shown = (List<ScrapQueryListRes.ScrapDetail>) a[0];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        // GregorianCalendar months start at zero, so 11 is December and the query date becomes
        // 20261214.
        presenter.setDate(new GregorianCalendar(2026, 11, 14).getTime());
        return presenter;
    }

    @Test
    public void theDaysMealsReachTheScreen() throws Exception {
        presenter().start();

        ScrapQueryListReq req = (ScrapQueryListReq) sent.get(0);
        assertEquals("2", req.getScrapType());
        assertEquals("20261214", req.getScrapDate());
        // The demand ID is the shop's orgID 5 written as a string.
        assertEquals("5", req.getDemandID());
        assertEquals(2, shown.size());
        assertEquals("米饭", shown.get(0).getItemName());
    }

    @Test
    public void auditSendsOnlyTheSavedMeals() throws Exception {
        EmployeeFoodListPresenter presenter = presenter();
        presenter.start();

        presenter.audit();

        // The entry at index 0 is the query made by start, and the entry at index 1 is the audit.
        LoadSaveOrAuditReq req = (LoadSaveOrAuditReq) sent.get(1);
        assertEquals("1", req.getSaveOrAudit());
        // Only the status-1 meal 米饭 is sent; 青菜 with status 2 is left out.
        assertEquals(1, req.getDetails().size());
        assertEquals("米饭", req.getDetails().get(0).getItemName());
        // the list is loaded again after the audit
        assertEquals(3, sent.size());
    }

    @Test
    public void aDayThatFailsToLoadHasNoMealsToAudit() throws Exception {
        EmployeeFoodListPresenter presenter = presenter();
        presenter.start();
        // The failure is set after start, so the first day loaded both meals before it.
        failure = new UseCaseException("提示", "网络连接失败");
        Date nextDay = new GregorianCalendar(2026, 11, 15).getTime();
        presenter.setDate(nextDay);
        presenter.loadScrapList(nextDay, true);

        presenter.audit();

        // The failed load cleared the shown list, and sent holds only the first day's query and
        // the failed one, because the audit found no meals and sent nothing.
        assertEquals(0, shown.size());
        assertEquals(2, sent.size());
    }
}
