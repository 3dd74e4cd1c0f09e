/*
 * Tests FoodEstimateAnalyzePresenter's paging against a StoreServer that gives the same page every
 * time, with a view proxy that collects rows, toasts and the date range. The presenter helper
 * registers the view, sets a date, reloads and waits for the first page. The test then pages
 * forward until the page count from the first answer is used up.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The food estimate analysis: the chosen week and the shop are asked for page by page, the rows
 * reach the screen, and once the first page's page count is used up no further page is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodEstimateAnalyzePresenterTest {

    private static final String PATH = "/business/getFoodEstimateAnalyze.svc";
    private StoreServer server;
    /**
     * Rows accumulate across pages, so each page answered adds one dish.
     */
    private final List<FoodEstimateAnalyze> shown = new ArrayList<>();
    private final List<String> toasts = new ArrayList<>();
    private String range;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Every request gets the same answer, with page count 2, total size 11 and one dish.
     */
    private FoodEstimateAnalyzePresenter presenter() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(PATH, "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"pageCount\":2,\"totalSize\":11},"
                + "\"foodEstimateAnalyzeList\":[{\"foodName\":\"宫保鸡丁\",\"unit\":\"份\","
                + "\"FoodEstimateAnalyzeByDayList\":[{\"foodEstimate\":\"10\"}]}]}}");
        server = new StoreServer(answers);
        FoodEstimateAnalyzePresenter presenter = FoodEstimateAnalyzePresenter.newInstance();
        presenter.register((FoodEstimateAnalyzeContract.IFoodEstimateAnalyze) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FoodEstimateAnalyzeContract.IFoodEstimateAnalyze.class}, (p, m, a) -> {
                    if (m.getName().equals("showData")) shown.addAll((List<FoodEstimateAnalyze>) a[0]);
                    if (m.getName().equals("showToast")) toasts.add((String) a[0]);
                    if (m.getName().equals("showDateRange")) range = a[0] + "-" + a[1];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        // December 7, 2026, because calendar months start at zero.
        presenter.setDate(new java.util.GregorianCalendar(2026, 11, 7).getTime());
        presenter.reload();
        // Blocks until the first page has reached the view.
        server.await(() -> !shown.isEmpty());
        return presenter;
    }

    @Test
    public void pagingStopsAfterTheLastPage() throws Exception {
        FoodEstimateAnalyzePresenter presenter = presenter();

        presenter.loadMore();
        server.await(() -> shown.size() == 2);
        // The second request asks for page 2 and sends back the total size of 11 from the first
        // answer.
        assertTrue(server.bodiesOf(PATH).get(1).contains("pageNo=2&totalSize=11"));
        // Page 2 of 2 has been loaded, so no more pages remain.
        assertFalse(presenter.hasMore());

        // Asking again once pages are used up shows a toast instead of sending a request, so only
        // two requests were recorded.
        presenter.loadMore();
        assertEquals("没有更多数据", toasts.get(0));
        assertEquals(2, server.bodiesOf(PATH).size());
    }
}
