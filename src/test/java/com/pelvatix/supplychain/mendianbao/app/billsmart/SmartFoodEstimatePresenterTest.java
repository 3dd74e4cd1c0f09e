/*
 * Loads smart-order food estimates from a StoreServer through SmartFoodEstimatePresenter and
 * checks the arguments of showFoodEstimate, kept as raw argument arrays. Index 0 holds the days, 1
 * the foods, 2 the per-day totals and 3 the overall total. The first test then changes one day's
 * adjustment and checks that goToNextStep saves only that day before openOrderDetail. The second
 * test loads twice to see that the totals start over.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimate;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The smart order's food estimate step: the estimates loaded from the back end are totalled per
 * food and per day; going on saves only the days whose adjustment was changed, then opens the
 * order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartFoodEstimatePresenterTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void estimatesAreTotalledAndOnlyChangedDaysSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Food F1 has price 2 and amounts 3 and 4 on the two days; F2 has price 5 and amount 5 on
        // the first day only.
        answers.put("/estimate/getFoodEstimateV2", "{\"foodEstimateList\":["
                + "{\"foodCode\":\"F1\",\"price\":2,\"foodEstimateByDayList\":[{\"estimateDate\":\"20261215\",\"foodDdjust\":1,"
                + "\"foodDdjustDisplay\":1,\"foodDdjustAmount\":3},{\"estimateDate\":\"20261216\",\"foodDdjust\":2,\"foodDdjustDisplay\":2,\"foodDdjustAmount\":4}]},"
                + "{\"foodCode\":\"F2\",\"price\":5,\"foodEstimateByDayList\":[{\"estimateDate\":\"20261215\",\"foodDdjust\":1,"
                + "\"foodDdjustDisplay\":1,\"foodDdjustAmount\":5}]}]}");
        answers.put("/estimate/addOrUpdateFoodDdjust", "{\"code\":\"000\",\"success\":true,\"data\":{}}");
        server = new StoreServer(answers);
        List<Object[]> shown = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        SmartFoodEstimatePresenter presenter = SmartFoodEstimatePresenter.newInstance();
        presenter.register((SmartFoodEstimateContract.ISmartFoodEstimateView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SmartFoodEstimateContract.ISmartFoodEstimateView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showFoodEstimate")) shown.add(a);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.loadEstimate("20261215", "20261216", "20261217");
        // The estimates arrive asynchronously, so the first show is awaited.
        server.await(() -> !shown.isEmpty());

        assertEquals(Arrays.asList("20261215", "20261216"), shown.get(0)[0]);
        // Per-day totals sum foodDdjustAmount over the foods: 3 + 5 = 8 for the first day and 4
        // for the second.
        assertEquals(Arrays.asList(8.0, 4.0), shown.get(0)[2]);
        // The overall total is the per-day totals added together, 8 + 4.
        assertEquals(12.0, (double) shown.get(0)[3], 0.0);
        List<SmartFoodEstimate> foods = (List<SmartFoodEstimate>) shown.get(0)[1];
        // F1's own total is its amounts added together, 3 + 4.
        assertEquals(7.0, foods.get(0).getTotalAmount(), 0.0);
        // F2's day entry carries the food's price of 5.
        assertEquals(5.0, foods.get(1).getFoodEstimateByDayList().get(0).getPrice(), 0.0);
        // The third argument to loadEstimate is sent as billExecuteDate.
        assertTrue(server.bodiesOf("/estimate/getFoodEstimateV2").get(0).contains("\"billExecuteDate\":\"20261217\""));

        // Only F1's second day changes its foodDdjust, from 2 to 6.
        foods.get(0).getFoodEstimateByDayList().get(1).setFoodDdjust(6);
        presenter.goToNextStep();
        // The save and the step to the order detail are asynchronous, and openOrderDetail marks
        // the end.
        server.await(() -> calls.contains("openOrderDetail"));

        String sent = server.bodiesOf("/estimate/addOrUpdateFoodDdjust").get(0);
        // The saved body names F1 and its second day, and the first day's date must not appear in
        // it at all.
        assertTrue(sent, sent.contains("\"foodCode\":\"F1\"") && sent.contains("\"estimateDate\":\"20261216\"")
                && !sent.contains("20261215"));
        assertTrue(calls.contains("openOrderDetail"));
    }

    @Test
    public void loadingAgainShowsEachDayOnce() throws Exception {
        server = new StoreServer(Collections.singletonMap("/estimate/getFoodEstimateV2", "{\"foodEstimateList\":["
                + "{\"foodCode\":\"F1\",\"price\":2,\"foodEstimateByDayList\":[{\"estimateDate\":\"20261215\",\"foodDdjust\":1,"
                + "\"foodDdjustDisplay\":1,\"foodDdjustAmount\":3},{\"estimateDate\":\"20261216\",\"foodDdjust\":2,\"foodDdjustDisplay\":2,\"foodDdjustAmount\":4}]}]}"));
        List<Object[]> shown = new ArrayList<>();
        SmartFoodEstimatePresenter presenter = SmartFoodEstimatePresenter.newInstance();
        presenter.register((SmartFoodEstimateContract.ISmartFoodEstimateView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SmartFoodEstimateContract.ISmartFoodEstimateView.class}, (p, m, a) -> {
                    if (m.getName().equals("showFoodEstimate")) shown.add(a);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.loadEstimate("20261215", "20261216", "20261217");
        // The second load starts only after the first one is shown, so the two calls do not
        // overlap.
        server.await(() -> shown.size() == 1);
        presenter.loadEstimate("20261215", "20261216", "20261217");
        server.await(() -> shown.size() == 2);

        assertEquals(Arrays.asList("20261215", "20261216"), shown.get(1)[0]);
        // The second show again holds 3 and 4 with a total of 7, the same as the first, so nothing
        // from the earlier load is added on.
        assertEquals(Arrays.asList(3.0, 4.0), shown.get(1)[2]);
        assertEquals(7.0, (double) shown.get(1)[3], 0.0);
    }
}
