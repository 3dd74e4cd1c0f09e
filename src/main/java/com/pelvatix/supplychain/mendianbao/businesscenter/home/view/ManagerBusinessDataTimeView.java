/*
 * Shows one chosen business metric per time slot as a bar chart, with a text label that opens a
 * drop-down for switching the metric. Callers hand the slot list to setTimeInfos, which keeps it
 * and redraws. Picking a metric sets the label's text and calls setTimeInfos again with the kept
 * list. renderChart reads the label's current text to choose each bar's value and writes that
 * title onto each bean, and the marker later shows it with the value and slot time. Both the X
 * axis formatter and the marker show a two-character time name as an hour and pass an
 * eight-character one to CalendarUtils.formatDate.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.view;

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
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：经营数据 - 时段
 */
public class ManagerBusinessDataTimeView extends LinearLayout {

    /**
     * Metric names offered in the selector; renderChart matches the label text against these same
     * strings, so a title added here also needs a case there or no bars are produced for it.
     */
    public static final String[] titles = new String[]{"流水", "订单", "客流", "优惠", "单均", "人均", "实收",};

    private BarChart chart;
    private TextView trendText;

    /**
     * Last list passed to setTimeInfos, kept so a metric change can redraw without new data.
     */
    private List<BusinessDetailResp.TimeInfoBean> timeInfos;

    /**
     * Created on first use and reused afterwards.
     */
    private SingleSelectWindow<String> selectWindow;


    public ManagerBusinessDataTimeView(Context context) {
        super(context);
        initView();
    }

    public ManagerBusinessDataTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ManagerBusinessDataTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here: it inflates into this layout, shows the first metric as the
     * starting choice and styles the chart; the label text set here is what renderChart switches
     * on.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_standard_manager_business_data_time, this);

        trendText = (TextView) findViewById(R.id.txt_select_trend);
        trendText.setText(titles[0]);
        trendText.setOnClickListener(v -> showTrendSelector());

        chart = (BarChart) findViewById(R.id.line_barchart);
        styleChart(chart);
    }


    /**
     * One-time chart setup: a marker for highlighted bars, the rounded-bar renderer, bottom X
     * labels, a left Y axis from zero, and no legend, description, grid or right axis.
     */
    private void styleChart(BarChart chart) {

        MarkerView mv = new MyMarkerView(getContext());
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDescription(null);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);

        chart.setHighlightFullBarEnabled(true);

        chart.getLegend().setEnabled(false);

        // Replaces the default renderer so bars are drawn with rounded tops.
        chart.setRenderer(new CustomBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0x26C8CCD5);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8);
        xAxis.setTextColor(0xFFA1A2AF);
        xAxis.setAvoidFirstLastClipping(true);
        // Granularity 1 keeps X labels on whole indexes, matching the integer x given to each
        // entry.
        xAxis.setGranularity(1f);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextSize(8);
        axisLeft.setTextColor(0xFFA1A2AF);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
    }

    private void showTrendSelector() {
        if (selectWindow == null) {
            // The context is cast to Activity, so this view must be created with an Activity
            // context.
            selectWindow = new SingleSelectWindow<>((Activity) getContext(), Arrays.asList(titles), StringContentWrapper.INSTANCE);
            // On selection the label takes the chosen title and the kept list is redrawn; before
            // any data arrives setTimeInfos returns without drawing.
            selectWindow.setOnSingleSelectListener(s -> {
                trendText.setText(s);
                setTimeInfos(timeInfos);

            });
        }

        // API 19 and up use the overload with gravity and a 220 px x offset; older versions use
        // the window's own fallback.
        if (Build.VERSION.SDK_INT >= 19)
            selectWindow.showAsDropDown(trendText, 220, 0, Gravity.END);
        else
            selectWindow.showAsDropDownFix(trendText, Gravity.END);
    }

    /**
     * Builds one entry per bean at x = its list index, valued by the current label's metric, with
     * the bean attached as entry data for the marker.
     */
    private void renderChart(List<BusinessDetailResp.TimeInfoBean> timeInfoBeans) {
        // Clearing first drops the previous data before the new set is added.
        chart.clear();

        IAxisValueFormatter formatter = new XAxisValueFormatter(timeInfoBeans);
        chart.getXAxis().setValueFormatter(formatter);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < timeInfoBeans.size(); i++) {
            BusinessDetailResp.TimeInfoBean bean = timeInfoBeans.get(i);
            BarEntry barEntry = null;

            switch (trendText.getText().toString()) {
                case "流水":
                    // The title is written into the bean itself, so the caller's list objects
                    // carry the last chosen metric for the marker to show.
                    bean.setTitle("流水");
                    barEntry = new BarEntry(i, bean.getFoodAmount(), bean);
                    break;
                case "优惠":
                    bean.setTitle("优惠");
                    barEntry = new BarEntry(i, bean.getPromotionAmount(), bean);
                    break;
                case "人均":
                    bean.setTitle("人均");
                    barEntry = new BarEntry(i, bean.getAvgPersonAmount(), bean);
                    break;
                case "单均":
                    bean.setTitle("单均");
                    barEntry = new BarEntry(i, bean.getAvgOrderAmount(), bean);
                    break;
                case "实收":
                    bean.setTitle("实收");
                    barEntry = new BarEntry(i, bean.getPaidAmount(), bean);
                    break;
                case "客流":
                    bean.setTitle("客流");
                    barEntry = new BarEntry(i, bean.getPersonNum(), bean);
                    break;
                case "订单":
                    bean.setTitle("订单");
                    barEntry = new BarEntry(i, bean.getOrderNum(), bean);
                    break;
            }

            // A label matching no case leaves barEntry null, and that bean gets no bar.
            if (barEntry != null) {
                values.add(barEntry);
            }

        }

        // Values are not drawn on bars; setColor below replaces the colour list with one colour,
        // so the renderer takes its single-colour path.
        BarDataSet set1 = new BarDataSet(values, "");
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#DD4F7A"));
        set1.setColors();

        set1.setHighLightAlpha(255);
        set1.setColor(Color.parseColor("#1398FF"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10);
        // Each bar is 0.4 of one x unit wide, leaving gaps between neighbouring indexes.
        data.setBarWidth(0.4f);

        chart.setData(data);

        chart.invalidate();
    }

    /**
     * The list is stored even when CommonUitls.isEmpty reports it empty, but then nothing is drawn
     * and the previous chart stays on screen.
     */
    public void setTimeInfos(List<BusinessDetailResp.TimeInfoBean> timeInfos) {
        this.timeInfos = timeInfos;
        if (CommonUitls.isEmpty(timeInfos)) return;

        renderChart(this.timeInfos);
    }

    /**
     * Turns an X index into a label taken from the bean at that position.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {

        private List<BusinessDetailResp.TimeInfoBean> timeInfos;

        XAxisValueFormatter(List<BusinessDetailResp.TimeInfoBean> timeInfos) {
            this.timeInfos = timeInfos;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // With no data the raw axis value is shown as text.
            if (CommonUitls.isEmpty(timeInfos)) return String.valueOf(value);

            // Positions outside the list, such as -1 or size, get an empty label.
            if (value < 0 || value >= timeInfos.size()) {
                return "";
            }
            // The cast truncates, so 2.0 maps to the third bean.
            BusinessDetailResp.TimeInfoBean bean = timeInfos.get((int) value);
            if (bean == null || TextUtils.isEmpty(bean.getTimeName()))
                return "";

            // A two-character name becomes an hour, e.g. "09" gives "09:00"; eight characters go
            // to CalendarUtils.formatDate; any other length gets no label.
            if (bean.getTimeName().length() == 2) {
                return String.format("%s:00", bean.getTimeName());
            } else if (bean.getTimeName().length() == 8) {
                return CalendarUtils.formatDate(bean.getTimeName());
            } else {
                return "";
            }

        }
    }


    /**
     * Pop-up for a highlighted bar, filled from the bean stored as entry data.
     */
    public static class MyMarkerView extends MarkerView {

        private TextView titleText;
        private TextView dateText;

        private MPPointF offset = new MPPointF();


        /**
         * Constructor. Sets up the MarkerView with a custom layout resource.
         */
        public MyMarkerView(Context context) {
            super(context, R.layout.item_marker_trend);
            titleText = (TextView) findViewById(R.id.txt_title);
            dateText = (TextView) findViewById(R.id.txt_date);
        }


        /**
         * Puts the marker 20 px right of the point, or its width plus 20 px left when posX is past
         * half the chart view's right coordinate; it sits below the point in the upper half of the
         * height and above it in the lower half.
         */
        @Override
        public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

            this.offset.x = getOffset().getX();

            if (posX > getChartView().getRight() / 2f) {
                this.offset.x = -getWidth() - 20;
            } else {
                this.offset.x = 20;
            }

            if (posY > getChartView().getHeight() / 2f) {
                this.offset.y = -getHeight();
            } else {
                this.offset.y = 0;
            }
            return this.offset;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Entries without a bean keep the previous texts; the base call still runs afterwards.
            if (e.getData() instanceof BusinessDetailResp.TimeInfoBean) {
                BusinessDetailResp.TimeInfoBean bean = (BusinessDetailResp.TimeInfoBean) e.getData();
                // Shows the title stored by renderChart and the bar's value formatted by
                // CommonUitls.formatNumber.
                titleText.setText(String.format("%s：%s", bean.getTitle(), CommonUitls.formatNumber(e.getY())));

                // Same length rules as the axis labels; other lengths leave the previous date
                // text.
                if (!TextUtils.isEmpty(bean.getTimeName())) {
                    if (bean.getTimeName().length() == 2) {
                        dateText.setText(String.format("时间：%s:00", bean.getTimeName()));
                    } else if (bean.getTimeName().length() == 8) {
                        dateText.setText(String.format("时间：%s", CalendarUtils.formatDate(bean.getTimeName())));
                    }
                }
            }

            super.refreshContent(e, highlight);
        }
    }



}
