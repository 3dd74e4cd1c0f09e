/*
 * Draws the top five food sales estimates as a horizontal bar chart under a date-range label, and
 * opens the full estimate screen when the panel is tapped. Tapping the label opens a DateWindow.
 * On dismissal the label shows the new day-to-next-day range and the presenter reloads, later
 * returning the list through showFoodEstimate. setChartData reverses that list and gets bar
 * entries from the presenter at x steps of 10. It also installs an axis formatter that maps each x
 * back to the same list and labels it with food name and unit.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.estimate.food.foodestimate.FoodEstimateActivity;
import com.pelvatix.supplychain.mendianbao.model.FoodEstimateTopNList;
import com.pelvatix.supplychain.mendianbao.shop.DateWindow;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 菜品销售预估排行
 */
public class FoodEstimateTopFiveView extends FrameLayout
    implements FoodEstimateTopFiveContract.IFoodEstimateTopFiveView,
      View.OnClickListener {

    private HorizontalBarChart barChart;

    private TextView dateText;

    private FoodEstimateTopFiveContract.IFoodEstimateTopFivePresenter presenter;

    /**
     * Set only by the Activity constructor; the date picker and the no-permission dialog both use
     * it, so those paths need that constructor.
     */
    private Activity activity;

    public FoodEstimateTopFiveView(@NonNull Activity context) {
        super(context);
        this.activity = context;
        initView();
    }

    public FoodEstimateTopFiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public FoodEstimateTopFiveView(@NonNull Context context, @Nullable AttributeSet attrs,
        @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_customer_foodestimate_topfive, this);
        bindViews();
    }


    private void configureChart(HorizontalBarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setNoDataText("暂无数据");
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Turns the design size 11 into pixels with AutoSizeUtils and back to dp with
        // ViewUtils.px2dp, since MPAndroidChart's setTextSize takes a dp value.
        xAxis.setTextSize(ViewUtils.px2dp(getContext(), AutoSizeUtils.dp2px(Utils.getContext(), 11)));
        xAxis.setTextColor(getContext().getResources().getColor(R.color.base_text_gray));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The value axis starts at zero so bar lengths stay proportional to the estimates.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawAxisLine(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.setExtraBottomOffset(0f);
        chart.setExtraTopOffset(10f);

        chart.setFitBars(true);

        chart.animateX(500);
    }

    private void bindViews() {

        barChart = findViewById(R.id.chart_horizontal_bar);

        dateText = findViewById(R.id.txt_date);
        dateText.setOnClickListener(this);

        String formatTime = formatDateRange(new Date());
        dateText.setText(formatTime);

        configureChart(barChart);
        // Clicks on the panel outside the date label check the comma-separated rights string
        // through RightUtils. If the check passes, the estimate screen opens; otherwise a dialog
        // reports the missing right.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasRight = RightUtils
                    .checkRight("mendianbao.caipinyugu.query,mendianbao.dandiancaipinyugu.query");
                if(hasRight){
                    Intent intent = new Intent(getContext(), FoodEstimateActivity.class);
                    getContext().startActivity(intent);
                    return;
                }
                DialogUtils.showDialog(activity,"无权限","您没有菜品销售预估查看权限","确定", new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void showDatePicker() {

        final DateWindow dateWindow = new DateWindow(activity);
        dateWindow.setDate(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd"));
        dateWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal relabels the range and reloads for the window's selected date.
                String formatTime = formatDateRange(dateWindow.getSelectedDate());
                dateText.setText(formatTime);
                presenter.loadFoodEstimate(dateWindow.getSelectedDate());
            }
        });

    }

    private void setChartData(List<FoodEstimateTopNList.FoodEstimateTopN> dataList) {
        if (dataList != null && dataList.size() > 0) {

            // Reverses the caller's list in place, so the first item received gets the highest x.
            // The formatter built below receives this same reversed list and stays aligned with
            // the entries.
            Collections.reverse(dataList);
            List<BarEntry> entries = presenter.convertToBarEntries(dataList);

            barChart.clear();

            BarDataSet set = new BarDataSet(entries, "");
            set.setDrawValues(false);
            // One colour per bar in entry order, five for the five requested foods.
            set.setColors(-1930612, -1005943, -8401167, -8791861, -999031);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10);
            // Bars are 0.5 wide while entries are 10 apart along x.
            data.setBarWidth(0.5f);

            AxisBase axisBase = barChart.getXAxis();
            // One label per food, so each bar gets its own name.
            axisBase.setLabelCount(dataList.size());
            axisBase.setValueFormatter(new XAxisValueFormatter(dataList));

            barChart.setData(data);

        } else {
            // An empty or null list clears the chart, which then shows the no-data text set in
            // configureChart.
            barChart.clear();
        }
    }

    private class XAxisValueFormatter implements IAxisValueFormatter {

        private final List<FoodEstimateTopNList.FoodEstimateTopN> foods;

        public XAxisValueFormatter(List<FoodEstimateTopNList.FoodEstimateTopN> dataList) {
            this.foods = dataList;
        }

        /**
         * Axis value 20 maps to index 2 (20 / 10), and values outside 0 up to size × 10 give an
         * empty label. Labels over seven characters keep the first four and last three characters
         * around "...", e.g. "ABCDEFGH(kg)" becomes "ABCD...kg)".
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            if (CommonUitls.isCollectionEmpty(foods)){
                return String.valueOf(value);
            }

            String label = "";
            if (value >= 0 && value / 10f < foods.size()){
                label = foods.get((int)value / 10).getFoodName().concat("(")
                        .concat(foods.get((int)value / 10).getUnit()).concat(")");
                if (label.length() > 7){
                    String ellipsize = label.substring(4, label.length() - 3);
                    label = label.replace(ellipsize, "...");
                }
            }
            return label;
        }
    }

    /**
     * Returns the given day and the next in yyyy.MM.dd joined by "~", the same one-day span the
     * presenter queries.
     */
    public String formatDateRange(Date date) {
        String tomorrow = CalendarUtils.formatDate(CalendarUtils.getNextDay(date), "yyyy.MM.dd");
        String today = CalendarUtils.formatDate(date, "yyyy.MM.dd");
        return today.concat("~").concat(tomorrow);
    }

    /**
     * Called by the presenter, which holds this concrete class, after its own null and isActive
     * checks.
     */
    public void showFoodEstimate(List<FoodEstimateTopNList.FoodEstimateTopN> dataList) {
        setChartData(dataList);
    }

    @Override
    public boolean isActive() {
        return getContext() != null;
    }

    @Override
    public void setPresenter(FoodEstimateTopFiveContract.IFoodEstimateTopFivePresenter presenter) {
        // The presenter goes through CommonUitls.checkNotNull before being stored, since
        // setChartData and the picker both call into it.
        CommonUitls.checkNotNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_date) {
            showDatePicker();
        }
    }
}
