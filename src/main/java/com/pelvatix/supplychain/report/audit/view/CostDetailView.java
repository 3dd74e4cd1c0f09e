/*
 * Draws a cost breakdown inside a collapsible card, as a donut chart with the total in its hole
 * and a legend row for each cost. setData turns a cost response into six named, formatted amounts.
 * setStructureData then either clears the chart and legend for an empty list or hands the list to
 * renderStructures. That method shortens long names, sums the amounts and, when the total is not
 * zero, adds a legend row with each share and amount, then loads the pie entries through
 * setPieData. Slice and legend colours both come from sliceColors by item index, so row i and
 * slice i share a colour.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.ReportStructure;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 成本结构 控件
 */
public class CostDetailView extends BaseAuditView {
    /**
     * The fields below are set by the three-argument constructor, which the other constructors
     * delegate to.
     */
    private ImageView closeButton;
    private LinearLayout contentLayout, structureLayout;
    private PieChart pieChart;
    /**
     * Kept to build legend views and to read the report_space string after construction.
     */
    private Context context;
    /**
     * Six colours; the legend picks colour i % 6 and the chart's data set cycles through the same
     * list by entry index, so the two agree for any count of items.
     */
    private List<Integer> sliceColors;

    public CostDetailView(Context context) {
        this(context, null);
    }

    public CostDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ViewGroup parent = (ViewGroup) View.inflate(context, R.layout.view_cost_detail, null);
        addView(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentLayout = findViewById(R.id.llayout_group);
        closeButton = findViewById(R.id.img_close);

        // Same fade transition and collapse toggle as BusinessView, here acting on contentLayout.
        LayoutTransition mTransition = new LayoutTransition();
        ObjectAnimator alphaAppearAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        mTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, alphaAppearAnimator);//指定类型的动画
        alphaAppearAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        mTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, alphaAppearAnimator);
        parent.setLayoutTransition(mTransition);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentLayout.getVisibility() == View.VISIBLE) {
                    contentLayout.setVisibility(View.GONE);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
                }
            }
        });

        pieChart = findViewById(R.id.pie_chart);
        // Chart styling is applied once here, before any data arrives; setPieData later only
        // replaces the data.
        initPieChart();
        structureLayout = findViewById(R.id.llayout_structure);

        sliceColors = new ArrayList<>();
        sliceColors.add(0xff64a0f1);
        sliceColors.add(0xff87c583);
        sliceColors.add(0xfff0d36c);
        sliceColors.add(0xffce5e69);
        sliceColors.add(0xff8769d6);
        sliceColors.add(0xff7ec6c8);
    }

    /**
     * Two-line hole text: the title part, five characters including the newline, is 10dp in one
     * colour, and the value after it is 18dp bold in another. For value 1234.5 the string is 11
     * characters, with spans [0,5) and [5,11).
     */
    private SpannableString buildCenterText(String value) {
        // 标题连同换行符
        String str = "成本总额\n";
        StringBuilder builder = new StringBuilder();
        builder.append(str).append(value);

        SpannableString sString = new SpannableString(builder.toString());
        sString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(0xff7b7b7b), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 18)), str.length(), sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new StyleSpan(Typeface.BOLD), str.length(), sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(0xff7b8a97), str.length(), sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sString;
    }

    /**
     * Builds one legend line of name, amount and rate. The name is padded with one report_space
     * for each character it is short of length, plus one separator, so shorter names line up with
     * the longest; 水 with length 5 gets 4 + 1 spaces. A truncated 9-character name gets only the
     * separator, since length - 9 is negative. An empty amount becomes ￥0.
     */
    private SpannableString buildLegendText(String name, String rate, String amount, int length) {
        StringBuilder builder = new StringBuilder(name);
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < length - name.length(); i++) {
                builder.append(context.getString(R.string.report_space));
            }
            builder.append(context.getString(R.string.report_space));
        }
        name = builder.toString();
        if (!TextUtils.isEmpty(amount)) {
            amount = "￥" + amount + context.getString(R.string.report_space);
        } else {
            amount = "￥0" + context.getString(R.string.report_space);
        }
        rate = rate + "%";

        // Lengths are measured after padding and symbol insertion so that the spans fall on the
        // final text.
        int str1Length = name.length();
        int str2Length = amount.length();
        StringBuilder builder1 = new StringBuilder();
        builder1.append(name).append(amount).append(rate);

        SpannableString sString = new SpannableString(builder1.toString());
        sString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), 0, str1Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(0xff868686), 0, str1Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 11)), str1Length, str1Length + str2Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(0xff2f2f2f), str1Length, str1Length + str2Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), str1Length + str2Length, sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(0xff868686), str1Length + str2Length, sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sString;
    }

    /**
     * Always six entries in a fixed order, so the six slice colours map one to one; amounts are
     * formatted to strings here and parsed back in renderStructures.
     */
    private List<ReportStructure> buildStructures(CostDetailResp data) {
        List<ReportStructure> list = new ArrayList<>();
        list.add(new ReportStructure("库存耗用额", CommonUitls.formatDecimal(data.getInventoryCost(), 2)));
        list.add(new ReportStructure("成品损耗", CommonUitls.formatDecimal(data.getFoodCost(), 2)));
        list.add(new ReportStructure("坐支费用", CommonUitls.formatDecimal(data.getPayout(), 2)));
        list.add(new ReportStructure("水", CommonUitls.formatDecimal(data.getWaterCost(), 2)));
        list.add(new ReportStructure("电", CommonUitls.formatDecimal(data.getElectricCost(), 2)));
        list.add(new ReportStructure("燃气", CommonUitls.formatDecimal(data.getGasCost(), 2)));
        return list;
    }

    /**
     * A hole radius of 80 leaves a thin ring. The hole is transparent so the card background shows
     * through, and the no-data text appears while the chart holds no data, such as after clear().
     */
    private void initPieChart() {
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        pieChart.setUsePercentValues(true);//设置百分比
        pieChart.setDrawEntryLabels(false);//不显示扇区标签
        /**
         * 关闭没有必要的东西
         */
        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setHoleRadius(80f);
        pieChart.setExtraOffsets(0f, 5f, 0f, 5f);//设置饼状图距离上下左右的偏移量

        pieChart.setNoDataText("暂无数据");
    }

    /**
     * Each legend row is a horizontal layout with an 11dp square swatch in the slice colour and a
     * single-line text 5dp to its right; rows stack 8dp apart in parent.
     */
    private void addLegendItem(SpannableString str, int color, LinearLayout parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.START);
        layout.setVerticalGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(color);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(Utils.getContext(), 11),
                AutoSizeUtils.dp2px(Utils.getContext(), 11)));
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.START);
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(Utils.getContext(), 10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AutoSizeUtils.dp2px(Utils.getContext(), 5);
        textView.setText(str);
        layout.addView(textView, params);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AutoSizeUtils.dp2px(Utils.getContext(), 8);
        parent.addView(layout, layoutParams);
    }

    /**
     * Clearing first drops the previous data before the new set is attached; value labels are
     * hidden because the legend rows already show each share.
     */
    private void setPieData(ArrayList<PieEntry> yVals) {
        pieChart.clear();
        PieDataSet pieChartDataSet;
        pieChartDataSet = new PieDataSet(yVals, "pieChart");
        pieChartDataSet.setDrawValues(false);//不显示百分比
        pieChartDataSet.setColors(sliceColors);
        pieChartDataSet.setAutomaticallyDisableSliceSpacing(true);//扇区过小时自动去掉扇区间隔
        PieData pieChartDataSets = new PieData(pieChartDataSet);
        pieChart.setData(pieChartDataSets);
    }

    /**
     * Returns the padding width for buildLegendText: the longest name, capped at 7. Names over 7
     * characters are cut in place to 6 characters plus ..., so the list passed in is changed. With
     * the six names from buildStructures the result is 5.
     */
    private int clearStructureNames(List<ReportStructure> list) {
        int length = 0;
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (name.length() > 7) {
                list.get(i).setName(name.substring(0, 6) + "...");   //超出的截断
                length = 7;
            } else if (length < name.length()) {
                length = name.length();
            }
        }
        return length;
    }

    private void renderStructures(List<ReportStructure> list, LinearLayout parent) {
        parent.removeAllViews();

        // Names are shortened before the legend loop, because the legend padding uses the returned
        // width.
        int maxLength = clearStructureNames(list);
        float totalSum = 0;
        // The total is summed as float from the formatted amount strings. A list whose total is 0
        // gets no legend rows, yet its zero entries are still added to the chart.
        for (ReportStructure temp : list) {
            float add = CommonUitls.toFloat(CommonUitls.toFloat(temp.getAmount()) + "");
            totalSum += add;
        }
        ArrayList<PieEntry> yVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ReportStructure temp = list.get(i);
            float value = CommonUitls.toFloat(temp.getAmount());
            // Share in percent: amounts 30 and 10 with a total of 40 give 75 and 25. Skipping this
            // when the total is 0 avoids dividing by zero.
            if (totalSum != 0) {
                double rate = CommonUitls.multiply(CommonUitls.divide(value, totalSum).doubleValue(), 100).doubleValue();
                SpannableString nameStr = buildLegendText(temp.getName(), CommonUitls.formatAmount(rate), CommonUitls.formatAmount(value), maxLength);
                // The colour index follows the item index, matching the slice colour the data set
                // uses for the same entry.
                addLegendItem(nameStr, sliceColors.get(i % sliceColors.size()), parent);
            }
            yVals.add(new PieEntry(value, temp.getName()));
        }

        // The hole shows the summed total, which is 0 for an all-zero list.
        pieChart.setCenterText(buildCenterText(CommonUitls.formatFloat(totalSum)));
        setPieData(yVals);
    }

    public void setStructureData(List<ReportStructure> list) {
        // An empty list clears both the chart and the legend, so values from an earlier call do
        // not stay on screen.
        if (CommonUitls.isEmpty(list)) {
            pieChart.clear();
            structureLayout.removeAllViews();
            return;
        }
        renderStructures(list, structureLayout);
    }

    public void setData(CostDetailResp bean) {
        // A null response leaves the previous chart and legend in place.
        if (bean == null)
            return;

        setStructureData(buildStructures(bean));
    }
}
