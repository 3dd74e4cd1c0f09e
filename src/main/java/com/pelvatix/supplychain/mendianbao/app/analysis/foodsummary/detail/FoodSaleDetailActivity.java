/*
 * Shows the sales detail of one food item for a chosen period (by day, week or month). It displays
 * totals for each sales channel, a bar chart of one selected measure across the period's rows, and
 * two pie charts of channel shares. The item arrives as a parcel in the intent. The starting
 * period type and text come from intent extras, or default to today by day. typeText and dateText
 * hold the selected mode and period, and requestData turns them into begin and end request dates
 * for the presenter. The presenter answers through showDetail, which fills the totals and pies and
 * draws the bars from presenter.getSaleDetail(). Tapping a total view redraws the bar chart for
 * that measure without a new request.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary.detail;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.DateYearMonthWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.WeekSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.analysis.BusinessDataUtils;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryResp;
import com.pelvatix.supplychain.mendianbao.widget.DisplaySaleDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's view: it is registered in onStart, the presenter is started on every
 * onResume, and results come back through showDetail and showToast.
 */
public class FoodSaleDetailActivity extends BaseLoadActivity
		implements FoodSaleDetailContract.IBusinessCompositionView, View.OnClickListener {
	private BarChart barChart;
	private PieChart amountPieChart;
	private PieChart ordersPieChart;
	private LinearLayout saleViewContainer;
	private LinearLayout totalTitleLayout;
	private DisplaySaleDataView tsAmountView;
	private DisplaySaleDataView tsNumberView;
	private DisplaySaleDataView ztNumberView;
	private DisplaySaleDataView ztAmountView;
	private DisplaySaleDataView ttNumberView;
	private DisplaySaleDataView ttAmountView;
	private DisplaySaleDataView wmNumberView;
	private DisplaySaleDataView wmAmountView;
	/**
	 * Slice colors for both pie charts, filled in initToolbar. Each pie has three entries, so only
	 * the first three colors are used.
	 */
	private List<Integer> colors;
	private DateWindow dayWindow;
	private WeekSelectWindow weekWindow;
	private DateYearMonthWindow monthWindow;
	/**
	 * typeText holds one of the typeNames strings and is the mode state read by onClick and
	 * requestData. dateText holds the period in the matching form: yyyy.MM.dd by day, two
	 * yyyy.MM.dd dates joined by '-' by week (the form requestData splits on), and yyyy.M by
	 * month.
	 */
	private TextView dateText, typeText;
	private FoodSummaryResp.FoodInfoListBean foodInfo;
	private SingleSelectWindow<String> typeSelectWindow;
	private List<String> typeNames;
	/**
	 * Makes onResume request data only the first time; later resumes keep the data already shown.
	 */
	private boolean firstResume = true;
	private FoodSaleDetailContract.IBusinessCompositionPresenter presenter;

	/**
	 * Walks the view tree depth-first, descending into nested groups, and clears the checked state
	 * of every DisplaySaleDataView it finds, so the caller can then check exactly one view.
	 */
	private void uncheckAll(ViewGroup viewGroup) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof DisplaySaleDataView) {
				DisplaySaleDataView saleDataView = (DisplaySaleDataView) child;
				saleDataView.setChecked(false);
			} else if (child instanceof ViewGroup) {
				uncheckAll((ViewGroup) child);
			}
		}
	}

	/**
	 * No legend, no right axis and no double-tap zoom. X labels sit at the bottom with granularity
	 * 1, so each row index gets at most one label. The left axis starts at zero with four labels.
	 */
	private void setupBarChart(BarChart chart) {
		chart.getDescription().setEnabled(false);
		chart.setPinchZoom(true);
		chart.getAxisRight().setEnabled(false);
		chart.setDoubleTapToZoomEnabled(false);
		chart.setNoDataText("暂无数据");
		Legend legend = chart.getLegend();
		legend.setEnabled(false);
		chart.setHorizontalScrollBarEnabled(true);
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setGranularity(1f);
		xAxis.setTextSize(7.7f);
		xAxis.setTextColor(0xff868686);
		xAxis.setAxisLineColor(0xffBFBFBF);
		YAxis left = chart.getAxisLeft();
		left.setEnabled(true);
		left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		left.setAxisMinimum(0f);
		left.setLabelCount(4);
		left.setDrawGridLines(true);
		left.setDrawLabels(true);
		left.setDrawAxisLine(true);
		left.setTextSize(7.7f);
		left.setTextColor(0xff868686);
		left.setAxisLineColor(Color.TRANSPARENT);
		left.setGridColor(0xffDEE2E5);
	}

	/**
	 * Shared setup for both pie charts. With percent values on, the value formatter receives each
	 * slice's share of the total in percent, not the raw value.
	 */
	private void setupPieChart(PieChart pieChart) {
		pieChart.getDescription().setEnabled(false);
		pieChart.setDrawHoleEnabled(true);
		pieChart.setDrawCenterText(true);
		pieChart.setUsePercentValues(true);
		pieChart.setDrawEntryLabels(false);
		pieChart.setHighlightPerTapEnabled(false);
		pieChart.setHoleColor(Color.TRANSPARENT);
		pieChart.setHoleRadius(85f);
		pieChart.setExtraOffsets(0, 5, 0, 5);
		pieChart.setNoDataText("暂无数据");
		Legend legend = pieChart.getLegend();
		legend.setEnabled(true);
		legend.setTextColor(0xff6D6D6D);
		legend.setTextSize(8.3f);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
	}

	/**
	 * Replaces the chart's data with a single dataset. Values are drawn outside the slices through
	 * CharValueFormatter, and colors come from the colors field, so initToolbar must have run
	 * before this.
	 */
	private void setPieData(List<PieEntry> values, PieChart pieChart) {
		pieChart.clear();
		PieDataSet dataSet = new PieDataSet(values, "");
		dataSet.setValueLineColor(0xfff0f0f0);
		dataSet.setValueTextColor(0xff6E6E6E);
		dataSet.setValueLinePart1Length(0.2f);
		dataSet.setValueLinePart2Length(0.3f);
		dataSet.setValueTextSize(8.7f);
		dataSet.setValueFormatter(new CharValueFormatter());
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		dataSet.setColors(colors);
		dataSet.setAutomaticallyDisableSliceSpacing(true);
		PieData data = new PieData(dataSet);
		pieChart.setData(data);
	}

	/**
	 * Applies a 10 dp size (converted to pixels) and a gray color to the whole string, for use as
	 * a pie center label.
	 */
	private SpannableString buildCenterText(String str) {
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(Utils.getContext(), 10)), 0, str.length(), Spannable
				.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(0xff6D6D6D), 0, str.length(), Spannable
				.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Besides setting the title, this fills colors and typeNames. initView reads typeNames, so
	 * this must run first.
	 */
	private void initToolbar() {
		setOnClickListener(R.id.img_back, this);
		setText(R.id.txt_title_name, foodInfo.getFoodName());
		colors = new ArrayList<>();
		colors.add(0xffffaf6e);
		colors.add(0xffeceff1);
		colors.add(0xff9fc9c0);
		colors.add(0xffb2ca79);
		colors.add(0xffb09bd5);

		typeNames = new ArrayList<>();
		typeNames.add("按日");
		typeNames.add("按周");
		typeNames.add("按月");
	}

	private void initView() {
		saleViewContainer = findView(R.id.llayout_sale_view_container);
		totalTitleLayout = findView(R.id.llayout_total_title);
		tsNumberView = findView(R.id.data_view_ts_number);
		tsNumberView.setOnClickListener(this);
		tsAmountView = findView(R.id.data_view_ts_amount);
		tsAmountView.setOnClickListener(this);
		ztNumberView = findView(R.id.data_view_zt_number);
		ztNumberView.setOnClickListener(this);
		ztAmountView = findView(R.id.data_view_zt_amount);
		ztAmountView.setOnClickListener(this);
		wmNumberView = findView(R.id.data_view_wm_number);
		wmNumberView.setOnClickListener(this);
		wmAmountView = findView(R.id.data_view_wm_amount);
		wmAmountView.setOnClickListener(this);
		ttAmountView = findView(R.id.data_view_tt_amount);
		ttAmountView.setOnClickListener(this);
		ttNumberView = findView(R.id.data_view_tt_number);
		ttNumberView.setOnClickListener(this);
		amountPieChart = findView(R.id.pie_chart_sale_amount);
		ordersPieChart = findView(R.id.pie_chart_sale_orders);
		setupPieChart(amountPieChart);
		setupPieChart(ordersPieChart);
		barChart = findView(R.id.bar_chart);
		setupBarChart(barChart);
		setOnClickListener(R.id.fllayout_type, this);
		setOnClickListener(R.id.fllayout_date, this);
		dateText = findView(R.id.txt_date);
		typeText = findView(R.id.txt_type);
		// 1, 2 and 3 select day, week and month. Anything else, including the -1 default when the
		// extra is missing, falls back to today by day.
		int dataType = getIntent().getIntExtra("intent_date_type", -1);
		String dateData = getIntent().getStringExtra("intent_date_time");
		switch (dataType) {
			case 1:
				dateText.setText(dateData);
				typeText.setText("按日");
				break;
			case 2:
				// The week text arrives with its two dates split by a line break and is rejoined
				// with '-'. Without a line break, dateText keeps its layout text.
				if (dateData.contains("\n")) {
					dateText.setText(dateData.replace("\n", "-"));
				}
				typeText.setText("按周");
				break;
			case 3:
				dateText.setText(dateData);
				typeText.setText("按月");
				break;
			default:
				dateText.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
				typeText.setText(typeNames.get(0));
				break;
		}
		// The window is preselected with whichever mode the switch put into typeText.
		typeSelectWindow = new SingleSelectWindow<>(this, typeNames, new StringContentWrapper());
		typeSelectWindow.setSelected(typeText.getText().toString());
		typeSelectWindow.setOnSingleSelectListener(new TypeOnSingleSelectListener());
	}

	/**
	 * Builds one bar per row of the loaded detail, with x as the row index and y as the measure
	 * picked by dataType (1 to 8, as marked below), then draws them. Callers are onClick and
	 * showDetail.
	 */
	private void loadBarChart(int dataType) {
		// With no detail or no rows, the current bars are cleared and nothing is redrawn.
		if (presenter.getSaleDetail() == null || CommonUitls.isEmpty(presenter.getSaleDetail().getInfoList())) {
			barChart.clear();
			return;
		}
		List<FoodSaleDetailResp.InfoListBean> infoList = presenter.getSaleDetail().getInfoList();
		List<BarEntry> barEntries = new ArrayList<>();
		for (int i = 0; i < infoList.size(); i++) {
			BarEntry entry = null;
			switch (dataType) {
				case 1://按堂食数量
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getTsNumber()));
					break;
				case 2://按堂食金额
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getTsAmount()));
					break;
				case 3://按外卖数量
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getWmNumber()));
					break;
				case 4://按外卖金额
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getWmAmount()));
					break;
				case 5://按自提数量
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getZtNumber()));
					break;
				case 6://按自提金额
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getZtAmount()));
					break;
				case 7://按总金额
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getTotalAmount()));
					break;
				case 8://按总数量
					entry = new BarEntry(i, (float) CommonUitls.toFloat(infoList.get(i).getTotalNumber()));
					break;
				// An unknown code adds no bar for the row; every caller in this class passes 1 to
				// 8.
				default:
					continue;
			}
			barEntries.add(entry);
		}

		drawBarChart(barEntries, infoList);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_sale_detail);
		// Without the food item there is no name or unit to request, so the screen closes.
		// Finishing inside onCreate sends Android straight to onDestroy, so onStart and onResume,
		// which use presenter, do not run.
		foodInfo = getIntent().getParcelableExtra("intent_tag_detail");
		if (foodInfo == null) {
			finish();
			return;
		}
		presenter = FoodSaleDetailPresenter.create();
		// Order matters: initToolbar creates typeNames, which initView uses.
		initToolbar();
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		//以空参数取一次MoveViewJob实例
		MoveViewJob.getInstance(null, 0f, 0f, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// start runs on every resume, but the request runs only on the first.
		presenter.start();
		if (firstResume) {
			firstResume = false;
			requestData();
		}
	}

	/**
	 * Converts the current mode and period text into the presenter's request: dateType 0, 1 or 2
	 * for day, week or month, plus begin and end dates. By day, both dates are the shown day. By
	 * month, the text is parsed as yyyy.M and the request spans that month's first to last day.
	 */
	private void requestData() {
		String dateTime = dateText.getText().toString();
		String beginTime;
		String endTime;
		String dateType;
		String type = typeText.getText().toString();
		switch (type) {
			case "按日":
				dateType = "0";
				beginTime = CalendarUtils.formatRequestDate(CalendarUtils.parseDate(dateTime, "yyyy.MM.dd"));
				endTime = beginTime;
				break;
			case "按周":
				String[] split;
				// The split must give exactly two parts; otherwise empty begin and end strings are
				// sent.
				if (dateTime.contains("-") && (split = dateTime.split("-")).length == 2) {
					String beginDate = split[0];
					String endDate = split[1];
					beginTime = CalendarUtils.formatRequestDate(CalendarUtils.parseDate(beginDate, "yyyy.MM.dd"));
					endTime = CalendarUtils.formatRequestDate(CalendarUtils.parseDate(endDate, "yyyy.MM.dd"));
				} else {
					beginTime = "";
					endTime = "";
				}
				dateType = "1";
				break;

			case "按月":
				Date monthTime = CalendarUtils.parseDate(dateTime, "yyyy.M");
				dateType = "2";
				endTime = CalendarUtils.formatRequestDate(CalendarUtils.getMonthEnd(monthTime));
				beginTime = CalendarUtils.formatRequestDate(CalendarUtils.getMonthStart(monthTime));
				break;
			// Reached only if typeText holds text outside typeNames; all request values are then
			// empty strings.
			default:
				beginTime = "";
				dateType = "";
				endTime = "";
				break;
		}
		presenter.loadDetail(beginTime, endTime, dateType, foodInfo.getFoodName(), foodInfo.getUnit());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			onBackPressed();
		} else if (v.getId() == R.id.fllayout_type) {
			typeSelectWindow.showAsDropDownFix(findView(R.id.fllayout_type), Gravity.CENTER);
		} else if (v.getId() == R.id.fllayout_date && TextUtils.equals("按月", typeText.getText())) {
			showMonthPicker();
		} else if (v.getId() == R.id.fllayout_date && TextUtils.equals("按周", typeText.getText())) {
			showWeekPicker();
		} else if (v.getId() == R.id.fllayout_date && TextUtils.equals("按日", typeText.getText())) {
			showDayPicker();
		} else if (v.getId() == R.id.data_view_ts_amount) {
			uncheckAll(saleViewContainer);
			tsAmountView.setChecked(true);
			loadBarChart(2);
		} else if (v.getId() == R.id.data_view_ts_number) {
			uncheckAll(saleViewContainer);
			tsNumberView.setChecked(true);
			loadBarChart(1);
		} else if (v.getId() == R.id.data_view_wm_amount) {
			uncheckAll(saleViewContainer);
			wmAmountView.setChecked(true);
			loadBarChart(4);
		} else if (v.getId() == R.id.data_view_wm_number) {
			uncheckAll(saleViewContainer);
			wmNumberView.setChecked(true);
			loadBarChart(3);
		} else if (v.getId() == R.id.data_view_zt_amount) {
			uncheckAll(saleViewContainer);
			ztAmountView.setChecked(true);
			loadBarChart(6);
		} else if (v.getId() == R.id.data_view_zt_number) {
			uncheckAll(saleViewContainer);
			ztNumberView.setChecked(true);
			loadBarChart(5);
		} else if (v.getId() == R.id.data_view_tt_number) {
			// Total views clear both containers before checking themselves; the other views clear
			// only saleViewContainer.
			uncheckAll(totalTitleLayout);
			uncheckAll(saleViewContainer);
			ttNumberView.setChecked(true);
			loadBarChart(8);
		} else if (v.getId() == R.id.data_view_tt_amount) {
			uncheckAll(totalTitleLayout);
			uncheckAll(saleViewContainer);
			ttAmountView.setChecked(true);
			loadBarChart(7);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.register(this);
	}

	/**
	 * Fills the eight total views when totals are present. It then always resets the selection to
	 * the dine-in count (code 1) and redraws the bars from presenter.getSaleDetail(), not from the
	 * detail argument. The pie charts are rebuilt only when rate info is present, each with three
	 * slices, one per channel.
	 */
	@Override
	public void showDetail(FoodSaleDetailResp detail) {
		if (detail != null && detail.getTotalInfo() != null) {
			FoodSaleDetailResp.TotalInfoBean totalInfo = detail.getTotalInfo();
			ttNumberView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getTotalNumber())));
			ttAmountView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getTotalAmount())));
			tsAmountView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getTsAmount())));
			tsNumberView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getTsNumber())));
			wmAmountView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getWmAmount())));
			wmNumberView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getWmNumber())));
			ztAmountView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getZtAmount())));
			ztNumberView.setTextNumber(CommonUitls.formatNumber(CommonUitls.parseNumber(totalInfo.getZtNumber())));
		}
		uncheckAll(saleViewContainer);
		tsNumberView.setChecked(true);
		loadBarChart(1);
		if (detail != null && detail.getRateInfo() != null) {
			FoodSaleDetailResp.RateInfoBean rateInfo = detail.getRateInfo();
			List<PieEntry> pieEntries = new ArrayList<>();
			// Each rate goes through CommonUitls.toFloat. With percent values on, the chart shows
			// each slice as a share of the three values' sum.
			pieEntries.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getTsAmountRate()), "堂食"));
			pieEntries.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getWmAmountRate()), "外卖"));
			pieEntries.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getZtAmountRate()), "自提"));
			setPieData(pieEntries, amountPieChart);
			amountPieChart.setCenterText(buildCenterText("总销售额分布"));
			List<PieEntry> pieEntries2 = new ArrayList<>();
			pieEntries2.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getTsNumberRate()), "堂食"));
			pieEntries2.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getWmNumberRate()), "外卖"));
			pieEntries2.add(new PieEntry((float) CommonUitls.toFloat(rateInfo.getZtNumberRate()), "自提"));
			setPieData(pieEntries2, ordersPieChart);
			ordersPieChart.setCenterText(buildCenterText("总销量分布"));
		}
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.showToast(this, msg);
	}

	/**
	 * Draws the given entries with x labels taken from infoList, so the two lists must line up by
	 * index.
	 */
	public void drawBarChart(List<BarEntry> list, List<FoodSaleDetailResp.InfoListBean> infoList) {
		barChart.clear();
		BarDataSet dataSet = new BarDataSet(list, "barChart");
		dataSet.setDrawValues(true);
		dataSet.setHighLightColor(0x9903A9F4);
		dataSet.setColors(0xB392AAB9);
		BarData barData = new BarData(dataSet);
		barData.setBarWidth(0.5f);
		barData.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				// Bar labels show the value rounded to two decimals.
				return CommonUitls.formatDecimal(CommonUitls.round(Double.valueOf(value), 2));
			}
		});

		barChart.getXAxis().setValueFormatter(new BarChartAxisValueFormatter(infoList));

		barChart.setData(barData);

		//定义Matrix,刷新图表
		Matrix matrix = new Matrix();
		// Scales x so that about six rows fill the width and the rest scroll. For example, 24 rows
		// give a factor of 4 and 12 rows a factor of 2; fewer than six rows give a factor below 1.
		matrix.postScale(infoList.size() / 6.0f, 1f);
		barChart.getViewPortHandler().refresh(matrix, barChart, true);
	}

	@Override
	public String getPageName() {
		return "销售排行中的菜品销售详情";
	}

	@Override
	public String getPageID() {
		return "FoodSaleDetailActivity";
	}

	/**
	 * Each picker is built once and reused. Every time it opens, it is first loaded with the
	 * current period text.
	 */
	private void showDayPicker() {
		if (dayWindow == null) {
			dayWindow = new DateWindow(this);
			dayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// A positive difference means the picked time is after now, which is rejected
					// with a toast. Otherwise a request is made only when the formatted day
					// differs from the shown text.
					long timInMillis = dayWindow.getSelectCalendar().getTime() - Calendar.getInstance()
							.getTime().getTime();
					if (timInMillis <= 0) {
						if (!TextUtils.equals(CalendarUtils.formatDate(dayWindow.getSelectCalendar(), "yyyy.MM.dd"),
								dateText.getText().toString())) {
							dateText.setText(CalendarUtils.formatDate(dayWindow.getSelectCalendar(), "yyyy.MM.dd"));
							requestData();
						}
					} else {
						showToast("今日之后的日期不可选");
					}
				}
			});
		}
		dayWindow.setCalendar(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd"));
		dayWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	private void showWeekPicker() {
		if (weekWindow == null) {
			weekWindow = new WeekSelectWindow(this);
			weekWindow.setListener(new WeekSelectWindow.OnSelectedListener() {
				@Override
				public void onSelected(Date weekSelectedDay) {
					// Same rule for the picked day of the week. The shown text becomes that week's
					// string from BusinessDataUtils.getWeekStr.
					long timeInMillis = weekSelectedDay.getTime() - Calendar.getInstance().getTime().getTime();
					if (timeInMillis <= 0) {
						if (!TextUtils.equals(BusinessDataUtils.getWeekStr(weekSelectedDay),
								dateText.getText().toString())) {
							dateText.setText(BusinessDataUtils.getWeekStr(weekSelectedDay));
							requestData();
						}
					} else {
						showToast("今日之后的日期不可选");
					}
				}
			});
		}

		weekWindow.setCalendar(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.MM.dd"));
		weekWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	private void showMonthPicker() {
		if (monthWindow == null) {
			monthWindow = new DateYearMonthWindow(this);
			monthWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Same rule, with the comparison made in yyyy.M form.
					long timeInMillis = monthWindow.getSelectCalendar().getTime() - Calendar.getInstance()
							.getTime().getTime();
					if (timeInMillis <= 0) {
						if (!TextUtils.equals(CalendarUtils.formatDate(monthWindow.getSelectCalendar(), "yyyy.M"),
								dateText.getText().toString())) {

							dateText.setText(CalendarUtils.formatDate(monthWindow.getSelectCalendar(), "yyyy.M"));
							requestData();
						}
					} else {
						showToast("今日之后的日期不可选");
					}
				}
			});
		}

		monthWindow.setCalendar(CalendarUtils.parseDate(dateText.getText().toString(), "yyyy.M"));
		monthWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Picking the mode already shown does nothing. Otherwise the period resets to the one
	 * containing today, in the new mode's format, and is requested at once.
	 */
	private class TypeOnSingleSelectListener implements SingleSelectWindow.OnSingleSelectListener<String> {
		@Override
		public void onSelected(String selectStr) {
			if (TextUtils.equals(selectStr, typeText.getText())) {
				return;
			}
			typeSelectWindow.setSelected(selectStr);
			typeText.setText(selectStr);
			switch (selectStr) {
				case "按日":
					dateText.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
					break;
				case "按周":
					dateText.setText(BusinessDataUtils.getWeekStr(new Date()));
					break;
				case "按月":
					dateText.setText(CalendarUtils.formatDate(new Date(), "yyyy.M"));
					break;
				default:
					break;
			}
			requestData();
		}
	}

	/**
	 * Shows each mode name unchanged in the selection window.
	 */
	private static class StringContentWrapper implements SingleSelectWindow.ContentWarpper<String> {
		@Override
		public String getName(String item) {
			return item;
		}
	}

	//X轴 分割值的格式化类
	private static class BarChartAxisValueFormatter implements IAxisValueFormatter {
		private List<FoodSaleDetailResp.InfoListBean> infoList;

		BarChartAxisValueFormatter(List<FoodSaleDetailResp.InfoListBean> infoList) {
			this.infoList = infoList;
		}

		/**
		 * Maps an x value to its row's label, and values outside 0 to size-1 get no label. The int
		 * cast truncates, so 2.7 labels as row 2. A time name of at most two characters gets 时
		 * appended (e.g. 9 becomes 9时), and longer names go through CalendarUtils.formatTimeName.
		 */
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			// loadBarChart draws only with a non-empty list, so this branch serves only other
			// callers of drawBarChart.
			if (CommonUitls.isEmpty(infoList)) {
				return String.valueOf(value);
			} else if (!(value >= 0 && value < infoList.size())) {
				return "";
			} else {
				int index = (int) value;
				String timeName = infoList.get(index).getTimeName();
				if (timeName.length() > 2) {
					return CalendarUtils.formatTimeName(infoList.get(index).getTimeName());
				} else {
					return timeName + "时";
				}
			}
		}
	}

	/**
	 * Pie value labels: the percent value, passed as text to CommonUitls.roundString with one
	 * decimal place, formatted, then suffixed with %. Entries that are not PieEntry get no text.
	 */
	private static class CharValueFormatter implements IValueFormatter {
		@Override
		public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
			if (entry instanceof PieEntry) {
				return CommonUitls.formatDecimal((CommonUitls.roundString(Float.toString(value), 1))) + "%";
			}
			return "";
		}
	}
}
