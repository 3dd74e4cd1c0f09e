/*
 * Card view that shows either dine-in or takeout business figures with a time-series chart.
 * Construction inflates the layout, caches its TextViews and wires tap targets that open
 * BusinessDetailActivity with a metric label and the current date range. bindBusinessDetail fills
 * the card for dine-in and bindTakeoutDetail fills it for takeout. Both match info items by
 * substrings of their names, format money with a yuan pattern and style rates through
 * ManagerBusinessDataView. Date values come from fragmentView when it is set, and otherwise from
 * fixed defaults.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.business.BusinessDetailActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.view.ManagerBusinessDataTimeView;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

public class ManagerBusinessTakeoutView extends ConstraintLayout {

    /**
     * Value, title and rate TextViews looked up once in initViews. Which view of each on/link pair
     * shows getRate and which shows getSameRate differs by metric; see the bind methods.
     */
    private TextView businessAmount;
    private TextView businessAmountTitle;
    private TextView businessWait;
    private TextView businessWaitTitle;
    private TextView onRadio;
    private TextView linkRadio;
    private TextView dimensionName;
    private TextView linkRadioTitle;
    private TextView steamNum;
    private TextView linkSteam;
    private TextView onSteam;
    private TextView linkSteamTitle;
    private TextView onSteamTitle;
    private TextView steamTitle;
    private TextView billNum;
    private TextView customNum;
    private TextView discountNum;
    private TextView linkBill;
    private TextView onBill;
    private TextView linkCustom;
    private TextView linkCustomTitle;
    private TextView onCustom;
    private TextView discountPer;
    private TextView avgTitle;
    private TextView avgPersonTitle;
    private TextView avgNum;
    private TextView avgPersonNum;
    private TextView billTitle;
    private TextView customTitle;
    private TextView linkBillTitle;
    private TextView onBillTitle;
    private TextView onCustomTitle;
    /**
     * Source of the date type, range and type; null until setFragmentView, in which case the
     * getters below use defaults.
     */
    private TakeoutFragmentContract.ITakeoutFragmentView fragmentView;

    /**
     * Receives the time-series list from every bind call.
     */
    private ManagerBusinessDataTimeView lineChart;

    /**
     * Every constructor ends in initViews, so the fields are set however the view is created.
     */
    public ManagerBusinessTakeoutView(Context context) {
        super(context);
        initViews();
    }


    public ManagerBusinessTakeoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ManagerBusinessTakeoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, which must
     * happen before any findViewById. bindClickListeners can run before the fields are assigned
     * because it looks up its targets by id itself.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_standard_manager_business_takeout, this);
        int padding = ViewUtils.dp2px(getContext(), 10);
        // 10dp padding on the left, right and bottom, none on top.
        setPadding(padding, 0, padding, padding);
        setBackgroundResource(R.drawable.manager_home_bg);
        bindClickListeners();
        businessAmount = (TextView) findViewById(R.id.txt_business_amount);
        businessAmountTitle = (TextView) findViewById(R.id.txt_business_amount_title);
        businessWait = (TextView) findViewById(R.id.txt_business_wait);
        businessWaitTitle = (TextView) findViewById(R.id.txt_business_wait_title);
        onRadio = (TextView) findViewById(R.id.txt_on_radio);
        dimensionName = (TextView) findViewById(R.id.txt_dimensionName);
        linkRadio = (TextView) findViewById(R.id.txt_link_radio);
        linkRadioTitle = (TextView) findViewById(R.id.txt_link_radio_title);
        steamNum = (TextView) findViewById(R.id.txt_steam_num);
        steamTitle = (TextView) findViewById(R.id.txt_steam_title);
        linkSteam = (TextView) findViewById(R.id.txt_link_steam);
        linkSteamTitle = (TextView) findViewById(R.id.txt_link_steam_title);
        onSteam = (TextView) findViewById(R.id.txt_on_steam);
        onSteamTitle = (TextView) findViewById(R.id.txt_on_steam_title);
        billNum = (TextView) findViewById(R.id.txt_bill_num);
        billTitle = (TextView) findViewById(R.id.txt_bill_title);
        linkBill = (TextView) findViewById(R.id.txt_link_bill);
        linkBillTitle = (TextView) findViewById(R.id.txt_link_bill_title);
        onBill = (TextView) findViewById(R.id.txt_on_bill);
        onBillTitle = (TextView) findViewById(R.id.txt_on_bill_title);
        customNum = (TextView) findViewById(R.id.txt_custom_num);
        customTitle = findViewById(R.id.txt_custom_title);
        linkCustom = (TextView) findViewById(R.id.txt_link_custom);
        linkCustomTitle = (TextView) findViewById(R.id.txt_link_custom_title);
        onCustom = (TextView) findViewById(R.id.txt_on_custom);
        onCustomTitle = (TextView) findViewById(R.id.txt_on_custom_title);
        discountNum = (TextView) findViewById(R.id.txt_discount_num);
        discountPer = (TextView) findViewById(R.id.txt_discount_per);
        avgNum = (TextView) findViewById(R.id.txt_avg_num);
        avgTitle = (TextView) findViewById(R.id.txt_avg_title);
        avgPersonNum = (TextView) findViewById(R.id.txt_avg_person_num);
        avgPersonTitle = (TextView) findViewById(R.id.txt_avg_person_title);
        lineChart = (ManagerBusinessDataTimeView) findViewById(R.id.ll_lineChart);
    }

    /**
     * Shows the title and rate pair only when the date type is "0"; any other type hides both with
     * GONE, so they take no space. The date type is read at bind time.
     */
    private void setRateVisibility(TextView titleView,TextView rateView) {
        boolean isDay = TextUtils.equals(getDateType(),"0");
        titleView.setVisibility(isDay?VISIBLE:GONE);
        rateView.setVisibility(isDay?VISIBLE:GONE);
    }

    /**
     * Each listener reads the date type, range and type when tapped, not when bound, so it follows
     * later setFragmentView calls. The string after the context is the metric label passed to
     * BusinessDetailActivity.
     */
    private void bindClickListeners() {
        // The amount text itself is the tap target, while the other metrics use their surrounding
        // rl_ containers.
        findViewById(R.id.txt_business_amount).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "实收", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
        findViewById(R.id.rl_steam).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "流水", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
        findViewById(R.id.rl_custom).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "客流", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
        findViewById(R.id.rl_bill).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "订单", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
        findViewById(R.id.rl_discount).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "优惠", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
        findViewById(R.id.rl_avg).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "单均", getDateType(), getBeginDate(), getEndDate(), getType()));
        findViewById(R.id.rl_avg_person).setOnClickListener
                (v -> BusinessDetailActivity.start(
                        getContext(), "人均", getDateType(), getBeginDate(), getEndDate(),
                        getType()));
    }


    /**
     * Each fallback applies only while fragmentView is null: today's date for both range ends,
     * date type "0", and type "1".
     */
    private String getBeginDate() {
        return fragmentView == null ? CalendarUtils.formatDate(new Date()) : fragmentView.getBeginDate();
    }

    private String getDateType() {
        return fragmentView == null ? "0" : fragmentView.getDateType();
    }

    private String getEndDate() {
        return fragmentView == null ? CalendarUtils.formatDate(new Date()) : fragmentView.getEndDate();
    }

    private String getType() {
        return fragmentView == null ? "1" : fragmentView.getType();
    }

    /**
     * Can be called at any time; later taps and binds use the new source.
     */
    public void setFragmentView(TakeoutFragmentContract.ITakeoutFragmentView takeoutFragmentView) {
        fragmentView = takeoutFragmentView;
    }

    /**
     * A null response leaves every view unchanged.
     */
    public void bindBusinessDetail(BusinessDetailResp resp) {
        if (resp == null){
            return;
        }
        // No grouping separator and always two decimals, so 1234.5 formats as ¥1234.50.
        DecimalFormat decimalFormat = new DecimalFormat("¥###0.00");
        if (!CommonUitls.isCollectionEmpty(resp.getInfoList())) {
            for (BusinessContrastResp.BusinessContrastBean item : resp.getInfoList()) {
                // Branches are tested in order, so a name containing both 实收 and 流水 fills only the
                // first. A name matching none is skipped, and a null name throws. Repeated items
                // overwrite the same views, so the last one wins.
                if (item.getName().contains("实收")) {
                    businessAmountTitle.setText("堂食实收");
                    businessAmount.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(CommonUitls.parseYuanAmount(item.getValue()))));
                    ManagerBusinessDataView.applyRateStyle(getContext(), onRadio, item.getRate());
                    dimensionName.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkRadio, item.getSameRate());
                    linkRadioTitle.setText(item.getSameDimensionName());
                    // Only the same-period pair depends on the date type; the other rate pair
                    // stays as the layout set it.
                    setRateVisibility(linkRadioTitle,linkRadio);
                } else if (item.getName().contains("流水")) {
                    steamTitle.setText("堂食流水");
                    steamNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(CommonUitls.parseYuanAmount(item.getValue()))));
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkSteam, item.getRate());
                    linkSteamTitle.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), onSteam, item.getSameRate());
                    onSteamTitle.setText(item.getSameDimensionName());
                    setRateVisibility(onSteamTitle,onSteam);
                } else if (item.getName().contains("订单")) {
                    billTitle.setText("堂食订单");
                    // Order counts use a plain number format without the currency symbol.
                    billNum.setText(ManagerBusinessDataView.toSpannable(CommonUitls.formatTwoDecimalsFromString(item.getValue())));
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkBill, item.getRate());
                    linkBillTitle.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), onBill, item.getSameRate());
                    onBillTitle.setText(item.getSameDimensionName());
                    setRateVisibility(onBillTitle,onBill);
                } else if (item.getName().contains("客流")) {
                    customTitle.setText("堂食客流");
                    customNum.setText(ManagerBusinessDataView.toSpannable(CommonUitls.formatTwoDecimalsFromString(item.getValue())));
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkCustom, item.getRate());
                    linkCustomTitle.setText(item.getDimensionName());
                    // These rows are set VISIBLE here because bindTakeoutDetail leaves them
                    // INVISIBLE. The on pair below is restored only when the date type is "0".
                    linkCustom.setVisibility(VISIBLE);
                    linkCustomTitle.setVisibility(VISIBLE);
                    ManagerBusinessDataView.applyRateStyle(getContext(), onCustom, item.getSameRate());
                    onCustomTitle.setText(item.getSameDimensionName());
                    setRateVisibility(onCustomTitle,onCustom);
                }
            }
        }

        // Dine-in reads getDetailInfo while takeout reads getInfo. When this is null, the values
        // from the previous bind stay on screen.
        BusinessDetailResp.BusinessDetailInfoBean businessDetailInfo = resp.getDetailInfo();
        if (businessDetailInfo != null) {
            // The pending-food amount is shown for dine-in only; bindTakeoutDetail hides it.
            businessWaitTitle.setVisibility(View.VISIBLE);
            businessWait.setVisibility(View.VISIBLE);
            businessWait.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getPendFoodAmount())));
            discountNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getPromotionAmount())));
            // The percent format multiplies by 100, and setting the minimum fraction digits to 2
            // also raises the maximum to 2, so 0.1234 shows as 12.34% with the default locale's
            // symbols.
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMinimumFractionDigits(2);
            discountPer.setText(percentInstance.format(businessDetailInfo.getPromotionRate()));
            avgTitle.setText("堂食单均");
            avgNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getAvgOrderAmount())));
            avgPersonTitle.setText("堂食人均");
            avgPersonNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getAvgPersonAmount())));
        }
        // The chart is replaced on every bind, even when the info list was empty.
        lineChart.setTimeInfos(resp.getTimeInfoList());
    }

    /**
     * Fills the card for takeout. Titles come from the item names rather than fixed labels, and
     * there is no customer-flow item branch; the customer count comes from the detail info
     * instead.
     */
    public void bindTakeoutDetail(BusinessDetailResp resp) {
        if (resp == null){
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("¥###0.00");
        if (!CommonUitls.isCollectionEmpty(resp.getInfoList())) {
            for (BusinessContrastResp.BusinessContrastBean item : resp.getInfoList()) {
                if (item.getName().contains("实收")) {
                    // The server-supplied name becomes the title, unlike the fixed 堂食 labels in
                    // bindBusinessDetail.
                    businessAmountTitle.setText(item.getName());
                    businessAmount.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(CommonUitls.parseYuanAmount(item.getValue()))));
                    ManagerBusinessDataView.applyRateStyle(getContext(), onRadio, item.getRate());
                    dimensionName.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkRadio, item.getSameRate());
                    linkRadioTitle.setText(item.getSameDimensionName());
                    setRateVisibility(linkRadioTitle,linkRadio);
                } else if (item.getName().contains("流水")) {
                    steamTitle.setText(item.getName());
                    steamNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(CommonUitls.parseYuanAmount(item.getValue()))));
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkSteam, item.getRate());
                    linkSteamTitle.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), onSteam, item.getSameRate());
                    onSteamTitle.setText(item.getSameDimensionName());
                    setRateVisibility(onSteamTitle,onSteam);
                } else if (item.getName().contains("订单")) {
                    billTitle.setText(item.getName());
                    billNum.setText(ManagerBusinessDataView.toSpannable(CommonUitls.formatTwoDecimalsFromString(item.getValue())));
                    ManagerBusinessDataView.applyRateStyle(getContext(), linkBill, item.getRate());
                    linkBillTitle.setText(item.getDimensionName());
                    ManagerBusinessDataView.applyRateStyle(getContext(), onBill, item.getSameRate());
                    onBillTitle.setText(item.getSameDimensionName());
                    setRateVisibility(onBillTitle,onBill);
                }

            }
        }

        // Takeout detail comes from getInfo; when it is null, every view below keeps its previous
        // content.
        BusinessDetailResp.BusinessDetailInfoBean businessDetailInfo = resp.getInfo();
        if (businessDetailInfo != null) {
            // Hides the pending-food amount row that bindBusinessDetail shows.
            businessWaitTitle.setVisibility(View.GONE);
            businessWait.setVisibility(View.GONE);
            discountNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getPromotionAmount())));
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMinimumFractionDigits(2);
            discountPer.setText(percentInstance.format(businessDetailInfo.getPromotionRate()));
            avgTitle.setText("外卖单均");
            avgNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getAvgOrderAmount())));
            avgPersonTitle.setText("外卖人均");
            avgPersonNum.setText(ManagerBusinessDataView.toSpannable(decimalFormat.format(businessDetailInfo.getAvgPersonAmount())));

            customTitle.setText("外卖客流");
            // The customer count is taken from getPersonNum and formatted with
            // formatWanFromString, not from an info item.
            customNum.setText(ManagerBusinessDataView.toSpannable(CommonUitls.formatWanFromString(businessDetailInfo.getPersonNum())));

            // INVISIBLE, not GONE, keeps the space of the customer rate rows so the layout does
            // not shift. A later bindBusinessDetail shows these rows again.
            onCustom.setVisibility(INVISIBLE);
            onCustomTitle.setVisibility(INVISIBLE);
            linkCustom.setVisibility(INVISIBLE);
            linkCustomTitle.setVisibility(INVISIBLE);
        }
        // Updated even when the detail info was null.
        lineChart.setTimeInfos(resp.getTimeInfoList());
    }
}
