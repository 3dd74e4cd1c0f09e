/*
 * Custom LinearLayout that shows member data as a bar chart, one bar per DataSourceBean, with a
 * drop-down that picks which value the bars show: sales, order count or per-customer price.
 * setDataSources stores the list and rebuilds the chart. Choosing a trend rebuilds from the stored
 * list using the text now in trendSelector. bindBarData writes the trend title into each bean and
 * attaches the bean to its entry, so the marker can print title, value and time. The x-axis
 * formatter labels each index from the same list's time names.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member;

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
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp.DataSourceBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员分时数据视图
 */
public class MemberDataTimeViewRis extends LinearLayout {
    /**
     * These strings are both the selector's options and the case labels in bindBarData, so the
     * selector text must match one exactly or no bars are drawn.
     */
    public static final String[] trendTypes = {"会员销售", "会员订单", "会员客单价"};

    private BarChart barChart;
    private SingleSelectWindow<String> selectWindow;
    private TextView trendSelector;
    /**
     * Kept so that picking another trend can rebuild the chart without new data being passed in.
     */
    private List<DataSourceBean> dataSources;

    public MemberDataTimeViewRis(Context context) {
        super(context);
        initView();
    }

    public MemberDataTimeViewRis(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberDataTimeViewRis(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this. The default selector text matches the first trend type, so the
     * first bind shows sales.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_standard_manager_business_data_time, this);

        trendSelector = findViewById(R.id.txt_select_trend);
        trendSelector.setText("会员销售");
        trendSelector.setOnClickListener(view -> showTrendSelector());

        barChart = findViewById(R.id.line_barchart);
        setupChart(barChart);
    }

    /**
     * Sets a marker that follows touches, disables the legend and the right axis, and fixes the
     * left axis at a minimum of 0.
     */
    private void setupChart(BarChart chart) {
        MyMarkerView mv = new MyMarkerView(getContext());
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDescription(null);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        chart.setHighlightFullBarEnabled(true);
        chart.getLegend().setEnabled(false);

        // Replaces the chart's default bar renderer, so bar drawing follows
        // CustomBarChartRenderer.
        CustomBarChartRenderer renderer = new CustomBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        chart.setRenderer(renderer);

        XAxis bottomAxis = chart.getXAxis();
        bottomAxis.setDrawAxisLine(true);
        bottomAxis.setAxisLineColor(0x26C8CCD5);
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setTextSize(8f);
        bottomAxis.setTextColor(0xFFA1A2AF);
        bottomAxis.setAvoidFirstLastClipping(true);
        // A granularity of 1 keeps labels on whole x values, matching the integer indexes used as
        // bar x positions.
        bottomAxis.setGranularity(1f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(0xFFA1A2AF);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * The window is built once and then reused. Its listener sets the label first and then
     * rebinds, because bindBarData reads the trend from that label.
     */
    private void showTrendSelector() {
        if (selectWindow == null) {
            // The view's context must be an Activity, or this cast throws.
            selectWindow = new SingleSelectWindow<>((Activity) getContext(), Arrays.asList(trendTypes), name -> name);
            selectWindow.setOnSingleSelectListener(selectedName -> {
                trendSelector.setText(selectedName);
                setDataSources(dataSources);
            });
        }
        // PopupWindow.showAsDropDown with a gravity argument exists from API 19, so older devices
        // use showAsDropDownFix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            selectWindow.showAsDropDown(trendSelector, 220, 0, Gravity.END);
        } else {
            selectWindow.showAsDropDownFix(trendSelector, Gravity.END);
        }
    }

    /**
     * Clears the chart and builds one entry per bean at x = index. The formatter gets the same
     * list, so label i describes bar i.
     */
    private void bindBarData(List<DataSourceBean> dataList) {
        barChart.clear();
        barChart.getXAxis().setValueFormatter(new XAxisValueFormatter(dataList));
        ArrayList<BarEntry> data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i ++) {
            DataSourceBean dataSourceBean = dataList.get(i);
            BarEntry barEntry = null;
            // The current selector text decides which bean value becomes the bar height.
            String trendType = trendSelector.getText().toString();
            switch (trendType) {
                case "会员销售":
                    dataSourceBean.setTitle("会员销售");
                    barEntry = new BarEntry(i, dataSourceBean.getSale(), dataSourceBean);
                    break;
                case "会员订单":
                    dataSourceBean.setTitle("会员订单");
                    barEntry = new BarEntry(i, dataSourceBean.getTransactionTotal(), dataSourceBean);
                    break;
                case "会员客单价":
                    dataSourceBean.setTitle("会员客单价");
                    barEntry = new BarEntry(i, dataSourceBean.getUnitPrice(), dataSourceBean);
                    break;
            }
            // A selector text that matches no case skips the bean, leaving a gap at that index.
            if (barEntry == null) continue;
            data.add(barEntry);
        }
        BarDataSet dataSet = new BarDataSet(data, "");
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(Color.parseColor("#DD4F7A"));
        dataSet.setColors();
        dataSet.setHighLightAlpha(255);
        // This single color applies to all bars, after setColors() has reset the color list.
        dataSet.setColor(Color.parseColor("#1398FF"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bars take 0.4 of the spacing of 1 between x positions.
        barData.setBarWidth(0.4f);
        barChart.setData(barData);
        barChart.invalidate();
    }

    public void setDataSources(List<DataSourceBean> dataSources) {
        this.dataSources = dataSources;
        // A null or empty list is still stored, but the chart keeps whatever it last drew, because
        // clear only happens inside bindBarData.
        if (CommonUitls.isCollectionEmpty(dataSources)) return;
        bindBarData(this.dataSources);
    }


    /**
     * Popup over a touched bar that shows the bean's title and value and, when present, its time.
     */
    public static class MyMarkerView extends MarkerView {

        private TextView titleView;
        private TextView dateView;

        private MPPointF offset = new MPPointF();

        public MyMarkerView(Context context) {
            super(context, R.layout.item_marker_trend);

            titleView = findViewById(R.id.txt_title);
            dateView = findViewById(R.id.txt_date);
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
            offset.x = getOffset().getX();
            offset.x = posX > getChartView().getRight() / 2f ? -getWidth() - 20 : 20;
            offset.y = posY > getChartView().getHeight() / 2f ? -getHeight() : 0;
            return offset;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Entries built by bindBarData carry their DataSourceBean, whose title was set there.
            if (e.getData() instanceof DataSourceBean) {
                DataSourceBean dataSource = (DataSourceBean) e.getData();
                titleView.setText(String.format("%s：%s", dataSource.getTitle(), CommonUitls.formatCompact(e.getY())));
                if (!TextUtils.isEmpty(dataSource.getTimeName())) {
                    // A two-character time name prints as an hour, for example "09:00". An
                    // eight-character one goes through CalendarUtils.formatTimeName, and any other
                    // length leaves the date text as it was.
                    if (dataSource.getTimeName().length() == 2) {
                        dateView.setText(String.format("时间：%s:00", dataSource.getTimeName()));
                    } else if (dataSource.getTimeName().length() == 8) {
                        dateView.setText(String.format("时间：%s", CalendarUtils.formatTimeName(dataSource.getTimeName())));
                    }
                }
            }
            // MarkerView.refreshContent measures and lays out the marker, so it must run after the
            // texts are set for the size to fit them.
            super.refreshContent(e, highlight);
        }

    }

    /**
     * Maps each x position to a label taken from the time name of the bean at that index.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {
        private List<DataSourceBean> dataSources;

        XAxisValueFormatter(List<DataSourceBean> dataSources) {
            this.dataSources = dataSources;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // With no data the raw axis value is shown as text.
            if (CommonUitls.isCollectionEmpty(dataSources)) return String.valueOf(value);
            // Positions outside 0 to size - 1 get no label, for example value 5 with five beans.
            if (!(value >= 0 && value < dataSources.size())) return "";

            // The cast truncates, so 2.0 reads bean 2; granularity 1 keeps the values whole.
            DataSourceBean dataSourceBean = dataSources.get((int) value);
            if (dataSourceBean != null && !TextUtils.isEmpty(dataSourceBean.getTimeName())) {
                if (dataSourceBean.getTimeName().length() == 2) {
                    return String.format("%s:00", dataSourceBean.getTimeName());
                } else if (dataSourceBean.getTimeName().length() == 8) {
                    return CalendarUtils.formatTimeName(dataSourceBean.getTimeName());
                }
            }
            return "";
        }

    }

}
