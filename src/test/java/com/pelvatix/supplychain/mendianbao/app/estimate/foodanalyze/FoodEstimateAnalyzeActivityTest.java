/*
 * Opens the food estimate analysis screen from its module URI and follows one dish into its weekly
 * detail, with a StoreServer answering the same path for the list and for the detail. The list row
 * shows each day's estimate and adjustment differences as percentages. Clicking the row records an
 * intent, from which the test builds the detail screen and then checks the detail request's
 * parameters and the three chart series.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail.FoodEstimateAnalyzeDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 菜品预估分析 from its tile: last week's dishes show their estimate and adjustment gaps a day, and
 * a dish opens its week, charted as estimated, adjusted and real sales.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class FoodEstimateAnalyzeActivityTest {

    /**
     * Both the list and the detail request this path, so the first recorded body is the list query
     * and the second is the detail query.
     */
    private static final String PATH = "/business/getFoodEstimateAnalyze.svc";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishOfTheWeekOpensInAChart() throws Exception {
        // Builds days 20261201 to 20261207: day i has estimate "1i" (11 to 17), adjustment 12,
        // real sales 11.5, estimate difference i and adjustment difference -2.
        StringBuilder days = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            days.append(i > 1 ? "," : "").append("{\"estimateDate\":\"2026120").append(i).append("\",\"foodEstimate\":\"1").append(i)
                    .append("\",\"foodDdjust\":\"12\",\"foodReal\":\"11.5\",\"foodEstimateDiff\":\"").append(i).append("\",\"foodDdjustDiff\":\"-2\"}");
        }
        // One page containing one dish, so the list shows a single row.
        server = new StoreServer(Collections.singletonMap(PATH, "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"pageCount\":1,\"totalSize\":1},"
                + "\"foodEstimateAnalyzeList\":[{\"foodName\":\"宫保鸡丁\",\"unit\":\"份\",\"FoodEstimateAnalyzeByDayList\":[" + days + "]}]}}"));

        // Builds the tile's URI the way a ModuleBean does and checks that it resolves to the list
        // activity.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("caipinYuGuFenxi", "菜品预估分析", 0).getUri()));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(FoodEstimateAnalyzeActivity.class.getName(), screen.activityInfo.name);
        FoodEstimateAnalyzeActivity list = Robolectric.buildActivity(FoodEstimateAnalyzeActivity.class, tile).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_food_analyze);
        server.await(() -> rows.getChildCount() == 1);
        // The Wednesday cell holds the third day, whose estimate difference is 3, shown as "3%";
        // the adjustment difference -2 is shown as "-2%".
        assertEquals("3%", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_estimate_wednesday)).getText().toString());
        assertEquals("-2%", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_ddjust_wednesday)).getText().toString());

        rows.getChildAt(0).performClick();
        FoodEstimateAnalyzeDetailActivity detail = Robolectric.buildActivity(FoodEstimateAnalyzeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ViewGroup dayRows = detail.findViewById(R.id.llayout_days);
        // The detail screen adds one row per day, so seven rows means the week has arrived.
        server.await(() -> dayRows.getChildCount() == 7);

        String body = server.bodiesOf(PATH).get(1);
        // The detail query is form-encoded, carrying the URL-encoded foodName and the startDate
        // from CalendarUtils.getDateOfWeek(-1, 1) formatted as yyyyMMdd.
        assertTrue(body, body.contains("foodName=%E5%AE%AB%E4%BF%9D%E9%B8%A1%E4%B8%81") && body.contains("startDate=" + CalendarUtils.format(CalendarUtils.getDateOfWeek(-1, 1), "yyyyMMdd")));
        LineChart chart = detail.findViewById(R.id.line_chart);
        // The chart has three series: the estimated, the adjusted and the real sales.
        assertEquals(3, chart.getData().getDataSetCount());
        // Entry 6 of the first series is day 7's estimate, 17, and entry 0 of the third series is
        // day 1's real sales, 11.5.
        assertEquals(17f, chart.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 1e-6);
        assertEquals(11.5f, chart.getData().getDataSetByIndex(2).getEntryForIndex(0).getY(), 1e-6);
    }
}
