/*
 * Draws an attendance pie chart and fills six attendance statistic rows from one list of items.
 * bindData sets the comparison labels, then toReportStructures walks the items: a type "0" item
 * sets the total count, and types "1" to "6" each fill their row and become one named amount.
 * updateChart turns those amounts into pie slices and puts the total in the centre. The count
 * field links these steps, so the conversion must run before the chart update.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.report.model.ReportStructure;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HrChartView extends BaseAuditView {

    /**
     * Pie chart from the inflated layout; every chart method in this class writes to it.
     */
    private PieChart chart;
    /**
     * Total count from the latest type "0" item, shown in the chart centre; it keeps its old value
     * when a bind has no type "0" item.
     */
    private String count;
    /**
     * Six slice colours, applied by the slice's position in the data set rather than by its type.
     */
    private List<Integer> colors;

    public HrChartView(Context context) {
        this(context, null);
    }

    public HrChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added, so the LayoutParams on the next
        // line decide its size.
        ViewGroup view = (ViewGroup) inflate(context, R.layout.view_audit_hr_chart, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Looked up only after addView, so findViewById can reach the inflated child.
        chart = (PieChart) findViewById(R.id.pie_chart);
        // Fixed chart settings are applied once here, before any data is bound.
        setupChart();
        // slice colors of the pie chart
        colors = new ArrayList<>();
        // Order matters: the first slice added in updateChart gets the first colour, the second
        // slice the second, and so on.
        colors.add(0xFF64A0F1);
        colors.add(0xFF87C583);
        colors.add(0xFFF0D36C);
        colors.add(0xFFCE5E69);
        colors.add(0xFF8769D6);
        colors.add(0xFF7EC6C8);
    }


    /**
     * Settings that never change between binds: a transparent centre hole with text and no legend,
     * description, slice labels or drawn values, and no highlight on tap.
     */
    private void setupChart() {
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setDrawCenterText(true);
        // Slices are sized by their share of the total, so only the relative sizes of the amounts
        // matter.
        chart.setUsePercentValues(true);
        chart.setDrawEntryLabels(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHoleColor(Color.TRANSPARENT);
        // A hole radius of 80 percent of the pie leaves a thin ring, with room for the two-line
        // centre text.
        chart.setHoleRadius(80f);
        chart.setExtraOffsets(0, 5, 0, 5);
        // Shown whenever the chart has no data, including after the clear in updateChart.
        chart.setNoDataText("暂无数据");
    }


    /**
     * Rebuilds the chart from new entries with the fixed colour list; values are not drawn on the
     * slices.
     */
    private void setPieData(ArrayList<PieEntry> entries) {
        // Clears the previous data first, so no slices from an earlier bind stay on screen.
        chart.clear();
        PieDataSet d = new PieDataSet(entries, "pieChart");
        d.setDrawValues(false);
        d.setColors(colors);
        d.setAutomaticallyDisableSliceSpacing(true);
        PieData pieData = new PieData(d);
        chart.setData(pieData);
    }


    /**
     * Builds the two-line centre text: the first 5 characters, the label and its newline, are
     * small and grey, and the count after them is large and bold. For example, count "120" gives a
     * string of length 8, so the count styles cover indices 5 to 8.
     */
    private SpannableString createCenterText(String count) {
        SpannableString s = new SpannableString("总人数：\n" + count);
        // Sizes are turned from dp into pixels through AutoSizeUtils, so the text scales the same
        // way as the rest of the screen.
        s.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), 0, 5, 33);
        s.setSpan(new ForegroundColorSpan(0xFF7B7B7B), 0, 5, 33);
        s.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 18)), 5, s.length(), 33);
        s.setSpan(new StyleSpan(Typeface.BOLD), 5, s.length(), 33);
        s.setSpan(new ForegroundColorSpan(0xFF7B8A97), 5, s.length(), 33);
        return s;
    }


    /**
     * Turns the raw items into named amounts for the chart, in source order, and fills each
     * matching row as a side effect. An empty list returns an empty list and touches no row.
     */
    private List<ReportStructure> toReportStructures(List<HrResp.HrRespItem> source) {
        if (CommonUitls.isCollectionEmpty(source)) {
            return new ArrayList<>();
        } else {
            List<ReportStructure> target = new ArrayList<>();
            ReportStructure item;
            for (HrResp.HrRespItem s : source) {
                // Reset for each item, so a type that matches no case adds nothing instead of
                // adding the previous item again.
                item = null;
                // A switch on a String throws if getType returns null, so every item needs a type.
                switch (s.getType()) {
                    case "0":
                        // Sets the count field and the total text but adds no slice, so the total
                        // is never one of the pie shares.
                        count = s.getCount();
                        setTextById(R.id.txt_person_all, count);
                        break;

                    case "1":
                        item = new ReportStructure("全勤人数", s.getCount());
                        setFullAttendanceRow(s);
                        break;

                    case "2":
                        item = new ReportStructure("迟到/早退人数", s.getCount());
                        setLateOrEarlyRow(s);
                        break;

                    case "3":
                        item = new ReportStructure("缺勤人数", s.getCount());
                        setAbsenceRow(s);
                        break;

                    case "4":
                        item = new ReportStructure("旷工人数", s.getCount());
                        setTruancyRow(s);
                        break;

                    case "5":
                        item = new ReportStructure("休假人数", s.getCount());
                        setLeaveRow(s);
                        break;

                    case "6":
                        item = new ReportStructure("加班人数", s.getCount());
                        setOvertimeRow(s);
                        break;
                }
                // Types outside "1" to "6" are skipped. A type that appears twice adds two slices
                // and fills its row twice, and the second item wins.
                if (item != null) {
                    target.add(item);
                }
            }
            return target;
        }
    }

    /**
     * Builds one slice per named amount and shows the total in the centre; an empty list clears
     * the chart so the no-data text appears.
     */
    private void updateChart(List<ReportStructure> list) {

        if (!CommonUitls.isCollectionEmpty(list)) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            ReportStructure used;
            for (int i = 0; i < list.size(); i++) {
                used = list.get(i);

                // Each amount string becomes the float slice value through
                // CommonUitls.parseFloatTo2Decimals.
                float all = CommonUitls.parseFloatTo2Decimals(used.getAmount());

                entries.add(new PieEntry(all, used.getName()));

            }

            // Uses the count set during the conversion that just ran, which is why bindData
            // converts before it updates.
            chart.setCenterText(createCenterText(count));
            setPieData(entries);
        }else{
            // The centre text is not changed here; clear removes the data, so the no-data text
            // shows instead.
            chart.clear();
        }
    }

    /**
     * Fills row 1 with the count, the org name and the rate. A null item leaves the row as it was.
     */
    private void setFullAttendanceRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count1, item.getCount());
        setTextById(R.id.txt_mostOrg1, item.getMostOrg());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        // A negative rate gets the red colour and the down icon, and zero or above gets the other
        // colour and the up icon. The text always shows the magnitude, so -3.5 and 3.5 give the
        // same number and differ only in colour and icon.
        if (rate < 0) {
            setTextColorById(R.id.txt_rate1, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate1, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type1, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate1, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate1, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type1, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Same as row 1, but for row 2, which also shows the over value.
     */
    private void setLateOrEarlyRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count2, item.getCount());
        setTextById(R.id.txt_mostOrg2, item.getMostOrg());
        setTextById(R.id.txt_over12, item.getOver());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate2, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate2, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type2, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate2, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate2, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type2, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Same pattern as row 1, writing to the row 3 views.
     */
    private void setAbsenceRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count3, item.getCount());
        setTextById(R.id.txt_mostOrg3, item.getMostOrg());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate3, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate3, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type3, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate3, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate3, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type3, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Same pattern as row 1, writing to the row 4 views.
     */
    private void setTruancyRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count4, item.getCount());
        setTextById(R.id.txt_mostOrg4, item.getMostOrg());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate4, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate4, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type4, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate4, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate4, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type4, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Same pattern as row 1, writing to the row 5 views.
     */
    private void setLeaveRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count5, item.getCount());
        setTextById(R.id.txt_mostOrg5, item.getMostOrg());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate5, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate5, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type5, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate5, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate5, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type5, R.drawable.ic_audit_up2);
        }
    }


    /**
     * Same as row 2, with its extra over value, but writing to the row 6 views.
     */
    private void setOvertimeRow(HrResp.HrRespItem item) {

        if (item == null) return;

        setTextById(R.id.txt_count6, item.getCount());
        setTextById(R.id.txt_mostOrg6, item.getMostOrg());
        setTextById(R.id.txt_over16, item.getOver());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate6, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate6, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type6, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate6, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate6, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type6, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Entry point for new data. time picks the comparison label for all six rows, then the items
     * are converted and charted.
     */
    public void bindData(List<HrResp.HrRespItem> data, String time) {
        // time must not be null, because a String switch throws on null. Any value other than "1",
        // "2" or "3" leaves the labels as they were.
        switch (time) {
            case "1":
                setTextById(R.id.txt_type1, "同比昨日");
                setTextById(R.id.txt_type2, "同比昨日");
                setTextById(R.id.txt_type3, "同比昨日");
                setTextById(R.id.txt_type4, "同比昨日");
                setTextById(R.id.txt_type5, "同比昨日");
                setTextById(R.id.txt_type6, "同比昨日");
                break;

            case "2":
                setTextById(R.id.txt_type1, "同比上周");
                setTextById(R.id.txt_type2, "同比上周");
                setTextById(R.id.txt_type3, "同比上周");
                setTextById(R.id.txt_type4, "同比上周");
                setTextById(R.id.txt_type5, "同比上周");
                setTextById(R.id.txt_type6, "同比上周");
                break;

            case "3":
                setTextById(R.id.txt_type1, "同比上月");
                setTextById(R.id.txt_type2, "同比上月");
                setTextById(R.id.txt_type3, "同比上月");
                setTextById(R.id.txt_type4, "同比上月");
                setTextById(R.id.txt_type5, "同比上月");
                setTextById(R.id.txt_type6, "同比上月");
                break;

            default:
                break;
        }
        // The argument runs first, so the rows and count are updated before the chart reads count.
        updateChart(toReportStructures(data));
    }

}
