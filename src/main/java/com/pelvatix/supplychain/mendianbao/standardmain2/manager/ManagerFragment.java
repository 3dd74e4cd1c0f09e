/*
 * Runs a store manager's home dashboard as the view half of a presenter pair: it binds the layout,
 * starts the presenter, and each show* callback the presenter makes fills one card. Cards cover
 * business figures, gross profit bars, a purchase-to-sales pie, stock and expiry warnings, price
 * warnings and a to-do list. refresh() fans out every presenter load; while the fragment is
 * hidden, getData only sets a flag, and the refresh runs when the fragment is shown again. The
 * period selector, the shop selector and the per-day "ignore" dismissals are shared state. Each
 * change to them triggers a reload of the matching cards.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.InspectionListActivity;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;
import com.pelvatix.supplychain.mendianbao.bean.AnalysisMonthBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshActionEvent;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain2.IStoreFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerTitleView;
import com.pelvatix.supplychain.mendianbao.widget.HomeHintView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.moor.imkf.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Dashboard fragment whose fields are view bindings filled by ButterKnife in onCreateView; those
 * views may only be touched between that bind and the unbind in onDestroyView.
 */
public class ManagerFragment extends IStoreFragment implements ManagerContract.IManagerView {

    @BindView(R.id.txt_gross_select)
    TextView mTxtGrossSelect;
    @BindView(R.id.txt_shop_select)
    TextView mTxtShopSelect;
    @BindView(R.id.rl_order_today)
    RelativeLayout mRlOrderToday;
    @BindView(R.id.rl_inspect_wait)
    RelativeLayout mRlInspectWait;
    @BindView(R.id.ll_to_do)
    LinearLayout mLlToDo;
    @BindView(R.id.txt_inspect_wait_num)
    TextView mTxtInspectWaitNum;
    @BindView(R.id.rl_no_exam)
    RelativeLayout mRlNoExam;
    @BindView(R.id.txt_no_exam_num)
    TextView mTxtNoExamNum;
    @BindView(R.id.rl_stock_down)
    RelativeLayout mRlStockDown;
    @BindView(R.id.rl_low_market)
    RelativeLayout mRlLowMarket;
    @BindView(R.id.rl_stock_up)
    RelativeLayout mRlStockUp;
    @BindView(R.id.rl_over_market)
    FrameLayout mRlOverMarket;
    @BindView(R.id.rl_expiration)
    RelativeLayout mRlExpiration;
    @BindView(R.id.ll_warning_info)
    LinearLayout mLlWarningInfo;
    @BindView(R.id.txt_warning_title)
    TextView mTxtWarningTitle;
    @BindView(R.id.iv_gross_hint)
    ImageView mIvGrossHint;
    @BindView(R.id.ll_goods_warning)
    LinearLayout mLLGoodsWarning;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.txt_exam_wait_num)
    TextView mTxtWaitExamNum;
    @BindView(R.id.rl_exam_wait)
    RelativeLayout mRlExamWait;
    @BindView(R.id.ll_market)
    LinearLayout mLlMarket;
    @BindView(R.id.txt_out_twenty_details)
    TextView mTxtOutTwentyDetails;
    @BindView(R.id.txt_out_twenty)
    TextView mTxtOutTwenty;
    @BindView(R.id.txt_out_fifty_details)
    TextView mTxtOutFiftyDetails;
    @BindView(R.id.txt_out_fifty)
    TextView mTxtOutFifty;
    @BindView(R.id.txt_expiration)
    TextView mTxtExpiration;
    @BindView(R.id.txt_standard_cost)
    TextView mTxtStandardCost;
    @BindView(R.id.txt_actual_cost)
    TextView mTxtActualCost;
    @BindView(R.id.v_gray_line)
    View mViewGrayLine;
    @BindView(R.id.txt_ex_standard_gross)
    View mTxtExStandardGross;
    @BindView(R.id.txt_ex_actual_gross)
    View mTxtExActurlGross;
    @BindView(R.id.txt_ex_sale)
    TextView mTxtExSale;
    @BindView(R.id.txt_af_standard_gross)
    View mTxtAfStandardGross;
    @BindView(R.id.txt_af_actual_gross)
    View mTxtAfActurlGross;
    @BindView(R.id.txt_af_sale)
    TextView mTxtAfSale;
    @BindView(R.id.txt_ex_standard_gross_num)
    TextView mTxtExStandardGrossNum;
    @BindView(R.id.txt_ex_actual_gross_num)
    TextView mTxtExActurlGrossNum;
    @BindView(R.id.txt_af_standard_gross_num)
    TextView mTxtAfStandardGrossNum;
    @BindView(R.id.txt_af_actual_gross_num)
    TextView mTxtAfActurlGrossNum;
    @BindView(R.id.txt_damage_num)
    TextView mTxtDamageNum;
    @BindView(R.id.txt_damage_pre)
    TextView mTxtDamagePre;
    @BindView(R.id.txt_stock_down)
    TextView mTxtStockDown;
    @BindView(R.id.txt_stock_up)
    TextView mTxtStockUp;
    @BindView(R.id.manager_title)
    ManagerTitleView mManagerTitleView;
    @BindView(R.id.manager_business)
    ManagerBusinessDataView mManagerBusinessDataView;
    @BindView(R.id.manager_business_ris)
    ManagerBusinessDataViewRis mManagerBusinessDataViewRis;

    /**
     * Holds the ButterKnife binding so onDestroyView can release the view references.
     */
    Unbinder unbinder;

    /**
     * Built lazily on the first tap on the period label and then reused, because its six labels
     * never change.
     */
    private SingleSelectWindow<String> grossSelectWindow;
    /**
     * Built from the first shop list that arrives and reused after that; refresh() nulls it so the
     * next list builds a fresh window.
     */
    private SingleSelectWindow<HomeGrossShopResp.RecordsBean> shopSelectWindow;
    private ManagerPresenter presenter;
    /**
     * Shop chosen in the shop selector; null means no shop is chosen, and it is passed that way to
     * the gross and month loads.
     */
    private HomeGrossShopResp.RecordsBean selectedShop;
    // 1:昨日; 2:今日; 3:上周; 4:本周; 5:上月;6:本月;
    private int grossType = 1;
    private HomeHintView hintView;
    /**
     * Set by getData when a refresh is requested while hidden, and consumed by onHiddenChanged
     * once the fragment becomes visible.
     */
    private boolean pendingRefresh;

    public static ManagerFragment newInstance() {
        return new ManagerFragment();
    }

    /**
     * Creates the presenter here, before onCreateView, because onCreateView calls
     * presenter.start().
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ManagerPresenter.newInstance(this);
    }

    /**
     * Inflates and binds first, then registers for events, initialises the views and only then
     * starts the presenter, so every callback finds its bound views ready.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_manager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        presenter.start();
        return rootView;
    }

    /**
     * Unbinds the views and drops the event registration made in onCreateView, keeping the pair
     * symmetric per view lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A quick-action change elsewhere only needs the action grid reloaded, not a full refresh.
     */
    @Subscribe
    public void onEvent(RefreshActionEvent event) {
        presenter.loadQuickActions();
    }

    /**
     * 显示时启用下拉刷新，并补做隐藏期间未执行的刷新
     *
     * @param hidden {@code true} if the fragment is now hidden, {@code false} if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            if (getActivity() instanceof IRefreshEnable) {
                ((IRefreshEnable) getActivity()).setEnabled(true);
            }
        }
        // A refresh asked for while hidden runs here exactly once; the flag is cleared before
        // refresh() so a later visibility change does not repeat it.
        if (pendingRefresh && !isHidden()) {
            pendingRefresh = false;
            refresh();
        }
    }

    /**
     * Order matters: the title view and business view need the host activity, and the pie chart is
     * configured before any showMonthAnalysis can set data on it.
     */
    private void initView() {
        mManagerTitleView.setActivity(requireActivity());
        updateBusinessView();
        if (!isHidden()) {
            if (getActivity() instanceof IRefreshEnable) {
                ((IRefreshEnable) getActivity()).setEnabled(true);
            }
        }
        mTxtShopSelect.setText(UserConfig.getOrgName());
        initPieChart();
    }

    /**
     * Requests a MoveViewJob instance from the chart library's static job pool with null arguments
     * whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0, 0, null, null);
    }

    /**
     * Entry point for a data reload; it refreshes at once only when visible, otherwise defers
     * through pendingRefresh.
     */
    @Override
    public void getData() {
        if (!isHidden()) {
            refresh();
        }else{
            pendingRefresh = true;
        }
    }

    /**
     * Only bill status "1" (orders waiting for review) is handled; other statuses in the list are
     * skipped. The row stays hidden when the count is 0 or the user dismissed it today.
     */
    @Override
    public void showBillNums(List<BillNumsResp.BillNumsBean> datas) {
        for (BillNumsResp.BillNumsBean data : datas) {
            switch (data.getBillStatus()) {
                case "1":
                    mTxtWaitExamNum.setText("有" + data.getNum() + "笔待审核的订货单");
                    mRlExamWait.setVisibility(data.getNum() == 0 || !isNotShownToday("wait_exam") ? View.GONE : View.VISIBLE);
                    break;
            }
        }
        updateToDoVisibility();
    }

    /**
     * Pie-chart marker that shows the purchase amount of the highlighted slice. Its data comes
     * from the bean attached to the first pie entry in showMonthAnalysis.
     */
    public class MyMarkerView extends MarkerView {

        private TextView numText;
        /**
         * Reused on every draw so positioning allocates nothing per frame.
         */
        private MPPointF offsetPoint = new MPPointF();
        private ImageView linkIcon;
        private RelativeLayout parentLayout;
        /**
         * Set by refreshContent; getOffsetForDrawingAtPoint reads it, so the chart must call
         * refreshContent first, as the chart library does before drawing a marker.
         */
        private AnalysisMonthBean.DataSourceBean dataSource;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            numText = findViewById(R.id.txt_num);
            linkIcon = findViewById(R.id.iv_link);
            parentLayout = findViewById(R.id.rl_parent);
        }

        //指定markerView的位置
        @Override
        public MPPointF getOffsetForDrawingAtPoint(float v, float v2) {
            // The offset shifts linearly with the rate, e.g. rate 0.5 gives x = 70*0.5+55 = 90 and
            // y = 120*0.5-145 = -85.
            offsetPoint.x = (float) (70 * dataSource.getPurchaseToSalesRate()) + 55;
            offsetPoint.y = (float) (120 * dataSource.getPurchaseToSalesRate()) + -145;
            return offsetPoint;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The cast assumes the highlighted entry carries an AnalysisMonthBean.DataSourceBean
            // as data, which only the first entry built in showMonthAnalysis does.
            dataSource = (AnalysisMonthBean.DataSourceBean) e.getData();
            numText.setText("¥ " + CommonUitls.formatDecimal(dataSource.getInAmount(), 2));

            // Hides the amount bubble when the rate is 0 or negative; rates above 0.4 switch to
            // the down icon, e.g. 0.45 shows icon_link_down and 0.3 shows icon_link_up.
            parentLayout.setVisibility(dataSource.getPurchaseToSalesRate() > 0 ? View.VISIBLE : View.GONE);
            linkIcon.setImageResource(dataSource.getPurchaseToSalesRate() > 0.4 ? R.drawable.icon_link_down : R.drawable.icon_link_up);

            // The super call lets the library re-measure and lay out the marker after the texts
            // change.
            super.refreshContent(e, highlight);
        }
    }

    /**
     * Fills the near-expiry row. The shared warning container is then recomputed from all three
     * warning rows, so this and showGrossAndProfit can arrive in either order.
     */
    @Override
    public void showIncome(double value) {
        mTxtExpiration.setText(CommonUitls.formatCount(value, 2) + "项品项临近保质期，尽快关注");
        mRlExpiration.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        // The container is hidden only when the stock-down, stock-up and expiry rows are all gone.
        if (mRlStockDown.getVisibility() == View.GONE && mRlStockUp.getVisibility() == View.GONE && mRlExpiration.getVisibility() == View.GONE) {
            mLlWarningInfo.setVisibility(View.GONE);
        } else {
            mLlWarningInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the stock lower-limit and upper-limit rows, hiding each one whose count is 0, then
     * re-derives the warning container exactly as showIncome does.
     */
    @Override
    public void showGrossAndProfit(double stockUp, double stockDown) {
        mTxtStockDown.setText(CommonUitls.formatCount(stockDown, 2) + "项品项库存达到库存下限，尽快补齐库存");
        mTxtStockUp.setText(CommonUitls.formatCount(stockUp, 2) + "项品项库存达到库存上限，尽快关注");
        mRlStockDown.setVisibility(stockDown == 0 ? View.GONE : View.VISIBLE);
        mRlStockUp.setVisibility(stockUp == 0 ? View.GONE : View.VISIBLE);
        if (mRlStockDown.getVisibility() == View.GONE && mRlStockUp.getVisibility() == View.GONE && mRlExpiration.getVisibility() == View.GONE) {
            mLlWarningInfo.setVisibility(View.GONE);
        } else {
            mLlWarningInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUser(UserBean user) {
        mManagerTitleView.loadBrandLogo(user);
    }

    /**
     * Draws a two-slice ring from the first data source entry: the rate and its remainder. For
     * example, rate 0.35 gives slices 0.35 and 0.65, and the center text comes from
     * formatDecimal(35.0, 2) plus "%".
     */
    @Override
    public void showMonthAnalysis(AnalysisMonthBean data) {
        mPieChart.setCenterText(CommonUitls.formatDecimal(data.getDataSource().get(0).getPurchaseToSalesRate() * 100, 2) + "%");

        List<PieEntry> values = new ArrayList<>();
        // Only this slice carries the bean as entry data, which is what MyMarkerView reads.
        values.add(new PieEntry((float) data.getDataSource().get(0).getPurchaseToSalesRate(), "", data.getDataSource().get(0)));
        values.add(new PieEntry(1 - (float) data.getDataSource().get(0).getPurchaseToSalesRate(), ""));

        PieDataSet pieDataSet = new PieDataSet(values, "");

        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#00B7ED"));
        colorList.add(Color.parseColor("#E9EDF3"));
        pieDataSet.setColors(colorList);
        // Slice values are hidden; the number appears only as center text and in the marker.
        pieDataSet.setDrawValues(false);

        PieData pieData = new PieData(pieDataSet);

        mPieChart.setData(pieData);
        mPieChart.invalidate();
        // Highlights x index 0 of data set 0 in code, because tap highlighting is disabled in
        // initPieChart; this keeps the marker always on the rate slice.
        mPieChart.highlightValue(0, 0);
    }

    /**
     * Reloads every card. It also resets the shop and period selectors to their defaults, so a
     * refresh always starts at yesterday for no chosen shop.
     */
    private void refresh() {
        updateBusinessView();
        // Org duties containing "ls" load the combined business summary; all others load the
        // overview plus the gain/loss figures.
        if (!UserConfig.getOrgDuty().contains("ls")) {
            presenter.loadBusinessOverview();
            presenter.loadGainLoss();
        } else {
            presenter.loadBusinessAll();
        }
        presenter.loadWeather();
        presenter.loadQuickActions();
        presenter.loadMessageCount();

        // Voucher-flow accounts count unreviewed vouchers (showVoucherNums); others count order
        // bills (showBillNums).
        if (UserConfig.isVoucherFlow()) {
            presenter.loadVoucherNums();
        } else {
            presenter.loadBillNums();
        }
        presenter.loadStockUpDown();
        presenter.loadTurnOverRate();
        presenter.loadInspectNum();

        // Dropping the cached shop window forces showShopGrossList to rebuild it from the next
        // list, since the shop set may have changed.
        selectedShop = null;
        shopSelectWindow = null;
        // Period code 1 matches the label "昨日" set on the next line; the gross and month loads
        // below use this same pair.
        grossType = 1;
        mTxtGrossSelect.setText("昨日");
        presenter.loadHomeGross(grossType, selectedShop);
        presenter.loadMonthAnalysis(grossType, selectedShop);
        mTxtShopSelect.setText(UserConfig.getOrgName());
        // Price warnings load only with the same right that controls the goods-warning card in
        // updateBusinessView.
        if (RightUtils.checkRight("mendianbao.jiageyujing.query")) {
            presenter.loadWarnings();
        }
        presenter.loadOrderDateFlag();
    }

    /**
     * Sets up the ring chart once: a transparent hole, no legend, no entry labels, no rotation and
     * no tap highlighting. The marker attached here is driven by highlightValue in
     * showMonthAnalysis.
     */
    private void initPieChart() {

        MarkerView markerView = new MyMarkerView(getContext(), R.layout.item_marker_caigou);
        markerView.setChartView(mPieChart);

        mPieChart.setMarker(markerView);

        mPieChart.setDescription(null);
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawEntryLabels(false);

        mPieChart.setDrawHoleEnabled(true);  //是否显示中空
        mPieChart.setUsePercentValues(true); //是否显示百分数

        mPieChart.setDrawSlicesUnderHole(false);

        mPieChart.setHoleColor(Color.TRANSPARENT);//中空的颜色
        mPieChart.setTransparentCircleRadius(0f); //中空周围的透明圆的半径
        mPieChart.setHoleRadius(50f);             //中空的半径大小
        mPieChart.setNoDataText("暂无数据");

        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.setTransparentCircleColor(Color.GRAY);

        // The center text size is converted from 6 dp to pixels for the current screen.
        mPieChart.setCenterTextSize(AutoSizeUtils.dp2px(getContext(), 6));

        mPieChart.getLegend().setEnabled(false);

        mPieChart.setExtraOffsets(0, 15, 0, 15);

        mPieChart.setRotationEnabled(false);
    }

    /**
     * Returns the current shop's org ID as a string, not a display name.
     */
    @Override
    public String getShopName() {
        return String.valueOf(UserConfig.getShop().getOrgID());
    }

    /**
     * Shows the period dropdown. A pick updates the label and grossType, then reloads both the
     * gross and month-analysis cards for the current shop.
     */
    private void showGrossSelectWindow() {
        List<String> content = new ArrayList<>();
        content.add("昨日");
        content.add("今日");
        content.add("上周");
        content.add("本周");
        content.add("上月");
        content.add("本月");

        if (grossSelectWindow == null) {
            grossSelectWindow = new SingleSelectWindow<>((Activity) getContext(),
                    content,
                    item -> item);
            grossSelectWindow.setOnSingleSelectListener(t -> {
                mTxtGrossSelect.setText(t);
                // Maps a label to its list index, then the index to grossType = index + 1. For
                // example, "上周" gives idx 2 and grossType 3, matching the codes noted on the
                // field. An unmatched label leaves idx at -1 and grossType unchanged.
                int idx = -1;
                switch (t) {
                    case "昨日":
                        idx = 0;
                        break;
                    case "今日":
                        idx = 1;
                        break;
                    case "上周":
                        idx = 2;
                        break;
                    case "本周":
                        idx = 3;
                        break;
                    case "上月":
                        idx = 4;
                        break;
                    case "本月":
                        idx = 5;
                        break;
                }
                switch (idx) {
                    case 0:
                        grossType = 1;
                        break;
                    case 1:
                        grossType = 2;
                        break;
                    case 2:
                        grossType = 3;
                        break;
                    case 3:
                        grossType = 4;
                        break;
                    case 4:
                        grossType = 5;
                        break;
                    case 5:
                        grossType = 6;
                        break;
                }
                presenter.loadHomeGross(grossType, selectedShop);
                presenter.loadMonthAnalysis(grossType, selectedShop);
            });
        }

        // The gravity overload of showAsDropDown needs API 19 (KITKAT); older devices use the
        // helper without an x offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            grossSelectWindow.showAsDropDown(mTxtGrossSelect, 220, 0, Gravity.END);
        } else {
            grossSelectWindow.showAsDropDownFix(mTxtGrossSelect, Gravity.END);
        }
    }

    /**
     * Receives the shop list requested by selectStall. Picking a shop stores it and reloads both
     * the gross and month-analysis cards with the current period.
     */
    @Override
    public void showShopGrossList(List<HomeGrossShopResp.RecordsBean> datas) {
        if (shopSelectWindow == null) {
            shopSelectWindow = new SingleSelectWindow<>((Activity) getContext(),
                    datas,
                    HomeGrossShopResp.RecordsBean::getOrgName);
            shopSelectWindow.setOnSingleSelectListener(t -> {
                mTxtShopSelect.setText(t.getOrgName());
                selectedShop = t;
                presenter.loadHomeGross(grossType, selectedShop);
                presenter.loadMonthAnalysis(grossType, selectedShop);
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            shopSelectWindow.showAsDropDown(mTxtShopSelect, 220, 0, Gravity.END);
        } else {
            shopSelectWindow.showAsDropDownFix(mTxtShopSelect, Gravity.END);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(MDBApplication.getAppContext(), message);
    }

    /**
     * Error dialogs are suppressed while the fragment is hidden, so background loads do not pop
     * dialogs over another tab.
     */
    @Override
    public void showDialog(UseCaseException e) {
        if (!isHidden()) {
            super.showDialog(e);
        }
    }

    /**
     * Each branch either acts directly or prepares an intent. The intent is launched once at the
     * end, and only when a branch set it; denied-permission branches leave it null.
     */
    @OnClick({R.id.txt_gross_select, R.id.txt_shop_select,
            R.id.txt_order_go, R.id.txt_inspect_wait_do, R.id.txt_inspect_wait_ignore,
            R.id.txt_no_exam_go, R.id.txt_no_exam_ignore, R.id.txt_wait_exam_go,
            R.id.txt_wait_exam_ignore, R.id.iv_gross_hint, R.id.txt_order_ignore, R.id.txt_warning_details,
            R.id.ll_warning_details})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.txt_gross_select:
                showGrossSelectWindow();
                break;
            case R.id.txt_shop_select:
                selectStall();
                break;
            case R.id.txt_order_go:
                // The required right depends on the flow: purchase rights for voucher flow,
                // ordering rights otherwise. Missing rights show a toast and stop before
                // navigation.
                if (UserConfig.isVoucherFlow()) {
                    if (!RightUtils.checkRight("mendianbao.caigou.add, mendianbao.dandiancaigou.add")) {
                        ToastUtils.showToast(getContext(), "您没有采购权限");
                        return;
                    }
                } else {
                    if (!RightUtils.checkRight("mendianbao.mendianbaodinghuodan.add,mendianbao.dandiandinghuodan.add")) {
                        ToastUtils.showToast(getContext(), "您没有订货权限");
                        return;
                    }
                }
                ARouter.getInstance().build("/main/fastPurchase").navigation();
                break;
            case R.id.txt_inspect_wait_do:
                // The inspection list opened depends on the flow; without the query right only a
                // toast is shown.
                if (RightUtils.checkRight("mendianbao.yanhuo.query,mendianbao.dandianyanhuo.query")) {
                    intent = UserConfig.isVoucherFlow() ? new Intent(getContext(), InspectionListActivity.class) : new Intent(getContext(), ShopSupplyActivity.class);
                } else {
                    ToastUtils.showToast(getContext(), "您没有验货查看权限");
                }
                break;
            case R.id.txt_inspect_wait_ignore:
                // Each "ignore" hides its row for the rest of the day and then re-derives whether
                // the to-do container still has anything visible.
                dismissForToday("inspect_wait", mRlInspectWait);
                updateToDoVisibility();
                break;
            case R.id.txt_order_ignore:
                dismissForToday("order", mRlOrderToday);
                updateToDoVisibility();
                break;
            case R.id.txt_no_exam_go:
                intent = new Intent(getContext(), AllVoucherActivity.class);
                intent.putExtra("type", 0);
                break;
            case R.id.txt_no_exam_ignore:
                dismissForToday("no_exam", mRlNoExam);
                updateToDoVisibility();
                break;
            case R.id.txt_wait_exam_go:
                if (UserConfig.isVoucherFlow()) {
                    intent = new Intent(getContext(), PurchaseListActivity.class);
                    intent.putExtra("SelectStatus", "未审核");
                } else {
                    intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("INTENT_BILL_FROM", BillSource.DEFAULT);
                    intent.putExtra("INTENT_BILL_STATUS", "未审核");
                }
                intent.putExtra("type", 0);
                break;
            case R.id.txt_wait_exam_ignore:
                dismissForToday("wait_exam", mRlExamWait);
                updateToDoVisibility();
                break;
            case R.id.iv_gross_hint:
                showHintDialog();
                break;
            case R.id.txt_warning_details:
            case R.id.ll_warning_details:
                // Opens a fixed web article through an ACTION_VIEW intent, so the system picks the
                // handling app.
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://mp.weixin.qq.com/s/sJmkIgVCFiZYinLtvPqrpQ");
                intent.setData(content_url);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Loads the shop list only when the account has stalls; otherwise the tap does nothing.
     */
    private void selectStall() {
        if (UserConfig.isExistStall()) {
            presenter.loadDistributionShops();
        }
    }

    /**
     * Returns true unless the row was dismissed earlier on the current day. The stored yyyyMMdd
     * value is keyed by user id plus row key, and it is compared by era, year and day of year. An
     * empty value counts as never dismissed.
     */
    private boolean isNotShownToday(String key) {
        if (TextUtils.isEmpty(GlobalPreference.getParam(UserConfig.getId() + key, ""))) {
            return true;
        } else {
            Date date = CalendarUtils.parse(GlobalPreference.getParam(UserConfig.getId() + key, ""), "yyyyMMdd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return Calendar.getInstance().get(Calendar.ERA) != calendar.get(Calendar.ERA) ||
                    Calendar.getInstance().get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                    || Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Records today's date under the same user-scoped key that isNotShownToday reads and hides the
     * row. The row reappears the next day when its show* callback runs again.
     */
    private void dismissForToday(String type, View view) {
        GlobalPreference.putParam(UserConfig.getId() + type, CalendarUtils.format(new Date(), "yyyyMMdd"));
        view.setVisibility(View.GONE);
    }

    /**
     * Turns a percent string into a fraction, e.g. "12.5%" gives 0.125. Empty or unparseable input
     * gives 0.
     */
    private double parsePercent(String percentStr) {
        if (TextUtils.isEmpty(percentStr)) {
            return 0;
        }
        double value = 0;
        try {
            value = Double.parseDouble(percentStr.replace("%", ""));
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value / 100;
    }

    /**
     * Prefixes "¥" and enlarges only the amount part 1.5 times. For "88.00" the text is "¥88.00"
     * and the span covers indexes 1 to 6, leaving the symbol at normal size.
     */
    private SpannableString formatAmount(String amount) {
        SpannableString sp = new SpannableString("¥" + amount);
        sp.setSpan(new RelativeSizeSpan(1.5f), 1, amount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    public void showMessageCount(HomeMessageCountResp resp) {
        mManagerTitleView.updateMessageIcon(resp);
    }

    /**
     * The unreviewed-voucher row shows only when the count is non-zero and it was not dismissed
     * today.
     */
    @Override
    public void showVoucherNums(VoucherNumsResp resp) {
        mTxtNoExamNum.setText("有" + resp.getUnCheckVouchers() + "笔未审核的单据");
        mRlNoExam.setVisibility(resp.getUnCheckVouchers() == 0 || !isNotShownToday("no_exam") ? View.GONE : View.VISIBLE);
        updateToDoVisibility();
    }

    /**
     * The to-do container is hidden only when all four rows (inspection, vouchers, orders waiting
     * for review, today's order) are gone.
     */
    private void updateToDoVisibility() {
        mLlToDo.setVisibility(mRlInspectWait.getVisibility() == View.GONE && mRlNoExam.getVisibility() == View.GONE && mRlExamWait.getVisibility() == View.GONE
                && mRlOrderToday.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the four profit rates as text and as bars. Each bar's width is its fraction of the
     * gray track width, e.g. a 300 px track and "-25%" give 75 px. Magnitudes over 100% fill the
     * whole track. A null sum leaves the card unchanged.
     */
    @Override
    public void showGrossSum(HomeGrossBean.SumBean data) {
        if(data == null){
            return;
        }
        mTxtExStandardGrossNum.setText(data.getOriTheoryProfitRate());
        mTxtExActurlGrossNum.setText(data.getOriActualProfitRate());
        mTxtAfStandardGrossNum.setText(data.getTheoryProfitRate());
        mTxtAfActurlGrossNum.setText(data.getActualProfitRate());

        // Signs are dropped via Math.abs below, so a negative rate draws the same length as the
        // positive one.
        double esp = parsePercent(data.getOriTheoryProfitRate());
        double eap = parsePercent(data.getOriActualProfitRate());
        double asp = parsePercent(data.getTheoryProfitRate());
        double aap = parsePercent(data.getActualProfitRate());

        ViewGroup.LayoutParams greyLp = mViewGrayLine.getLayoutParams();
        ViewGroup.LayoutParams estl = mTxtExStandardGross.getLayoutParams();
        estl.width = Math.abs(esp) > 1 ? greyLp.width : (int) (Math.abs(esp) * greyLp.width);
        mTxtExStandardGross.setLayoutParams(estl);

        ViewGroup.LayoutParams eatl = mTxtExActurlGross.getLayoutParams();
        eatl.width = Math.abs(eap) > 1 ? greyLp.width : (int) (Math.abs(eap) * greyLp.width);
        mTxtExActurlGross.setLayoutParams(eatl);

        ViewGroup.LayoutParams astl = mTxtAfStandardGross.getLayoutParams();
        astl.width = Math.abs(asp) > 1 ? greyLp.width : (int) (Math.abs(asp) * greyLp.width);
        mTxtAfStandardGross.setLayoutParams(astl);

        ViewGroup.LayoutParams aatl = mTxtAfActurlGross.getLayoutParams();
        aatl.width = Math.abs(aap) > 1 ? greyLp.width : (int) (Math.abs(aap) * greyLp.width);
        mTxtAfActurlGross.setLayoutParams(aatl);

        mTxtExSale.setText(formatAmount(data.getFoodPriceAmount()));
        mTxtAfSale.setText(formatAmount(data.getFoodRealAmount()));

        mTxtStandardCost.setText(formatAmount(data.getTheoryCost()));
        mTxtActualCost.setText(formatAmount(data.getActualCost()));

        mTxtDamageNum.setText(formatAmount(data.getProfitAmount()));
        mTxtDamagePre.setText(data.getProfitRadio());
    }

    @Override
    public void showWeather(XinZhiResult.Weather weather) {
        mManagerTitleView.setWeather(weather);
    }

    @Override
    public void showBusinessDetail(BusinessDetailResp resp) {
        mManagerBusinessDataView.updateBusinessData(resp);
    }

    @Override
    public void showGainLoss(GainLossData gainLossData) {
        mManagerBusinessDataView.updateGainLoss(gainLossData);
    }

    @Override
    public void showBusinessAll(BusinessAll businessAll) {
        mManagerBusinessDataViewRis.bindSummary(businessAll.getSum());
    }

    /**
     * When both counts are 0, a single centered "low" placeholder replaces the over-market block.
     * Otherwise the over-market block shows, with each detail line hidden if its own count is 0.
     */
    @Override
    public void showWarning(WarningBean warningBean) {
        mTxtOutTwenty.setText(warningBean.getAmount() + "");
        mTxtOutFifty.setText(warningBean.getComparePre() + "");
        if (warningBean.getAmount() == 0 && warningBean.getComparePre() == 0) {
            mRlOverMarket.setVisibility(View.GONE);
            mRlLowMarket.setVisibility(View.VISIBLE);
            mLlMarket.setGravity(Gravity.CENTER);
        } else {
            mRlOverMarket.setVisibility(View.VISIBLE);
            mRlLowMarket.setVisibility(View.GONE);
            mLlMarket.setGravity(Gravity.START);
        }
        mTxtOutTwentyDetails.setText("有" + warningBean.getAmount() + "种食材采购价格超出20%-50%");
        mTxtOutFiftyDetails.setText("有" + warningBean.getComparePre() + "种食材采购价格超出50%");
        mTxtOutTwentyDetails.setVisibility(warningBean.getAmount() == 0 ? View.GONE : View.VISIBLE);
        mTxtOutFiftyDetails.setVisibility(warningBean.getComparePre() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showModules(List<AllActionActivity.ModuleWrapper> modules) {
        mManagerTitleView.setActions(modules);
    }

    /**
     * Shows exactly one of the two business views depending on isRisStore; the Ris variant starts
     * its summary load here. The goods-warning card follows the price-warning right.
     */
    private void updateBusinessView() {
        if (UserConfig.isRisStore()) {
            mManagerBusinessDataView.setVisibility(View.GONE);
            mManagerBusinessDataViewRis.setVisibility(View.VISIBLE);
            mManagerBusinessDataViewRis.setActivity(requireActivity());
            presenter.loadBusinessAll();
        } else {
            mManagerBusinessDataView.setVisibility(View.VISIBLE);
            mManagerBusinessDataViewRis.setVisibility(View.GONE);
            mManagerBusinessDataView.setActivity(requireActivity());
        }
        mLLGoodsWarning.setVisibility(RightUtils.checkRight("mendianbao.jiageyujing.query") ? View.VISIBLE : View.GONE);
    }

    /**
     * The hint dialog is created once and reused, and it is shown as not cancelable.
     */
    private void showHintDialog() {
        if (hintView == null) {
            hintView = new HomeHintView((Activity) getContext());
        }
        hintView.setCancelable(false);
        hintView.show();
    }

    /**
     * The inspection row uses string equality with "0" for the empty case, and it honours the same
     * per-day dismissal as the other to-do rows.
     */
    @Override
    public void showSubtitle(String text) {
        mTxtInspectWaitNum.setText("有" + text + "笔待验货的订单");
        mRlInspectWait.setVisibility(TextUtils.equals(text, "0") || !isNotShownToday("inspect_wait") ? View.GONE : View.VISIBLE);
        updateToDoVisibility();
    }

    /**
     * Writes the same inspection-wait text and visibility as showSubtitle.
     */
    @Override
    public void showNoticeText(String text) {
        mTxtInspectWaitNum.setText("有" + text + "笔待验货的订单");
        mRlInspectWait.setVisibility(TextUtils.equals(text, "0") || !isNotShownToday("inspect_wait") ? View.GONE : View.VISIBLE);
        updateToDoVisibility();
    }

    /**
     * Today's order row shows only when the presenter says so and it was not dismissed today.
     */
    @Override
    public void setMessageVisible(boolean show) {
        mRlOrderToday.setVisibility(!show || !isNotShownToday("order") ? View.GONE : View.VISIBLE);
        updateToDoVisibility();
    }
}
