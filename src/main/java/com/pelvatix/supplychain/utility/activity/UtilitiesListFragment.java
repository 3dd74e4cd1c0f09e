/*
 * Shows one utility type's usage and spending as a line chart of two series, a bar chart of
 * dosage, three summary totals and a list whose adapter comes from the presenter. onCreate creates
 * and registers the presenter, onCreateView reads the type and builds the views, and every load
 * goes through refreshData, which sends four fields to the presenter: type, meterName,
 * selectedDate and dateMode. The popup pickers for meter, report type and date change those fields
 * and then reload. The presenter reports back through showPayOutList, refreshMeterList and
 * showDetail. The labels in dateText and typeText also act as state, because the pickers parse
 * them back into dates and modes.
 */
package com.pelvatix.supplychain.utility.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.DateYearWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.WrapLinearLayoutManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.utility.R;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateMarkerView;
import com.pelvatix.supplychain.utility.model.UtilitiesMeter;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view half of the contract, and as the click handler for the three filter labels
 * bound in bindClickListeners.
 */
public class UtilitiesListFragment extends BaseLoadFragment implements UtilitiesListFragmentContract.IUtilitiesListFragmentView, View.OnClickListener {
    /**
     * Built and registered in onCreate. The code reads its adapter, chart entries, chart titles,
     * meter list and last payout list, so it must exist before onCreateView runs.
     */
    private UtilitiesListFragmentContract.IUtilitiesListFragmentPresenter presenter;
    private TextView meterText;
    private TextView dateText;
    private RelativeLayout timeSelectLayout;
    private TextView typeText;
    private CustomLineChart lineChart;
    private TextView barChartTitle;
    private BarChart barChart;
    /**
     * Comes from the "TYPE_TAG" argument. A value of -1 means the argument was missing, and
     * onCreateView then stops the fragment.
     */
    private int type;
    private RecyclerView dataList;
    private SingleSelectWindow<UtilitiesMeter> meterWindow;
    private SingleSelectWindow<String> typeWindow;
    private DateWindow dateWindow;
    private DateYearWindow dateYearWindow;
    /**
     * An empty string is sent when no meter is chosen or the chosen meter has ID "-1". Otherwise
     * it holds the chosen meter's name.
     */
    private String meterName = "";
    /**
     * Mode 1 goes with a "yyyy.MM.dd" date label and the "周报表" type label, and mode 2 with a
     * "yyyy" label and "月报表". The same value is passed to loadData and to both axis formatters.
     */
    private int dateMode = 1;
    /**
     * Starts as now, which matches the initial date label. Each picker that changes the label also
     * resets this field.
     */
    private Date selectedDate = new Date();
    /**
     * Stays null until the meter window reports a choice. showDetail treats null the same as ID
     * "-1".
     */
    private UtilitiesMeter selectedMeter;

    /**
     * Keeps the type in the fragment arguments so onCreateView can read it back under the same
     * "TYPE_TAG" key.
     */
    public static UtilitiesListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE_TAG", type);
        UtilitiesListFragment fragment = new UtilitiesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_utilities_list, container, false);
        // The default of -1 marks a missing key. Valid types are 1, 2 or any other value, which
        // initView shows as gas.
        type = getArguments().getInt("TYPE_TAG", -1);
        // When the type is missing, the host activity is finished and no views or listeners are
        // set up, but the inflated root is still returned.
        if (type == -1) {
            getActivity().finish();
            showToast("没有数据");
        } else {
            // initView must run first, because bindClickListeners needs the labels it finds, and
            // the load that follows ends up writing to the charts it creates.
            initView();
            bindClickListeners();
            presenter.start();
            // On first display onResume also follows, so refreshData runs from both places.
            refreshData();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Fragment lifecycle calls onCreate before onCreateView, so the presenter is ready
        // when initView asks for its adapter.
        presenter = UtilitiesListFragmentPresenter.newInstance();
        presenter.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast does not hold the fragment's activity.
        ToastUtils.showToast(getContext().getApplicationContext(), msg);
    }

    /**
     * Every filter change ends here. It shows the loading state and passes the current fields
     * unchanged, so callers must update meterName, selectedDate and dateMode before calling.
     */
    public void refreshData() {
        if (presenter != null) {
            showLoading();
            presenter.loadData(type, meterName, selectedDate, dateMode);
        }
    }

    private void initView() {
        lineChart = rootView.findViewById(R.id.line_chart);
        styleLineChart(lineChart);
        barChartTitle = findView(R.id.bar_chart_title);
        // 1: water, 2: electricity, otherwise gas
        if (type == 1) {
            barChartTitle.setText("水表用量(m³)");
        } else if (type == 2) {
            barChartTitle.setText("电表用量(kW·h)");
        } else {
            barChartTitle.setText("燃气表用量(m³)");
        }
        barChart = findView(R.id.bar_chart);
        styleBarChart(barChart);
        dataList = findView(R.id.list_data);
        dataList.setNestedScrollingEnabled(false);
        // Draws a divider between rows. Nested scrolling is off so the list scrolls with its
        // parent instead of on its own.
        dataList.addItemDecoration(new LineItemDecoration(2));
        dataList.setLayoutManager(new WrapLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter belongs to the presenter, which fills it. The fragment only attaches it.
        dataList.setAdapter(presenter.getAdapter());

        meterText = findView(R.id.txt_equipment_type);
        dateText = findView(R.id.txt_select_date);
        // Starts the label at today in the day pattern, matching dateMode 1 and selectedDate.
        // Later pickers parse this text, so its format must follow the mode.
        dateText.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
        typeText = findView(R.id.txt_show_type);
        timeSelectLayout = findView(R.id.rlayout_select_time);
    }

    /**
     * Configures the dosage bar chart. Zoom is by pinch only, and there is no legend, no right
     * axis and no description.
     */
    private void styleBarChart(@NonNull BarChart barChart) {
        Description description = barChart.getDescription();
        description.setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.getAxisRight().setEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setNoDataText("暂无数据");
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(10);
        barChart.setExtraLeftOffset(10);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.setHorizontalScrollBarEnabled(true);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one label per bar, because bars sit at integer x positions that
        // match list indices.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7.7f);
        xAxis.setTextColor(0xFF868686);
        xAxis.setAxisLineColor(0xFFBFBFBF);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Fixes the bottom of the left axis at 0, so bars grow from a zero baseline however small
        // the values are.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(7.7f);
        axisLeft.setTextColor(0xFF868686);
        axisLeft.setAxisLineColor(0xFFBFBFBF);
    }

    /**
     * Configures the two-series line chart and attaches a marker whose text is rebuilt for the
     * touched point.
     */
    private void styleLineChart(@NonNull LineChart lineChart) {
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(0xFF0A85CB);
        lineChart.setDrawBorders(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        // enable touch gestures
        lineChart.setDragEnabled(true);
        lineChart.setDragDecelerationEnabled(false);
        lineChart.setScaleEnabled(true);
        lineChart.getAxisRight().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(10f);
        lineChart.setNoDataText("暂时无数据");
        lineChart.setXYDesc("", "元", 9, Color.WHITE);
        lineChart.setExtraBottomOffset(10);
        lineChart.setExtraTopOffset(10);
        lineChart.setExtraLeftOffset(10);
        BusinessEstimateMarkerView markerView = new BusinessEstimateMarkerView(getContext(), R.layout.view_utility_markview);
        markerView.setBackgroundColor(0xE6FFFFFF);
        // The callback gets the touched x value. It turns the value into an index into the
        // presenter's last payout list and returns quietly when that list is null or empty or the
        // index is past its end.
        markerView.setCallBack(new BusinessEstimateMarkerView.CallBack() {
            @Override
            public void onCallBack(float value, String title) {
                if (presenter.getPayOutList() == null || CommonUitls.isEmpty(presenter.getPayOutList().getYearUtilitiesPayOutList())) {
                    return;
                }
                List<UtilitiesPayOut> payOuts = presenter.getPayOutList().getYearUtilitiesPayOutList();
                // The cast truncates, so an x of 2.7 reads payout 2, the third entry.
                int index = (int) value;
                if (index >= payOuts.size()) {
                    return;
                }
                updateMarkerView(markerView, payOuts.get(index));
            }
        });
        lineChart.setMarker(markerView);
        // The marker is linked to the chart in both directions, so it can use the chart's view
        // when drawing.
        markerView.setChartView(lineChart);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A granularity of 1 keeps axis labels on whole indices, which is what XAxisValueFormatter
        // expects.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        // No extra space below the lowest value. updateLineChart also sets the minimum to the
        // data's lowest y.
        axisLeft.setSpaceBottom(0);
        axisLeft.setTextSize(9);
        axisLeft.setTextColor(Color.WHITE);
    }

    /**
     * Fills the marker for one payout. The day index row is hidden, the cost line is prefixed with
     * the meter name for the current type, and the business line is formatted the same way.
     */
    private void updateMarkerView(@NonNull BusinessEstimateMarkerView markerView, @NonNull UtilitiesPayOut content) {
        markerView.getTxtDayIndex().setVisibility(View.GONE);
        String modeTitle;
        if (type == 1) {
            modeTitle = "水表";
        } else if (type == 2) {
            modeTitle = "电表";
        } else {
            modeTitle = "燃气表";
        }
        // The cost is turned into a string by concatenation before formatAmount, while getBusiness
        // is passed as it is.
        markerView.getTxtEstimate().setText(String.format(modeTitle+"金额：%s", CommonUitls.formatAmount(content.getCost() + "")));
        markerView.getTxtLastYear().setText("营业额: " + CommonUitls.formatAmount(content.getBusiness()));
    }

    /**
     * All three labels share this fragment's onClick, which tells them apart by view ID.
     */
    private void bindClickListeners() {
        meterText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        typeText.setOnClickListener(this);
    }

    /**
     * The window is built only once. Its calendar is reset from the label shown each time it
     * opens.
     */
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateWindow(getActivity());
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Compares formatted strings, so closing the picker on the day already shown
                    // does not trigger a reload.
                    if (!TextUtils.equals(CalendarUtils.dateToString(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), dateText.getText().toString())) {
                        dateText.setText(CalendarUtils.dateToString(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                        selectedDate = dateWindow.getSelectCalendar();
                        refreshData();
                    }
                }
            });
        }
        // Parses the label with the day pattern. onClick opens this picker only while typeText
        // reads "周报表", which keeps the label in that pattern.
        dateWindow.setCalendar(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd"));
        dateWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Built once with two fixed options. Picking the option already shown in typeText changes
     * nothing and does not reload.
     */
    private void showTypeWindow() {
        if (typeWindow == null) {
            List<String> list = new ArrayList<>();
            list.add("周报表");
            list.add("月报表");
            typeWindow = new SingleSelectWindow<>(getActivity(), list, new SingleSelectWindow.ContentWarpper<String>() {
                @Override
                public String getName(String s) {
                    return s;
                }
            });
            typeWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<String>() {
                @Override
                public void onSelected(String s) {
                    boolean change = false;
                    // Defaults to the first option and is replaced only on the second branch. It
                    // is written to typeText only when something changed.
                    String tmp = "周报表";
                    if (s.equals("周报表")) {
                        if (!TextUtils.equals("周报表", typeText.getText().toString())) {
                            change = true;
                            dateMode = 1;
                            // Switching to mode 1 resets the date to the current moment, not to
                            // any day in the year shown before.
                            selectedDate = new Date(System.currentTimeMillis());
                            dateText.setText(CalendarUtils.formatDate(selectedDate, "yyyy.MM.dd"));
                        }
                    } else {
                        tmp = "月报表";
                        if (s.equals("月报表")) {
                            if (!TextUtils.equals("月报表", typeText.getText().toString())) {
                                change = true;
                                dateMode = 2;
                                // Switching to mode 2 reads the day label and rewrites it with
                                // only the year. This branch expects the label to still be in the
                                // day pattern.
                                selectedDate = CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd");
                                dateText.setText(CalendarUtils.formatDate(selectedDate, "yyyy"));
                            }
                        }
                    }
                    // Nothing changed, so typeText and the data stay as they are.
                    if (!change) {
                        return;
                    }
                    typeText.setText(tmp);
                    refreshData();
                }
            });
        }
        // Opens below typeText, aligned to its end.
        typeWindow.showAsDropDownFix(typeText, Gravity.END);
    }

    /**
     * Year picker used in monthly mode. Like showDateWindow, it is built only once, is reset from
     * the label each time it opens and compares at "yyyy" precision before reloading.
     */
    private void showYearWindow() {
        if (dateYearWindow == null) {
            dateYearWindow = new DateYearWindow(getActivity());
            dateYearWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The picker's result is formatted as a year and compared with the label, so
                    // reopening and closing on the same year does not reload.
                    if (!TextUtils.equals(CalendarUtils.dateToString(dateYearWindow.getSelectCalendar(), "yyyy"), dateText.getText().toString())) {
                        dateText.setText(CalendarUtils.dateToString(dateYearWindow.getSelectCalendar(), "yyyy"));
                        selectedDate = dateYearWindow.getSelectCalendar();
                        refreshData();
                    }
                }
            });
        }
        // Parses the label with the year pattern. This picker opens only while typeText reads
        // "月报表".
        dateYearWindow.setCalendar(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy"));
        dateYearWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showPayOutList(UtilitiesPayOutList payOutList) {
        // Null or empty data clears the charts and summary.
        if (payOutList == null || CommonUitls.isEmpty(payOutList.getYearUtilitiesPayOutList())) {
            lineChart.clear();
            barChart.clear();
            setText(R.id.txt_dosage_sum, "");
            setText(R.id.txt_cost_sum, "");
            setText(R.id.txt_business_sum, "");
            return;
        }
        // All three views below are built from the same payout list, while the summary uses the
        // separate sum object.
        updateLineChart(payOutList.getYearUtilitiesPayOutList());
        renderBarChart(payOutList.getYearUtilitiesPayOutList());
        showSummary(payOutList.getYearUtilitiesPayOutSum());
    }

    @Override
    public void refreshMeterList() {
        showMeterWindow(presenter.getMeters(type));
    }

    /**
     * Recomputes meterName from selectedMeter with the same "-1" rule as the meter picker. It
     * passes the given dateMode argument, not the field, as "costType".
     */
    @Override
    public void showDetail(int dateMode, String date) {
        Intent intent = new Intent(getActivity(), UtilitiesDetailActivity.class);
        if (selectedMeter == null || "-1".equals(selectedMeter.getMeterID())) {
            meterName = "";
        } else {
            meterName = selectedMeter.getMeterName();
        }
        intent.putExtra("meterName", meterName);
        intent.putExtra("costType", dateMode);
        intent.putExtra("date", date);
        startActivity(intent);
    }

    /**
     * Turns an x position into a label taken from the payout at that index. The "line" kind picks
     * its format from the mode, and any other kind picks it from the length of the record date.
     */
    private static class XAxisValueFormatter implements IAxisValueFormatter {

        private List<UtilitiesPayOut> payOuts;
        private int mode;
        private String chartKind;

        XAxisValueFormatter(List<UtilitiesPayOut> payOuts, int mode, String chartKind) {
            this.payOuts = payOuts;
            this.mode = mode;
            this.chartKind = chartKind;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // With no payouts, the raw float is shown as text instead.
            if (CommonUitls.isEmpty(payOuts)) {
                return String.valueOf(value);
            }
            String result = "";
            int index = (int) value;
            // The range check uses the float before truncation, so -0.5 gives an empty label even
            // though the cast would give 0. With 5 payouts, x = 5 also gives an empty label.
            if (!(value >= 0 && value < payOuts.size())) {
                return result;
            } else {
                if ("line".equals(chartKind)) {
                    if (mode == 2) {
                        // In mode 2 the line chart treats the record date as a month number and
                        // appends the month character.
                        return payOuts.get(index).getRecordDate()+"月";
                    } else {
                        return CalendarUtils.formatRecordDate(payOuts.get(index).getRecordDate());
                    }
                } else {
                    String date = payOuts.get(index).getRecordDate();
                    // A bar label of two characters or fewer is treated as a month number. Longer
                    // values go through formatRecordDate, whatever the mode.
                    if (date.length() <= 2) {
                        return date+"月";
                    }
                    return CalendarUtils.formatRecordDate(payOuts.get(index).getRecordDate());
                }
            }
        }
    }

    /**
     * Builds a new window each time, bound to the list given, so the choices follow the
     * presenter's latest meters.
     */
    private void showMeterWindow(List<UtilitiesMeter> meters) {
        meterWindow = new SingleSelectWindow<>(getActivity(), meters, new SingleSelectWindow.ContentWarpper<UtilitiesMeter>() {
            @Override
            public String getName(UtilitiesMeter utilitiesMeter) {
                return utilitiesMeter.getMeterName();
            }
        });
        meterWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<UtilitiesMeter>() {
            @Override
            public void onSelected(UtilitiesMeter utilitiesMeter) {
                selectedMeter = utilitiesMeter;
                meterText.setText(selectedMeter.getMeterName());
                // The entry with ID "-1" clears the meter filter by sending an empty name.
                if ("-1".equals(selectedMeter.getMeterID())) {
                    meterName = "";
                } else {
                    meterName = selectedMeter.getMeterName();
                }
                // Re-parses the date label with the pattern for the current mode, so selectedDate
                // matches what is shown before the reload.
                if (dateMode == 1) {
                    selectedDate = CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd");
                } else {
                    selectedDate = CalendarUtils.parseDate(dateText.getText().toString(), "yyyy");
                }
                refreshData();
            }
        });
        // Opens below the meter label, aligned to the left.
        meterWindow.showAsDropDownFix(meterText, Gravity.LEFT);
    }

    /**
     * A null sum leaves the previous totals on screen. Dosage and cost are shown with two
     * decimals, and business is shown through formatAmount.
     */
    private void showSummary(UtilitiesPayOut payOut) {
        if (payOut == null) return;
        setText(R.id.txt_dosage_sum, CommonUitls.formatDecimal(payOut.getDosage(), 2));
        setText(R.id.txt_cost_sum, CommonUitls.formatDecimal(payOut.getCost(), 2));
        setText(R.id.txt_business_sum, CommonUitls.formatAmount(payOut.getBusiness()));
    }

    /**
     * The order matters. The formatter and axis maximum are set first, then setChartData prepares
     * the entries that createDataSet reads, and only then are the data sets built.
     */
    private void updateLineChart(@NonNull List<UtilitiesPayOut> payOuts) {
        if (CommonUitls.isEmpty(payOuts)) {
            return;
        }
        lineChart.clear();
        lineChart.getXAxis().setValueFormatter(new XAxisValueFormatter(payOuts, dateMode, "line"));
        // The axis maximum equals the count, so with 8 payouts the points sit at 0 to 7 and the
        // axis runs to 8, leaving a margin after the last point.
        lineChart.getXAxis().setAxisMaximum(payOuts.size());
        //对图表的数据进行封装
        presenter.setChartData(payOuts, type);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // "营业额" is added first and "金额" second. createDataSet gives each its own color and asks
        // the presenter for its entries and title.
        ILineDataSet dataSet = createDataSet("营业额");
        dataSets.add(dataSet);
        ILineDataSet dataSet2 = createDataSet("金额");
        dataSets.add(dataSet2);
        LineData data = new LineData(dataSets);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return CommonUitls.formatValue(value);
            }
        });
        lineChart.setData(data);
        // Adds 30% headroom above the highest point, with a floor of 10. A maximum of 50 becomes
        // 65, and a maximum of 5 becomes 6.5, which is raised to 10.
        float maxYValue = (float) (((LineData) lineChart.getData()).getYMax() * 1.3);
        maxYValue = maxYValue < 10 ? 10 : maxYValue;
        lineChart.getAxisLeft().setAxisMaximum(maxYValue);
        lineChart.getAxisLeft().setAxisMinimum(((LineData) lineChart.getData()).getYMin());
        // Setting the minimum and maximum visible range both to 6 fixes the window at six x units.
        // The view then scrolls to the last index, so the newest points show first.
        lineChart.setVisibleXRangeMaximum(6);
        lineChart.setVisibleXRangeMinimum(6);
        lineChart.moveViewToX(payOuts.size()-1);
    }

    /**
     * Builds one series from the presenter's entries for the given key. updateLineChart calls
     * clear() just before, which removes the chart data, so the new-set branch is the one that
     * runs from there.
     */
    private LineDataSet createDataSet(String type) {
        List<Entry> entries = presenter.getEntry(type);
        String name = presenter.getChartTitle(type);
        LineDataSet dataSet;
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 2) {
            dataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByLabel(name, true);
            dataSet.setValues(entries);
        } else {
            dataSet = new LineDataSet(entries, name);
            dataSet.setDrawHighlightIndicators(false);
            // Keys other than the two listed keep -1, which as an ARGB int is opaque white.
            int lineColor = -1;
            switch (type) {
                case "营业额":
                    lineColor = 0xFFFFB77D;
                    break;
                case "金额":
                    lineColor = 0xFF06F6FF;
                    break;
            }
            dataSet.setColor(lineColor);
            dataSet.setCircleColor(lineColor);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setValueTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            dataSet.setDrawFilled(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });
        }
        return dataSet;
    }

    /**
     * Draws one bar per payout at index i, with its dosage as the height. An empty list returns
     * early, leaving whatever the chart held.
     */
    public void renderBarChart(List<UtilitiesPayOut> list) {
        if (CommonUitls.isEmpty(list)) {
            return;
        }
        barChart.clear();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The dosage goes through String.valueOf before toFloat, so the conversion follows
            // CommonUitls' parsing rules.
            entries.add(new BarEntry(i, CommonUitls.toFloat(String.valueOf(list.get(i).getDosage()))));
        }
        BarDataSet set = new BarDataSet(entries, "barChart");
        set.setDrawValues(true);
        set.setColors(new int[]{0xFF97C5E3});
        BarData data = new BarData(set);
        data.setBarWidth(0.5f); // set custom bar width
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return CommonUitls.formatValue(value);
            }
        });
        barChart.getXAxis().setValueFormatter(new XAxisValueFormatter(list, dateMode, "bar"));
        barChart.setData(data);
        Matrix viewPortMatrix = new Matrix();
        // Scales x by count over 7, so about seven bars fit on screen. With 14 bars the zoom is 2x
        // and half the bars show at once.
        viewPortMatrix.postScale(list.size()/7.0f, 1.0f);
        // Applies the matrix to the viewport and redraws, then the next line scrolls to the last
        // bar.
        barChart.getViewPortHandler().refresh(viewPortMatrix, barChart, true);
        barChart.moveViewToX(list.size()-1);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID to the three filter labels.
        if (v.getId() == R.id.txt_show_type) {
            showTypeWindow();
        } else if (v.getId() == R.id.txt_select_date) {
            // Chooses the picker from the typeText label. If the label is neither option, nothing
            // opens.
            if (TextUtils.equals("月报表", typeText.getText().toString())) {
                showYearWindow();
            } else if (TextUtils.equals("周报表", typeText.getText().toString())) {
                showDateWindow();
            }
        } else if (v.getId() == R.id.txt_equipment_type) {
            List<UtilitiesMeter> meters = presenter.getMeters(type);
            // With one meter or none cached, the presenter is asked to load meters, and the
            // loading state is shown. Otherwise the cached list opens directly.
            if (meters.size()<=1) {
                showLoading();
                presenter.loadMeters(type, true);
            } else {
                showMeterWindow(meters);
            }
        }
    }
}
