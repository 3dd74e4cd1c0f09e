/*
 * Shows eight customer figures for one day: new and total customers, points, stored money and
 * consumption. A tappable date label starts on today. Tapping it opens a DateWindow seeded from
 * that label, and dismissing the window writes the chosen date back and asks the presenter to
 * reload. Counts and money switch to 万 (ten thousand) units at 10000 or more, through
 * setCountAndUnit and setMoneyAndUnit.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.data;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.bean.CustomerData;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.shop.DateWindow;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.Date;

public class CustomerDataView extends FrameLayout
    implements CustomerDataContract.ICustomerDataView, View.OnClickListener {

  private TextView dateText;

  private TextView newlyCustomerText;
  private TextView newlyCustomerUnitText;
  private TextView customerTotalText;
  private TextView customerTotalUnitText;

  private TextView newlyPointText;
  private TextView newlyPointUnitText;
  private TextView pointTotalText;
  private TextView pointTotalUnitText;

  private TextView newlySaveMoneyText;
  private TextView newlySaveMoneyUnitText;
  private TextView saveMoneyTotalText;
  private TextView saveMoneyTotalUnitText;

  private TextView newlyConsumptionText;
  private TextView newlyConsumptionUnitText;
  private TextView consumptionTotalText;
  private TextView consumptionTotalUnitText;

  private CustomerDataContract.ICustomerDataPresenter presenter;

  /**
   * Set only by the (Context, Activity) constructor; showDatePicker uses it to build and place the
   * DateWindow, so the picker needs that constructor.
   */
  private Activity activity;

  public CustomerDataView(@NonNull Context context, Activity mActivity) {
    super(context);
    this.activity = mActivity;
    initView();
  }

  public CustomerDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CustomerDataView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView(){
    LayoutInflater.from(getContext()).inflate(R.layout.shop_view_customer_data, this);
    bindViews();
  }

  private void bindViews() {

    dateText = findViewById(R.id.tv_date);
    // The label also holds the picker's state: showDatePicker parses this same yyyy.MM.dd text
    // back into a Date, so both sides must use the same pattern.
    dateText.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
    dateText.setOnClickListener(this);

    newlyCustomerText = findViewById(R.id.tv_newlyCustomer);
    newlyCustomerUnitText = findViewById(R.id.tv_newlyCustomer_unit);
    customerTotalText = findViewById(R.id.tv_customerTotal);
    customerTotalUnitText = findViewById(R.id.tv_customerTotal_unit);


    newlySaveMoneyText = findViewById(R.id.tv_newlySaveMoney);
    newlySaveMoneyUnitText = findViewById(R.id.tv_newlySaveMoney_unit);
    saveMoneyTotalText = findViewById(R.id.tv_saveMoneyTotal);
    saveMoneyTotalUnitText = findViewById(R.id.tv_saveMoneyTotal_unit);

    newlyPointText = findViewById(R.id.tv_newlyPoint);
    newlyPointUnitText = findViewById(R.id.tv_newlyPoint_unit);
    pointTotalText = findViewById(R.id.tv_pointTotal);
    pointTotalUnitText = findViewById(R.id.tv_pointTotal_unit);

    newlyConsumptionText = findViewById(R.id.tv_newlyConsumption);
    newlyConsumptionUnitText = findViewById(R.id.tv_newlyConsumption_unit);
    consumptionTotalText = findViewById(R.id.tv_consumptionTotal);
    consumptionTotalUnitText = findViewById(R.id.tv_consumptionTotal_unit);

  }

  /**
   * Null yields "0"; otherwise the value is rounded half-up to scale and trailing zeros are
   * dropped, so 2.3456 with scale 2 gives "2.35" and 2.0 gives "2".
   */
  public String formatDecimal(Double number, int scale){
    if (number == null){
      return "0";
    }
    // Building from number.toString() rounds the printed decimal form rather than the exact binary
    // value of the double.
    return new BigDecimal(number.toString()).
        setScale(scale,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
  }

  public void showDatePicker(){
    final DateWindow dateWindow = new DateWindow(activity);
    dateWindow.setDate(CalendarUtils.parseDate(dateText.getText().toString(),"yyyy.MM.dd"));
    dateWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // Runs on every dismissal, so the label and a reload always follow the date the window
        // reports as selected.
        dateText.setText(CalendarUtils.formatDate(dateWindow.getSelectedDate(), "yyyy.MM.dd"));
        presenter.loadCustomerData(dateWindow.getSelectedDate());
      }
    });
  }

  /**
   * Counts below 10000 are shown as whole numbers cut by the int cast, e.g. 9999.7 shows "9999"
   * with " 人". From 10000 up the value is divided by 10000 and formatted to two places, e.g. 23456
   * shows "2.35" with " 万人".
   */
  public void setCountAndUnit(double count, String unit, TextView textView, TextView uintText){
    double wan = count / 10000;
    String unitStr;
    if (wan < 1){
      textView.setText(String.valueOf((int) count));
      unitStr = String.format(" %s", unit);
    }else {
      textView.setText(String.valueOf(formatDecimal(wan, 2)));
      unitStr = String.format(" 万%s", unit);
    }
    uintText.setText(unitStr);
  }

  @Override
  public void showCustomerData(CustomerData data) {

    // A null record leaves every label as it was.
    if (data == null){
      return;
    }

    setCountAndUnit(data.getNewlyCustomer(), "人", newlyCustomerText, newlyCustomerUnitText);
    setCountAndUnit(data.getCustomerTotal(), "人", customerTotalText, customerTotalUnitText);
    setCountAndUnit(data.getNewlyPoint(), "分", newlyPointText, newlyPointUnitText);
    setCountAndUnit(data.getPointTotal(), "分", pointTotalText, pointTotalUnitText);
    setMoneyAndUnit(data.getNewlySaveMoney(), "元", newlySaveMoneyText, newlySaveMoneyUnitText);
    setMoneyAndUnit(data.getSaveMoneyTotal(), "元", saveMoneyTotalText, saveMoneyTotalUnitText);
    setMoneyAndUnit(data.getNewlyConsumption(), "元", newlyConsumptionText, newlyConsumptionUnitText);
    setMoneyAndUnit(data.getConsumptionTotal(), "元", consumptionTotalText, consumptionTotalUnitText);
  }

  /**
   * Below 10000 the raw double is printed, e.g. 1234.5 shows "1234.5" and 100 shows "100.0". From
   * 10000 up, the ten-thousands value goes through CommonUitls.roundToDouble with scale 2 and the
   * unit gains the 万 prefix.
   */
  public void setMoneyAndUnit(double moeny, String unit, TextView textView, TextView uintText){
    double wan = moeny / 10000;
    String unitStr;
    if (wan < 1){
      textView.setText(String.valueOf(moeny));
      unitStr = String.format(" %s", unit);
    }else {
      textView.setText(String.valueOf(CommonUitls.roundToDouble(wan, 2)));
      unitStr = String.format(" 万%s", unit);
    }
    uintText.setText(unitStr);
  }

  @Override
  public void setPresenter(CustomerDataContract.ICustomerDataPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean isActive() {
    // Tests only that a Context is present; it does not track whether the view is attached to a
    // window.
    return getContext() != null;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_date){
      showDatePicker();
    }
  }

}
