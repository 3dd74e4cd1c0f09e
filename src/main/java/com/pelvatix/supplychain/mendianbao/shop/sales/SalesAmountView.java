/*
 * Renders a shop's sales card: the paid amount as text, a ring chart of paid amount against the
 * day's planned figure, a trend line of income amounts, and a day-over-day change label. The chart
 * styling is applied once in initView, which every constructor calls. Each showAmount call then
 * resets the text and line chart before redrawing from the new data. The static helpers formatRate
 * and buildTrendText turn two amounts into an arrow-prefixed percentage string and colour it.
 * Clicking the line chart or the amount group opens one of two sales-amount screens, chosen by the
 * store type.
 */
package com.pelvatix.supplychain.mendianbao.shop.sales;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the ISalesAmountView of the sales-amount contract. The same instance handles clicks for
 * the line chart and for the amount group.
 */
public class SalesAmountView extends LinearLayout implements SalesAmountContract.ISalesAmountView, View.OnClickListener {
    /**
     * foodAmountView receives the formatted paid amount and rateView the coloured day-over-day
     * trend. Both are cleared at the start of every showAmount call.
     */
    private TextView foodAmountView, rateView;
    private PieChart pieChart;
    /**
     * Declared as CustomLineChart but passed to setupLineChart, which takes a LineChart, so the
     * shared line-chart setup applies to it.
     */
    private CustomLineChart lineChart;

    public SalesAmountView(Context context) {
        super(context);
        initView();
    }

    public SalesAmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SalesAmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Builds the ring's centre text as the fixed "计划" line above the planned total. The first line
     * gets a 10dp size and grey colour, and the rest gets 13dp and the accent colour. Span
     * boundaries come from completed.length(), which includes the newline, so the newline is
     * styled with the first line.
     */
    private SpannableString buildCenterText(String totalAmount) {
        final String completed = "计划\n";
        String result = completed + totalAmount;
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), 0, completed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFABABAB), 0, completed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 13)), completed.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF45A2D0), completed.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Joins the prefix and trend as str + trend and tints the whole string, prefix included. Text
     * containing "↑" gets one colour and text containing "↓" another. Any other text, such as
     * "持平", comes back uncoloured, and an empty trend returns null. For example, "同昨日" with "↑20%"
     * yields "同昨日↑20%" in the up colour.
     */
    public static SpannableString buildTrendText(String trend, String str) {
        if (TextUtils.isEmpty(trend)) return null;
        String result = str + trend;
        SpannableString spannableString = new SpannableString(result);
        ForegroundColorSpan trendSpan;
        if (trend.contains("↑")) {
            trendSpan = new ForegroundColorSpan(0xFF28D781);
        } else if (trend.contains("↓")) {
            trendSpan = new ForegroundColorSpan(0xFFF65858);
        } else return spannableString;
        spannableString.setSpan(trendSpan, 0, str.length() + trend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @NonNull
    public static String formatRate(double actual, double planned) {
        String comparePercent;
        // With planned equal to zero no ratio is taken and the result is empty, so the caller
        // shows no trend.
        if (planned != BigDecimal.ZERO.doubleValue()) {
            // rate is the relative change (actual - planned) / planned. For example, actual 120
            // and planned 100 gives 0.2, which is then multiplied by 100 to two decimals, so about
            // 20 goes into formatWan, behind an up arrow.
            float rate = CommonUitls.divide(CommonUitls.subtract(actual, planned).floatValue(), planned).floatValue();
            if (rate == BigDecimal.ZERO.floatValue()) {
                comparePercent = "持平";
            } else if (rate > BigDecimal.ZERO.floatValue()) {
                comparePercent = "↑" + CommonUitls.formatWan(CommonUitls.multiplyTo2Decimals(rate, 100.0).doubleValue()) + "%";
            } else if (rate < BigDecimal.ZERO.floatValue()) {
                // The rate is negated so the number after the down arrow is always positive. For
                // example, 80 against 100 gives rate -0.2 and a down arrow followed by the
                // formatted 20.
                comparePercent = "↓" + CommonUitls.formatWan(CommonUitls.multiplyTo2Decimals(-rate, 100.0).doubleValue()) + "%";
            } else {
                comparePercent = "";
            }
        } else {
            comparePercent = "";
        }
        return comparePercent;
    }


    /**
     * 趋势折线图
     */
    private void setupLineChart(LineChart lineChart) {
        // Dragging is on and scaling is off, so the fixed six-unit window set in updateLineChart
        // can only be panned, not zoomed.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        YAxis right = lineChart.getAxisRight();
        right.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.setNoDataText("暂时无数据");
        lineChart.setHighlightPerDragEnabled(false);
        {
            YAxis leftAxis = lineChart.getAxisLeft();
            // Left-axis labels go through formatWan, the same formatter used for the amount text,
            // so the axis and the card read alike.
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return CommonUitls.formatWan(value);
                }
            });
            leftAxis.setEnabled(true);   //设置左侧的y轴是否显示
            leftAxis.setLabelCount(3);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(0xFFDEE2E5);
            leftAxis.setTextColor(0x807B8A97);  //文本颜色 半透明
            leftAxis.setTextSize(3F);
            leftAxis.setAxisLineColor(Color.TRANSPARENT);  //坐标轴对应的线
        }
    }

    /**
     * 饼图
     */
    private void setupPieChart(PieChart pieChart) {
        pieChart.getDescription().setEnabled(false);
        // The hole is enabled with radius 85 and a transparent colour, so the pie draws as a thin
        // ring with the centre text from buildCenterText inside.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        // Percent values are on, but the value formatter set in updatePieChart ignores the
        // incoming value and prints its own captured percent.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setHoleRadius(85F);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setExtraOffsets(0, 5, 0, 5);
        pieChart.setNoDataText("暂无数据");

        // The legend is given a position and then disabled, so none of these alignment settings
        // show while it stays off.
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }


    /*
     * 设置饼图
     */
    private void updatePieChart(float expect, float actual) {
        // Clears the previous data before building new entries, so an earlier ring is not left
        // behind.
        pieChart.clear();
        // percent is the paid share of the plan. For example, expect 200 and actual 50 gives 25,
        // and an expect of zero forces 0 rather than dividing by zero.
        float percent = expect != 0 ? actual * 100F / expect : 0;

        pieChart.setCenterText(buildCenterText(CommonUitls.formatWan(expect)));

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Above 100 percent the ring is drawn completely filled, with a 0 "计划" slice and a 100
        // "已完成" slice. The label still shows the real percent, such as 150, through the formatter.
        // Otherwise the slices are 100 - percent and percent, for example 75 and 25.
        if (percent > 100) {
            entries.add(new PieEntry(BigDecimal.ZERO.floatValue(), "计划"));
            entries.add(new PieEntry(100, "已完成"));

        } else {
            entries.add(new PieEntry(100 - percent, "计划"));
            entries.add(new PieEntry(percent, "已完成"));
        }
        String label = "pieChart";
        PieDataSet dataSet = new PieDataSet(entries, label);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setValueLineColor(Color.TRANSPARENT);  //设置线的颜色  划分指示线

        dataSet.setValueTextColor(0xFFF4833B);//这段文字颜色
        dataSet.setValueTextSize(8.7F);
        dataSet.setValueFormatter(new PieCharValueFormatter(percent));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // Colours are matched by entry order: the first goes to "计划" and the second to "已完成".
        // Setting them after PieData is built still works, because the same dataSet object is
        // held.
        dataSet.setColors(new int[]{0xFFE4E4E4, 0xFF46A2D0});
        pieChart.setData(pieData);

    }


    /**
     * 趋势图
     */

    private void updateLineChart(List<BusinessSumResp> businessSumResp) {
        // Each point's x value is its list index and its y value is incomeAmt parsed to two
        // decimals, so list order is the left-to-right order on the chart.
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < businessSumResp.size(); i++) {
            yValues.add(new Entry(i, CommonUitls.parseFloatTo2Decimals(businessSumResp.get(i).getIncomeAmt())));
        }
        LineDataSet lineDataSet = new LineDataSet(yValues, "cashRunning");
        lineDataSet.setHighlightEnabled(false); //选中折点信息时显示
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setColor(0xFF83D4F4);   //线的颜色
        lineDataSet.setCircleColor(0xFF45A2D0);
        lineDataSet.setCircleRadius(2F);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        int[] drawableColor = new int[]{0x21F5FCFF, 0x33E2F5FF, 0xB2B1E4FF};
        // From API level 18 the area under the line is filled with a three-stop top-to-bottom
        // gradient. On older levels the middle stop is used as a solid fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, drawableColor);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(drawableColor[1]);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        // The axis top is 30% above the highest value, with a floor of 10. For example, a maximum
        // of 500 gives 650, and a maximum of 5 gives 6.5, which is raised to 10.
        float yMax = (float) (lineData.getYMax() * 1.3);
        if (yMax < 10) yMax = 10;
        lineChart.getAxisLeft().setAxisMaximum(yMax);
        // The axis bottom is the lowest data value itself, so the lowest point sits on the bottom
        // edge.
        lineChart.getAxisLeft().setAxisMinimum(lineData.getYMin());
        lineChart.setData(lineData);
        // Setting the minimum and maximum visible x range to 6 fixes the window at six x units.
        // Longer series are panned by dragging.
        lineChart.setVisibleXRangeMinimum(6F);
        lineChart.setVisibleXRangeMaximum(6F);  //设置看见的x最大范围


    }


    /**
     * Labels only the "已完成" slice, with the percent captured when the chart was built. Every other
     * entry gets an empty string, so only one value is drawn outside the ring.
     */
    private static class PieCharValueFormatter implements IValueFormatter {
        private final float percent;

        PieCharValueFormatter(float percent) {
            this.percent = percent;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (entry instanceof PieEntry && TextUtils.equals(((PieEntry) entry).getLabel(), "已完成")) {
                // The float percent is turned into text with String.format("%s", ...), then
                // formatted to two decimals and given a "%" sign.
                return CommonUitls.formatTwoDecimalsFromString(String.format("%s", percent)) + "%";
            }
            return "";
        }
    }

    @Override
    public void showAmount(BusinessData businessData, List<BusinessSumResp> businessSumResp) {
        // Both text views and the line chart are reset first, so a call with null data or an empty
        // list does not leave earlier values in them.
        foodAmountView.setText("");
        rateView.setText("");
        lineChart.clear();
        if (businessData != null) {
            foodAmountView.setText(CommonUitls.formatWan(businessData.getPaidAmount()));
            // The ring compares paid amount against getDayIndex, which is passed as the planned
            // (expect) argument.
            updatePieChart(businessData.getDayIndex(), businessData.getPaidAmount());
        }

        if (!CommonUitls.isCollectionEmpty(businessSumResp)) {
            // The list is read as oldest to newest. The last element is taken as today, and the
            // one before it as yesterday.
            BusinessSumResp today = businessSumResp.get(businessSumResp.size() - 1);
            // The day-over-day label needs at least two entries. With one entry the label stays
            // empty but the line chart is still drawn.
            if (businessSumResp.size() >= 2) {
                BusinessSumResp yesterday = businessSumResp.get(businessSumResp.size() - 2);
                String rate = formatRate(CommonUitls.parseYuanAmount(today.getIncomeAmt()), CommonUitls.parseYuanAmount(yesterday.getIncomeAmt()));
                rateView.setText(buildTrendText(rate, "同昨日"));
            }

            updateLineChart(businessSumResp);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the view as active while it has a context.
        return getContext() != null;
    }

    @Override
    public void setPresenter(SalesAmountContract.ISalesAmountPresenter presenter) {
    }

    public void initView() {
        // Inflates the layout with this view as the root, so the findViewById calls below resolve
        // inside it. The chart and text fields are only set here, and showAmount relies on them.
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_sales_amount, this);
        lineChart = findViewById(R.id.line_chart);
        lineChart.setOnClickListener(this);
        this.setupLineChart(lineChart);
        pieChart = findViewById(R.id.pie_chart_sale_amount);
        this.setupPieChart(pieChart);

        foodAmountView = findViewById(R.id.txt_foodAmount);
        rateView = findViewById(R.id.txt_rate);

        View salesStatistics = findViewById(R.id.rl_amount_group);
        salesStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The route depends only on UserConfig.isRisStore, whichever of the two clickable views
        // was tapped.
        if (UserConfig.isRisStore()) {
            ARouter.getInstance().build("/main/rissaleamount").navigation();
        } else{
            ARouter.getInstance().build("/main/newsaleamount").navigation();}
    }


}
