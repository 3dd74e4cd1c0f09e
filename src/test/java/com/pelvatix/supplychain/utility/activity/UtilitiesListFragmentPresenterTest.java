/*
 * Checks the utilities list presenter against a fake data source and a recording view, so no
 * request leaves the test. setUp signs in a fake user through a dynamic proxy and reflection. It
 * then swaps the presenter's private source for a FakeSource before registering the view, so every
 * load sees group 3 and shop 7 and gets its canned answer at once. Each test puts an answer in the
 * fake, calls a load method, and checks both the query the fake captured and what the view was
 * handed. The last test swaps in a source that holds its callbacks, so answers can arrive out of
 * order.
 */
package com.pelvatix.supplychain.utility.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.utility.model.UtilitiesMeter;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutListByDay;
import com.pelvatix.supplychain.utility.model.UtilityInData;
import com.pelvatix.supplychain.utility.source.IUtilityHomeSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The utilities (水电气) readings: a week of one meter kind comes back as seven day rows with the
 * recorded days filled in, and the meter list keeps the shop's own meters behind "all".
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesListFragmentPresenterTest {

    /**
     * JUnit makes a new test object for each test method, so these start empty every time.
     * FakeSource's fields hold the canned answers and the last query it was given.
     */
    private final FakeSource source = new FakeSource();
    private final RecordingView view = new RecordingView();
    private UtilitiesListFragmentPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // ARouter needs an Application to start, and Robolectric supplies one for each test.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The signed-in user: group 3, shop 7.
        ShopBean shop = new ShopBean();
        // OrgID 5 is set but never asserted. Group 3 and shop 7 are the values the requests are
        // checked for.
        shop.setOrgID(5);
        shop.setShopID(7);
        UserBean user = new UserBean();
        user.setGroupID(3);
        user.setShop(shop);
        // The proxy answers only getUser and getToken. Any other method gives false if it returns
        // boolean and null otherwise. A call to a method returning another primitive, such as int,
        // would therefore throw NullPointerException when the proxy result is unboxed.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUser")) return user;
                    if (method.getName().equals("getToken")) return "token-1";
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Overwrites UserConfig's sUserService so the presenter reads this fake user. The name
        // must match the declared field, or getDeclaredField throws NoSuchFieldException.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        presenter = UtilitiesListFragmentPresenter.newInstance();
        // The source is replaced before register and before any load, so no call can reach the
        // presenter's own source.
        Field field = UtilitiesListFragmentPresenter.class.getDeclaredField("source");
        field.setAccessible(true);
        field.set(presenter, source);
        presenter.register(view);
    }

    private static UtilitiesPayOut payOut(String day, double cost, double dosage) {
        UtilitiesPayOut payOut = new UtilitiesPayOut(day);
        payOut.setCost(cost);
        payOut.setDosage(dosage);
        return payOut;
    }

    @Test
    public void aWeekOfReadingsFillsItsSevenDays() {
        // The adapter is fetched before loading so the test can check afterwards that it holds the
        // filled rows.
        UtilitiesAdapter adapter = presenter.getAdapter();
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(2026, Calendar.DECEMBER, 16);
        UtilitiesPayOutList answer = new UtilitiesPayOutList();
        answer.setYearUtilitiesPayOutList(new ArrayList<>(Arrays.asList(payOut("20261216", 12.5, 3))));
        source.week = answer;

        // FakeSource answers synchronously, so the request and the shown list can be checked right
        // after this call.
        presenter.loadData(1, "", wednesday.getTime(), 1);

        // Cost type 1 comes from loadData's first argument; group 3 and shop 7 come from the fake
        // user set up above.
        assertEquals(1, source.request.getCostType());
        assertEquals(3, source.request.getGroupID());
        assertEquals(7, source.request.getShopIDs());
        // assertSame shows the presenter fills the answer object in place rather than building a
        // new list. That is why the seven rows are read back from answer itself.
        assertSame(answer, view.shown);
        List<UtilitiesPayOut> days = answer.getYearUtilitiesPayOutList();
        assertEquals(7, days.size());
        assertEquals(7, adapter.getItemCount());
        // The first row carries the request's start date and the last its end date, so the rows
        // span the queried week from end to end.
        assertEquals(source.request.getStartDate(), days.get(0).getRecordDate());
        assertEquals(source.request.getEndDate(), days.get(6).getRecordDate());
        // Only the recorded day costs 12.5, so a sum of exactly 12.5 shows the six filled-in days
        // carry no cost.
        double cost = 0;
        for (UtilitiesPayOut day : days) {
            cost += day.getCost();
        }
        assertEquals(12.5, cost, 0.001);
        boolean found = false;
        // The flag keeps the result for the last row with that date, so a duplicate row with
        // another dosage would fail the check.
        for (UtilitiesPayOut day : days) {
            if ("20261216".equals(day.getRecordDate())) found = day.getDosage() == 3;
        }
        assertTrue("the recorded day keeps its reading", found);
    }

    @Test
    public void theMeterListKeepsTheShopsOwnMeters() {
        UtilitiesMeter own = new UtilitiesMeter();
        own.setMeterID("11");
        own.setMeterName("一号电表");
        // Only this meter belongs to the user's shop 7; the other one belongs to shop 8.
        own.setShopID(7);
        UtilitiesMeter other = new UtilitiesMeter();
        other.setMeterID("12");
        other.setShopID(8);
        UtilitiesMeterList answer = new UtilitiesMeterList();
        answer.setUtilitiesMeterList(new ArrayList<>(Arrays.asList(own, other)));
        source.meters = answer;

        presenter.loadMeters(2, true);

        assertEquals(2, source.meterQuery.getMeterType());
        // ShopID is compared as a Long, so the query holds the shop number from the fake user as a
        // boxed long.
        assertEquals(Long.valueOf(7), source.meterQuery.getShopID());
        List<UtilitiesMeter> meters = presenter.getMeters(2);
        // Two rows, not three. A "-1" entry heads the list, followed by the very same own object,
        // and the shop-8 meter is dropped.
        assertEquals(2, meters.size());
        assertEquals("-1", meters.get(0).getMeterID());
        assertSame(own, meters.get(1));
        assertEquals(1, view.meterRefreshes);
    }

    @Test
    public void anEarlierWeekAnsweringLastDoesNotReplaceTheLaterWeek() throws Exception {
        // Callbacks are stored in call order: index 0 for the earlier week, index 1 for the later
        // one.
        List<Callback<UtilitiesPayOutList>> pending = new ArrayList<>();
        Field field = UtilitiesListFragmentPresenter.class.getDeclaredField("source");
        field.setAccessible(true);
        // Replaces the source set in setUp with one whose week query never answers by itself.
        field.set(presenter, new FakeSource() {
            @Override
            public void queryWeekPayOutList(UtilityInData data, Callback<UtilitiesPayOutList> callback) {
                pending.add(callback);
            }
        });
        presenter.getAdapter();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 9);
        presenter.loadData(1, "", day.getTime(), 1);
        day.set(2026, Calendar.DECEMBER, 16);
        presenter.loadData(1, "", day.getTime(), 1);
        UtilitiesPayOutList later = new UtilitiesPayOutList();
        later.setYearUtilitiesPayOutList(new ArrayList<>(Arrays.asList(payOut("20261216", 12.5, 3))));
        UtilitiesPayOutList earlier = new UtilitiesPayOutList();
        earlier.setYearUtilitiesPayOutList(new ArrayList<>(Arrays.asList(payOut("20261209", 4, 1))));

        // The later request is answered first, then the earlier one. Both the view and the
        // presenter must still hold the later week, so the presenter has to ignore an answer to a
        // request that is no longer the newest.
        pending.get(1).onLoaded(later);
        pending.get(0).onLoaded(earlier);

        assertSame(later, view.shown);
        assertSame(later, presenter.getPayOutList());
    }

    /**
     * Answers week and year queries at once, on the caller's thread, with whatever week holds
     * (null if the test set nothing). It keeps only the last request. The day query never calls
     * back.
     */
    private static class FakeSource implements IUtilityHomeSource {
        UtilitiesPayOutList week;
        UtilitiesMeterList meters;
        UtilityInData request;
        UserInfo meterQuery;

        @Override
        public void queryWeekPayOutList(UtilityInData data, Callback<UtilitiesPayOutList> callback) {
            request = data;
            callback.onLoaded(week);
        }

        @Override
        public void queryYearPayOutList(UtilityInData data, Callback<UtilitiesPayOutList> callback) {
            request = data;
            callback.onLoaded(week);
        }

        @Override
        public void queryDayPayOutList(UtilityInData data, Callback<UtilitiesPayOutListByDay> callback) {
        }

        @Override
        public void queryMeterList(UserInfo userInfo, Callback<UtilitiesMeterList> callback) {
            meterQuery = userInfo;
            callback.onLoaded(meters);
        }
    }

    /**
     * Keeps only the last list shown and counts meter refreshes. It always reports itself active
     * and has no lifecycle owner.
     */
    private static class RecordingView implements UtilitiesListFragmentContract.IUtilitiesListFragmentView {
        UtilitiesPayOutList shown;
        int meterRefreshes;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showToast(String msg) { }
        @Override public void showPayOutList(UtilitiesPayOutList result) { shown = result; }
        @Override public void refreshMeterList() { meterRefreshes++; }
        @Override public void showDetail(int costType, String recordDate) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showDialog(UseCaseException e) { }
        @Override public LifecycleOwner getOwner() { return null; }
        @Override public boolean isActive() { return true; }
    }
}
