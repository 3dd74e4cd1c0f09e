/*
 * Custom FrameLayout that inflates a layout holding a title, a day chart, a week chart and a
 * day/week radio group. Changing the radio selection asks the presenter to load type 1 or 2. The
 * presenter answers through showDayTrend or showWeekTrend, which makes the matching chart visible
 * and rebuilds its entries, axis limits, labels and zoom. setPresenter has to run before any
 * selection change, because the listener calls the presenter directly.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.consume;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.shop.customer.XAxisValueFormatter;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsumeTrendView extends FrameLayout implements ConsumeTrendContract.ICustomerConsumeTrendView {

    /**
     * Only one of the two charts is visible at a time; the show methods swap them.
     */
    private CustomLineChart weekChart;
    private CustomLineChart dayChart;
    private RadioGroup dateRadioGroup;
    /**
     * Null until ConsumeTrendPresenter's constructor calls setPresenter.
     */
    private ConsumeTrendContract.ICustomerConsumeTrendPresenter presenter;

    public ConsumeTrendView(@NonNull Context context) {
        super(context);
        init();
    }

    public ConsumeTrendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConsumeTrendView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating into this view as root lets bindViews find the children straight away.
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_consume_increase_trend, this);
        bindViews();
    }

    private void initChartStyle(LineChart chart) {
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(0xfffafcfe);
        chart.setDrawBorders(true);
        chart.setBorderColor(0xffdddcdc);
        chart.setBorderWidth(0.5f);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        // With deceleration off, a drag stops as soon as the finger lifts.
        chart.setDragDecelerationEnabled(false);
        chart.setScaleEnabled(true);
        chart.getAxisRight().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.setNoDataText("暂时无数据");
        chart.setXYDesc("", "元", 9, 0xff787878);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A granularity of 1 keeps labels on whole positions, the record indices
        // XAxisValueFormatter looks up.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(0xff787878);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        // No padding below the minimum, so the lowest point sits on the bottom edge.
        yAxis.setSpaceBottom(0);
        yAxis.setTextSize(9f);
        yAxis.setTextColor(0xff787878);
    }

    private void bindViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("会员消费趋势");

        weekChart = findViewById(R.id.line_chart_week);
        initChartStyle(weekChart);

        dayChart = findViewById(R.id.line_chart_day);
        initChartStyle(dayChart);

        dateRadioGroup = findViewById(R.id.rg_select_date);
        // The listener also fires when selectWeek checks the week button programmatically.
        dateRadioGroup.setOnCheckedChangeListener(new GroupCheckedChangeListener());
    }

    private class GroupCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // 1 = day, 2 = week
            if (checkedId == R.id.rb_select_day) {
                presenter.loadTrend(1);
            } else if (checkedId == R.id.rb_select_week) {
                presenter.loadTrend(2);
            }
        }
    }

    private void updateChart(List<CustomerDetailData> customers, CustomLineChart lineChart, int dateType) {

        // A null or empty list leaves the chart as it was drawn before.
        if (CommonUitls.isCollectionEmpty(customers)) {
            return;
        }

        List<Float> amountList = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < customers.size(); i++) {
            amountList.add(customers.get(i).getConsumeAmt());
            // x is the record's position and y its consume amount.
            values.add(new Entry(i, customers.get(i).getConsumeAmt()));
        }

        // Amounts 20, 50 and 35 give a top of 65 and a bottom of 20; amounts 2 and 5 give 6.5,
        // which is raised to 10 below.
        float axisMax = (float) (1.3 * Collections.max(amountList));
        float axisMin = Collections.min(amountList);

        float maxForDraw = 10;
        if (axisMax < maxForDraw) {
            axisMax = maxForDraw;
        }
        lineChart.clear();
        lineChart.getAxisLeft().setAxisMaximum(axisMax);
        lineChart.getAxisLeft().setAxisMinimum(axisMin);

        lineChart.getXAxis().setValueFormatter(new XAxisValueFormatter(customers, dateType));
        // With a maximum equal to the size, the axis extends one step past the last index (size -
        // 1).
        lineChart.getXAxis().setAxisMaximum(customers.size());

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "ConsumeTrend");

            set1.setDrawHighlightIndicators(false);
            // The line is drawn in white, and the orange fill below it marks the trend.
            set1.setColor(0xffffffff);
            set1.setCircleColor(0xff94cefe);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(0xff4c6072);
            set1.setValueTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

            // draw filling
            set1.setFillColor(0xffffc592);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills down to the bottom of the Y range, which is the axisMin set above.
                    return dataProvider.getYChartMin();
                }
            });
            set1.setDrawFilled(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels use CommonUitls.formatFloatDecimal in place of the default
                    // number text.
                    return CommonUitls.formatFloatDecimal(value);
                }
            });

            // set data
            lineChart.setData(data);
        }

        // zoom so that about six points are visible, then scroll to the latest one
        Matrix m = new Matrix();
        // Twelve points give a scale of 2, so about six fit the width; with fewer than six points
        // the factor is below 1.
        m.postScale(customers.size() / 6f, 1f);
        lineChart.getViewPortHandler().refresh(m, lineChart, false);
        // Scrolls so that the last, most recent index is in view.
        lineChart.moveViewToX(customers.size() - 1);
    }

    @Override
    public void showDayTrend(List<CustomerDetailData> customers) {
        // Hides the week chart so only the day chart shows.
        weekChart.setVisibility(GONE);
        dayChart.setVisibility(VISIBLE);
        updateChart(customers, dayChart, 1);
    }

    @Override
    public void showWeekTrend(List<CustomerDetailData> customers) {
        dayChart.setVisibility(GONE);
        weekChart.setVisibility(VISIBLE);
        updateChart(customers, weekChart, 2);
    }

    @Override
    public void selectWeek() {
        // Guards against a call that arrives before bindViews has run.
        if (dateRadioGroup != null) {
            dateRadioGroup.check(R.id.rb_select_week);
        }
    }

    @Override
    public boolean isActive() {
        // Treated as active whenever the view still has a context.
        return getContext() != null;
    }

    @Override
    public void setPresenter(ConsumeTrendContract.ICustomerConsumeTrendPresenter presenter) {
        this.presenter = presenter;
    }
}
