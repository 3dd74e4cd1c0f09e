/*
 * Shows a bar chart of business trend data, and a drop-down picks which of four metrics (sales,
 * deal count, cost, gross profit) is plotted. The constructors inflate the layout and style the
 * chart. setTrendData stores the list and, when it is non-empty, renderChart rebuilds one bar data
 * set from the metric named by the trigger text. Picking a metric rewrites that text and
 * re-renders from the stored list, so the trigger text is the shared state that chooses the
 * plotted value. Each bar carries its bean: the marker reads its title and time, and the x-axis
 * formatter maps bar indices back to the same list.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.view.CustomBarChartRenderer;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagerBusinessDataTimeViewRis extends LinearLayout {

    public static final String METRIC_SALES = "销售";
    public static final String METRIC_DEAL_COUNT = "交易笔数";
    public static final String METRIC_COST = "成本";
    public static final String METRIC_PROFIT = "毛利";
    /**
     * Order here is the order of choices in the select window; each name must equal a case in
     * renderChart's switch, because the displayed text is matched against them.
     */
    public static final String[] metricNames = new String[]{METRIC_SALES, METRIC_DEAL_COUNT, METRIC_COST, METRIC_PROFIT};
    /**
     * Its text is also the current metric selection read by renderChart; it starts as sales.
     */
    private TextView triggerView;
    private BarChart barChart;
    private SingleSelectWindow<String> selectWindow;
    /**
     * Last list passed to setTrendData, kept so that a metric change can redraw without new data;
     * may be null or empty.
     */
    private List<BusinessTrendResp.DataSourceBean> dataSource;

    public ManagerBusinessDataTimeViewRis(Context context) {
        super(context);
        initView();
    }

    public ManagerBusinessDataTimeViewRis(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ManagerBusinessDataTimeViewRis(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_standard_manager_business_data_time, this);

        triggerView = findViewById(R.id.txt_select_trend);
        triggerView.setText(METRIC_SALES);
        triggerView.setOnClickListener(v -> showSelectWindow());

        barChart = findViewById(R.id.line_barchart);
        styleChart(barChart);
    }

    private void styleChart(BarChart chart) {
        // Setup MarkerView to display selected value
        MarkerView mv = new MyMarkerView(getContext());
        // The marker needs the chart reference, since getOffsetForDrawingAtPoint reads the chart's
        // bounds through getChartView.
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDescription(null);

        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // enable the highlighting of an entire stack instead of individual values
        chart.setHighlightFullBarEnabled(true);

        chart.getLegend().setEnabled(false);

        // CustomBarChartRenderer replaces the default bar drawing and shares the chart's animator
        // and viewport.
        chart.setRenderer(new CustomBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0x26C8CCD5);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(0xFFA1A2AF);
        xAxis.setAvoidFirstLastClipping(true);
        // Granularity 1 keeps labels on whole indices, which XAxisValueFormatter maps to list
        // positions.
        xAxis.setGranularity(1f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Bars always grow from zero rather than from the smallest value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(0xFFA1A2AF);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    private void showSelectWindow() {
        if (selectWindow == null) {
            // Built lazily on first tap and then reused; the context must be an Activity or the
            // cast fails. The mapper s -> s shows each metric name unchanged.
            this.selectWindow = new SingleSelectWindow<>((Activity) getContext(), Arrays.asList(metricNames), s -> s);
            selectWindow.setOnSingleSelectListener(selected -> {
                triggerView.setText(selected);
                // Redraws from the stored list; if setTrendData was never called with data,
                // nothing is drawn.
                setTrendData(dataSource);
            });
        }

        // KITKAT and later use the gravity-aware overload with a 220px x offset; older versions
        // use the helper variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            selectWindow.showAsDropDown(triggerView, 220, 0, Gravity.END);
        } else {
            selectWindow.showAsDropDownFix(triggerView, Gravity.END);
        }
    }

    private void renderChart(List<BusinessTrendResp.DataSourceBean> data) {
        // Clearing first drops the previous data set so bars from an earlier metric or list do not
        // remain.
        barChart.clear();

        XAxis xAxis = barChart.getXAxis();
        // A new formatter is bound to this list so that axis labels follow the data just passed
        // in.
        xAxis.setValueFormatter(new XAxisValueFormatter(data));

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BusinessTrendResp.DataSourceBean bean = data.get(i);
            BarEntry be = null;
            // If the trigger text matches none of the names, no entries are added and an empty
            // data set is drawn.
            switch (triggerView.getText().toString()) {
                case METRIC_SALES:
                    // The title is written into the caller's bean so the marker can show which
                    // metric the value belongs to.
                    bean.setTitle(METRIC_SALES);
                    // x is the list index, so bean i sits at x = i, which the axis formatter
                    // relies on.
                    be = new BarEntry(i, bean.getSale(), bean);
                    break;
                case METRIC_DEAL_COUNT:
                    bean.setTitle(METRIC_DEAL_COUNT);
                    be = new BarEntry(i, bean.getTransactionTotal(), bean);
                    break;
                case METRIC_COST:
                    bean.setTitle(METRIC_COST);
                    be = new BarEntry(i, bean.getCost(), bean);
                    break;
                case METRIC_PROFIT:
                    bean.setTitle(METRIC_PROFIT);
                    be = new BarEntry(i, bean.getGross(), bean);
                    break;
                default:
                    break;
            }
            if (be != null) {
                entries.add(be);
            }
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightColor(Color.parseColor("#DD4F7A"));
        // setColor below then sets one blue for every bar.
        barDataSet.setColors();
        barDataSet.setHighLightAlpha(255);
        barDataSet.setColor(Color.parseColor("#1398FF"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet); // add the data sets

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Each bar takes 0.4 of the 1-unit spacing between indices.
        barData.setBarWidth(0.4f);
        barChart.setData(barData);
        barChart.invalidate();
    }

    public void setTrendData(List<BusinessTrendResp.DataSourceBean> dataSource) {
        this.dataSource = dataSource;
        // A null or empty list is stored but the chart keeps whatever it drew before.
        if (CommonUitls.isCollectionEmpty(dataSource)) {
            return;
        }
        renderChart(this.dataSource);
    }

    /**
     * Popup drawn at the touched bar, showing the metric title, the value and the bean's time
     * label.
     */
    public static class MyMarkerView extends MarkerView {

        private MPPointF offset;
        private TextView titleView;
        private TextView dateView;

        public MyMarkerView(Context context) {
            super(context, R.layout.item_marker_trend);

            offset = new MPPointF();

            titleView = findViewById(R.id.txt_title);
            dateView = findViewById(R.id.txt_date);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Only entries built by renderChart carry a bean; for any other entry the text views
            // keep their previous content.
            if (e.getData() instanceof BusinessTrendResp.DataSourceBean) {
                BusinessTrendResp.DataSourceBean bean = (BusinessTrendResp.DataSourceBean) e.getData();
                // For example, a sales bar shows "销售：" followed by the bar's y value in compact
                // form.
                titleView.setText(String.format("%s：%s", bean.getTitle(), CommonUitls.formatCompact(e.getY())));

                if (!TextUtils.isEmpty(bean.getTimeName())) {
                    // A two-character time name is an hour, so "09" shows as "时间：09:00". An
                    // eight-character name is passed to CalendarUtils.formatDateString. Other
                    // lengths leave the previous date text.
                    if (bean.getTimeName().length() == 2) {
                        // 分时
                        dateView.setText(String.format("时间：%s:00", bean.getTimeName()));
                    } else if (bean.getTimeName().length() == 8) {
                        dateView.setText(String.format("时间：%s", CalendarUtils.formatDateString(bean.getTimeName())));
                    }
                }
            }

            // The super call remeasures and lays out the marker after the text changes.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
            offset.x = getOffset().getX();
            // Past half the chart's width the marker moves to the left of the point (its width
            // plus 20px); otherwise it sits 20px to the right.
            offset.x = xpos > getChartView().getRight() / 2f ? -getWidth() - 20 : 20;
            // Past half the chart's height the marker is drawn above the point, so it stays inside
            // the chart.
            offset.y = ypos > getChartView().getHeight() / 2f ? -getHeight() : 0;

            return offset;
        }
    }

    /**
     * Turns x-axis indices into hour or date labels taken from the list the bars were built from.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {

        private List<BusinessTrendResp.DataSourceBean> beans;

        XAxisValueFormatter(List<BusinessTrendResp.DataSourceBean> beans) {
            this.beans = beans;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (CommonUitls.isCollectionEmpty(beans)) {
                // With no beans, the raw float is shown as text.
                return String.valueOf(value);
            }
            // Values outside [0, size) get an empty label; the int cast truncates, so 2.7 reads
            // bean 2.
            if (value >= 0 && value < beans.size()) {
                BusinessTrendResp.DataSourceBean bean = beans.get((int) value);
                if (bean != null && !TextUtils.isEmpty(bean.getTimeName())) {
                    // Uses the same hour and date rules as the marker: "14" becomes "14:00" and an
                    // eight-character name becomes a formatted date.
                    if (bean.getTimeName().length() == 2) {
                        // 分时
                        return String.format("%s:00", bean.getTimeName());
                    } else if (bean.getTimeName().length() == 8) {
                        return CalendarUtils.formatDateString(bean.getTimeName());
                    }
                }
            }
            return "";
        }
    }
}
