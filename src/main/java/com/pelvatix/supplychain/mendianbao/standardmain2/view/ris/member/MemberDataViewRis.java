/*
 * A card view that shows store sales and member figures, each with its period-over-period and
 * year-on-year change rates, plus a ring for the member share of sales. Construction inflates the
 * layout and looks up every child view. The host then calls setActivity and setMemberView;
 * setActivity must come before the shop-select button is tapped. setSumData and setMemberData fill
 * the values and read the search type from the member view through private getters, which fall
 * back to defaults when no view is set. Numbers appear only when RightUtils grants the query
 * right. setShopSelection stores the shop ids that the button passes to RisBrandSelectActivity.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member;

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

import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberDataRateBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member.RisMemberContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.RisBrandSelectActivity;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MemberDataViewRis extends ConstraintLayout {

  /**
   * Naming pattern per metric: "*Num" holds the main value, "on*" the period-over-period rate,
   * "link*" the year-on-year rate, and each "*Title" is that rate's label.
   */
  private TextView saleNum, orderNum, priceNum, newNum, storeNum, cardNum;
  private TextView onSale, linkSale, onSaleTitle, linkSaleTitle;
  private TextView onOrder, linkOrder, onOrderTitle, linkOrderTitle;
  private TextView onPrice, linkPrice, onPriceTitle, linkPriceTitle;
  private TextView onNew, linkNew, onNewTitle, linkNewTitle;
  private TextView onStore, linkStore, onStoreTitle, linkStoreTitle;
  private CircleView circleView;
  private TextView shopSelect;

  /**
   * Kept as Object so the getters can test it with instanceof; while it is null they return
   * today's date, type "0" or an empty shop list.
   */
  private Object memberView;
  /**
   * Used only by the shop-select click handler, which reads it at tap time, so it must be set
   * before the user taps.
   */
  private Activity activity;

  /**
   * setShopSelection replaces this reference; the click handler casts it to ArrayList, so the list
   * passed in must be an ArrayList.
   */
  private List<String> selectedIds = new ArrayList<>();

  /**
   * Each constructor calls initViews, so the child view fields are filled in whichever way the
   * view is created.
   */
  public MemberDataViewRis(Context context) {
    super(context);
    initViews();
  }

  public MemberDataViewRis(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MemberDataViewRis(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  // Enlarges the integer part of the number, skipping a leading currency sign.
  public static SpannableString enlargeNumber(String str) {
    if (TextUtils.isEmpty(str)) {
      return new SpannableString("");
    }
    // Example: "¥1234.56" enlarges indexes 1 to 5, the "1234"; "12" has no sign or dot and
    // enlarges indexes 0 to 2.
    SpannableString spannableString = new SpannableString(str);
    spannableString
        .setSpan(new RelativeSizeSpan(1.5f), str.contains("¥") ? 1 : 0,
            str.contains(".") ? str.indexOf(".") : str.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Chooses the sign from rate: a positive rate gets the up arrow and red, a negative rate gets
   * the down arrow and light blue, and zero gets "0%" in white with no arrow. A negative rate
   * shows its absolute value, so -12 appears as "12.0%".
   */
  public static void setChangeRate(Context context, TextView textView, float rate) {
    int color;
    if (rate > 0) {
      textView.setText(rate + "%");
      textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_high),
          null,
          null,
          null);
      color = Color.parseColor("#FF3F5E");
    } else if (rate < 0) {
      textView.setText(Math.abs(rate) + "%");
      textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_low),
          null,
          null,
          null);
      color = Color.parseColor("#74DBFF");
    } else {
      textView.setText("0%");
      textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
          null,
          null);
      color = context.getResources().getColor(R.color.base_white);
    }
    textView.setTextColor(color);
  }

  /**
   * Classifies by the text instead of a number: a "%" without "-" is a rise, and a "%" with "-" is
   * a fall that keeps its minus sign. Text with no "%" falls back to "0%". A null rateText throws
   * on contains.
   */
  public static void setChangeRateText(Context context, TextView textView, String rateText) {
    int color;
    if (rateText.contains("%") && !rateText.contains("-")) {
      textView.setText(rateText);
      textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_high), null,
          null,
          null);
      color = Color.parseColor("#FF3F5E");
    } else if (rateText.contains("%") && rateText.contains("-")) {
      textView.setText(rateText);
      textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.manager_more_low), null,
          null,
          null);
      color = Color.parseColor("#74DBFF");
    } else {
      textView.setText("0%");
      textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
          null,
          null);
      color = context.getResources().getColor(R.color.base_white);
    }
    textView.setTextColor(color);
  }

  // The year-on-year comparison is only shown for the daily view.
  private void setRateVisibility(TextView linkSale, TextView linkSaleTitle) {
    // INVISIBLE rather than GONE keeps the layout space reserved when the rate is hidden.
    int visibility = TextUtils.equals(getDateType(), "0") ? VISIBLE : INVISIBLE;
    linkSale.setVisibility(visibility);
    linkSaleTitle.setVisibility(visibility);
  }

  private void initViews() {
    // Inflating with this as the root makes the layout's views children of this card, so the
    // findViewById calls below can find them.
    View.inflate(getContext(), R.layout.view_standard_member_data_ris, this);
    int padding = ViewUtils.dp2px(getContext(), 10);
    setPadding(padding, 0, padding, padding);
    setBackgroundResource(R.drawable.manager_home_bg);
    // The handler reads activity and selectedIds when tapped, not when attached, so later calls to
    // setShopSelection are passed along.
    findViewById(R.id.txt_shop_select).setOnClickListener(v -> {
      Intent intent = new Intent(activity, RisBrandSelectActivity.class);
      intent.putStringArrayListExtra("ids", (ArrayList<String>) selectedIds);
      activity.startActivity(intent);
    });
    saleNum = (TextView) findViewById(R.id.txt_sale_num);
    onSale = (TextView) findViewById(R.id.txt_on_sale);
    linkSale = (TextView) findViewById(R.id.txt_link_sale);
    linkSaleTitle = (TextView) findViewById(R.id.txt_link_sale_title);
    onSaleTitle = (TextView) findViewById(R.id.txt_on_sale_title);
    orderNum = (TextView) findViewById(R.id.txt_order_num);
    linkOrder = (TextView) findViewById(R.id.txt_link_order);
    onOrder = (TextView) findViewById(R.id.txt_on_order);
    linkOrderTitle = (TextView) findViewById(R.id.txt_link_order_title);
    onOrderTitle = (TextView) findViewById(R.id.txt_on_order_title);
    priceNum = (TextView) findViewById(R.id.txt_price_num);
    onPrice = (TextView) findViewById(R.id.txt_on_price);
    linkPrice = (TextView) findViewById(R.id.txt_link_price);
    linkPriceTitle = (TextView) findViewById(R.id.txt_link_price_title);
    onPriceTitle = (TextView) findViewById(R.id.txt_on_price_title);
    circleView = (CircleView) findViewById(R.id.circle);
    shopSelect = (TextView) findViewById(R.id.txt_shop_select);
    newNum = (TextView) findViewById(R.id.txt_new_num);
    onNew = (TextView) findViewById(R.id.txt_on_new);
    linkNew = (TextView) findViewById(R.id.txt_link_new);
    onNewTitle = (TextView) findViewById(R.id.txt_on_new_title);
    linkNewTitle = (TextView) findViewById(R.id.txt_link_new_title);
    storeNum = (TextView) findViewById(R.id.txt_store_num);
    onStore = (TextView) findViewById(R.id.txt_on_store);
    linkStore = (TextView) findViewById(R.id.txt_link_store);
    linkStoreTitle = (TextView) findViewById(R.id.txt_link_store_title);
    onStoreTitle = (TextView) findViewById(R.id.txt_on_store_title);
    cardNum = (TextView) findViewById(R.id.txt_card_num);
  }

  private String getBeginDate() {
    if (memberView instanceof RisMemberContract.IRisMemberView) {
      return ((RisMemberContract.IRisMemberView) memberView).getBeginDate();
    } else {
      // With no member view, the date defaults to today, formatted by CalendarUtils.
      return CalendarUtils.formatRequestDate(new Date());
    }
  }

  private String getDateType() {
    if (memberView instanceof RisMemberContract.IRisMemberView) {
      return ((RisMemberContract.IRisMemberView) memberView).getSearchType();
    } else {
      return "0";
    }
  }

  private String getEndDate() {
    if (memberView instanceof RisMemberContract.IRisMemberView) {
      return ((RisMemberContract.IRisMemberView) memberView).getEndDate();
    } else {
      return CalendarUtils.formatRequestDate(new Date());
    }
  }

  private String getShopIDs() {
    if (memberView instanceof RisMemberContract.IRisMemberView) {
      return ((RisMemberContract.IRisMemberView) memberView).getShopIds();
    } else {
      return "";
    }
  }

  private void setRate(TextView onSaleTitle) {
    // Type "0" labels the rate as against yesterday, "1" as against last week, and any other value
    // as against last month.
    onSaleTitle.setText(TextUtils.equals(getDateType(), "0") ? "环比昨日" : TextUtils.equals(getDateType(), "1") ? "环比上周" : "环比上月");
  }

  public void hideShopSelect() {
    shopSelect.setVisibility(GONE);
  }

  /**
   * Returns early on null. Without the query right, nothing is changed.
   */
  public void setMemberData(CombineBean memberData) {
    if (memberData == null) {
      return;
    }
    if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
      // "¥###0.00" has no grouping separator and always shows two decimals: 1234.5 becomes
      // "¥1234.50".
      DecimalFormat decimalFormat = new DecimalFormat("¥###0.00");
      MemberReq.TotalBean bean = memberData.getMemberReq().getTotal();
      newNum.setText(enlargeNumber(CommonUitls.formatNumber(bean.getCustomerNewNum().doubleValue())));
      storeNum.setText(enlargeNumber(decimalFormat.format(bean.getSaveMoneyAmount())));
      cardNum.setText(enlargeNumber(decimalFormat.format(bean.getConsumptionAmount())));

      MemberDataRateBean memberDataRateBean = memberData.getMemberDataRateBean();
      // The totals above are already shown before this early return, so a missing rate bean leaves
      // only the rate fields unchanged.
      if (memberDataRateBean == null) {
        return;
      }
      // Entries are matched by their Chinese names for new members and stored value; entries with
      // other names are skipped. cardNum has no rate.
      for (MemberDataRateBean.InfoListBean rateBean : memberDataRateBean.getInfoList()) {
        switch (rateBean.getName()) {
          case "新增会员":
            setChangeRateText(getContext(), onNew, rateBean.getRate());
            setChangeRateText(getContext(), linkNew, rateBean.getSameRate());
            setRateVisibility(linkNew, linkNewTitle);
            setRate(onNewTitle);
            break;
          case "会员储值":
            setChangeRateText(getContext(), onStore, rateBean.getRate());
            setChangeRateText(getContext(), linkStore, rateBean.getSameRate());
            setRateVisibility(linkStore, linkStoreTitle);
            setRate(onStoreTitle);
            break;
        }
      }
    }
  }

  /**
   * Fills the sales, transaction and unit-price rows, or "*" placeholders without the right, and
   * then the ring.
   */
  public void setSumData(MemberBusinessAll.SumBean sumBean) {
    if (sumBean == null) {
      return;
    }
    if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
      DecimalFormat decimalFormat = new DecimalFormat("¥###0.00");
      saleNum.setText(enlargeNumber(decimalFormat.format(sumBean.getGoodsPayAmt())));
      // intValue truncates before the float conversion: 12.7 shows as "12.0%" and -0.4 becomes 0,
      // so it shows "0%".
      setChangeRate(getContext(), onSale, sumBean.getChainSGoodsPayAmtPer().intValue());
      setChangeRate(getContext(), linkSale, sumBean.getYearSGoodsPayAmtPer().intValue());
      setRateVisibility(linkSale, linkSaleTitle);
      setRate(onSaleTitle);

      orderNum.setText(enlargeNumber(CommonUitls.formatNumber(sumBean.getTransactions().intValue())));
      setChangeRate(getContext(), onOrder, sumBean.getChainTransactionsPer().intValue());
      setChangeRate(getContext(), linkOrder,
          sumBean.getYearTransactionsPer().intValue());
      setRateVisibility(linkOrder, linkOrderTitle);
      setRate(onOrderTitle);

      priceNum.setText(enlargeNumber(decimalFormat.format(sumBean.getUnitPrice())));
      setChangeRate(getContext(), onPrice, sumBean.getChainUnitPricePer().intValue());
      setChangeRate(getContext(), linkPrice, sumBean.getYearUnitPricePer().intValue());
      setRateVisibility(linkPrice, linkPriceTitle);
      setRate(onPriceTitle);
    } else {
      // Only the text is replaced; the arrows and colours from an earlier call stay as they were.
      saleNum.setText("*");
      onSale.setText("*");
      linkSale.setText("*");

      orderNum.setText("*");
      onOrder.setText("*");
      linkOrder.setText("*");

      priceNum.setText("*");
      onPrice.setText("*");
      linkPrice.setText("*");
    }
    // The ring is only filled with the query right.
    if (RightUtils.checkRight("mendianbao.yingyeshuju.query")) {
      // Runs after the rows, under the same right check, so without the right the ring keeps its
      // previous value.
      setCircleRate(Float.valueOf(sumBean.getMemberGoodsPayAmtPer()));
    }
  }

  public void setMemberView(RisMemberContract.IRisMemberView memberView) {
    this.memberView = memberView;
  }

  /**
   * A null rate draws "0%" with zero progress. Otherwise the text uses the float and the progress
   * its truncated int: 45.6 gives "45.6%" and 45.
   */
  public void setCircleRate(Float rate) {
    if (rate != null) {
      circleView.setText(rate + "%", rate.intValue(),
          new int[]{Color.parseColor("#FF8E46"), Color.parseColor("#FFB962"), Color.parseColor("#FF8E46")},
          Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34));
    } else {
      circleView.setText(0 + "%", 0,
          new int[]{Color.parseColor("#FF8E46"), Color.parseColor("#FFB962"), Color.parseColor("#FF8E46")},
          Color.parseColor("#FFFFFF"), AutoSizeUtils.dp2px(getContext(), 34));
    }
  }

  public void setShopSelection(List<String> ids, boolean isAllSelect) {
    // For example, three ids that are not an all-select give "已选3个" ("3 selected"); an all-select
    // shows the all-stores label whatever the list size.
    shopSelect.setText(isAllSelect ? "全部门店" : "已选" + String.valueOf(ids.size()) + "个");
    selectedIds = ids;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }
}
