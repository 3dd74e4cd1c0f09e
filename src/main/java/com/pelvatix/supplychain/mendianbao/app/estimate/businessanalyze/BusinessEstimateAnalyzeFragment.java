/*
 * Shows one store estimate metric as a three-line chart, a date column, a data table and a summary
 * row. The metric is chosen by the integer type given to newInstance: turnover, guest count, order
 * count or average per order. onCreate creates and registers the presenter. onCreateView reads the
 * type, builds the views in initView and only then calls presenter.start. showEstimate then fills
 * the chart, both lists and the summary from one list, so every row lines up by index. A type
 * popup switches between week and month modes, and the date popups call presenter.requestEstimate
 * with 1 for a day date or 2 for a year-month.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.businessanalyze;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.DateYearMonthWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateMarkerView;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateTypeWindow;
import com.pelvatix.supplychain.mendianbao.widget.SyncHorizontalScrollView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view side of the contract and handles clicks on the mode and date labels. Every view
 * field stays null until initView runs from onCreateView, so no callback may touch them earlier.
 */
public class BusinessEstimateAnalyzeFragment extends BaseLoadFragment implements BusinessEstimateAnalyzeFragmentContract.IBusinessEstimateAnalyzeView, View.OnClickListener {

    /**
     * Created and registered in onCreate, so it already exists when onCreateView calls start. The
     * marker callback also reads the latest analysis back through getEstimateAnalyze.
     */
    private BusinessEstimateAnalyzeFragmentContract.IBusinessEstimateAnalyzePresenter presenter;

    /**
     * Shows the figures for each day. It gets the same list as dateListView, so row n in both
     * lists is the same day.
     */
    private ListView dataListView;
    private ListView dateListView;
    /**
     * Styled once in initView through styleChart, then cleared and refilled by updateChart on
     * every showEstimate.
     */
    private CustomLineChart lineChart;
    private TextView selectDateText;
    private TextView showTypeText;
    private RelativeLayout timeSelectLayout;

    /**
     * 1 is turnover, 2 guests, 3 order count and 4 average per order, as the titles in setTitles
     * show. It is -1 when the argument is missing. Any other value matches no branch, so titles,
     * summary and rows stay unset.
     */
    private int type;

    /**
     * Stores type under "TYPE_TAG", the key onCreateView reads back with a default of -1. Creating
     * the fragment any other way leaves it without arguments.
     */
    public static BusinessEstimateAnalyzeFragment newInstance(int type){
        Bundle bundle =new Bundle();
        bundle.putInt("TYPE_TAG", type);

        BusinessEstimateAnalyzeFragment fragment = new BusinessEstimateAnalyzeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Fills the screen from one analysis result in this order: chart, date column, data table,
     * summary. Both adapters are new on each call and wrap the same list, so the two ListViews
     * stay aligned row for row.
     */
    @Override
    public void showEstimate(BusinessDayEstimateAnalyze data) {
        // If the data is null, its day list is empty or its sum is missing, nothing is updated.
        // The chart, lists and summary keep whatever they showed before.
        if (data == null
                || CommonUitls.isCollectionEmpty(data.getBusinessEstimateAnalyzeList())
                || data.getBusinessEstimateAnalyzeSum() == null) {
            return;
        }
        updateChart(data.getBusinessEstimateAnalyzeList());
        dateListView.setAdapter(new DateAdapter(getContext(), data.getBusinessEstimateAnalyzeList()));
        dataListView.setAdapter(new DataAdapter(getContext(), data.getBusinessEstimateAnalyzeList()));
        updateSummary(data);
    }

    /**
     * Writes the totals row for the current type: two percentage differences, each colored by
     * sign, then the estimated, adjusted and real totals.
     */
    private void updateSummary(BusinessDayEstimateAnalyze data) {
        BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeSumBean sumBean = data.getBusinessEstimateAnalyzeSum();
        if (sumBean == null) {
            return;
        }
        if (1 == type) {
            // formatNumber's text gets a "%" appended. The color is picked by checking the text
            // for a minus sign, so "-3.5%" takes the first color and "0%" or "12%" take the
            // second.
            String diffValue = CommonUitls.formatNumber(sumBean.getTurnoverEstimateDiff()) + "%";
            setText(R.id.txt_estimate_diff_sum, diffValue);
            setTextColor(R.id.txt_estimate_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            diffValue = CommonUitls.formatNumber(sumBean.getTurnoverDdjustDiff()) + "%";
            setText(R.id.txt_adjust_diff_sum, diffValue);
            setTextColor(R.id.txt_adjust_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            setText(R.id.txt_estimate_sum, CommonUitls.formatNumber(sumBean.getTurnoverEstimate()));
            setText(R.id.txt_adjust_sum, CommonUitls.formatNumber(sumBean.getTurnoverDdjust()));
            setText(R.id.txt_real_sum, CommonUitls.formatNumber(sumBean.getTurnoverReal()));
        } else if (2 == type) {
            String diffValue = CommonUitls.formatNumber(sumBean.getGuestNumEstimateDiff()) + "%";
            setText(R.id.txt_estimate_diff_sum, diffValue);
            setTextColor(R.id.txt_estimate_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            diffValue = CommonUitls.formatNumber(sumBean.getGuestNumDdjustDiff()) + "%";
            setText(R.id.txt_adjust_diff_sum, diffValue);
            setTextColor(R.id.txt_adjust_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            // Guest and order counts go through formatDecimal with 0 places, so they show as whole
            // numbers. Money values (types 1 and 4) use formatNumber.
            setText(R.id.txt_estimate_sum, CommonUitls.formatDecimal(sumBean.getGuestNumEstimate(), 0));
            setText(R.id.txt_adjust_sum, CommonUitls.formatDecimal(sumBean.getGuestNumDdjust(), 0));
            setText(R.id.txt_real_sum, CommonUitls.formatDecimal(sumBean.getGuestNumReal(), 0));
        } else if (3 == type) {
            String diffValue = CommonUitls.formatNumber(sumBean.getOrderNumEstimateDiff()) + "%";
            setText(R.id.txt_estimate_diff_sum, diffValue);
            setTextColor(R.id.txt_estimate_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            diffValue = CommonUitls.formatNumber(sumBean.getOrderNumDdjustDiff()) + "%";
            setText(R.id.txt_adjust_diff_sum, diffValue);
            setTextColor(R.id.txt_adjust_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            setText(R.id.txt_estimate_sum, CommonUitls.formatDecimal(sumBean.getOrderNumEstimate(), 0));
            setText(R.id.txt_adjust_sum, CommonUitls.formatDecimal(sumBean.getOrderNumDdjust(), 0));
            setText(R.id.txt_real_sum, CommonUitls.formatDecimal(sumBean.getOrderNumReal(), 0));
        } else if (4 == type) {
            // Average-per-order totals use the same sign coloring as the other types, with
            // formatNumber for the money values.
            String diffValue = CommonUitls.formatNumber(sumBean.getOrderCostAvgEstimateDiff()) + "%";
            setText(R.id.txt_estimate_diff_sum, diffValue);
            setTextColor(R.id.txt_estimate_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            diffValue = CommonUitls.formatNumber(sumBean.getOrderCostAvgDdjustDiff()) + "%";
            setText(R.id.txt_adjust_diff_sum, diffValue);
            setTextColor(R.id.txt_adjust_diff_sum, diffValue.contains("-") ? -1425372 : -16611119);

            setText(R.id.txt_estimate_diff_sum, CommonUitls.formatNumber(sumBean.getOrderCostAvgEstimateDiff()) + "%");
            setText(R.id.txt_adjust_diff_sum, CommonUitls.formatNumber(sumBean.getOrderCostAvgDdjustDiff()) + "%");
            setText(R.id.txt_estimate_sum, CommonUitls.formatNumber(sumBean.getOrderCostAvgEstimate()));
            setText(R.id.txt_adjust_sum, CommonUitls.formatNumber(sumBean.getOrderCostAvgDdjust()));
            setText(R.id.txt_real_sum, CommonUitls.formatNumber(sumBean.getOrderCostAvgReal()));
        }


    }

    /**
     * Rebuilds the chart from the day list. It clears the chart, sets the x labels, builds the
     * three data sets, sizes the y axis and fixes a six-unit window scrolled to the last day. An
     * empty list returns before clear, so the old chart stays on screen.
     */
    private void updateChart(List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> businessEstimateAnalyzeList) {
        if (CommonUitls.isCollectionEmpty(businessEstimateAnalyzeList)) {
            return;
        }
        lineChart.clear();

        // The formatter keeps a reference to this list and maps each x index to its day. With 7
        // days the x axis runs up to 7, so index 6, the last day, still fits inside the range.
        lineChart.getXAxis().setValueFormatter(new XAxisValueFormatter(businessEstimateAnalyzeList));
        lineChart.getXAxis().setAxisMaximum(businessEstimateAnalyzeList.size());
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // fillEntries is given the list and type before the three createDataSet calls. Each of
        // those calls then asks presenter.getEntry for entries under the same label string.
        presenter.fillEntries(businessEstimateAnalyzeList, type);
        // Adds three sets in a fixed order: estimated, adjusted, real. The label passed in also
        // picks each set's color inside createDataSet.
        dataSets.add(createDataSet(businessEstimateAnalyzeList, type, "预估营业额"));
        dataSets.add(createDataSet(businessEstimateAnalyzeList, type, "调整营业额"));
        dataSets.add(createDataSet(businessEstimateAnalyzeList, type, "实际营业额"));

        LineData data = new LineData(dataSets);
        // Any value the chart labels is printed through CommonUitls.formatFloat and not the
        // library's default format.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return CommonUitls.formatFloat(value);
            }
        });

        lineChart.setData(data);
        // leave 30% headroom above the highest value, at least 10
        float max = (float)(((LineData)lineChart.getData()).getYMax() * 1.3);
        // With a top value of 50 the axis ends at 65. With a top value of 5, the 6.5 is raised to
        // the floor of 10.
        if (max < 10f) {
            max = 10f;
        }
        lineChart.getAxisLeft().setAxisMaximum(max);
        // The axis starts at the lowest plotted value. Together with setSpaceBottom(0) in
        // styleChart, the lowest point sits on the bottom edge.
        lineChart.getAxisLeft().setAxisMinimum(((LineData)lineChart.getData()).getYMin());

        // Setting both the smallest and largest visible range to 6 keeps exactly six x units on
        // screen whatever the zoom. A 30-day list is therefore read by dragging, not by fitting it
        // all in.
        lineChart.setVisibleXRangeMaximum(6F);
        lineChart.setVisibleXRangeMinimum(6F);

        // Scrolls to the last index so the newest days show first. With 7 entries the view moves
        // to x = 6.
        lineChart.moveViewToX(businessEstimateAnalyzeList.size() - 1);
    }

    /**
     * Builds or reuses the line for one series. The entries come from the presenter by
     * dataSetName, and the legend label comes from presenter.selectCompareType. The dataSetName,
     * not the returned label, decides the color.
     */
    private LineDataSet createDataSet(List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> businessEstimateAnalyzeList, int type, String dataSetName) {
        List<Entry> entries = presenter.getEntry(dataSetName);
        String noteName = presenter.selectCompareType(businessEstimateAnalyzeList, type, dataSetName);
        LineDataSet set;
        // Reuse happens only when the chart already holds more than two sets. In that case the set
        // is found by its label, and only its values are replaced, so its styling stays as it was.
        if (lineChart.getData() != null &&
                ((LineData)lineChart.getData()).getDataSetCount() > 2) {
            // The true argument makes the label lookup ignore case.
            set = (LineDataSet)((LineData)lineChart.getData()).getDataSetByLabel(noteName, true);
            set.setValues(entries);
        } else {
            set = new LineDataSet(entries, noteName);

            set.setDrawHighlightIndicators(false);

            int color;
            // Each of the three series names maps to its own fixed color int. The same value is
            // used for the line and for the point circles.
            switch (dataSetName) {
                case "实际营业额": {
                    color = -16320769;
                    break;
                }

                case "预估营业额": {
                    color = -18563;
                    break;
                }

                case "调整营业额": {
                    color = -2171170;
                    break;
                }

                // A name outside the three known series falls back to -1 as the color.
                default: {
                    color = -1;
                    break;
                }

            }

            set.setColor(color);
            set.setCircleColor(color);
            // Points are drawn as solid dots of radius 3, with no hole and no value text.
            set.setCircleRadius(3F);
            set.setDrawCircleHole(false);
            set.setDrawValues(false);
            set.setValueTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            set.setDrawFilled(false);
            // CUBIC_BEZIER draws smooth curves through the points instead of straight segments.
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // The fill line position is the chart's lowest y value, so any fill reaches down to
            // the bottom of the axis.
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });
        }
        return set;
    }

    /**
     * Sets up the look and behavior that stay fixed for the fragment's whole life: grid
     * background, legend, offsets, marker and axes. desc is the unit text from getUnit, passed to
     * the chart through setXYDesc.
     */
    private void styleChart(LineChart lineChart, String desc) {
        // The grid area is drawn with its own background color int, and the chart has no borders.
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(-16087605);
        lineChart.setDrawBorders(false);

        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setDragEnabled(true);
        // Dragging stops as soon as the finger lifts, because deceleration is off. Scaling stays
        // on, but updateChart fixes the visible range anyway.
        lineChart.setDragDecelerationEnabled(false);
        lineChart.setScaleEnabled(true);

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is shown, so all three series share one y scale.
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        // The legend sits at the top right with circle markers and white text. Its entries are the
        // labels from selectCompareType.
        legend.setEnabled(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(10f);

        lineChart.setNoDataText("暂时无数据");
        // The empty-chart text is "暂时无数据". The unit text is drawn in white at size 9 beside the
        // axes.
        lineChart.setXYDesc("", desc, 9F, Color.WHITE);

        // Extra space of 10 is added on the bottom, top and left, but not on the right.
        float c = 10f;
        lineChart.setExtraBottomOffset(c);
        lineChart.setExtraTopOffset(c);
        lineChart.setExtraLeftOffset(c);

        // Creates the tap popup. Its callback gets the highlighted x position and looks up that
        // day in the presenter's current analysis.
        final BusinessEstimateMarkerView markerView = new BusinessEstimateMarkerView(getContext(),
                R.layout.view_markview_analyze);
        markerView.setCallBack(new BusinessEstimateMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String content) {
                // Gives up without touching the marker text if no analysis has arrived yet or its
                // day list is empty.
                if (presenter.getEstimateAnalyze() == null
                        || CommonUitls.isCollectionEmpty(presenter.getEstimateAnalyze().getBusinessEstimateAnalyzeList())) {
                    return;
                }
                List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> businessEstimateAnalyzeList =
                        presenter.getEstimateAnalyze().getBusinessEstimateAnalyzeList();
                // The cast truncates x, so x = 3.7 reads index 3. Any x at or past the list size
                // is ignored instead of causing an out-of-range read.
                if ((int)x >= businessEstimateAnalyzeList.size()) {
                    return;
                }

                BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean analyzeListBean
                        = businessEstimateAnalyzeList.get((int)x);
                updateMarkerView(markerView, analyzeListBean);
            }
        });
        // The marker is attached both ways: the chart draws it, and it gets a reference back to
        // the chart.
        lineChart.setMarker(markerView);
        markerView.setChartView(lineChart);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 puts labels only at whole indices, which matches XAxisValueFormatter's
        // cast of the value to an index.
        xAxis.setGranularity(1F);
        xAxis.setTextSize(7F);
        xAxis.setTextColor(Color.WHITE);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        // No padding is added below the lowest value; this pairs with the axis minimum set in
        // updateChart.
        axisLeft.setSpaceBottom(0F);
        axisLeft.setTextSize(9F);
        axisLeft.setTextColor(Color.WHITE);

    }

    /**
     * Fills the three marker lines for one day according to type. getTxtEstimate gets the
     * estimate, getTxtDayIndex the adjusted value and getTxtLastYear the real value, each with a
     * prefix naming the metric. Counts use 0 decimal places and money uses formatNumber.
     */
    private void updateMarkerView(BusinessEstimateMarkerView markerView, BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean analyzeListBean) {
        if (1 == type) {
            markerView.getTxtEstimate().setText(String.format("预估营业额：%s", CommonUitls.formatNumber(analyzeListBean.getTurnoverEstimate())));
            markerView.getTxtDayIndex().setText(String.format("调整营业额：%s", CommonUitls.formatNumber(analyzeListBean.getTurnoverDdjust())));
            markerView.getTxtLastYear().setText(String.format("实际营业额：%s", CommonUitls.formatNumber(analyzeListBean.getTurnoverReal())));
        } else if (2 == type) {
            markerView.getTxtEstimate().setText(String.format("预估客流：%s", CommonUitls.formatDecimal(analyzeListBean.getGuestNumEstimate(),0)));
            markerView.getTxtDayIndex().setText(String.format("调整客流：%s", CommonUitls.formatDecimal(analyzeListBean.getGuestNumDdjust(), 0)));
            markerView.getTxtLastYear().setText(String.format("实际客流：%s", CommonUitls.formatDecimal(analyzeListBean.getGuestNumReal(), 0)));
        } else if (3 == type) {
            markerView.getTxtEstimate().setText(String.format("预估单数：%s", CommonUitls.formatDecimal(analyzeListBean.getOrderNumEstimate(),0)));
            markerView.getTxtDayIndex().setText(String.format("调整单数：%s", CommonUitls.formatDecimal(analyzeListBean.getOrderNumDdjust(),0)));
            markerView.getTxtLastYear().setText(String.format("实际单数：%s", CommonUitls.formatDecimal(analyzeListBean.getOrderNumReal(),0)));
        } else if (4 == type) {
            markerView.getTxtEstimate().setText(String.format("预估单均：%s", CommonUitls.formatNumber(analyzeListBean.getOrderCostAvgEstimate())));
            markerView.getTxtDayIndex().setText(String.format("调整单均：%s", CommonUitls.formatNumber(analyzeListBean.getOrderCostAvgDdjust())));
            markerView.getTxtLastYear().setText(String.format("实际单均：%s", CommonUitls.formatNumber(analyzeListBean.getOrderCostAvgReal())));
        }

    }

    /**
     * A tap on the mode label opens the type popup. A tap on the date label opens the popup that
     * fits the mode text: year-month for "按月预估", day for "按周预估", and nothing when the label holds
     * neither text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_show_type) {
            showTypeWindow();
        } else if (v.getId() == R.id.txt_select_date) {
            if (TextUtils.equals("按月预估", showTypeText.getText().toString())) {
                showYearMonthWindow();
            } else if (TextUtils.equals("按周预估", showTypeText.getText().toString())) {
                showDateWindow();
            }
        }
    }

    /**
     * The presenter is registered here, before any view exists. Its start call is held back until
     * onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BusinessEstimateAnalyzeFragmentPresenter.create();
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initView, because the later view lookups depend on it.
        rootView = inflater.inflate(R.layout.fragment_business_estimate_analyze,
                container, false);

        type = getArguments().getInt("TYPE_TAG", -1);
        // A missing type finishes the host activity and shows a toast. The code then still goes on
        // to initView and start.
        if (type == -1) {
            getActivity().finish();
            showToast("没有数据");
        }

        initView();

        // start runs only after initView, so every view field is in place when results come back
        // through showEstimate.
        presenter.start();
        return rootView;
    }

    /**
     * Finds and wires the views. It styles the chart with the unit for the type and links the
     * scroll views. The date label starts at today's date, the mode label gets its listener, and
     * the column titles are set.
     */
    private void initView() {
        lineChart = (CustomLineChart) rootView.findViewById(R.id.line_chart);
        styleChart(lineChart, getUnit());

        dateListView = (ListView)findView(R.id.list_date);
        dataListView = (ListView)findView(R.id.list_data);

        // Each of the three scroll views (content, title and summary) is handed the other two.
        // This links the table's columns to its header and totals row.
        final SyncHorizontalScrollView scrollViewContent = (SyncHorizontalScrollView)findView(R.id.scroll_content);
        final SyncHorizontalScrollView scrollViewTitle = (SyncHorizontalScrollView)findView(R.id.scroll_title);
        final SyncHorizontalScrollView scrollViewSum = (SyncHorizontalScrollView)findView(R.id.scroll_sum);
        scrollViewContent.setScrollView(scrollViewTitle);
        scrollViewContent.setSecondScrollView(scrollViewSum);
        scrollViewTitle.setScrollView(scrollViewContent);
        scrollViewTitle.setSecondScrollView(scrollViewSum);
        scrollViewSum.setScrollView(scrollViewContent);
        scrollViewSum.setSecondScrollView(scrollViewTitle);

        selectDateText = (TextView)findView(R.id.txt_select_date);
        // The date label starts in the day format yyyy.MM.dd. showDateWindow and the switch to
        // month mode both parse the label with that pattern.
        selectDateText.setText(CalendarUtils.format(new Date(), "yyyy.MM.dd"));
        selectDateText.setOnClickListener(this);

        showTypeText = (TextView)findView(R.id.txt_show_type);
        showTypeText.setOnClickListener(this);

        timeSelectLayout = (RelativeLayout)findView(R.id.rlayout_select_time);

        setTitles();
    }

    /**
     * Returns the unit for the chart's description: "元" for types 1 and 4, "人" for 2, "单" for 3,
     * and an empty string for any other type.
     */
    private String getUnit() {
        String unit = "";
        switch (type){
            case 1:
            case 4:{
                return "元";
            }
            case 2:{
                return "人";
            }
            case 3:{
                return "单";
            }
            default:{
                break;
            }

        }
        return unit;
    }

    /**
     * Sets the three column headers to estimated, adjusted and real for the current type. An
     * unknown type leaves the layout's own text.
     */
    private void setTitles() {
        if (1 == type) {
            setText(R.id.txt_estimate, "预估营业额");
            setText(R.id.txt_adjust, "调整营业额");
            setText(R.id.txt_real, "实际营业额");
        } else if (2 == type) {
            setText(R.id.txt_estimate, "预估客流");
            setText(R.id.txt_adjust, "调整客流");
            setText(R.id.txt_real, "实际客流");
        } else if (3 == type) {
            setText(R.id.txt_estimate, "预估单数");
            setText(R.id.txt_adjust, "调整单数");
            setText(R.id.txt_real, "实际单数");
        } else if (4 == type) {
            setText(R.id.txt_estimate, "预估单均");
            setText(R.id.txt_adjust, "调整单均");
            setText(R.id.txt_real, "实际单均");
        }
    }

    /**
     * Created on first use and then reused. Its starting calendar is set only at creation, from
     * the label as it read at that moment.
     */
    private DateWindow dateWindow;
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateWindow(getActivity());
            dateWindow.setCalendar(CalendarUtils.parse(selectDateText.getText().toString(), "yyyy.MM.dd"));
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A request is made only when the picked day, formatted as yyyy.MM.dd, differs
                    // from the label. Closing the popup without changing the day does nothing.
                    if (!TextUtils.equals(CalendarUtils.formatCalendar(dateWindow.getSelectCalendar(), "yyyy.MM.dd"),
                            selectDateText.getText().toString())) {
                        selectDateText.setText(CalendarUtils.formatCalendar(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                        // Week mode asks for data with request type 1 and the picked calendar.
                        presenter.requestEstimate(1, dateWindow.getSelectCalendar());
                    }
                }
            });
        }
        dateWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    private BusinessEstimateTypeWindow typeWindow;
    /**
     * Shows the mode popup under the time-select row. The popup and its listener are built on
     * first use only.
     */
    private void showTypeWindow() {
        if (typeWindow == null) {
            typeWindow = new BusinessEstimateTypeWindow(getActivity(), 1);
            typeWindow.setItemSelect(new BusinessEstimateTypeWindow.OnItemSelect() {
                @Override
                public void onItemSelect(int index) {
                    Date date;
                    int requestType;
                    // Index 1 switches to week mode and index 2 to month mode. Picking the mode
                    // already shown returns early, so no request is repeated.
                    if (index == 1
                            && !TextUtils.equals("按周预估", showTypeText.getText().toString())) {
                        requestType = 1;
                        // In month mode the label holds year and month only, so it is parsed with
                        // "yyyy.M" before being written back with day precision.
                        date = CalendarUtils.parse(selectDateText.getText().toString(), "yyyy.M");
                        selectDateText.setText(CalendarUtils.format(date, "yyyy.MM.dd"));
                        showTypeText.setText("按周预估");
                    } else if (index == 2
                            && !TextUtils.equals("按月预估", showTypeText.getText().toString())) {
                        requestType = 2;
                        date = CalendarUtils.parse(selectDateText.getText().toString(), "yyyy.MM.dd");
                        // Switching to month drops the day from the label, keeping only year and
                        // month in "yyyy.M".
                        selectDateText.setText(CalendarUtils.format(date, "yyyy.M"));
                        showTypeText.setText("按月预估");
                    } else {
                        return;
                    }

                    // One request per real mode change: type 1 with a day-precision date, or type
                    // 2 with a year-month date.
                    presenter.requestEstimate(requestType, date);
                }
            });
        }
        typeWindow.showAsDropDownFix(getActivity().getWindow().getDecorView(), timeSelectLayout);
    }

    /**
     * Created on first use and then reused. Its starting calendar comes from the month-format
     * label at that moment.
     */
    private DateYearMonthWindow yearMonthWindow;
    private void showYearMonthWindow(){
        if (yearMonthWindow == null) {
            yearMonthWindow = new DateYearMonthWindow(getActivity());
            yearMonthWindow.setCalendar(CalendarUtils.parse(selectDateText.getText().toString(), "yyyy.M"));
            yearMonthWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // As with the day popup, it compares the "yyyy.M" text of the pick with the
                    // label and requests only on a change, using request type 2.
                    if (!TextUtils.equals(CalendarUtils.formatCalendar(yearMonthWindow.getSelectCalendar(), "yyyy.M"),
                            selectDateText.getText().toString())) {
                        selectDateText.setText(CalendarUtils.formatCalendar(yearMonthWindow.getSelectCalendar(), "yyyy.M"));
                        presenter.requestEstimate(2, yearMonthWindow.getSelectCalendar());
                    }
                }
            });
        }
        yearMonthWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    /**
     * Inner, not static, because convert reads the fragment's type to pick which fields to show.
     */
    private class DataAdapter extends CommonAdapter<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> {

        DataAdapter(Context context, List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> datas) {
            super(context, R.layout.item_bussiness_estimate_analyze_data,
                    datas);
        }

        @Override
        protected void convert(ViewHolder holder, BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean analyze, int position) {
            // The event line is hidden when the day has no event text and shown with that text
            // otherwise. This is set in both cases because row views are recycled.
            if (TextUtils.isEmpty(analyze.getSevent())) {
                holder.setVisible(R.id.txt_event, false);
            } else {
                holder.setVisible(R.id.txt_event, true);
                holder.setText(R.id.txt_event, analyze.getSevent());
            }

            if (1 == type) {
                String diffValue = CommonUitls.formatNumber(analyze.getTurnoverEstimateDiff()) + "%";
                holder.setText(R.id.txt_estimate_diff, diffValue);
                // A minus sign in the formatted diff picks the first color. Row diffs otherwise
                // use a different color from the summary row's.
                holder.setTextColor(R.id.txt_estimate_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                diffValue = CommonUitls.formatNumber(analyze.getTurnoverDdjustDiff()) + "%";
                holder.setText(R.id.txt_adjust_diff, diffValue);
                holder.setTextColor(R.id.txt_adjust_diff, diffValue.contains("-")
                    ? -1425372 : -9474193);

                holder.setText(R.id.txt_estimate, CommonUitls.formatNumber(analyze.getTurnoverEstimate()));
                holder.setText(R.id.txt_adjust, CommonUitls.formatNumber(analyze.getTurnoverDdjust()));
                holder.setText(R.id.txt_real, CommonUitls.formatNumber(analyze.getTurnoverReal()));
            } else if (2 == type) {
                String diffValue = CommonUitls.formatNumber(analyze.getGuestNumEstimateDiff()) + "%";
                holder.setText(R.id.txt_estimate_diff, diffValue);
                holder.setTextColor(R.id.txt_estimate_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                diffValue = CommonUitls.formatNumber(analyze.getGuestNumDdjustDiff()) + "%";
                holder.setText(R.id.txt_adjust_diff, diffValue);
                holder.setTextColor(R.id.txt_adjust_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                // Counts show with 0 decimals, matching the summary row and the marker.
                holder.setText(R.id.txt_estimate, CommonUitls.formatDecimal(analyze.getGuestNumEstimate(), 0));
                holder.setText(R.id.txt_adjust, CommonUitls.formatDecimal(analyze.getGuestNumDdjust(), 0));
                holder.setText(R.id.txt_real, CommonUitls.formatDecimal(analyze.getGuestNumReal(), 0));
            } else if (3 == type) {
                String diffValue = CommonUitls.formatNumber(analyze.getOrderNumEstimateDiff()) + "%";
                holder.setText(R.id.txt_estimate_diff, diffValue);
                holder.setTextColor(R.id.txt_estimate_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                diffValue = CommonUitls.formatNumber(analyze.getOrderNumDdjustDiff()) + "%";
                holder.setText(R.id.txt_adjust_diff, diffValue);
                holder.setTextColor(R.id.txt_adjust_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                holder.setText(R.id.txt_estimate, CommonUitls.formatDecimal(analyze.getOrderNumEstimate(), 0));
                holder.setText(R.id.txt_adjust, CommonUitls.formatDecimal(analyze.getOrderNumDdjust(), 0));
                holder.setText(R.id.txt_real, CommonUitls.formatDecimal(analyze.getOrderNumReal(), 0));
            } else if (4 == type) {
                String diffValue = CommonUitls.formatNumber(analyze.getOrderCostAvgEstimateDiff()) + "%";
                holder.setText(R.id.txt_estimate_diff, diffValue);
                holder.setTextColor(R.id.txt_estimate_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                diffValue = CommonUitls.formatNumber(analyze.getOrderCostAvgDdjustDiff()) + "%";
                holder.setText(R.id.txt_adjust_diff, diffValue);
                holder.setTextColor(R.id.txt_adjust_diff, diffValue.contains("-")
                        ? -1425372 : -9474193);

                holder.setText(R.id.txt_estimate, CommonUitls.formatNumber(analyze.getOrderCostAvgEstimate()));
                holder.setText(R.id.txt_adjust, CommonUitls.formatNumber(analyze.getOrderCostAvgDdjust()));
                holder.setText(R.id.txt_real, CommonUitls.formatNumber(analyze.getOrderCostAvgReal()));
            }

        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list instead of failing, so a null list passed to the
            // constructor gives an empty column.
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    /**
     * Static because it needs no fragment state. It shows each day's short date and, when present,
     * the weather text.
     */
    private static class DateAdapter extends CommonAdapter<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> {

        DateAdapter(Context context, List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> datas) {
            super(context, R.layout.item_bussiness_estimate_analyze_date,
                    datas);
        }

        @Override
        protected void convert(ViewHolder holder, BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean analyze, int position) {
            holder.setText(R.id.txt_date, CalendarUtils.formatShortDate(analyze.getEstimateDate()));
            // The weather string goes into the txt_holiday view. The view is hidden when the
            // string is empty, and visibility is set in both cases because rows are recycled.
            if (TextUtils.isEmpty(analyze.getWeather())) {
                holder.setVisible(R.id.txt_holiday, false);
            } else {
                holder.setVisible(R.id.txt_holiday, true);
                holder.setText(R.id.txt_holiday, analyze.getWeather());
            }

        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, the same as DataAdapter.
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    /**
     * Turns an x index into the short date of that day in the list captured by updateChart.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {

        private List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> dates;

        XAxisValueFormatter(List<BusinessDayEstimateAnalyze.BusinessEstimateAnalyzeListBean> dates) {
            this.dates = dates;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Without any days it shows the raw number, so a value of 2.0 prints as "2.0".
            if (CommonUitls.isCollectionEmpty(dates)) {
                return String.valueOf(value);
            }
            // Fractional values are truncated to an index. With 7 days, 2.0 gives the third day's
            // date, while 7.0 or a negative value gives an empty label.
            if (value >=0 && value < dates.size()) {
               return CalendarUtils.formatShortDate(dates.get((int)value).getEstimateDate());
            }

            return "";
        }
    }

    /**
     * Uses the application context so the toast does not depend on the fragment's own context.
     */
    @Override
    public void showToast(String text) {
        ToastUtils.showToast(getContext().getApplicationContext(), text);
    }
}
