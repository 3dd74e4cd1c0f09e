package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One food's estimate analysis: the week of the chosen food is asked for, the row of the same
 * name and unit is shown, and its days become the chart's estimate, adjusted and real lines.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodEstimateAnalyzeDetailPresenterTest {

    private static final String PATH = "/business/getFoodEstimateAnalyze.svc";
    private StoreServer server;
    private FoodEstimateAnalyze shown;
    private String range;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theFoodsRowOfTheWeekIsShownAndCharted() throws Exception {
        server = new StoreServer(Collections.singletonMap(PATH, "{\"code\":\"000\",\"data\":{\"foodEstimateAnalyzeList\":["
                + "{\"foodName\":\"宫保鸡丁\",\"unit\":\"例\"},"
                + "{\"foodName\":\"宫保鸡丁\",\"unit\":\"份\",\"FoodEstimateAnalyzeByDayList\":["
                + "{\"foodEstimate\":\"10\",\"foodDdjust\":\"12\",\"foodReal\":\"11.5\"},{\"foodEstimate\":\"8\"}]}]}}"));
        FoodEstimateAnalyzeDetailPresenter presenter = FoodEstimateAnalyzeDetailPresenter.newInstance();
        presenter.register((FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailView.class},
                (p, m, a) -> {
                    if (m.getName().equals("showAnalyze")) shown = (FoodEstimateAnalyze) a[0];
                    if (m.getName().equals("showDateRange")) range = a[0] + "-" + a[1];
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.loadAnalysis("热菜", "份", "宫保鸡丁");
        presenter.loadByDate(new GregorianCalendar(2026, 11, 7).getTime());
        server.await(() -> shown != null);

        assertEquals("2026.12.07-2026.12.13", range);
        String body = server.bodiesOf(PATH).get(0);
        assertTrue(body, body.contains("startDate=20261207&endDate=20261213") && body.contains("pageSize=30&pageNo=1"));
        assertEquals("份", shown.getUnit());
        presenter.saveDays(shown.getFoodEstimateAnalyzeByDayList());
        assertEquals(2, presenter.getEntry("预估值").size());
        assertEquals(8f, presenter.getEntry("预估值").get(1).getY(), 1e-6);
        assertEquals(12f, presenter.getEntry("调整值").get(0).getY(), 1e-6);
        assertEquals(11.5f, presenter.getEntry("实际值").get(0).getY(), 1e-6);
    }
}
