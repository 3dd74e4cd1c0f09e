/*
 * Shows one utility's payout data for a selected meter and period as a line chart (revenue and
 * amount), a bar chart (usage), summary totals and a list whose adapter comes from the presenter.
 * The utility kind arrives as the "TYPE_TAG" argument: 1 gives water texts, 2 electricity, and any
 * other value gas. The presenter is created and registered in onCreate; onCreateView builds the
 * views, starts the presenter and calls loadData, which sends type, meterName, selectedDate and
 * dateMode to presenter.loadPayOut, and the presenter's showPayOut callback redraws the charts and
 * summary. The report-mode, date and meter pop-ups change that shared state and reload. dateText
 * also stores the date, since it is parsed back into selectedDate, so its format must follow
 * dateMode: "yyyy.MM.dd" for weekly, "yyyy" for monthly.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.utility;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.base.widget.WrapLinearLayoutManager;
import com.pelvatix.supplychain.mendianbao.model.utility.UtilitiesMeter;
import com.pelvatix.supplychain.mendianbao.model.utility.UtilitiesPayOut;
import com.pelvatix.supplychain.mendianbao.model.utility.UtilitiesPayOutList;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateMarkerView;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.mendianbao.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.DateYearWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class UtilitiesListFragment extends BaseLoadFragment implements View.OnClickListener, UtilitiesContract.UtilitiesView {

    /**
     * Utility kind read from the arguments; -1 means the argument was missing, and all title texts
     * branch on 1, 2 or anything else.
     */
    private int type;

    /**
     * Meter filter sent to loadPayOut and to the detail screen; it is empty when no meter is
     * chosen or the chosen meter's ID is "-1".
     */
    private String meterName = "";

    private CustomLineChart lineChart;
    private BarChart barChart;
    private TextView chartTitle;
    private RecyclerView recyclerView;

    private TextView dateText;
    private TextView equipmentText;
    private TextView typeText;
    private RelativeLayout timeLayout;

    /**
     * Also handed to AxisDateFormatter as its type, where 2 makes line-chart labels end with the
     * month suffix.
     */
    private int dateMode = 1;//周报表1，月报表2
    /**
     * Starts at the current time, matching the initial dateText set in initViews.
     */
    private Date selectedDate = new Date();

    /**
     * Built on first use and then reused, so its listener keeps working on the same instance.
     */
    private SingleSelectWindow<String> typeWindow;
    /**
     * Unlike the other windows, this one is rebuilt on every showMeterWindow call, so the meter
     * list shown is always the one passed in.
     */
    private SingleSelectWindow<UtilitiesMeter> meterWindow;
    private DateWindow dateWindow;
    private DateYearWindow dateYearWindow;

    private UtilitiesMeter selectedMeter;

    private UtilitiesContract.UtilitiesPresenter presenter;

    /**
     * Stores type under "TYPE_TAG"; onCreateView reads that same key back with -1 as the default,
     * so the fragment is meant to be created through this method.
     */
    public static UtilitiesListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_TAG", type);
        UtilitiesListFragment fragment = new UtilitiesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_utilities_list, container, false);
        // getArguments() is dereferenced directly, so the fragment needs arguments, as set by
        // newInstance.
        type = getArguments().getInt("TYPE_TAG", -1);
        // With no type, the host activity is closed and the view is returned before any view
        // lookup, listener, presenter.start or loadData runs.
        if (type == -1) {
            getActivity().finish();
            showToast("没有数据");
            return rootView;
        }
        // Order matters: listeners attach to views found in initViews, and loadData needs the
        // presenter started.
        initViews();
        initListeners();
        presenter.start();
        loadData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before onCreateView runs, which initViews relies on when it asks it
        // for the list adapter.
        presenter = PresenterFactory.newInstance();
        presenter.register(this);
    }

    // 初始化柱状图
    private void initBarChart(BarChart mBarChart) {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setPinchZoom(true);
        // 右边Y轴
        mBarChart.getAxisRight().setEnabled(false);
        // 不允许双击放大缩小
        mBarChart.setDoubleTapToZoomEnabled(false);
        //在无数据的时候显示，不设置或者设置空 ' '，则显示默认的文字
        mBarChart.setNoDataText("暂无数据");
        // X轴 Y轴四边留公距，防止标签被削减
        mBarChart.setExtraBottomOffset(10f);
        mBarChart.setExtraTopOffset(10f);
        mBarChart.setExtraLeftOffset(10f);
        // 图例
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);
        //显示水平滚动条
        mBarChart.setHorizontalScrollBarEnabled(true);

        // 获取x,y轴
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole indices, which AxisDateFormatter uses as
        // list positions.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7.7F);
        xAxis.setTextColor(0xff868686);
        xAxis.setAxisLineColor(0xffbfbfbf);

        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Bars are drawn from zero upward whatever the data range.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(7.7F);
        yAxis.setTextColor(0xff868686);
        yAxis.setAxisLineColor(0xffbfbfbf);
    }

    private void initLineChart(LineChart mLineChart) {
        //背景网格线
        mLineChart.setDrawGridBackground(true);
        mLineChart.setGridBackgroundColor(0xff0a85cb);
        // 边框
        mLineChart.setDrawBorders(false);
        mLineChart.getDescription().setEnabled(false);

        // 触摸
        mLineChart.setDragEnabled(true);
        mLineChart.setDragDecelerationEnabled(false);
        // 拉伸效果
        mLineChart.setScaleEnabled(true);
        // 隐藏右边 的坐标轴
        mLineChart.getAxisRight().setEnabled(false);

        Legend mLegend = mLineChart.getLegend();
        //显示
        mLegend.setEnabled(true);
        //显示位于右上方
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置图例标签的形状：正方形、圆形、线（正方形）
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        //设置图例标签文本的颜色和大小
        mLegend.setTextColor(Color.WHITE);
        mLegend.setTextSize(10f);

        //在无数据的时候显示，不设置或者设置空 ' '，则显示默认的文字
        mLineChart.setNoDataText("暂时无数据");
        mLineChart.setXYDesc("", "元", 9f, 0xffffffff);
        // X轴 Y轴四边留公距，防止标签被削减
        mLineChart.setExtraBottomOffset(10f);
        mLineChart.setExtraTopOffset(10f);
        mLineChart.setExtraLeftOffset(10f);

        // The marker shows the highlighted point's amount and revenue; its callback gets the
        // point's x value.
        final BusinessEstimateMarkerView mv = new BusinessEstimateMarkerView(getContext(), R.layout.view_markview_content);
        mv.setBackgroundColor(0xe6ffffff);
        mv.setCallBack(new BusinessEstimateMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String last) {
                // Reads the presenter's current list at highlight time, not the list passed to
                // setLineData; x is cut to an int index, so x=3.0 with five items shows item 3,
                // and an index past the end is ignored.
                if (presenter.getPayOutList() != null) {
                    if (!NumberUtils.isEmpty((Collection) presenter.getPayOutList().getYearUtilitiesPayOutList())) {
                        List<UtilitiesPayOut> utilitiesPayOutList = presenter.getPayOutList().getYearUtilitiesPayOutList();
                        if ((int) x < utilitiesPayOutList.size()) {
                            updateMarker(mv, utilitiesPayOutList.get((int) x));
                        }
                    }
                }
            }
        });
        mLineChart.setMarker(mv); // Set the marker to the chart
        // The marker needs the chart reference to keep itself inside the chart's bounds.
        mv.setChartView(mLineChart); // For bounds control

        // 获取x,y轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // One label per whole index, matching the integer x values of the entries.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);

        YAxis leftAxis = mLineChart.getAxisLeft();
        // 隐藏y网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // No padding under the lowest value; setLineData also sets the axis minimum to the data's
        // own minimum.
        leftAxis.setSpaceBottom(0);
        leftAxis.setTextSize(9f);
        leftAxis.setTextColor(Color.WHITE);
    }

    /**
     * A null total leaves the previous summary texts in place; usage and cost are shown with two
     * decimals.
     */
    private void setSummary(UtilitiesPayOut utilitiesPayOut) {
        if (utilitiesPayOut != null) {
            setText(R.id.txt_dosage_sum, NumberUtils.formatDecimal(utilitiesPayOut.getDosage(), 2));
            setText(R.id.txt_cost_sum, NumberUtils.formatDecimal(utilitiesPayOut.getCost(), 2));
            setText(R.id.txt_business_sum, NumberUtils.formatNumber(utilitiesPayOut.getBusiness()));
        }
    }

    /**
     * Picks the marker title from type, as initViews does for the chart title, and hides the
     * day-index line, which this screen does not use.
     */
    private void updateMarker(BusinessEstimateMarkerView mv, UtilitiesPayOut utilitiesPayOut) {
        mv.getTxtDayIndex().setVisibility(View.GONE);
        String title;
        if (type == 1) {
            title = "水表金额";
        } else if (type == 2) {
            title = "电表金额";
        } else {
            title = "燃气表金额";
        }
        // Cost is joined with "" into a string before formatting, while revenue is passed to
        // formatNumber as is.
        mv.getTxtEstimate().setText(String.format(title + "：%s", NumberUtils.formatNumber("" + utilitiesPayOut.getCost())));
        String last = "营业额: " + NumberUtils.formatNumber(utilitiesPayOut.getBusiness());
        mv.getTxtLastYear().setText(last);
    }


    /**
     * Builds one line for the key "营业额" (revenue) or "金额" (amount); entries and label come from
     * the presenter for that key.
     */
    private LineDataSet createDataSet(String lineData) {
        List<Entry> yValyes = presenter.getEntries(lineData);
        String label = presenter.getLabel(lineData);
        LineDataSet dataSet = null;
        // The reuse branch runs only when the chart already holds more than two data sets; it
        // finds the set by label ignoring case and swaps in the new values, keeping its styling.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 2) {
            // 已有数据集时只更新数据
            dataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByLabel(label, true);
            dataSet.setValues(yValyes);
        } else {
            dataSet = new LineDataSet(yValyes, label);
            // 点击该点的时候，是否显示十字交叉线
            dataSet.setDrawHighlightIndicators(false);
            int color = Color.WHITE;
            // Revenue and amount each get their own color; any other key stays white.
            switch (lineData) {
                case "营业额":
                    color = 0xffffb77d;
                    break;
                case "金额":
                    color = 0xff06f6ff;
                    break;
            }
            // 设置折线颜色
            dataSet.setColor(color);
            // 设置点的颜色
            dataSet.setCircleColor(color);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setValueTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            //线的下方是否填充
            dataSet.setDrawFilled(false);
            //折线自带圆角
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER
            );
            // 从yMin开始填充，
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
     * A null or empty list leaves the chart untouched; otherwise it is cleared and fully rebuilt.
     */
    private void setLineData(List<UtilitiesPayOut> utilitiesPayOutList) {
        if (!NumberUtils.isEmpty((Collection) utilitiesPayOutList)) {
            lineChart.clear();

            lineChart.getXAxis().setValueFormatter(new AxisDateFormatter(utilitiesPayOutList, dateMode, "line"));
            // The x axis runs to the item count, one index per period.
            lineChart.getXAxis().setAxisMaximum(utilitiesPayOutList.size());
            // Called before the data sets are built, which take their entries and labels from the
            // presenter.
            presenter.updateList(utilitiesPayOutList, type);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(createDataSet("营业额"));
            dataSets.add(createDataSet("金额"));
            LineData lineData = new LineData(dataSets);
            lineData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return NumberUtils.formatNumber(value);
                }
            });
            lineChart.setData(lineData);

            // Leaves 30% headroom above the highest point, with a floor of 10: a max of 200 gives
            // 260, while a max of 5 gives 6.5, which is raised to 10.
            float max = (float) (lineChart.getData().getYMax() * 1.3);
            max = max < 10 ? 10 : max;
            lineChart.getAxisLeft().setAxisMaximum(max);
            lineChart.getAxisLeft().setAxisMinimum(lineChart.getData().getYMin());

            // Equal minimum and maximum fix the visible window at 6 x units, and the view is then
            // scrolled to the last item, so the latest periods show first.
            lineChart.setVisibleXRangeMaximum(6);
            lineChart.setVisibleXRangeMinimum(6);
            lineChart.moveViewToX(utilitiesPayOutList.size() - 1);
        }
    }

    private void initViews() {
        lineChart = (CustomLineChart) rootView.findViewById(R.id.line_chart);
        initLineChart(lineChart);
        chartTitle = (TextView) findView(R.id.bar_chart_title);
        // The chart title follows type: 1 water, 2 electricity, anything else gas.
        if (type == 1) {
            chartTitle.setText("水表用量(m³)");
        } else if (type == 2) {
            chartTitle.setText("电表用量(kW·h)");
        } else {
            chartTitle.setText("燃气表用量(m³)");
        }
        barChart = (BarChart) findView(R.id.bar_chart);
        initBarChart(barChart);

        recyclerView = (RecyclerView) findView(R.id.list_data);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LineItemDecoration(2));
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list shows whatever the presenter's adapter holds; this fragment never fills it
        // directly.
        recyclerView.setAdapter(presenter.getAdapter());

        equipmentText = (TextView) findView(R.id.txt_equipment_type);
        dateText = (TextView) findView(R.id.txt_select_date);
        // Starts in the "yyyy.MM.dd" form that weekly mode (dateMode 1) parses back later.
        dateText.setText(DateUtils.formatDate(new Date(), "yyyy.MM.dd"));
        typeText = (TextView) findView(R.id.txt_show_type);
        timeLayout = (RelativeLayout) findView(R.id.rlayout_select_time);
    }

    private void initListeners() {
        equipmentText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        typeText.setOnClickListener(this);
    }

    /**
     * The calendar is seeded from dateText only when the window is first built; later opens keep
     * the window's own last selection.
     */
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateWindow(getActivity());
            dateWindow.setCalendar(DateUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd"));
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Reloads only when the picked day, formatted as "yyyy.MM.dd", differs from
                    // the shown text, so closing without a change triggers no request.
                    if (!TextUtils.equals(DateUtils.toDateString(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), dateText.getText().toString())) {
                        dateText.setText(DateUtils.toDateString(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                        selectedDate = dateWindow.getSelectCalendar();
                        loadData();
                    }
                }
            });
        }
        dateWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Year picker for monthly mode; it parses dateText as "yyyy", which holds once the mode switch
     * has rewritten the text to a year.
     */
    private void showYearWindow() {
        if (dateYearWindow == null) {
            dateYearWindow = new DateYearWindow(getActivity());
            dateYearWindow.setCalendar(DateUtils.parseDate(dateText.getText().toString(), "yyyy"));
            dateYearWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Same change check as the day picker, compared at year precision.
                    if (!TextUtils.equals(DateUtils.toDateString(dateYearWindow.getSelectCalendar(), "yyyy"), dateText.getText().toString())) {
                        dateText.setText(DateUtils.toDateString(dateYearWindow.getSelectCalendar(), "yyyy"));
                        selectedDate = dateYearWindow.getSelectCalendar();
                        loadData();
                    }
                }
            });
        }
        dateYearWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Switches between weekly (dateMode 1) and monthly (dateMode 2); choosing the mode already
     * shown in typeText does nothing.
     */
    private void showTypeWindow() {
        if (typeWindow == null) {
            List<String> dateModes = new ArrayList<>();
            dateModes.add("周报表");
            dateModes.add("月报表");
            typeWindow = new SingleSelectWindow<>(getActivity(), dateModes, new SingleSelectWindow.ContentWarpper<String>() {
                public String getContent(String o) {
                    return o;
                }

                @Override
                public String getName(String o) {
                    return getContent(o);
                }
            });
            typeWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<String>() {
                @Override
                public void onSelected(String o) {
                    if (o.equals("周报表") && !TextUtils.equals("周报表", typeText.getText().toString())) {
                        //调用周查询
                        dateMode = 1;
                        // Going to weekly resets the date to now instead of keeping the chosen
                        // year.
                        selectedDate = new Date(System.currentTimeMillis());
                        dateText.setText(DateUtils.formatDate(selectedDate, "yyyy.MM.dd"));
                        typeText.setText("周报表");
                        loadData();

                    } else if (o.equals("月报表") && !TextUtils.equals("月报表", typeText.getText().toString())) {
                        //调用月查询
                        dateMode = 2;
                        // Going to monthly parses dateText as a full day, so it expects the weekly
                        // "yyyy.MM.dd" text, and then shows only its year.
                        selectedDate = DateUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd");
                        dateText.setText(DateUtils.formatDate(selectedDate, "yyyy"));
                        typeText.setText("月报表");
                        loadData();
                    }
                }
            });
        }
        typeWindow.showAsDropDownFix(typeText, Gravity.END);
    }

    /**
     * The single entry point for fetching payouts; it does nothing until onCreate has created the
     * presenter.
     */
    public void loadData() {
        if (presenter != null) {
            showLoading();
            presenter.loadPayOut(type, meterName, selectedDate, dateMode);
        }
    }

    @Override
    public void openDetail(int costType, String date) {
        Intent intent = new Intent(getActivity(), UtilitiesDetailActivity.class);
        if (selectedMeter == null) {
            meterName = "";
        } else if ("-1".equals(selectedMeter.getMeterID())) {
            meterName = "";
        } else {
            meterName = selectedMeter.getMeterName();
        }
        intent.putExtra("meterName", meterName);
        intent.putExtra("costType", costType);
        intent.putExtra("date", date);
        startActivity(intent);
    }

    @Override
    public void showPayOut(UtilitiesPayOutList utilitiesPayOutList) {
        if (utilitiesPayOutList != null) {
            if (!NumberUtils.isEmpty((Collection) utilitiesPayOutList.getYearUtilitiesPayOutList())) {
                setLineData(utilitiesPayOutList.getYearUtilitiesPayOutList());
                drawBarChart(utilitiesPayOutList.getYearUtilitiesPayOutList());
                setSummary(utilitiesPayOutList.getYearUtilitiesPayOutSum());
            }
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(getContext().getApplicationContext(), text);
    }

    /**
     * One bar per item at index i, with the height taken from usage turned into a string and
     * parsed back to a float.
     */
    public void drawBarChart(List<UtilitiesPayOut> dailyReportItemList) {
        if (!NumberUtils.isEmpty((Collection) dailyReportItemList)) {
            barChart.clear();
            List<BarEntry> yValues = new ArrayList<>();
            for (int i = 0; i < dailyReportItemList.size(); i++) {
                yValues.add(new BarEntry(i, NumberUtils.parseFloat("" + dailyReportItemList.get(i).getDosage())));
            }
            BarDataSet dataSet = new BarDataSet(yValues, "barChart");
            dataSet.setDrawValues(true);
            dataSet.setColors(0xff97c5e3);
            BarData data = new BarData(dataSet);
            data.setBarWidth(0.5f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return NumberUtils.formatNumber(value);
                }
            });
            barChart.getXAxis().setValueFormatter(new AxisDateFormatter(dailyReportItemList, dateMode, "bar"));
            barChart.setData(data);

            // 按每屏7条缩放
            Matrix mMatrix = new Matrix();
            // Scales x so about seven bars fill the screen: 14 items give a factor of 2, while
            // fewer than 7 give a factor below 1.
            float x = (dailyReportItemList.size()) / 7f;
            mMatrix.postScale(x, 1f);
            barChart.getViewPortHandler().refresh(mMatrix, barChart, true);

            // Scrolls to the last bar so the latest period is visible.
            barChart.moveViewToX(dailyReportItemList.size() - 1);
        }
    }

    @Override
    public void showMeters() {
        showMeterWindow(presenter.getMeters(type));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_show_type) {
            showTypeWindow();
        } else if (v.getId() == R.id.txt_select_date) {
            // The date tap opens the picker matching the mode text: the year picker for monthly,
            // the day picker for weekly, and nothing otherwise.
            if (TextUtils.equals("月报表", typeText.getText().toString())) {
                //调用年周期查询
                showYearWindow();
            } else if (TextUtils.equals("周报表", typeText.getText().toString())) {
                //调用日期选择
                showDateWindow();
            }
        } else if (v.getId() == R.id.txt_equipment_type) {
            // With at most one cached meter, meters are fetched through the presenter with a
            // loading view; otherwise the picker opens straight away.
            List<UtilitiesMeter> meterList = presenter.getMeters(type);
            if (meterList.size() <= 1) {
                showLoading();
                presenter.loadMeters(type, true);
            } else {
                showMeterWindow(meterList);
            }
        }
    }

    /**
     * Each meter is listed by its name.
     */
    private void showMeterWindow(List<UtilitiesMeter> meters) {
        meterWindow = new SingleSelectWindow<>(getActivity(), meters, new SingleSelectWindow.ContentWarpper<UtilitiesMeter>() {
            public String getContent(UtilitiesMeter o) {
                return o.getMeterName();
            }

            @Override
            public String getName(UtilitiesMeter o) {
                return getContent(o);
            }
        });
        meterWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<UtilitiesMeter>() {
            @Override
            public void onSelected(UtilitiesMeter o) {
                // Choosing a meter updates the label and the filter, where ID "-1" clears the
                // filter, then re-parses dateText in the current mode's format and reloads.
                selectedMeter = o;
                equipmentText.setText(selectedMeter.getMeterName());
                if ("-1".equals(selectedMeter.getMeterID())) {
                    meterName = "";
                } else {
                    meterName = selectedMeter.getMeterName();
                }
                if (dateMode == 1) {
                    selectedDate = DateUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd");
                } else {
                    selectedDate = DateUtils.parseDate(dateText.getText().toString(), "yyyy");
                }
                loadData();
            }
        });
        meterWindow.showAsDropDownFix(equipmentText, Gravity.LEFT);
    }

    /**
     * Turns an x index into a date label from the payout list; its type field holds the dateMode
     * it was created with.
     */
    private static class AxisDateFormatter implements IAxisValueFormatter {

        private List<UtilitiesPayOut> list;
        private int type;
        private String chartType;

        AxisDateFormatter(List<UtilitiesPayOut> list, int type, String chartType) {
            this.list = list;
            this.type = type;
            this.chartType = chartType;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // With no list the raw number is returned as text, and an index outside the list gives
            // an empty label.
            if (NumberUtils.isEmpty((Collection) list)) {
                return String.valueOf(value);
            } else if (value >= 0 && value < list.size()) {
                // For the line chart the mode decides: monthly adds the month suffix to the record
                // date, and weekly shortens it as a date.
                if ("line".equals(chartType)) {
                    if (type == 2) {
                        return list.get((int) value).getRecordDate() + "月";
                    } else {
                        return DateUtils.formatShortDate(list.get((int) value).getRecordDate());
                    }
                } else {
                    // For the bar chart the record date's length decides: more than two characters
                    // is treated as a date, and a short value such as "5" becomes "5月".
                    if (list.get((int) value).getRecordDate().length() > 2) {
                        return DateUtils.formatShortDate(list.get((int) value).getRecordDate());
                    } else {
                        return list.get((int) value).getRecordDate() + "月";
                    }
                }
            }
            return "";
        }
    }
}
