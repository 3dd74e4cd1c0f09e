/*
 * Shows one dish's analysis for a single week. onCreate reads the name, unit, category keys and a
 * yyyyMMdd start date from the intent, asks the presenter to set up the analysis with the keys,
 * unit and name, and then asks it to load the week that begins on that date. The previous and next
 * week buttons move the stored start by seven days and load again. The presenter answers through
 * showDateRange and showAnalyze. showAnalyze hands the day list back with saveDays before it asks
 * for any chart entries, so that order must stay.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeByDay;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 菜品预估分析详情: one dish's week as the analysis list hands it over (name, unit, category keys and
 * the week's first day), loaded by {@link FoodEstimateAnalyzeDetailPresenter}: its estimated,
 * adjusted and real sales a day, in a line chart and a row a day.
 */
public class FoodEstimateAnalyzeDetailActivity extends BaseLoadActivity
        implements FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailView {

    public static final String EXTRA_FOOD_NAME = "foodName";
    public static final String EXTRA_UNIT = "unit";
    public static final String EXTRA_CATEGORY_KEYS = "foodCategoryKeys";
    public static final String EXTRA_START_DATE = "startDate";
    /**
     * These are the series labels in drawing order, and each is also passed to presenter.getEntry
     * as its type. Index i is paired with COLORS[i], so the two arrays must keep the same length.
     */
    private static final String[] LINES = {"预估值", "调整值", "实际值"};
    private static final int[] COLORS = {0xFF29B6F6, 0xFFF5A623, 0xFF1FBBA6};

    private FoodEstimateAnalyzeDetailPresenter presenter;
    private LineChart chart;
    private LinearLayout daysLayout;
    /**
     * Holds the first day of the shown week. It is parsed once from the intent and then moved only
     * by changeWeek, and every loadByDate call uses it.
     */
    private Date weekStart;

    @Override
    public String getPageName() {
        return "菜品预估分析详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_estimate_analyze_detail);
        String foodName = getIntent().getStringExtra(EXTRA_FOOD_NAME);
        String unit = getIntent().getStringExtra(EXTRA_UNIT);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(foodName + "(" + unit + ")");
        toolbar.showLeft(v -> finish());
        chart = findView(R.id.line_chart);
        daysLayout = findView(R.id.llayout_days);
        setOnClickListener(R.id.txt_prev_week, v -> changeWeek(-7));
        setOnClickListener(R.id.txt_next_week, v -> changeWeek(7));

        presenter = FoodEstimateAnalyzeDetailPresenter.newInstance();
        presenter.register(this);
        presenter.start();
        String keys = getIntent().getStringExtra(EXTRA_CATEGORY_KEYS);
        // A missing category keys extra is sent as an empty string, not null. The unit and name
        // are passed exactly as read, and this call comes before the first loadByDate.
        presenter.loadAnalysis(keys == null ? "" : keys, unit, foodName);
        weekStart = CalendarUtils.parseDate(getIntent().getStringExtra(EXTRA_START_DATE), "yyyyMMdd");
        presenter.loadByDate(weekStart);
    }

    private void changeWeek(int days) {
        // Each press moves the start by exactly seven days, so the week always begins on the same
        // weekday as the date in the intent.
        weekStart = CalendarUtils.addDays(weekStart, days);
        presenter.loadByDate(weekStart);
    }

    @Override
    public void showDateRange(String beginDate, String endDate) {
        setText(R.id.txt_week, beginDate + "~" + endDate);
    }

    @Override
    public void showAnalyze(FoodEstimateAnalyze analyze) {
        // A null day list is treated as empty. The chart then gets three empty series and all day
        // rows are cleared.
        List<FoodEstimateAnalyzeByDay> days = analyze.getFoodEstimateAnalyzeByDayList() == null
                ? new ArrayList<>() : analyze.getFoodEstimateAnalyzeByDayList();
        // The days reach the presenter before any getEntry call in the loop below.
        presenter.saveDays(days);
        List<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < LINES.length; i++) {
            LineDataSet set = new LineDataSet(presenter.getEntry(LINES[i]), LINES[i]);
            set.setColor(COLORS[i]);
            set.setCircleColor(COLORS[i]);
            sets.add(set);
        }
        // MPAndroidChart does not redraw on setData alone, so invalidate is needed to show the new
        // week.
        chart.setData(new LineData(sets));
        chart.invalidate();
        // The previous week's rows are removed first, otherwise switching weeks would stack rows
        // from several weeks.
        daysLayout.removeAllViews();
        for (FoodEstimateAnalyzeByDay day : days) {
            // Passing daysLayout with attachToRoot false gives the row that parent's layout
            // params. The row is then attached explicitly by addView.
            View row = getLayoutInflater().inflate(R.layout.item_food_estimate_analyze_day, daysLayout, false);
            ((TextView) row.findViewById(R.id.txt_date)).setText(day.getEstimateDate());
            ((TextView) row.findViewById(R.id.txt_estimate)).setText(day.getFoodEstimate());
            ((TextView) row.findViewById(R.id.txt_adjust)).setText(day.getFoodDdjust());
            ((TextView) row.findViewById(R.id.txt_real)).setText(day.getFoodReal());
            daysLayout.addView(row);
        }
    }
}
