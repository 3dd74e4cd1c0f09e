/*
 * Shows a business summary card: sales, cost, gross profit, discount, transaction count and unit
 * price, each with rates against an earlier period, plus a profit-margin circle. bindSummary fills
 * the card from one summary bean, and checks the query permission again on every bind. The date
 * range, date type and shop ids are not stored here. The private getters read them at click or
 * bind time from whichever contract view was set last, and fall back to today's date, type "0" and
 * an empty shop string. The host must call setActivity before the detail or shop-select buttons
 * are tapped, and should set a contract view before binding so the rate labels match its date
 * type.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.standardmain2.manager.ManagerContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet.RisAppletContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.RisHomeContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop.RisShopContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.RisBusinessDetailActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.RisBrandSelectActivity;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ManagerBusinessDataViewRis extends ConstraintLayout {

    private TextView dateView;
    /**
     * Holds whichever contract view setAppletView, setHomeView or setShopView handed in last. It
     * is typed as Object so the getters below can dispatch on it with instanceof. It stays null
     * until one of those setters runs, and then every getter takes its fallback.
     */
    private Object contractView;
    private Activity activity;
    private Group titleGroup;
    private CircleView circleView;
    /**
     * Holds the shop ids last handed to setSelectedShops and sends them to the brand picker so it
     * opens with the current selection. Starts as an empty ArrayList.
     */
    private List<String> selectedShopIds = new ArrayList<>();
    private TextView shopSelectView;
    /**
     * Opaque query mode passed unchanged to every detail screen; it is 0 until setQueryType is
     * called.
     */
    private int queryType = 0;
    private TextView businessAmountView;
    private TextView businessOnRadioView;
    private TextView businessLinkRadioView;
    private TextView businessCostView;
    private TextView costOnRadioView;
    private TextView costLinkRadioView;
    private TextView businessGrossView;
    private TextView grossOnRadioView;
    private TextView grossLinkRadioView;
    private TextView billNumView;
    private TextView onBillView;
    private TextView linkBillView;
    private TextView priceNumView;
    private TextView onPriceView;
    private TextView linkPriceView;
    private TextView discountNumView;
    private TextView linkDiscountView;
    private TextView linkBillTitleView;
    private TextView linkPriceTitleView;
    private TextView businessLinkRadioTitleView;
    private TextView costLinkRadioTitleView;
    private TextView grossLinkRadioTitleView;
    private TextView businessOnRadioTitleView;
    private TextView costOnRadioTitleView;
    private TextView grossOnRadioTitleView;
    private TextView onBillTitleView;
    private TextView onPriceTitleView;

    /**
     * All three constructors end in initView, so the card is built the same way whether it is
     * created from code or from XML.
     */
    public ManagerBusinessDataViewRis(Context context) {
        super(context);
        initView();
    }

    public ManagerBusinessDataViewRis(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ManagerBusinessDataViewRis(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Worked example: for "¥1234.50" the span runs from 1 to 5 (the index of '.'), so only "1234"
     * grows. For "12", with no sign and no point, the whole text grows. Empty or null input
     * returns an empty span before any range is computed.
     */
    public static SpannableString buildAmountSpan(String amount) {
        if (TextUtils.isEmpty(amount)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(amount);
        // Enlarge the integer part, skipping a leading currency sign
        spannableString.setSpan(new RelativeSizeSpan(1.5f), amount.contains("¥") ? 1 : 0, amount.contains(".") ? amount.indexOf(".") : amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * A positive value gets the manager_more_high drawable. A negative value gets manager_more_low
     * and is shown without its sign, so -3.2 shows formatNumber(3.2) plus "%" and the icon and
     * color carry the direction. Zero clears the icon and uses base_white. NaN fails both
     * comparisons, so it also shows "0%".
     */
    public static void bindRate(Context context, TextView textView, float value) {
        int color;
        if (value > 0) {
            textView.setText(CommonUitls.formatNumber(value) + "%");
            Drawable drawable = context.getResources().getDrawable(R.drawable.manager_more_high);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            color = Color.parseColor("#FF3F5E");
        } else if (value < 0) {
            textView.setText(CommonUitls.formatNumber(Math.abs(value)) + "%");
            Drawable drawable = context.getResources().getDrawable(R.drawable.manager_more_low);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            color = Color.parseColor("#74DBFF");
        } else {
            textView.setText("0%");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            color = context.getResources().getColor(R.color.base_white);
        }
        textView.setTextColor(color);
    }

    // The comparison row is only shown for the daily date type
    private void setRateVisibility(TextView valueView, TextView titleView) {
        // The value and its title are set together so a hidden rate never leaves its label behind.
        // With no contract view the type defaults to "0", so both stay visible.
        int visibility = TextUtils.equals(getDateType(), "0")?View.VISIBLE:View.GONE;
        valueView.setVisibility(visibility);
        titleView.setVisibility(visibility);
    }

    private void initView() {
        // Inflates the layout into this view itself. Every findViewById below, including those in
        // bindDetailClicks, works only after this line.
        inflate(getContext(), R.layout.view_standard_manager_business_data_ris, this);
        int dp10 = ViewUtils.dp2px(getContext(), 10);
        setPadding(dp10, 0, dp10, dp10);
        setBackgroundResource(R.drawable.manager_home_bg);
        // Each detail listener reads the date range, date type and shop ids when it is tapped, not
        // now, so it follows later changes to the contract view.
        bindDetailClicks();
        dateView = findViewById(R.id.txt_date);

        // The permission is checked at tap time. Without it only a toast appears and nothing
        // opens. The screen is started from the Activity given to setActivity, not from
        // getContext().
        findViewById(R.id.txt_in_detail).setOnClickListener(v -> {
            if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
                BusinessCenterRisActivity.start(activity);
            } else {
                ToastUtils.showToast(getContext(), "您没有营业数据查看权限");
            }

        });

        // Passes the current selection under the "ids" extra so the picker can start from it.
        findViewById(R.id.txt_shop_select).setOnClickListener(v -> {
            Intent intent = new Intent(activity, RisBrandSelectActivity.class);
            intent.putStringArrayListExtra("ids", (ArrayList<String>) selectedShopIds);
            activity.startActivity(intent);
        });
        // The views are looked up once here, and bindSummary writes to these cached references on
        // every update.
        businessAmountView = findViewById(R.id.txt_business_amount_ris);
        businessOnRadioView = findViewById(R.id.txt_business_on_radio);
        businessLinkRadioView = findViewById(R.id.txt_business_link_radio);
        businessLinkRadioTitleView = findViewById(R.id.txt_business_link_radio_title);
        businessCostView = findViewById(R.id.txt_business_cost);
        costOnRadioView = findViewById(R.id.txt_cost_on_radio);
        costLinkRadioView = findViewById(R.id.txt_cost_link_radio);
        costLinkRadioTitleView = findViewById(R.id.txt_cost_link_radio_title);
        businessGrossView = findViewById(R.id.txt_business_gross);
        grossOnRadioView = findViewById(R.id.txt_gross_on_radio);
        grossLinkRadioView = findViewById(R.id.txt_gross_link_radio);
        grossLinkRadioTitleView = findViewById(R.id.txt_gross_link_radio_title);

        discountNumView = findViewById(R.id.txt_discount_num);
        linkDiscountView = findViewById(R.id.txt_link_discount);
        billNumView = findViewById(R.id.txt_bill_num);
        onBillView = findViewById(R.id.txt_on_bill);
        linkBillView = findViewById(R.id.txt_link_bill);
        linkBillTitleView = findViewById(R.id.txt_link_bill_title);
        priceNumView = findViewById(R.id.txt_price_num);
        onPriceView = findViewById(R.id.txt_on_price);
        linkPriceView = findViewById(R.id.txt_link_price);
        linkPriceTitleView = findViewById(R.id.txt_link_price_title);

        titleGroup = findViewById(R.id.group_title);
        circleView = findViewById(R.id.circle);
        shopSelectView = findViewById(R.id.txt_shop_select);

        businessOnRadioTitleView = findViewById(R.id.txt_business_on_radio_title);
        costOnRadioTitleView = findViewById(R.id.txt_cost_on_radio_title);
        grossOnRadioTitleView = findViewById(R.id.txt_gross_on_radio_title);
        onBillTitleView = findViewById(R.id.txt_on_bill_title);
        onPriceTitleView = findViewById(R.id.txt_on_price_title);

    }

    /**
     * Wires six targets to the same detail screen, and they differ only in the label argument. The
     * transaction, discount and unit-price entries listen on the rl_bill, rl_discount and rl_price
     * views rather than on their number views.
     */
    private void bindDetailClicks() {
        findViewById(R.id.txt_business_amount_ris).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "销售", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
        findViewById(R.id.txt_business_cost).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "成本", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
        findViewById(R.id.txt_business_gross).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "毛利", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
        findViewById(R.id.rl_bill).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "交易数", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
        findViewById(R.id.rl_discount).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "优惠", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
        findViewById(R.id.rl_price).setOnClickListener(v -> {
            RisBusinessDetailActivity.start(getContext(), "客单价", getDateType(), getBeginDate(), getEndDate(), getShopIDs(), queryType);
        });
    }

    /**
     * Asks the contract view for the start of the range. With no recognised contract it uses
     * today's date, as getEndDate does, so the fallback range is a single day.
     */
    private String getBeginDate() {
        if (contractView instanceof RisHomeContract.IRisHomeView) {
            return ((RisHomeContract.IRisHomeView) contractView).getBeginDate();
        } else if (contractView instanceof RisAppletContract.IRisAppletView) {
            return ((RisAppletContract.IRisAppletView) contractView).getBeginDate();
        } else if (contractView instanceof RisShopContract.IRisShopView) {
            return ((RisShopContract.IRisShopView) contractView).getBeginDate();
        } else {
            return CalendarUtils.formatDate(new Date());
        }
    }

    /**
     * Home and shop views expose the type as getSearchType, while the applet view exposes it as
     * getDateType. "0" is the default, and setRate and setRateVisibility treat it as the daily
     * case.
     */
    private String getDateType() {
        if (contractView instanceof RisHomeContract.IRisHomeView) {
            return ((RisHomeContract.IRisHomeView) contractView).getSearchType();
        } else if (contractView instanceof RisAppletContract.IRisAppletView) {
            return ((RisAppletContract.IRisAppletView) contractView).getDateType();
        } else if (contractView instanceof RisShopContract.IRisShopView) {
            return ((RisShopContract.IRisShopView) contractView).getSearchType();
        } else {
            return "0";
        }
    }

    private String getEndDate() {
        if (contractView instanceof RisHomeContract.IRisHomeView) {
            return ((RisHomeContract.IRisHomeView) contractView).getEndDate();
        } else if (contractView instanceof RisAppletContract.IRisAppletView) {
            return ((RisAppletContract.IRisAppletView) contractView).getEndDate();
        } else if (contractView instanceof RisShopContract.IRisShopView) {
            return ((RisShopContract.IRisShopView) contractView).getEndDate();
        } else {
            return CalendarUtils.formatDate(new Date());
        }
    }

    /**
     * Checks IRisHomeView before the other contracts, so an object that implements several of them
     * gets the home view's ids. When nothing matches it returns an empty string, not null.
     */
    private String getShopIDs() {
        if (contractView instanceof RisHomeContract.IRisHomeView) {
            return ((RisHomeContract.IRisHomeView) contractView).getShopIds();
        } else if (contractView instanceof ManagerContract.IManagerView) {
            // The manager screen shows the user's own shop.
            return String.valueOf(UserConfig.getOrgID());
        } else if (contractView instanceof RisAppletContract.IRisAppletView) {
            return ((RisAppletContract.IRisAppletView) contractView).getShopIds();
        } else if (contractView instanceof RisShopContract.IRisShopView) {
            return ((RisShopContract.IRisShopView) contractView).getShopIds();
        } else {
            return "";
        }
    }

    /**
     * Type "0" picks the first label and "1" picks the second. Every other value, null included,
     * gets the third label.
     */
    private void setRate(TextView rateTextView) {
        rateTextView.setText(TextUtils.equals(getDateType(), "0") ? "环比昨日" : TextUtils.equals(getDateType(), "1") ? "环比上周" : "环比上月");
    }

    public void hideShopSelect() {
        shopSelectView.setVisibility(View.GONE);
    }

    /**
     * A null bean leaves the whole card untouched, the profit circle included. The update time is
     * the device's current time, not a value taken from the bean.
     */
    public void bindSummary(BusinessAll.SumBean sumBean) {
        if (sumBean == null) return;
        dateView.setText(String.format("%s更新", CalendarUtils.format(new Date(), "HH:mm")));
        if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
            // Uses no grouping separator and always two decimals, with DecimalFormat's default
            // half-even rounding. For example, 1234.5 becomes "¥1234.50", which buildAmountSpan
            // then splits at the point.
            DecimalFormat decimalFormat = new DecimalFormat("¥###0.00");
            businessAmountView.setText(buildAmountSpan(decimalFormat.format(sumBean.getGoodsPayAmt())));
            // The chain rate fills the on-radio row, which is shown for every date type. The year
            // rate fills the link row, which setRateVisibility hides unless the type is "0".
            bindRate(getContext(), businessOnRadioView, sumBean.getChainSGoodsPayAmtPer());
            bindRate(getContext(), businessLinkRadioView, sumBean.getYearSGoodsPayAmtPer());
            setRateVisibility(businessLinkRadioView, businessLinkRadioTitleView);
            setRate(businessOnRadioTitleView);

            businessCostView.setText(buildAmountSpan(decimalFormat.format(sumBean.getCost())));
            bindRate(getContext(), costOnRadioView, sumBean.getChainCostPer());
            bindRate(getContext(), costLinkRadioView, sumBean.getYearCostPer());
            setRateVisibility(costLinkRadioView, costLinkRadioTitleView);
            setRate(costOnRadioTitleView);

            businessGrossView.setText(buildAmountSpan(decimalFormat.format(sumBean.getProfit())));
            bindRate(getContext(), grossOnRadioView, sumBean.getChainProfitPer());
            bindRate(getContext(), grossLinkRadioView, sumBean.getYearProfitPer());
            setRateVisibility(grossLinkRadioView, grossLinkRadioTitleView);
            setRate(grossOnRadioTitleView);

            // Discount has only one rate and no title label, so neither setRateVisibility nor
            // setRate is called for it.
            discountNumView.setText(buildAmountSpan(decimalFormat.format(sumBean.getOrderDiscountAmount())));
            bindRate(getContext(), linkDiscountView, sumBean.getDiscountAmountPer());

            // The transaction count is a plain number, so it skips the currency format, but
            // buildAmountSpan still enlarges its integer part.
            billNumView.setText(buildAmountSpan(CommonUitls.formatNumber(sumBean.getTransactions())));
            bindRate(getContext(), onBillView, sumBean.getChainTransactionsPer());
            bindRate(getContext(), linkBillView, sumBean.getYearTransactionsPer());
            setRateVisibility(linkBillView, linkBillTitleView);
            setRate(onBillTitleView);

            priceNumView.setText(buildAmountSpan(decimalFormat.format(sumBean.getUnitPrice())));
            bindRate(getContext(), onPriceView, sumBean.getChainUnitPricePer());
            bindRate(getContext(), linkPriceView, sumBean.getYearUnitPricePer());
            setRateVisibility(linkPriceView, linkPriceTitleView);
            setRate(onPriceTitleView);
        } else {
            // Without the permission, every value and rate shows "*" in place of the figures.
            businessAmountView.setText("*");
            businessOnRadioView.setText("*");
            businessLinkRadioView.setText("*");

            businessCostView.setText("*");
            costOnRadioView.setText("*");
            costLinkRadioView.setText("*");

            businessGrossView.setText("*");
            grossOnRadioView.setText("*");
            grossLinkRadioView.setText("*");

            discountNumView.setText( "*");
            linkDiscountView.setText("*");

            billNumView.setText("*");
            onBillView.setText("*");
            linkBillView.setText("*");

            priceNumView.setText("*");
            onPriceView.setText("*");
            linkPriceView.setText("*");
        }

        // Runs after either branch, so the margin circle is filled even when the other figures are
        // masked.
        setProfitMargin(sumBean.getProfitMargin());
    }

    /**
     * Each of the three contract setters replaces the contract view set before it, and only the
     * latest one is read.
     */
    public void setAppletView(RisAppletContract.IRisAppletView view) {
        this.contractView = view;
    }

    public void setHomeView(RisHomeContract.IRisHomeView view) {
        this.contractView = view;
    }

    public void setShopView(RisShopContract.IRisShopView view) {
        this.contractView = view;
    }

    /**
     * The text keeps the Float's own digits while the second argument truncates it, so 35.9 gives
     * "35.9%" and 35. A null value is shown as "0%" with 0, using the same colors and the same
     * 34dp size.
     */
    public void setProfitMargin(Float profitMargin) {
        if (profitMargin != null) {
            circleView.setText(profitMargin + "%", profitMargin.intValue(), new int[]{Color.parseColor("#008DFF"), Color.parseColor("#7DD8FE"), Color.parseColor("#008DFF")}, Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34));
        } else {
            circleView.setText("0%", 0, new int[]{Color.parseColor("#008DFF"), Color.parseColor("#7DD8FE"), Color.parseColor("#008DFF")}, Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34));
        }
    }

    /**
     * When all is true the label ignores the list size. The list is stored as given, not copied,
     * and is sent to the picker on the next tap.
     */
    public void setSelectedShops(List<String> shopIds, boolean all) {
        shopSelectView.setText(all ? "全部门店" : "已选" + shopIds.size() + "个");
        this.selectedShopIds = shopIds;
    }

    public void hideTitleGroup() {
        titleGroup.setVisibility(View.GONE);
    }

    /**
     * Must be set before the detail or shop-select buttons are tapped, because both start their
     * screens from this Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
