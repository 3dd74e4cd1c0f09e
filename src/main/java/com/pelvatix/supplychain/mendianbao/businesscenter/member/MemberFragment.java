/*
 * Lazily loaded screen that draws a member consumption-rate pie chart and forwards combined member
 * data to MemberBusinessView. onCreate builds a MemberPresenter bound to this fragment, initViews
 * inflates the layout and caches the chart and business view, and initData starts the load. The
 * presenter reads the date type and range back through the getters here and delivers its result to
 * showCombineBean. That callback uses the chart and business view without null checks, so both
 * must exist before it runs.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberFragment extends BaseLazyFragment implements MemberFragmentContract.IMemberFragmentView {

    /**
     * Assigned in initViews; null until the view is created.
     */
    PieChart pieChart;

    /**
     * Created in onCreate, ahead of the view callbacks that lead to initData.
     */
    private MemberFragmentContract.IMemberFragmentPresenter presenter;

    private MemberBusinessView businessView;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    /**
     * Baseline styling applied once. renderRatioChart later turns entry labels and center text
     * back on and sets the hole and transparent circle for each result.
     */
    private void initChart() {
        pieChart.setDescription(null);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setNoDataText("暂无数据");// 没有数据时显示的文字
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);
    }

    @Override
    public void showCombineBean(CombineBean bean) {
        renderRatioChart(bean.getMemberReq());
        businessView.updateBusinessData(bean);
        renderMemberReq(bean.getMemberReq());
    }

    public void renderMemberReq(MemberReq req) {

    }

    public void renderRatioChart(MemberReq req) {
        MemberReq.TotalBean total = req.getTotal();
        // Drops earlier data so a repeated load replaces the slices instead of adding to them.
        pieChart.clear();
        // Two slices: the consumption rate and its remainder to 1. For example, a rate of 0.35
        // gives slices 0.35 and 0.65. The rate goes through String.valueOf and Float.parseFloat,
        // so a null rate fails with NumberFormatException.
        List<PieEntry> entry_chart = new ArrayList<>();
        // 占比
        entry_chart.add(new PieEntry(Float.parseFloat(String.valueOf(total.getConsumRate())), ""));
        // A rate above 1 makes this remainder negative.
        entry_chart.add(new PieEntry(Float.parseFloat(String.valueOf(1.0 - total.getConsumRate().doubleValue())), ""));

        PieDataSet pieDataSet = new PieDataSet(entry_chart, "");
        // Colors follow entry order: the first color is for the rate slice, the second for the
        // remainder.
        pieDataSet.setColors(new int[]{Color.parseColor("#FFBD44"), Color.parseColor("#444E67")});
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(true);

        pieChart.setEntryLabelColor(Color.WHITE);
        // The rate is scaled to percent before formatting, so 0.35 becomes 35.0 before
        // formatCompact. The % suffix is always appended, so indexOf never returns -1, and the
        // span below enlarges only the number.
        String string = CommonUitls.formatCompact(total.getConsumRate().doubleValue() * 100.0) + "%";
        SpannableString s = new SpannableString(string);
        s.setSpan(new RelativeSizeSpan(2.5f), 0, string.indexOf("%"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pieChart.setCenterText(s);
        pieChart.setCenterTextColor(Color.parseColor("#E7E7E7"));
        pieChart.setTransparentCircleRadius(60);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setCenterTextSize(10);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setDrawHoleEnabled(true);
        // Highlights the entry at x 0 in data set 0, which is the rate slice, on first draw.
        pieChart.highlightValue(0, 0);
        pieChart.invalidate();

    }

    @Override
    public String getDateType() {
        // The value comes from the hosting BusinessCenterActivity. Any other host, or no host once
        // detached, gives "0".
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getDateType();
        }
        return "0";
    }

    @Override
    public String getBeginDate() {
        // Outside BusinessCenterActivity, both range ends default to today's date as formatted by
        // CalendarUtils.
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getBeginDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getEndDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    protected void initData() {
        // MemberPresenter.release has an empty body, so calling it right after starting the load
        // leaves the request running.
        presenter.loadCombinedData();
        presenter.release();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseLazyFragment; the lookups below need it inflated first.
        rootView = inflater.inflate(R.layout.fragment_business_member, container, false);
        businessView = rootView.findViewById(R.id.manager_business_member_view);
        pieChart = (PieChart) rootView.findViewById(R.id.member_ratio_pc);
        initChart();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view and calls its date getters when loading.
        presenter = MemberPresenter.create(this);
    }


}
