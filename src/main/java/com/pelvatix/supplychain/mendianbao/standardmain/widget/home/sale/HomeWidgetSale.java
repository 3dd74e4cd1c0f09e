/*
 * A home-screen card view that shows a revenue figure with two ratio texts, a trend line, a
 * target-progress block and an equilibrium (balance-point) block. A presenter fills it in through
 * the HomeWidgetSaleContract view methods. showBusinessDetail sets the headline amount from the
 * list entry named 实收, passes that value to the presenter through onActualRevenue, and redraws the
 * trend chart. showTarget and showGainLoss each turn two amounts into a ratio for a progress bar
 * and a percentage label. Amounts are formatted with the user's money symbol and two decimals, and
 * formatMoney then enlarges their integer part. setPresenter must be called before
 * showBusinessDetail finds a matching entry, because the presenter is used there without a null
 * check.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.base.widget.ProgressView;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.gainloss.GainLossActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeWidgetSale extends ConstraintLayout implements HomeWidgetSaleContract.IView {

    /**
     * Set only through setPresenter. showBusinessDetail calls it unguarded, while
     * setEquilibriumVisible checks it for null.
     */
    HomeWidgetSaleContract.IPresenter presenter;
    private TextView titleView;
    private TextView amountView;
    private TextView ringRatioView;
    private TextView sameRatioView;
    private CustomLineChart chart;

    private ConstraintLayout targetLayout;
    private TextView targetView;
    private TextView targetAmountView;
    private TextView targetReachView;
    private TextView targetReachRateView;
    private ProgressView targetProgress;

    private ConstraintLayout equilibriumLayout;
    private TextView equilibriumView;
    private TextView equilibriumAmountView;
    private TextView equilibriumReachView;
    private TextView equilibriumReachRateView;
    private ProgressView equilibriumProgress;

    public HomeWidgetSale(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        int dp15 = AutoSizeUtils.dp2px(getContext().getApplicationContext(), 15);
        int dp10 = AutoSizeUtils.dp2px(getContext().getApplicationContext(), 10);
        setPadding(dp15, dp10, dp15, dp10);
        setBackgroundResource(R.drawable.bg_widget);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_home_sale, this);
        titleView = findViewById(R.id.tv_title);
        amountView = findViewById(R.id.tv_amount);
        ringRatioView = findViewById(R.id.tv_ring_ratio);
        sameRatioView = findViewById(R.id.tv_same_ratio);
        chart = findViewById(R.id.lc_view);
        targetLayout = findViewById(R.id.cl_target);
        targetView = findViewById(R.id.tv_target);
        targetAmountView = findViewById(R.id.tv_target_amount);
        targetReachView = findViewById(R.id.tv_target_reach);
        targetReachRateView = findViewById(R.id.tv_target_reach_rate);
        targetProgress = findViewById(R.id.pv_target);
        equilibriumLayout = findViewById(R.id.cl_equilibrium);
        equilibriumView = findViewById(R.id.tv_equilibrium);
        equilibriumAmountView = findViewById(R.id.tv_equilibrium_amount);
        equilibriumReachView = findViewById(R.id.tv_equilibrium_reach);
        equilibriumReachRateView = findViewById(R.id.tv_equilibrium_reach_rate);
        equilibriumProgress = findViewById(R.id.pv_equilibrium);

        amountView.setOnClickListener(v -> BusinessCenterActivity.start(getContext()));
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.formatDate(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        CalendarUtils.formatDate(calendar.getTime());
        chart.setOnClickListener(v -> BusinessCenterActivity.start(getContext()));
        equilibriumLayout.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), GainLossActivity.class)));

        // The pattern prefixes the money symbol and always prints two decimals with at least one
        // integer digit, so zero prints as the symbol followed by 0.00.
        DecimalFormat format = new DecimalFormat(UserConfig.getMoneySymbol() + "###0.00");
        SpannableString zero = formatMoney(format.format(0));
        amountView.setText(zero);
        targetAmountView.setText(zero);
        equilibriumAmountView.setText(zero);

        setupChart(chart);
    }

    @Override
    public boolean isActive() {
        // The view is reported as active whenever it has a context.
        return getContext() != null;
    }

    @Override
    public void showGainLoss(GainLossData data) {
        DecimalFormat format = new DecimalFormat(UserConfig.getMoneySymbol() + "###0.00");
        float progress = 0F;
        // When the data or its analysis is missing, the block falls back to zero amount, "0%" and
        // an empty bar.
        if (data != null && data.getGainLossAnalysis() != null) {
            String balancePoint = data.getGainLossAnalysis().getBalancePoint();
            String realTimeTurnover = data.getGainLossAnalysis().getRealTimeTurnover();
            float turnOver = CommonUitls.toFloat(balancePoint);
            float realTime = CommonUitls.toFloat(realTimeTurnover);
            // A zero balance point would divide by zero, so the ratio stays 0 in that case.
            // Realtime turnover above the balance point gives a ratio over 1, for example 1500 /
            // 1000 = 1.5, shown as "150.00%".
            if (turnOver != 0) {
                progress = realTime / turnOver;
            }
            equilibriumAmountView.setText(formatMoney(format.format(CommonUitls.toDouble(balancePoint))));
            // progress is a plain ratio, not a percentage. For example, 500 / 1000 gives 0.5,
            // which is shown as "50.00%".
            equilibriumReachRateView.setText(String.format(Locale.getDefault(), "%.2f%%", progress * 100));
            equilibriumProgress.setProgress(progress);
        } else {
            equilibriumAmountView.setText(formatMoney(format.format(0)));
            equilibriumReachRateView.setText("0%");
            equilibriumProgress.setProgress(0F);
        }
    }

    @Override
    public boolean isEquilibriumVisible() {
        // INVISIBLE from setEquilibriumVisible counts as not visible here.
        return equilibriumLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void setPresenter(HomeWidgetSaleContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The chart is display-only: no description, legend, x axis or right axis, no zooming, and no
     * highlight while dragging. The left axis is configured for labels and grid lines, but
     * setTrendData later disables it again.
     */
    private void setupChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂时无数据");
        chart.setHighlightPerDragEnabled(false);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter((value, axis) -> CommonUitls.formatNumber(value));
        yAxis.setEnabled(true);
        yAxis.setLabelCount(3);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xFFDEE2E5);
        yAxis.setTextColor(0x807B8A97);
        yAxis.setTextSize(3);
        yAxis.setAxisLineColor(Color.TRANSPARENT);
        // The replacement renderer draws the values as usual and then marks the newest point.
        chart.setRenderer(new LineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            public void drawValues(Canvas c) {
                super.drawValues(c);
                // mark the last point with a white dot and a colored ring
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(AutoSizeUtils.dp2px(getContext().getApplicationContext(), 1));
                // Only the first data set is used, which matches setTrendData adding exactly one
                // set.
                ILineDataSet dataSet = mChart.getLineData().getDataSets().get(0);
                Transformer transformer = mChart.getTransformer(dataSet.getAxisDependency());
                int size = dataSet.getEntryCount();
                if (size > 0) {
                    Entry e = dataSet.getEntryForIndex(size - 1);
                    float x = e.getX();
                    // Scaling y by the animation phase keeps the marker on the line while the
                    // chart animates upward.
                    float y = e.getY() * mAnimator.getPhaseY();
                    float[] pts = new float[]{x, y};
                    // Converts the point from chart values to screen pixels in place, so pts then
                    // holds the pixel x and y.
                    transformer.pointValuesToPixel(pts);
                    // Draws a filled white dot, then a blue stroked ring of the same 3dp radius
                    // over it, using the same paint object.
                    c.drawCircle(pts[0], pts[1], AutoSizeUtils.dp2px(getContext().getApplicationContext(), 3), paint);
                    paint.setColor(0xFF38B9FF);
                    paint.setStyle(Paint.Style.STROKE);
                    c.drawCircle(pts[0], pts[1], AutoSizeUtils.dp2px(getContext().getApplicationContext(), 3), paint);
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the block's space in the layout. The presenter is told after the change, so
     * isEquilibriumVisible already returns the new state when it runs.
     */
    public void setEquilibriumVisible(boolean visible) {
        equilibriumLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
        if (presenter != null) {
            presenter.onEquilibriumToggled();
        }
    }

    private void setTrendData(List<BusinessDetailResp.TimeInfoBean> beanList) {
        // An empty or null list leaves whatever chart is already drawn untouched.
        if (CommonUitls.isEmpty(beanList)) {
            return;
        }
        chart.clear();
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            BusinessDetailResp.TimeInfoBean infoBean = beanList.get(i);
            // The x value is the list index, so points are evenly spaced whatever time each bean
            // covers.
            values.add(new Entry(i, infoBean.getPaidAmount()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "cashRunning");
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setColor(0xFF6384FF);
        lineDataSet.setLineWidth(1F);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        int[] colors = {0x445498FF, 0x00FFFFFF};
        // On API 18 and above the fill is a top-to-bottom gradient from translucent blue to
        // transparent. Below that, only the transparent end color is used as a flat fill.
        if (Build.VERSION.SDK_INT >= 18) {
            lineDataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
        } else {
            lineDataSet.setFillColor(colors[1]);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData data = new LineData(dataSets);
        // Adds 30% headroom above the highest point, with a floor of 10. For example, a max of 200
        // gives 260 and a min of -26, while a max of 5 gives 6.5, raised to 10 with a min of -1.
        // The small negative minimum lifts the zero line off the bottom edge.
        float yMax = (float) (data.getYMax() * 1.3);
        if (yMax < 10) {
            yMax = 10F;
        }
        chart.getAxisLeft().setAxisMaximum(yMax);
        chart.getAxisLeft().setAxisMinimum(-(yMax / 10));
        chart.getAxisLeft().setEnabled(false);
        chart.setData(data);
        // Setting both limits to 6 fixes the viewport at 6 x units, so 7 points (indices 0 to 6)
        // fit exactly, and longer series must be dragged to see older points.
        chart.setVisibleXRangeMinimum(6);
        chart.setVisibleXRangeMaximum(6);
    }

    @Override
    public void showBusinessDetail(BusinessDetailResp data) {
        // Null data changes nothing, not even the trend chart.
        if (data == null) {
            return;
        }
        // Without this right, the amount is masked as "*" and both ratios as "-". The trend chart
        // is still drawn below either way.
        boolean isRight = RightUtils.checkRight("mendianbao.yingyeshuju.query");
        if (isRight) {
            DecimalFormat format = new DecimalFormat(UserConfig.getMoneySymbol() + "###0.00");
            if (!CommonUitls.isEmpty(data.getInfoList())) {
                for (BusinessContrastResp.BusinessContrastBean item : data.getInfoList()) {
                    // Only the first entry named 实收 is used; if none matches, the amount and
                    // ratios keep their earlier text and the presenter is not notified.
                    if (TextUtils.equals(item.getName(), "实收")) {
                        amountView.setText(formatMoney(format.format(CommonUitls.toDouble(item.getValue()))));
                        setRatioText(getContext(), ringRatioView, item.getRate());
                        setRatioText(getContext(), sameRatioView, item.getSameRate());
                        presenter.onActualRevenue(item.getValue());
                        break;
                    }
                }
            }
        } else {
            amountView.setText("*");
            ringRatioView.setText("-");
            sameRatioView.setText("-");
        }
        setTrendData(data.getTimeInfoList());
    }

    @Override
    public void showTarget(String target, String actual) {
        DecimalFormat format = new DecimalFormat(UserConfig.getMoneySymbol() + "###0.00");
        float targetF = CommonUitls.toFloat(target);
        float actualF = CommonUitls.toFloat(actual);
        float progress = 0F;
        // A zero or unparsable target gives 0 progress instead of dividing by zero. For example,
        // actual 300 and target 1200 give 0.25, shown as "25.00%".
        if (targetF != 0) {
            progress = actualF / targetF;
        }
        targetAmountView.setText(formatMoney(format.format(targetF)));
        // As in showGainLoss, the ratio is multiplied by 100 and printed with a percent sign.
        targetReachRateView.setText(String.format(Locale.getDefault(), "%.2f%%", progress * 100));
        targetProgress.setProgress(progress);
    }

    /**
     * Enlarges the digits before the decimal point by 1.5x. For example, with a one-character
     * symbol S, "S1234.50" gives start 1 and end 5, so "1234" is enlarged. A "¥" sign is swapped
     * for the user's symbol first. With no symbol at all, the span starts at index 0.
     */
    public static SpannableString formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return new SpannableString("");
        }
        String symbol = UserConfig.getMoneySymbol();
        boolean hasSymbol = true;
        if (!money.contains(symbol)) {
            if (money.contains("¥")) {
                money = money.replace("¥", symbol);
            } else {
                hasSymbol = false;
            }
        }
        SpannableString span = new SpannableString(money);
        // enlarge the integer part, skipping the leading currency symbol
        int start = hasSymbol ? symbol.length() : 0;
        int end = money.contains(".") ? money.indexOf(".") : money.length();
        float sizeRatio = 1.5F;
        span.setSpan(new RelativeSizeSpan(sizeRatio), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * ratio must not be null. A value with "%" and no "-", such as "12%", gets the up icon in red.
     * A value with both, such as "-3%", gets the down icon in light blue. Anything without "%" is
     * replaced by "-" in white with no icon.
     */
    public static void setRatioText(Context context, TextView textView, String ratio) {
        if (ratio.contains("%") && !ratio.contains("-")) {
            textView.setText(ratio);
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_high), null, null, null);
            textView.setTextColor(Color.parseColor("#FF3F5E"));
        } else if (ratio.contains("%") && ratio.contains("-")) {
            textView.setText(ratio);
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_low), null, null, null);
            textView.setTextColor(Color.parseColor("#74DBFF"));
        } else {
            textView.setText("-");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.base_white));
        }
    }
}
