/*
 * Fills the member section of a business card with totals for six member metrics, rate figures for
 * five of them, and the time chart below. updateBusinessData takes one CombineBean and writes the
 * totals from its MemberReq. It then walks the rate list, routing each metric name to a fixed pair
 * of rate views and their labels through setRateText. Last, it hands the MemberReq's info list to
 * MemberBusinessDataTimeView. Every constructor looks up the views once in initViews, which must
 * happen before any update.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.takeout.TakeoutFragmentContract;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberDataRateBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class MemberBusinessView extends ConstraintLayout {

    /**
     * Views looked up in initViews; for the rate views, which metric each one shows is set by the
     * switch in updateBusinessData, not by the field name.
     */
    TextView newMemberNum;
    TextView newMemberLabel;
    TextView newMemberYoyNum;
    TextView newMemberYoyLabel;
    TextView streamRatio;
    TextView streamRatioTitle;
    TextView incomeChainRatio;
    TextView incomeChainRatioLabel;
    TextView incomeLikeRatio;
    TextView incomeLikeRatioTitle;
    TextView storeNum;
    TextView storeYoyLabel;
    TextView storeYoyNum;
    TextView storeLabelMom;
    /**
     * Source of query dates and types; while it is null, the getters below return defaults.
     */
    private TakeoutFragmentContract.ITakeoutFragmentView fragmentView;
    private TextView businessWaitView;
    private TextView businessWaitTitle;
    private TextView onRadio;
    private TextView steamNum;
    private TextView linkSteam;
    private TextView linkSteamTitle;
    private TextView onSteam;
    private TextView onSteamTitle;
    private TextView billTitle;
    private TextView billNum;
    private TextView linkBill;
    private TextView linkBillTitle;
    private TextView onBill;
    private TextView onBillTitle;
    private TextView customNum;
    private TextView customTitle;
    private TextView linkCustom;
    private TextView linkCustomTitle;
    private TextView onCustom;
    private TextView onCustomTitle;
    private TextView discountNum;
    private TextView discountPer;
    private TextView avgNum;
    private TextView avgTitle;
    private TextView avgPersonNum;
    private TextView avgPersonTitle;
    private MemberBusinessDataTimeView lineChartView;

    public MemberBusinessView(Context context) {
        super(context);
        initViews();
    }

    public MemberBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberBusinessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each id must exist in view_standard_manager_business_member, since findViewById returns null
     * otherwise and the first setText on that view throws.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_standard_manager_business_member, this);
        // 10 dp, converted to pixels, pads the left, right and bottom; the top stays 0.
        int padding = ViewUtils.dpToPx(getContext(), 10f);
        setPadding(padding, 0, padding, padding);
        setBackgroundResource(R.drawable.manager_home_bg);
        businessWaitView = findViewById(R.id.txt_business_wait);
        businessWaitTitle = findViewById(R.id.txt_business_wait_title);
        onRadio = findViewById(R.id.txt_on_radio);
        steamNum = findViewById(R.id.txt_steam_num);
        linkSteam = findViewById(R.id.txt_link_steam);
        linkSteamTitle = findViewById(R.id.txt_link_steam_title);
        onSteam = findViewById(R.id.txt_on_steam);
        onSteamTitle = findViewById(R.id.txt_on_steam_title);
        billNum = findViewById(R.id.txt_bill_num);
        billTitle = findViewById(R.id.txt_bill_title);
        linkBill = findViewById(R.id.txt_link_bill);
        linkBillTitle = findViewById(R.id.txt_link_bill_title);
        onBill = findViewById(R.id.txt_on_bill);
        onBillTitle = findViewById(R.id.txt_on_bill_title);
        customNum = findViewById(R.id.txt_custom_num);
        customTitle = findViewById(R.id.txt_custom_title);
        linkCustom = findViewById(R.id.txt_link_custom);
        linkCustomTitle = findViewById(R.id.txt_link_custom_title);
        onCustom = findViewById(R.id.txt_on_custom);
        onCustomTitle = findViewById(R.id.txt_on_custom_title);
        discountNum = findViewById(R.id.txt_discount_num);
        discountPer = findViewById(R.id.txt_discount_per);
        avgNum = findViewById(R.id.txt_avg_num);
        avgTitle = findViewById(R.id.txt_avg_title);
        avgPersonNum = findViewById(R.id.txt_avg_person_num);
        avgPersonTitle = findViewById(R.id.txt_avg_person_title);

        lineChartView = findViewById(R.id.member_line_char_view);
        incomeChainRatio = findViewById(R.id.member_income_chain_ratio_tv);
        incomeChainRatioLabel = findViewById(R.id.member_income_chain_ratio_label_tv);
        incomeLikeRatio = findViewById(R.id.member_income_like_ratio_tv);
        incomeLikeRatioTitle = findViewById(R.id.member_income_like_ratio_tv_title);

        newMemberNum = findViewById(R.id.new_member_num_tv);
        newMemberLabel = findViewById(R.id.new_member_label_tv);
        newMemberYoyNum = findViewById(R.id.new_member_yoy_num_tv);
        newMemberYoyLabel = findViewById(R.id.new_member_yoy_label_tv);

        streamRatio = findViewById(R.id.member_stream_num_like_ratio_tv);
        streamRatioTitle = findViewById(R.id.member_stream_num_like_ratio_tv_title);

        storeLabelMom = findViewById(R.id.member_store_label_mom_tv);
        storeNum = findViewById(R.id.member_store_num_tv);
        storeYoyLabel = findViewById(R.id.member_store_yoy_label_tv);
        storeYoyNum = findViewById(R.id.member_store_yoy_num_tv);

    }

    /**
     * Shows a rate string with an arrow and a color chosen by its sign: one with % and no minus,
     * such as 12.5%, gets the high drawable; one with both, such as -3.1%, gets the low drawable;
     * anything else, such as an empty string or 0, is replaced by - with no drawable in base
     * white. rateStr must not be null, since contains is called on it.
     */
    public static void setRateText(Context context,TextView textView, String rateStr) {
        if (rateStr.contains("%") && !rateStr.contains("-")) {//正数
            textView.setText(rateStr);
            Drawable drawable = context.getResources().getDrawable(R.drawable.manager_more_high);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(Color.parseColor("#FF3F5E"));
        } else if (rateStr.contains("%") && rateStr.contains("-")) {//负数
            textView.setText(rateStr);
            Drawable drawable = context.getResources().getDrawable(R.drawable.manager_more_low);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(Color.parseColor("#74DBFF"));
        } else {
            textView.setText("-");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.base_white));
        }
        // The 2 px gap between drawable and text is set in every branch, including the one that
        // has no drawable.
        textView.setCompoundDrawablePadding(2);
    }

    /**
     * Without a fragment view, the begin and end dates both fall back to today as formatted by
     * CalendarUtils.formatDate, the date type to 0 and the type to 1.
     */
    private String getBeginDate() {
        if (fragmentView == null) {
            return CalendarUtils.formatDate(new Date());
        }
        return fragmentView.getBeginDate();
    }

    private String getDateType() {
        if (fragmentView == null) {
            return "0";
        }
        return fragmentView.getDateType();
    }

    private String getEndDate() {
        if (fragmentView == null) {
            return CalendarUtils.formatDate(new Date());
        }
        return fragmentView.getEndDate();
    }

    private String getType() {
        if (fragmentView == null) {
            return "1";
        }
        return fragmentView.getType();
    }


    public void updateBusinessData(CombineBean data) {
        // Money gets a yuan sign and two decimals with no grouping, so 1234.5 shows as ¥1234.50;
        // counts use the same pattern without the sign, so 12 shows as 12.00. DecimalFormat rounds
        // half-even, so 0.125 shows as 0.12.
        DecimalFormat moneyFormat = new DecimalFormat("¥###0.00");
        DecimalFormat numFormat = new DecimalFormat("###0.00");
        // data and its MemberReq must be non-null, because the totals are read before any check.
        MemberReq.TotalBean total = data.getMemberReq().getTotal();
        steamNum.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(total.getVipPaidAmount())));//会员实收
        billNum.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(total.getVipConsum())));//会员流水
        discountNum.setText(ManagerBusinessDataView.toSpannable(numFormat.format(total.getCustomerNewNum())));//新增会员
        avgNum.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(total.getSaveMoneyAmount())));//会员储值
        avgPersonNum.setText(ManagerBusinessDataView.toSpannable(moneyFormat.format(total.getConsumptionAmount())));//卡值消费
        customNum.setText(ManagerBusinessDataView.toSpannable(numFormat.format(total.getVipOrderAcount())));//会员订单/次
        MemberDataRateBean memberDataRateBean = data.getMemberDataRateBean();
        // Without rate data the method returns here, so neither the rate views nor the time chart
        // are updated on this call.
        if (null == memberDataRateBean) return;
        // Each entry is routed by its name to one view for the rate and one for the same-period
        // rate, each with its label; names with no case, including 卡值消费, are skipped, and a later
        // entry with the same name overwrites an earlier one.
        for (MemberDataRateBean.InfoListBean infoListBean : memberDataRateBean.getInfoList()) {
            switch (infoListBean.getName()) {
                case "会员实收":
                    setRateText(getContext(), incomeChainRatio, infoListBean.getRate());
                    incomeChainRatioLabel.setText(infoListBean.getDimensionName());
                    setRateText(getContext(), incomeLikeRatio, infoListBean.getSameRate());
                    incomeLikeRatioTitle.setText(infoListBean.getSameDimensionName());
                    break;
                case "会员流水":
                    setRateText(getContext(), streamRatio, infoListBean.getRate());
                    streamRatioTitle.setText(infoListBean.getDimensionName());
                    setRateText(getContext(), onBill, infoListBean.getSameRate());
                    onBillTitle.setText(infoListBean.getSameDimensionName());
                    break;
                case "会员订单":
                    setRateText(getContext(), linkCustom, infoListBean.getRate());
                    linkCustomTitle.setText(infoListBean.getDimensionName());
                    setRateText(getContext(), onCustom, infoListBean.getSameRate());
                    onCustomTitle.setText(infoListBean.getSameDimensionName());
                    break;
                case "新增会员":
                    setRateText(getContext(), newMemberNum, infoListBean.getRate());
                    newMemberLabel.setText(infoListBean.getDimensionName());
                    setRateText(getContext(), newMemberYoyNum, infoListBean.getSameRate());
                    newMemberYoyLabel.setText(infoListBean.getSameDimensionName());
                    break;
                case "会员储值":
                    // For 会员储值, the rate goes to storeYoyNum with its label in storeLabelMom, and
                    // the same-period rate goes to storeNum with its label in storeYoyLabel.
                    setRateText(getContext(), storeYoyNum, infoListBean.getRate());
                    storeLabelMom.setText(infoListBean.getDimensionName());
                    setRateText(getContext(), storeNum, infoListBean.getSameRate());
                    storeYoyLabel.setText(infoListBean.getSameDimensionName());
                    break;
            }
        }

        // The chart reads the same MemberReq as the totals, so both show figures from one
        // response.
        updateTimeChart(data.getMemberReq());
    }

    /**
     * Can be called on its own to redraw the chart; MemberBusinessDataTimeView.setData keeps the
     * list and draws nothing new when it is empty.
     */
    public void updateTimeChart(MemberReq memberReq) {
        lineChartView.setData(memberReq.getInfoList());
    }
}
