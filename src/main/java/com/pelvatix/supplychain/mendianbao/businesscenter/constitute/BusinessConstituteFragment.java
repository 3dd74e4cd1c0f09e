/*
 * Renders the business-composition screen: member/non-member and dine-in/takeout totals with two
 * pie charts, and a detail list whose content depends on a chosen dimension. onCreate creates the
 * presenter, and initData sends it the checked dimension before asking it to load; responses come
 * back through showBusinessPay and showPersonStructure. The type group switches totals and charts
 * between paid and food amounts, redrawing from the last person-structure response cached as its
 * tag. Each showBusinessPay binding installs a new detail-group listener that captures the latest
 * response. Dates come from BusinessCenterActivity when it is the host.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.constitute;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessPayResp;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.model.PersonStructureResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 经营构成
 */
public class BusinessConstituteFragment extends BaseLazyFragment implements BusinessConstituteContract.IMemberFragmentView {

    /**
     * Type choice between paid and food amounts; its tag holds the last PersonStructureResp so a
     * type switch can redraw without a request.
     */
    private RadioGroup typeGroup;
    /**
     * Selected dimension; it decides both the code sent to the presenter and which BusinessPayResp
     * lists feed the detail list.
     */
    private RadioGroup dimensionGroup;
    /**
     * Left/right toggle over the detail list; its listener is replaced every time a pay response
     * is bound.
     */
    private RadioGroup detailGroup;
    private RadioButton incomeRealRadio;
    private RadioButton leftRadio;
    private RadioButton rightRadio;
    private ListAdapter listAdapter;
    private PieChart vipPieChart;
    private PieChart eatPieChart;
    private TextView noVipAmountText;
    private TextView noVipOrderText;
    private TextView vipAmountText;
    private TextView vipOrderText;
    private TextView eatInAmountText;
    private TextView eatInNumberText;
    private TextView takeoutAmountText;
    private TextView takeoutNumberText;
    /**
     * Amount format without grouping: 1234.5 prints as ¥1234.50.
     */
    private DecimalFormat moneyFormat;
    /**
     * Percent format with at least two decimals: a rate of 0.1234 prints as 12.34%.
     */
    private NumberFormat percentFormat;
    private BusinessConstituteContract.IMemberFragmentPresenter presenter;

    public static BusinessConstituteFragment newInstance() {
        return new BusinessConstituteFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, since initData and the radio listeners all call into it.
        presenter = BusinessConstitutePresenter.create(this);
        moneyFormat = new DecimalFormat("¥###0.00");
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void initData() {
        // Sends the checked dimension before the load so the first request uses it; this reads
        // dimensionGroup, so the views must already be inflated.
        requestDimension();
        presenter.loadData();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_business_constitute, container, false);
        incomeRealRadio = (RadioButton) rootView.findViewById(R.id.rb_type_income_real);
        typeGroup = (RadioGroup) rootView.findViewById(R.id.rg_type);
        // Only redraws from the cached response and never sends a request; before the first
        // response arrives the tag is null and nothing happens.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (typeGroup.getTag() != null) {
                showPersonStructure((PersonStructureResp) typeGroup.getTag());
            }
        });
        dimensionGroup = (RadioGroup) rootView.findViewById(R.id.rg_type1);
        // Each dimension change sends a new code to the presenter and relabels the detail buttons.
        dimensionGroup.setOnCheckedChangeListener((group, checkedId) -> requestDimension());
        detailGroup = (RadioGroup) rootView.findViewById(R.id.rg_type2);
        leftRadio = (RadioButton) rootView.findViewById(R.id.rb_type2_left);
        rightRadio = (RadioButton) rootView.findViewById(R.id.rb_type2_right);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Built with the activity so the adapter can size its progress bars from the screen width.
        listAdapter = new ListAdapter(requireActivity());
        recyclerView.setAdapter(listAdapter);
        vipPieChart = (PieChart) rootView.findViewById(R.id.pie_chart_vip);
        setupPieChart(vipPieChart);
        eatPieChart = (PieChart) rootView.findViewById(R.id.pie_chart_eat);
        setupPieChart(eatPieChart);
        noVipAmountText = (TextView) rootView.findViewById(R.id.txt_no_vip);
        noVipOrderText = (TextView) rootView.findViewById(R.id.txt_no_vip_order);
        vipAmountText = (TextView) rootView.findViewById(R.id.txt_vip);
        vipOrderText = (TextView) rootView.findViewById(R.id.txt_vip_order);
        eatInAmountText = (TextView) rootView.findViewById(R.id.txt_eatein);
        eatInNumberText = (TextView) rootView.findViewById(R.id.txt_eatein_number);
        takeoutAmountText = (TextView) rootView.findViewById(R.id.txt_takeout);
        takeoutNumberText = (TextView) rootView.findViewById(R.id.txt_takeout_number);
        return rootView;
    }

    /**
     * Shared styling for both charts: no description, entry labels or legend, and a transparent
     * hole whose white centre text shows the share of the tapped slice.
     */
    private void setupPieChart(PieChart chart) {
        chart.setDescription(null);
        chart.setDrawEntryLabels(false);
        chart.setTransparentCircleRadius(0);
        chart.setNoDataText("暂无数据");
        chart.setHighlightPerTapEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setDrawCenterText(true);
        chart.setCenterTextColor(Color.WHITE);
        chart.setCenterTextSize(12);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) {
                    return;
                }
                if (e instanceof PieEntry) {
                    // Entry values are fractions rounded to four places, so a slice of 0.6523
                    // shows 65.23% in the centre.
                    chart.setCenterText(percentFormat.format(((PieEntry) e).getValue()));
                    chart.invalidate();
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void showVipPieChart(PersonStructureResp.VipInfoBean vipInfoBean, PersonStructureResp.NotVipInfoBean notVipInfoBean) {
        // Cleared first, so a response missing either bean leaves an empty chart showing the
        // no-data text rather than the previous slices.
        vipPieChart.clear();
        if (vipInfoBean == null || notVipInfoBean == null) {
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        // Slices hold rates rather than amounts: paid-amount rates for the real-income type and
        // food-amount rates otherwise, each rounded to four decimal places.
        if (isRealIncome()) {
            entries.add(new PieEntry(CommonUitls.round(vipInfoBean.getPaidAmountRate(), 4), "会员"));
            entries.add(new PieEntry(CommonUitls.round(notVipInfoBean.getPaidAmountRate(), 4), "会员"));
        } else {
            entries.add(new PieEntry(CommonUitls.round(vipInfoBean.getFoodAmountRate(), 4), "会员"));
            entries.add(new PieEntry(CommonUitls.round(notVipInfoBean.getFoodAmountRate(), 4), "会员"));
        }
        if (CommonUitls.isCollectionEmpty(entries)) {
            return;
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours apply to entries in order: the member slice first, then the non-member slice.
        dataSet.setColors(Color.parseColor("#FFAD5A"), Color.parseColor("#4C5E8B"));
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        vipPieChart.setData(data);
        // Highlights the first slice of data set 0, and the chart's selection listener is called,
        // so the centre shows that slice's percentage as soon as data is set.
        vipPieChart.highlightValue(0, 0);
    }

    private void showEatPieChart(PersonStructureResp.VipInfoBean takeoutInfoBean, PersonStructureResp.VipInfoBean eatInInfoBean) {
        eatPieChart.clear();
        if (takeoutInfoBean == null || eatInInfoBean == null) {
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        if (isRealIncome()) {
            // Dine-in is added first, so it takes the first colour and the initial highlight, even
            // though the takeout bean is the first parameter.
            entries.add(new PieEntry(CommonUitls.round(eatInInfoBean.getPaidAmountRate(), 4), "堂食"));
            entries.add(new PieEntry(CommonUitls.round(takeoutInfoBean.getPaidAmountRate(), 4), "外卖"));
        } else {
            entries.add(new PieEntry(CommonUitls.round(eatInInfoBean.getFoodAmountRate(), 4), "堂食"));
            entries.add(new PieEntry(CommonUitls.round(takeoutInfoBean.getFoodAmountRate(), 4), "外卖"));
        }
        if (CommonUitls.isCollectionEmpty(entries)) {
            return;
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(Color.parseColor("#35383F"), Color.parseColor("#20C2F2"));
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        eatPieChart.setData(data);
        eatPieChart.highlightValue(0, 0);
    }

    private boolean isRealIncome() {
        return incomeRealRadio.isChecked();
    }

    /**
     * 按所选维度请求数据，并切换明细按钮的文字。
     */
    private void requestDimension() {
        // Maps the checked button to the numeric code passed to the presenter; rb_pay returns
        // early because its detail buttons get the labels 实收/优惠 instead of 流水/实收.
        int dimension;
        switch (dimensionGroup.getCheckedRadioButtonId()) {
            case R.id.rb_area:
                dimension = 1;
                break;
            case R.id.rb_structure:
                dimension = 3;
                break;
            case R.id.rb_channel:
                dimension = 4;
                break;
            case R.id.rb_income:
                dimension = 5;
                break;
            case R.id.rb_department:
                dimension = 7;
                break;
            case R.id.rb_takeout:
                dimension = 6;
                break;
            case R.id.rb_pay:
                dimension = 2;
                presenter.switchDimension(dimension);
                leftRadio.setText("实收");
                rightRadio.setText("优惠");
                return;
            // When no listed button is checked, nothing is requested and the button labels stay as
            // they were.
            default:
                return;
        }
        presenter.switchDimension(dimension);
        leftRadio.setText("流水");
        rightRadio.setText("实收");
    }

    @Override
    public void showBusinessPay(BusinessPayResp payResp) {
        // Picks the lists to show from the dimension checked at the moment the response arrives.
        switch (dimensionGroup.getCheckedRadioButtonId()) {
            case R.id.rb_area:
                bindAmountInfo(payResp);
                break;
            case R.id.rb_channel:
            // Channel and income share one binding over the food-amount and paid-amount lists.
            case R.id.rb_income:
                bindFoodAmount(payResp);
                break;
            case R.id.rb_department:
                bindDepartmentInfo(payResp);
                break;
            case R.id.rb_pay:
                bindPaidInfo(payResp);
                break;
            case R.id.rb_structure:
                bindStructureInfo(payResp);
                break;
            case R.id.rb_takeout:
                bindTakeOutRank(payResp);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPersonStructure(PersonStructureResp resp) {
        // Cached so the type listener can redraw later without fetching again.
        typeGroup.setTag(resp);
        PersonStructureResp.NotVipInfoBean notVipInfoBean = resp.getNotVipInfo();
        if (notVipInfoBean != null) {
            // The real-income type shows the paid amount and any other type the food amount; the
            // order count is compact-formatted inside （…笔）.
            noVipAmountText.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(CommonUitls.parseYuanAmount(isRealIncome() ? notVipInfoBean.getPaidAmount() : notVipInfoBean.getFoodAmount()))));
            noVipOrderText.setText(String.format("（%s笔）", CommonUitls.formatCompactFromString(notVipInfoBean.getOrderNum())));
        }
        PersonStructureResp.VipInfoBean vipInfoBean = resp.getVipInfo();
        if (vipInfoBean != null) {
            vipAmountText.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(CommonUitls.parseYuanAmount(isRealIncome() ? vipInfoBean.getPaidAmount() : vipInfoBean.getFoodAmount()))));
            vipOrderText.setText(String.format("（%s笔）", CommonUitls.formatCompactFromString(vipInfoBean.getOrderNum())));
        }
        showVipPieChart(vipInfoBean, notVipInfoBean);

        // Dine-in and takeout are matched by exact name from the list; other names are ignored,
        // and if a name repeats, the last match sets both the text and the chart input.
        PersonStructureResp.VipInfoBean takeoutInfoBean = null;
        PersonStructureResp.VipInfoBean eatInInfoBean = null;
        List<PersonStructureResp.VipInfoBean> takeoutList = resp.getTakeoutInfoList();
        if (!CommonUitls.isCollectionEmpty(takeoutList)) {
            for (PersonStructureResp.VipInfoBean infoBean : takeoutList) {
                if (TextUtils.equals(infoBean.getName(), "堂食")) {
                    eatInAmountText.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(CommonUitls.parseYuanAmount(isRealIncome() ? infoBean.getPaidAmount() : infoBean.getFoodAmount()))));
                    eatInNumberText.setText(String.format("（%s笔）", CommonUitls.formatCompactFromString(infoBean.getOrderNum())));
                    eatInInfoBean = infoBean;
                } else if (TextUtils.equals(infoBean.getName(), "外卖")) {
                    takeoutAmountText.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(CommonUitls.parseYuanAmount(isRealIncome() ? infoBean.getPaidAmount() : infoBean.getFoodAmount()))));
                    takeoutNumberText.setText(String.format("（%s笔）", CommonUitls.formatCompactFromString(infoBean.getOrderNum())));
                    takeoutInfoBean = infoBean;
                }
            }
        }
        // If either bean is still null, for example because the list was empty, the chart is
        // cleared while the dine-in and takeout text views keep what they showed before.
        showEatPieChart(takeoutInfoBean, eatInInfoBean);
    }

    @Override
    public String getDataType() {
        // Any other host activity gets type "0" here, and today's date for both ends of the range
        // below.
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getDateType();
        }
        return "0";
    }

    @Override
    public String getStartDate() {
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

    /**
     * Replaces the detail listener so it reads this response: left shows the amount list, right
     * the paid-amount list.
     */
    private void bindAmountInfo(BusinessPayResp resp) {
        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(resp.getAmountInfoList());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(resp.getPaidAmountInfoList());
                    break;
                default:
                    break;
            }
        });
        // RadioGroup.check on the button that is already checked fires no change event, so that
        // case sets the list directly; otherwise checking left triggers the new listener, which
        // loads the same list.
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(resp.getAmountInfoList());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }

    }

    /**
     * Left shows food amounts and right paid amounts; binding a response always returns the
     * selection to left.
     */
    private void bindFoodAmount(BusinessPayResp resp) {
        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(resp.getFoodAmountList());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(resp.getPaidAmountList());
                    break;
                default:
                    break;
            }
        });
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(resp.getFoodAmountList());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }
    }

    /**
     * Uses the same lists and flow as the area dimension.
     */
    private void bindDepartmentInfo(BusinessPayResp resp) {
        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(resp.getAmountInfoList());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(resp.getPaidAmountInfoList());
                    break;
                default:
                    break;
            }
        });
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(resp.getAmountInfoList());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }
    }

    /**
     * Pay dimension: left lists paid entries and right lists promotion entries, matching the
     * labels set in requestDimension.
     */
    private void bindPaidInfo(BusinessPayResp resp) {
        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(resp.getPaidInfoList());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(resp.getPromotionInfoList());
                    break;
                default:
                    break;
            }
        });
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(resp.getPaidInfoList());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }
    }

    private void bindStructureInfo(BusinessPayResp resp) {
        // Splits each structure bean into two row beans so the shared adapter reads one amount and
        // one rate per row: food amount with its rate for the left list, paid amount with the
        // paid-amount rate for the right, both keeping the sub-type name and order count.
        List<BusinessPayResp.BusinessPayBean> datas = resp.getBusinessStructureInfoList();
        BusinessPayResp payResp = new BusinessPayResp();
        // With no structure data the lists of the new response are never set, so the adapter gets
        // whatever their getters return by default.
        if (!CommonUitls.isCollectionEmpty(datas)) {
            List<BusinessPayResp.BusinessPayBean> amountDatas = new ArrayList<>();
            List<BusinessPayResp.BusinessPayBean> paidAmountDatas = new ArrayList<>();
            for (BusinessPayResp.BusinessPayBean dataBean : datas) {
                amountDatas.add(new BusinessPayResp.BusinessPayBean(dataBean.getOrderSubTypeName(),
                        dataBean.getFoodAmount(), dataBean.getOrderNum(), dataBean.getRate()));
                paidAmountDatas.add(new BusinessPayResp.BusinessPayBean(dataBean.getOrderSubTypeName(),
                        dataBean.getPaidAmount(), dataBean.getOrderNum(), dataBean.getPaidAmountRate()));
            }
            payResp.setAmountInfoList(amountDatas);
            payResp.setPaidAmountInfoList(paidAmountDatas);
        }

        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(payResp.getAmountInfoList());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(payResp.getPaidAmountInfoList());
                    break;
                default:
                    break;
            }
        });
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(payResp.getAmountInfoList());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }
    }

    /**
     * Takeout ranking: left is ranked by food amount, right by paid amount.
     */
    private void bindTakeOutRank(BusinessPayResp resp) {
        detailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type2_left:
                    listAdapter.setNewData(resp.getTakeOutFoodAmountRank());
                    break;
                case R.id.rb_type2_right:
                    listAdapter.setNewData(resp.getTakeOutPaidAmountRank());
                    break;
                default:
            }
        });
        if (detailGroup.getCheckedRadioButtonId() == R.id.rb_type2_left) {
            listAdapter.setNewData(resp.getTakeOutFoodAmountRank());
        } else {
            detailGroup.check(R.id.rb_type2_left);
        }
    }

    /**
     * Detail rows show name, amount, order count and rate, with a bar whose width is proportional
     * to the rate.
     */
    private static class ListAdapter extends BaseQuickAdapter<BusinessPayResp.BusinessPayBean, BaseViewHolder> {

        private final DecimalFormat moneyFormat;
        private final NumberFormat percentFormat;
        private final int maxWidth;

        public ListAdapter(Activity activity) {
            super(R.layout.item_business_constitute);
            // Widest bar in pixels, the screen width minus 70dp; on a 1080px screen at density 3
            // that is 1080 − 210 = 870.
            maxWidth = ViewUtils.getScreenWidth(activity) - ViewUtils.dip2px(activity, 70);
            moneyFormat = new DecimalFormat("¥###0.00");
            percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(2);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessPayResp.BusinessPayBean item) {
            helper.setText(R.id.txt_payName, item.getAreaName())
                    .setText(R.id.txt_amount, ManagerBusinessDataView.toSpannable(moneyFormat.format(item.getAmount())))
                    .setText(R.id.txt_orderNum, "（" + CommonUitls.formatNumber(item.getOrderNum()) + "笔）")
                    .setText(R.id.txt_progress, percentFormat.format(item.getRate()));
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.progress).getLayoutParams();
            // The rate is a fraction: 0.25 on an 870px maximum gives 217.5, which the cast
            // truncates to 217px; a rate of zero still gets 1px.
            layoutParams.width = Math.max((int) (maxWidth * item.getRate()), 1);
        }
    }
}
