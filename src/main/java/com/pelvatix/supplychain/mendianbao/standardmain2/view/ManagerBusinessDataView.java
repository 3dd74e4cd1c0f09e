/*
 * Fills a card of store business figures: received amount, flow, orders and customer count, each
 * with two comparison rates, plus pending, discount, per-order and per-person amounts, and a
 * circle of turnover against a break-even point. Host code supplies an Activity through
 * setActivity for the click handlers and a home view through setHomeView. The home view provides
 * the date range and type sent to every detail screen, and today and "0" are the fallbacks.
 * updateBusinessData masks every figure with "*" when the query right is missing; otherwise it
 * routes each info item by its name to a row of views. updateGainLoss draws the circle, and the
 * static helpers format amounts and rates.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.gainloss.GainLossActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.HomeFragmentContract;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.business.BusinessDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ManagerBusinessDataView extends ConstraintLayout {

    private Group titleGroup;
    private TextView dateView;
    private Activity activity;
    private HomeFragmentContract.IHomeFragmentView homeView;
    private CircleView circleView;
    private TextView businessAmountView;
    private TextView businessWaitView;
    private TextView onRadioView;
    private TextView dimensionNameView;
    private TextView linkRadioView;
    private TextView linkRadioTitleView;
    private TextView steamNumView;
    private TextView linkSteamView;
    private TextView linkSteamTitleView;
    private TextView onSteamView;
    private TextView onSteamTitleView;
    private TextView billNumView;
    private TextView linkBillView;
    private TextView linkBillTitleView;
    private TextView onBillView;
    private TextView onBillTitleView;
    private TextView customNumView;
    private TextView linkCustomView;
    private TextView linkCustomTitleView;
    private TextView onCustomView;
    private TextView onCustomTitleView;
    private TextView discountNumView;
    private TextView discountPerView;
    private TextView avgNumView;
    private TextView avgPersonNumView;

    public ManagerBusinessDataView(Context context) {
        super(context);
        initView();
    }

    public ManagerBusinessDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ManagerBusinessDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Enlarges the integer part of an amount by 1.5x. The span starts at index 1 when the text
     * contains "¥" (else 0) and ends at the first dot (else at the end). For "¥1234.50" it covers
     * "1234". Empty or null text gives an empty spannable.
     */
    public static SpannableString toSpannable(String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString ss = new SpannableString(text);
            // 放大金额的整数部分
            RelativeSizeSpan currencySizeSpan = new RelativeSizeSpan(1.5f);
            ss.setSpan(currencySizeSpan, text.contains("¥") ? 1 : 0, text.contains(".") ? text.indexOf(".") : text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Three outcomes. A rate with "%" and no minus, such as "12.5%", gets the high arrow in red. A
     * rate with both, such as "-3.2%", gets the low arrow in light blue. Any text without "%" is
     * replaced by "-" in white with no drawable. rate must be non-null.
     */
    public static void applyRateStyle(Context context, TextView view, String rate) {
        int textColor;
        if (!rate.contains("%") || rate.contains("-")) {
            view.setText(rate);
            if (rate.contains("%") && rate.contains("-")) {
                view.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_low), null, null, null);
                textColor = Color.parseColor("#74DBFF");
            } else {
                view.setText("-");
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                textColor = context.getResources().getColor(R.color.base_white);
            }
        } else {
            view.setText(rate);
            view.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_high), null, null, null);
            textColor = Color.parseColor("#FF3F5E");
        }

        view.setTextColor(textColor);
    }

    /**
     * Comparison rates appear only when the date type is "0"; any other type hides both the value
     * and its title.
     */
    private void setVisibilityByDateType(TextView rateView, TextView rateTitleView) {
        int visibility = View.GONE;
        if (TextUtils.equals(getDateType(), "0")) {
            visibility = View.VISIBLE;
        }
        rateView.setVisibility(visibility);
        rateTitleView.setVisibility(visibility);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_standard_manager_business_data, this);

        // The same 10dp is used for the left, right and bottom padding; the top padding stays 0.
        int horizontalPadding = ViewUtils.dpToPx(getContext(), 10f);
        setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);
        setBackgroundResource(R.drawable.manager_home_bg);

        bindDetailClicks();

        dateView = findViewById(R.id.txt_date);
        // The business center opens only with the query right; otherwise a toast is shown. It uses
        // the activity set through setActivity.
        findViewById(R.id.txt_in_detail).setOnClickListener(v -> {
            // 营收数据-普通角色查看
            if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
                BusinessCenterActivity.start(activity);
            } else {
                ToastUtils.showToast(getContext(), "您没有营业数据查看权限");
            }
        });

        // Uses the activity field, so setActivity must have been called before this tap.
        findViewById(R.id.fl_circle).setOnClickListener(v -> activity.startActivity(new Intent(activity, GainLossActivity.class)));

        businessAmountView = findViewById(R.id.txt_business_amount);
        businessWaitView = findViewById(R.id.txt_business_wait);
        onRadioView = findViewById(R.id.txt_on_radio);

        dimensionNameView = findViewById(R.id.txt_dimensionName);

        linkRadioView = findViewById(R.id.txt_link_radio);
        linkRadioTitleView = findViewById(R.id.txt_link_radio_title);

        steamNumView = findViewById(R.id.txt_steam_num);
        linkSteamView = findViewById(R.id.txt_link_steam);
        linkSteamTitleView = findViewById(R.id.txt_link_steam_title);
        onSteamView = findViewById(R.id.txt_on_steam);
        onSteamTitleView = findViewById(R.id.txt_on_steam_title);

        billNumView = findViewById(R.id.txt_bill_num);
        linkBillView = findViewById(R.id.txt_link_bill);
        linkBillTitleView = findViewById(R.id.txt_link_bill_title);
        onBillView = findViewById(R.id.txt_on_bill);
        onBillTitleView = findViewById(R.id.txt_on_bill_title);

        customNumView = findViewById(R.id.txt_custom_num);
        linkCustomView = findViewById(R.id.txt_link_custom);
        linkCustomTitleView = findViewById(R.id.txt_link_custom_title);
        onCustomView = findViewById(R.id.txt_on_custom);
        onCustomTitleView = findViewById(R.id.txt_on_custom_title);

        discountNumView = findViewById(R.id.txt_discount_num);
        discountPerView = findViewById(R.id.txt_discount_per);

        avgNumView = findViewById(R.id.txt_avg_num);
        avgPersonNumView = findViewById(R.id.txt_avg_person_num);

        circleView = findViewById(R.id.circle);

        titleGroup = findViewById(R.id.group_title);
    }

    /**
     * Each row opens the detail screen with its metric name, then the date type and range read at
     * tap time, then "1". A home view set later still applies to later taps.
     */
    private void bindDetailClicks() {
        // 营业额明细
        findViewById(R.id.txt_business_amount).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "实收", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 流水
        findViewById(R.id.rl_steam).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "流水", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 客流
        findViewById(R.id.rl_custom).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "客流", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 订单
        findViewById(R.id.rl_bill).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "订单", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 优惠
        findViewById(R.id.rl_discount).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "优惠", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 单均
        findViewById(R.id.rl_avg).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "单均", getDateType(), getBeginDate(), getEndDate(), "1"));
        // 人均
        findViewById(R.id.rl_avg_person).setOnClickListener(v -> BusinessDetailActivity.start(getContext(), "人均", getDateType(), getBeginDate(), getEndDate(), "1"));
    }

    /**
     * Without a home view the range runs from today to today, formatted by
     * CalendarUtils.formatDate.
     */
    private String getBeginDate() {
        return homeView == null ? CalendarUtils.formatDate(new Date()) : homeView.getStartDate();
    }

    /**
     * Falls back to "0" without a home view, which makes comparison rates visible. Otherwise it
     * returns the home view's getShopId value, which setVisibilityByDateType compares with "0".
     */
    private String getDateType() {
        return homeView == null ? "0" : homeView.getShopId();
    }

    private String getEndDate() {
        return homeView == null ? CalendarUtils.formatDate(new Date()) : homeView.getEndDate();
    }

    public void hideTitleGroup() {
        titleGroup.setVisibility(View.GONE);
    }

    /**
     * Shows real-time turnover as a share of the break-even point, both parsed to two decimals.
     */
    public void updateGainLoss(GainLossData gainLoss) {
        if (gainLoss == null || gainLoss.getGainLossAnalysis() == null) {
            // Missing data draws "0%" with progress 0, using the same blue gradient, white text
            // and 34dp size as the normal case.
            circleView.setText("0%", 0, new int[]{Color.parseColor("#008DFF"), Color.parseColor("#7DD8FE"), Color.parseColor("#008DFF")}, Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34f));
        } else {
            String balancePoint = gainLoss.getGainLossAnalysis().getBalancePoint();
            String realTimeTurnover = gainLoss.getGainLossAnalysis().getRealTimeTurnover();
            float serviceLevel = 0;
            float parseBalancePoint = CommonUitls.parseFloatTo2Decimals(balancePoint);
            float parseRealTimeTurnover = CommonUitls.parseFloatTo2Decimals(realTimeTurnover);
            // A zero break-even point leaves the ratio at 0 instead of dividing by zero.
            if (parseBalancePoint != 0f) {
                serviceLevel = parseRealTimeTurnover / parseBalancePoint;
            }
            // For example, a turnover of 800 against a break-even point of 1000 gives 0.8, which
            // is multiplied by 100 to 80 and suffixed with "%". The progress is the int cast of
            // 80, so 80.6 would also draw 80.
            String rate = CommonUitls.formatTrimmedNumber(CommonUitls.multiplyTo2Decimals(serviceLevel, 100d).doubleValue(), 2) + "%";
            circleView.setText(rate, (int) (serviceLevel * 100), new int[]{Color.parseColor("#008DFF"), Color.parseColor("#7DD8FE"), Color.parseColor("#008DFF")}, Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34f));
        }
    }

    /**
     * Getters read this reference at each tap, so it may be set after inflation but before the
     * user taps.
     */
    public void setHomeView(HomeFragmentContract.IHomeFragmentView homeView) {
        this.homeView = homeView;
    }

    public void updateBusinessData(BusinessDetailResp detailResult) {
        if (detailResult == null) {
            return;
        }
        // The header shows the local time of this update as HH:mm.
        dateView.setText(String.format("%s更新", CalendarUtils.format(new Date(), "HH:mm")));

        // 营业数据-普通角色查看
        if (!RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
            businessAmountView.setText("*");
            businessWaitView.setText("*");
            onRadioView.setText("*");
            linkRadioView.setText("*");

            steamNumView.setText("*");
            linkSteamView.setText("*");
            onSteamView.setText("*");

            billNumView.setText("*");
            linkBillView.setText("*");
            onBillView.setText("*");

            customNumView.setText("*");
            linkCustomView.setText("*");
            onCustomView.setText("*");

            discountNumView.setText("*");
            discountPerView.setText("*");

            avgNumView.setText("*");
            avgPersonNumView.setText("*");
            return;
        }

        // There is no grouping and there are always two decimals, so 1234.5 formats as "¥1234.50";
        // toSpannable then enlarges "1234".
        DecimalFormat formatter = new DecimalFormat("¥###0.00");
        if (!CommonUitls.isCollectionEmpty(detailResult.getInfoList())) {
            // Items are matched by name. Unknown names skip to the next item without changing
            // visibility. A repeated name overwrites the earlier values.
            for (BusinessContrastResp.BusinessContrastBean detailBean : detailResult.getInfoList()) {
                TextView rateView = null;
                TextView rateTitleView = null;
                // Received amount: the value is parsed as yuan, the rate goes to onRadioView with
                // the dimension name, and the same-period rate goes to linkRadioView with its own
                // title.
                if (TextUtils.equals(detailBean.getName(), "实收")) {
                    businessAmountView.setText(toSpannable(formatter.format(CommonUitls.parseYuanAmount(detailBean.getValue()))));
                    applyRateStyle(getContext(), onRadioView, detailBean.getRate());
                    dimensionNameView.setText(detailBean.getDimensionName());
                    applyRateStyle(getContext(), linkRadioView, detailBean.getSameRate());
                    linkRadioTitleView.setText(detailBean.getSameDimensionName());
                    rateView = linkRadioView;
                    rateTitleView = linkRadioTitleView;
                } else if (TextUtils.equals(detailBean.getName(), "流水")) {
                    steamNumView.setText(toSpannable(formatter.format(CommonUitls.parseYuanAmount(detailBean.getValue()))));
                    applyRateStyle(getContext(), linkSteamView, detailBean.getRate());
                    linkSteamTitleView.setText(detailBean.getDimensionName());
                    applyRateStyle(getContext(), onSteamView, detailBean.getSameRate());
                    onSteamTitleView.setText(detailBean.getSameDimensionName());
                    rateView = onSteamView;
                    rateTitleView = onSteamTitleView;
                } else if (TextUtils.equals(detailBean.getName(), "订单")) {
                    // Orders and customer count are formatted to two decimals without a currency
                    // sign; toSpannable still enlarges the part before the dot.
                    billNumView.setText(toSpannable(CommonUitls.formatTwoDecimalsFromString(detailBean.getValue())));
                    applyRateStyle(getContext(), linkBillView, detailBean.getRate());
                    linkBillTitleView.setText(detailBean.getDimensionName());
                    applyRateStyle(getContext(), onBillView, detailBean.getSameRate());
                    onBillTitleView.setText(detailBean.getSameDimensionName());
                    rateView = onBillTitleView;
                    rateTitleView = onBillView;
                } else if (TextUtils.equals(detailBean.getName(), "客流")) {
                    customNumView.setText(toSpannable(CommonUitls.formatTwoDecimalsFromString(detailBean.getValue())));
                    applyRateStyle(getContext(), linkCustomView, detailBean.getRate());
                    linkCustomTitleView.setText(detailBean.getDimensionName());
                    applyRateStyle(getContext(), onCustomView, detailBean.getSameRate());
                    onCustomTitleView.setText(detailBean.getSameDimensionName());
                    rateView = onCustomView;
                    rateTitleView = onCustomTitleView;
                } else {
                    continue;
                }
                // Runs only for matched items, since unknown names continue earlier, and it shows
                // or hides the second comparison pair by date type.
                setVisibilityByDateType(rateView, rateTitleView);
            }
        }

        BusinessDetailResp.BusinessDetailInfoBean detailInfoBean = detailResult.getDetailInfo();
        // Without detail info, the pending, discount and average views keep their previous text.
        if (detailInfoBean != null) {
            businessWaitView.setText(toSpannable(formatter.format(detailInfoBean.getPendFoodAmount())));
            discountNumView.setText(toSpannable(formatter.format(detailInfoBean.getPromotionAmount())));
            // The percent instance multiplies by 100 and keeps at least two fraction digits, so
            // 0.1234 shows as "12.34%" in an English locale.
            NumberFormat dayPer = NumberFormat.getPercentInstance();
            dayPer.setMinimumFractionDigits(2);
            discountPerView.setText(dayPer.format(detailInfoBean.getPromotionRate()));
            avgNumView.setText(toSpannable(formatter.format(detailInfoBean.getAvgOrderAmount())));
            avgPersonNumView.setText(toSpannable(formatter.format(detailInfoBean.getAvgPersonAmount())));
        }
    }

    /**
     * The Activity is used by the circle and "in detail" click handlers; it must be set before
     * those taps.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
