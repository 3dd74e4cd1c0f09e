/*
 * Shows one member metric per time slot as a bar chart, with a text view that opens a
 * single-choice window listing the six metrics in options. setData stores the list and draws it.
 * Picking a metric writes its name into selectTextView and redraws the stored list, so that text
 * decides which field of each MemberReq.InfoBean becomes a bar height. Each bar sits at x equal to
 * its item's index and carries its bean, which lets the x-axis formatter and the marker map a bar
 * back to its time name and to the title set while the bars were built.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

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
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberBusinessDataTimeView extends LinearLayout {
    /**
     * The order here is the order of the pick list, and each string must match a case label in
     * updateChart exactly, or picking it draws no bars.
     */
    public static final String[] options = new String[]{"会员实收", "会员流水", "会员订单", "新增会员", "会员储值", "卡值消费"};

    /**
     * An option of the picker is shown under its own text.
     */
    static String getDateTypeName(String option) {
        return option;
    }
    private BarChart barChart;
    private TextView selectTextView;
    private SingleSelectWindow<String> selectWindow;
    private List<MemberReq.InfoBean> infoList;

    public MemberBusinessDataTimeView(Context context) {
        super(context);
        initViews();
    }

    public MemberBusinessDataTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberBusinessDataTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors end here, so the layout is inflated and the chart configured once per
     * instance, before any setData call can reach barChart or selectTextView.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_standard_member_business_data_time, this);
        selectTextView = findViewById(R.id.txt_select_trend);
        selectTextView.setOnClickListener((v) -> showSelectWindow());
        barChart = findViewById(R.id.line_barchart);
        configureChart(barChart);
    }

    private void configureChart(BarChart lineChart) {
        // The marker needs the chart set on it, because MyMarkerView reads the chart's right edge
        // and height to place itself.
        MarkerView marker = new MyMarkerView(getContext());
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        //隐藏图表说明文字
        lineChart.setDescription(null);
        //是否绘制 柱形的阴影背景
        lineChart.setDrawBarShadow(false);
        //设置背景网格
        lineChart.setDrawGridBackground(false);
        //设置手势,触摸
        lineChart.setPinchZoom(false);
        lineChart.setHighlightFullBarEnabled(true);
        //是否展示 图例
        lineChart.getLegend().setEnabled(false);

        lineChart.setRenderer(new CustomBarChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));

        //获取x 轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0x26C8CCD5);
        //是否绘制坐标轴上的网格线
        xAxis.setDrawGridLines(false);
        //设置x 轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8);
        xAxis.setTextColor(0xFFA1A2AF);
        //避免第一个和最后一个被遮挡
        xAxis.setAvoidFirstLastClipping(true);
        //设置间距
        xAxis.setGranularity(1);

        // Bars start from zero on the left axis, and the right axis is turned off below, so only
        // the left axis shows values.
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置Y轴展示位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置Y轴最小值 从 0开始
        leftAxis.setAxisMinimum(0f);
        //是否绘制 Y 轴上的线
        leftAxis.setDrawAxisLine(false);
        //是否绘制 Y 轴上的网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(8);
        leftAxis.setTextColor(0xFFA1A2AF);
        YAxis rightAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);
    }

    private void showSelectWindow() {
        // The window is built on the first click and reused after that; getContext() must be an
        // Activity, or the cast throws ClassCastException.
        if (selectWindow == null) {
            selectWindow = new SingleSelectWindow<>(
                    (Activity) getContext(),
                    Arrays.asList(options),
                    DateContentWrapper.INSTANCE);
            // A pick writes the chosen name into selectTextView and then redraws from the last
            // list given to setData, since updateChart reads the metric from that text.
            selectWindow.setOnSingleSelectListener((string) -> {
                selectTextView.setText(string);
                setData(infoList);
            });
        }

        // From KITKAT on, the overload that takes a gravity is used, placing the window at the
        // view's end with a 220 px x-offset; older versions go through showAsDropDownFix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            selectWindow.showAsDropDown(selectTextView, 220, 0, Gravity.END);
        } else {
            selectWindow.showAsDropDownFix(selectTextView, Gravity.END);
        }
    }

    private void updateChart(List<MemberReq.InfoBean> infoList) {
        // Clearing first drops the old data, and a new formatter is bound to this list so that
        // x-axis labels follow the same indexes as the entries built below.
        barChart.clear();
        barChart.getXAxis().setValueFormatter(new XAxisValueFormatter(infoList));
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            MemberReq.InfoBean infoBean = infoList.get(i);
            BarEntry barEntry = null;
            // The metric comes from the label's current text; text that matches no case leaves
            // barEntry null, so no entry is added and the chart gets an empty data set.
            switch (selectTextView.getText().toString()) {
                case "会员实收":
                    // The title is written into the shared bean itself so MyMarkerView can show
                    // which metric a bar holds, for example 会员实收 followed by the value.
                    infoBean.setTitle("会员实收");
                    barEntry = new BarEntry(i, infoBean.getVipPaidAmount().floatValue(), infoBean);
                    break;
                case "会员流水":
                    infoBean.setTitle("会员流水");
                    barEntry = new BarEntry(i, infoBean.getVipConsum().floatValue(), infoBean);
                    break;
                case "会员订单":
                    infoBean.setTitle("会员订单");
                    barEntry = new BarEntry(i, infoBean.getVipOrderAcount().floatValue(), infoBean);
                    break;
                case "新增会员":
                    infoBean.setTitle("新增会员");
                    barEntry = new BarEntry(i, infoBean.getCustomerNewNum().floatValue(), infoBean);
                    break;
                case "会员储值":
                    infoBean.setTitle("会员储值");
                    barEntry = new BarEntry(i, infoBean.getSaveMoneyAmount().floatValue(), infoBean);
                    break;
                case "卡值消费":
                    infoBean.setTitle("卡值消费");
                    barEntry = new BarEntry(i, infoBean.getConsumptionAmount().floatValue(), infoBean);
                    break;

            }
            if (null != barEntry) {
                yVals.add(barEntry);
            }
        }

        // One data set with no value labels; bars take the blue color, and a highlighted bar takes
        // the highlight color at full alpha.
        BarDataSet dataSet = new BarDataSet(yVals, "");
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(Color.parseColor("#DD4F7A"));
        dataSet.setColors();
        dataSet.setHighLightAlpha(255);
        dataSet.setColor(Color.parseColor("#1398FF"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData lineData = new BarData(dataSets);
        lineData.setValueTextSize(10);
        // With x at whole indexes and axis granularity 1, a bar width of 0.4 leaves a gap of 0.6
        // between neighbouring bars.
        lineData.setBarWidth(0.4f);
        barChart.setData(lineData);
        barChart.invalidate();
    }

    /**
     * The list is kept even when it is empty, so a later pick redraws from it; an empty list
     * returns before updateChart and leaves the chart as it was last drawn.
     */
    public void setData(List<MemberReq.InfoBean> infoList) {
        this.infoList = infoList;
        if (CommonUitls.isCollectionEmpty(infoList)) {
            return;
        }
        updateChart(this.infoList);
    }

    /**
     * Turns an x value back into the time name of the bean at that index in the list it was built
     * with.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {
        private List<MemberReq.InfoBean> infoList;

        XAxisValueFormatter(List<MemberReq.InfoBean> infoList) {
            this.infoList = infoList;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String dateString = "";
            // With no list, the raw value is printed, for example 3.0.
            if (CommonUitls.isCollectionEmpty(this.infoList)) {
                return String.valueOf(value);
            }
            // Values outside 0 to size-1 get an empty label; values inside are truncated to an
            // index, so 2.0 selects the third bean.
            if (value >= 0 && value < this.infoList.size()) {
                MemberReq.InfoBean infoBean = this.infoList.get((int) value);
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getTimeName())) {
                    // A two-character time name is shown as an hour, so 09 becomes 09:00; an
                    // eight-character one goes through CalendarUtils.formatDateString; any other
                    // length gives an empty label.
                    if (infoBean.getTimeName().length() == 2) {
                        dateString = String.format("%s:00", infoBean.getTimeName());
                    } else if (infoBean.getTimeName().length() == 8) {
                        dateString = CalendarUtils.formatDateString(infoBean.getTimeName());
                    }
                }
            }
            return dateString;
        }
    }

    /**
     * Marker drawn beside a touched bar, showing the metric title with the bar's value and the
     * bar's time.
     */
    public static class MyMarkerView extends MarkerView {

        private TextView titleView;
        private TextView dateView;
        /**
         * One MPPointF is reused and returned on every call, so no new point is allocated each
         * time the marker is drawn.
         */
        private MPPointF offset = new MPPointF();

        public MyMarkerView(Context context) {
            super(context, R.layout.item_marker_trend);
            titleView = findViewById(R.id.txt_title);
            dateView = findViewById(R.id.txt_date);
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
            offset.x = getOffset().getX();
            // Past half the chart's right edge, the marker goes to the left of the point, its own
            // width plus 20 px away, otherwise 20 px to the right; below mid-height it is drawn
            // above the point, for example with height 400 and posY 300 the y offset is minus the
            // marker's height.
            if (posX > getChartView().getRight() / 2.0F) {
                offset.x = -getWidth() - 20;
            } else {
                offset.x = 20;
            }
            if (posY > getChartView().getHeight() / 2.0F) {
                offset.y = -getHeight();
            } else {
                offset.y = 0;
            }
            return offset;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Only entries that carry an InfoBean fill in the texts; for other entries, and for a
            // time name that is empty or of another length, the previous date text stays.
            if (e.getData() instanceof MemberReq.InfoBean) {
                MemberReq.InfoBean trendBean = (MemberReq.InfoBean) e.getData();
                titleView.setText(String.format("%s：%s", trendBean.getTitle(), CommonUitls.formatCompact(e.getY())));
                if (!TextUtils.isEmpty(trendBean.getTimeName())) {
                    if (trendBean.getTimeName().length() == 2) {
                        dateView.setText(String.format("时间：%s:00", trendBean.getTimeName()));
                    } else if (trendBean.getTimeName().length() == 8) {
                        dateView.setText(String.format("时间：%s", CalendarUtils.formatDateString(trendBean.getTimeName())));
                    }
                }
            }
            // The superclass call runs for every entry so that the marker is measured and laid out
            // again with its new text.
            super.refreshContent(e, highlight);
        }
    }
}
