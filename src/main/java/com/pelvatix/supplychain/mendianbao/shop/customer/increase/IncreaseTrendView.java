/*
 * Shows customer increase trends as two line charts in one layout, with one visible at a time. The
 * constructors inflate the layout and give both charts the same style. The radio group asks the
 * presenter for day (1) or month (2) data, and the presenter calls back showDayTrend or
 * showMonthTrend. Those methods toggle visibility and pass the list to bindChart. bindChart turns
 * each record's customer count into a point, sets axis ranges and zoom, and scrolls to the newest
 * point. setPresenter must be called before any tab change, because the listener calls the
 * presenter directly.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.increase;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.shop.customer.XAxisValueFormatter;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IncreaseTrendView extends FrameLayout implements IncreaseTrendContract.ICustomerIncreaseTrendView {

    private CustomLineChart monthChart;
    private CustomLineChart dayChart;
    private IncreaseTrendContract.ICustomerIncreaseTrendPresenter presenter;
    private RadioGroup radioGroup;

    public IncreaseTrendView(@NonNull Context context) {
        super(context);
        init();
    }

    public IncreaseTrendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IncreaseTrendView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_customer_increase_trend,this);
        bindViews();
    }

    /**
     * Gives both charts one look: a grid background and thin border; no description, legend or
     * right axis; dragging and scaling without fling; x labels at the bottom; and a unit label on
     * the y side through the custom chart's setXYDesc.
     */
    private void styleChart(LineChart chart) {
//        折线图的样式
        chart.setDrawGridBackground(true);
        //图表的背景色
        chart.setGridBackgroundColor(0xFFFAFCFE);
        chart.setDrawBorders(true);
        chart.setBorderColor(0xFFDDDCDC);
        chart.setBorderWidth(0.5f);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setDragDecelerationEnabled(false);
        chart.setScaleEnabled(true);
        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂时无数据");
        chart.setXYDesc("","人",9f, 0xFF787878);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A granularity of 1 keeps x labels on whole indexes, so each label matches one record.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(0xFF787878);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        // Zero bottom space lets the y range start exactly at the minimum set in bindChart.
        yAxis.setSpaceBottom(0f);
        yAxis.setTextSize(9f);
        yAxis.setTextColor(0xFF787878);
    }

    /**
     * An empty list returns early and leaves the chart as it was, so an older trend stays drawn;
     * otherwise x is the record index and y its customer count.
     */
    private void bindChart(List<CustomerDetailData> data, CustomLineChart chart){
        if(CommonUitls.isCollectionEmpty(data))
            return;

        List<Float> customers = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            customers.add(data.get(i).getCustomer());
            values.add(new Entry(i, data.get(i).getCustomer()));
        }

        // The top is 30% above the highest count and at least 10: a maximum of 20 gives 26, while
        // a maximum of 5 gives 6.5, which is raised to 10.
        float ymax =(float)(Collections.max(customers)*1.3);
        if(ymax<10.0)
            ymax = 10.0f;
        chart.clear();
        chart.getAxisLeft().setAxisMaximum(ymax);
        // The bottom is the lowest count, not zero, so the line spans the full height between the
        // smallest and padded largest values.
        chart.getAxisLeft().setAxisMinimum(Collections.min(customers));

        chart.getXAxis().setValueFormatter(new XAxisValueFormatter(data));
        // The x range reaches data.size(), one past the last index, e.g. up to 12 for 12 records
        // at indexes 0 to 11.
        chart.getXAxis().setAxisMaximum(data.size());

        LineData lineData;

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // In this branch only the values change, and the existing dataset keeps its styling.
            LineDataSet set = (LineDataSet)chart.getData().getDataSetByIndex(0);

            set.setValues(values);

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "increaseTrend");

            set1.setDrawHighlightIndicators(false);

            set1.setColor(0xFFFFFFFF);
            set1.setCircleColor(0xFF94CEFE);

            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            // show points values
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(0xFF4C6072);
            set1.setValueTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.NORMAL));

            set1.setFillColor(0xFF0CAAEE);
            set1.setDrawFilled(true);
            // The area under the line is filled down to the chart's current y minimum rather than
            // to zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            lineData = new LineData(dataSets);
            lineData.setValueFormatter(new IValueFormatter(){

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return CommonUitls.formatFloatDecimal(value);
                }
            });

            // set data
            chart.setData(lineData);
        }

        //最低保持6个点
        Matrix old = new Matrix();
        // Scales x by size/6 so about six points fit on screen, e.g. 30 records give a factor of
        // 5; with fewer than six records the factor falls below 1.
        old.postScale(1.0f*(data.size()/6.0f),1);
        chart.getViewPortHandler().refresh(old,chart,true);

        // Scrolls so the newest record, at index size-1, comes into view, e.g. x 29 for 30
        // records.
        chart.moveViewToX(data.size()-( 1f));
    }



    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // The day button requests type 1 and the month button type 2; the presenter's reply
            // decides which chart is shown.
            if (i == R.id.rb_select_day) {
                //加载日变化趋势
                presenter.loadTrend(1);
            } else if (i == R.id.rb_select_month) {
                //加载月变化趋势
                presenter.loadTrend(2);
            }

        }
    }

    private void bindViews(){
        monthChart = (CustomLineChart)findViewById(R.id.line_chart_month);
        styleChart(monthChart);

        dayChart = (CustomLineChart)findViewById(R.id.line_chart_day);
        styleChart(dayChart);

        radioGroup = (RadioGroup) findViewById(R.id.rg_select_date);
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
    }

    @Override
    public void showDayTrend(List<CustomerDetailData> data) {
        // Hides the month chart before binding, so only the day chart shows.
        monthChart.setVisibility(GONE);
        dayChart.setVisibility(VISIBLE);
        bindChart(data,dayChart);
    }

    @Override
    public void selectMonthTab() {
        // Checking the month button also fires the tab listener when the selection actually
        // changes.
        if(radioGroup!=null)
            radioGroup.check(R.id.rb_select_month);
    }

    @Override
    public void showMonthTrend(List<CustomerDetailData> data) {
        monthChart.setVisibility(VISIBLE);
        dayChart.setVisibility(GONE);
        bindChart(data,monthChart);
    }

    @Override
    public boolean isActive() {
        // The view counts as active while it has a context, and the presenter checks this before
        // drawing results.
        return getContext()!=null;
    }

    @Override
    public void setPresenter(IncreaseTrendContract.ICustomerIncreaseTrendPresenter presenter) {
        this.presenter = presenter;
    }


}
