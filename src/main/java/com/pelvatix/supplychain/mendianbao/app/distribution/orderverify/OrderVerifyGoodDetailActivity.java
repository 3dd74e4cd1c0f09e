/*
 * Shows one goods line of an order bill and, when opened for editing, lets the user change its
 * quantity, remark and execution date. The line arrives as a parcelable extra. A watcher on the
 * quantity field recalculates the standard quantity and tax amount and writes them straight back
 * into that line object. On commit, the remark and any picked date are copied in, the line is
 * posted as a sticky UpdateDistributionGoodEvent, and the screen closes.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseActivity;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateDistributionGoodEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class OrderVerifyGoodDetailActivity extends BaseActivity implements View.OnClickListener {
  private TextView descText;
  private TextView unitText;
  private TextView standardNumText;
  private TextView standardUnitText;
  private TextView priceText;
  private TextView amountText;
  private TextView dateText;
  private RelativeLayout dateLayout;
  private ClearEditText countEdit;
  private ClearEditText remarkEdit;
  private TextView commitButton;
  private DateWindow dateWindow;
  private BigDecimal unitPer;
  /**
   * Working values for the quantity watcher. They are recalculated from billDetail on every
   * accepted edit.
   */
  private BigDecimal taxPriceDecimal;
  private BigDecimal taxAmountDecimal;
  private BigDecimal transNum;
  private BigDecimal goodsNum;
  private DistributionOrderBillDetailRes.BillDetail billDetail;
  /**
   * False unless the caller passes true, which leaves the screen read-only.
   */
  private boolean isEdit = false;
  /**
   * Stays null until the date picker is first opened. onCommit changes the execution date only
   * when it is set.
   */
  private Date selectedDate;

  private String formatScale2(BigDecimal value) {
    // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 7.505 shows as "7.51" and 30 as "30.00".
    return value.setScale(2, 4).toString();
  }

  private void initIntent() {
    this.billDetail =
        (DistributionOrderBillDetailRes.BillDetail)
            getIntent().getParcelableExtra("billDetail");
    // A missing extra means view-only mode.
    this.isEdit = getIntent().getBooleanExtra("isEdit", false);
  }

  private void initView() {
    Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
    toolbar.setTitle(this.billDetail.getGoodsName());
    toolbar.showLeft(this);

    this.descText = (TextView) findView(R.id.txt_goods_desc);
    this.unitText = (TextView) findView(R.id.txt_orderUnit);
    this.standardNumText = (TextView) findView(R.id.txt_standard_num);
    this.standardUnitText = (TextView) findView(R.id.txt_standard_unit);
    this.priceText = (TextView) findView(R.id.txt_price);
    this.amountText = (TextView) findView(R.id.txt_amount);
    this.dateText = (TextView) findView(R.id.txt_date);
    this.dateLayout = (RelativeLayout) findView(R.id.rLayout_date);
    this.dateLayout.setOnClickListener(this);
    this.countEdit = (ClearEditText) findView(R.id.cet_count);
    this.remarkEdit = (ClearEditText) findView(R.id.cet_remark);
    this.commitButton = (TextView) findView(R.id.btn_commit);
    this.commitButton.setOnClickListener(this);

    this.descText.setText(this.billDetail.getGoodsDesc());
    // The price, quantity, standard quantity and amount are shown with two decimals.
    this.priceText.setText(
        CommonUitls.formatDecimal(Double.valueOf(this.billDetail.getTaxPrice()), 2));
    this.countEdit.setText(
        CommonUitls.formatDecimal(Double.valueOf(this.billDetail.getGoodsNum()), 2));
    this.unitText.setText(this.billDetail.getOrderUnit());
    this.standardUnitText.setText(this.billDetail.getStandardUnit());
    this.standardNumText.setText(
        CommonUitls.formatDecimal(Double.valueOf(this.billDetail.getTransNum()), 2));
    this.amountText.setText(
        CommonUitls.formatDecimal(Double.valueOf(this.billDetail.getTaxAmount()), 2));
    this.remarkEdit.setText(this.billDetail.getDetailRemark());
    // The stored date uses the pattern yyyyMMdd and is shown with dots as yyyy.MM.dd.
    this.dateText.setText(
        CalendarUtils.formatDate(
            CalendarUtils.parseDate(this.billDetail.getBillExecuteDate(), "yyyyMMdd"),
            "yyyy.MM.dd"));

    // The watcher is added after the initial setText calls, so filling the fields does not
    // recalculate anything.
    this.countEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            // Accepts a valid number or an empty field. An empty field counts as a quantity of 0,
            // so the standard quantity and amount both become 0.
            if (CommonUitls.isValidNumber(s.toString())
                || s.length() - 1 < 0) {
              OrderVerifyGoodDetailActivity.this.goodsNum =
                  new BigDecimal(
                      TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
              OrderVerifyGoodDetailActivity.this.unitPer =
                  new BigDecimal(OrderVerifyGoodDetailActivity.this.billDetail.getUnitper());
              OrderVerifyGoodDetailActivity.this.taxPriceDecimal =
                  new BigDecimal(
                      OrderVerifyGoodDetailActivity.this.billDetail.getTaxPrice());
              OrderVerifyGoodDetailActivity.this.taxAmountDecimal =
                  new BigDecimal(
                      OrderVerifyGoodDetailActivity.this.billDetail.getTaxPrice());
              OrderVerifyGoodDetailActivity.this.transNum = new BigDecimal(0);
              // The standard quantity is the order quantity times unitper, kept at 8 decimals. For
              // example, 3 × 2.5 = 7.50000000.
              OrderVerifyGoodDetailActivity.this.transNum =
                  OrderVerifyGoodDetailActivity.this.goodsNum
                      .multiply(OrderVerifyGoodDetailActivity.this.unitPer)
                      .setScale(8, 4);
              // The tax amount is the standard quantity times the tax price. With a price of 4
              // this is 7.5 × 4 = 30.00000000, shown as "30.00".
              OrderVerifyGoodDetailActivity.this.taxAmountDecimal =
                  OrderVerifyGoodDetailActivity.this.transNum
                      .multiply(OrderVerifyGoodDetailActivity.this.taxPriceDecimal)
                      .setScale(8, 4);
              // The results go into billDetail immediately, so onCommit only has to add the remark
              // and date.
              OrderVerifyGoodDetailActivity.this.billDetail.setGoodsNum(
                  OrderVerifyGoodDetailActivity.this.goodsNum.doubleValue());
              OrderVerifyGoodDetailActivity.this.billDetail.setTransNum(
                  OrderVerifyGoodDetailActivity.this.transNum.doubleValue());
              OrderVerifyGoodDetailActivity.this.billDetail.setTaxAmount(
                  OrderVerifyGoodDetailActivity.this
                      .taxAmountDecimal
                      .doubleValue());
              OrderVerifyGoodDetailActivity.this.standardNumText.setText(
                  OrderVerifyGoodDetailActivity.this.formatScale2(
                      OrderVerifyGoodDetailActivity.this.transNum));
              OrderVerifyGoodDetailActivity.this.amountText.setText(
                  OrderVerifyGoodDetailActivity.this.formatScale2(
                      OrderVerifyGoodDetailActivity.this.taxAmountDecimal));
              return;
            }
            // Removes the last typed character. This edits the text again and re-runs the watcher,
            // which keeps trimming until the value is valid or empty.
            s.delete(s.length() - 1, s.length());
            ToastUtils.showWarningToast(App.context, "请输入正确的数值");
          }

          @Override
          public void beforeTextChanged(
              CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    // In read-only mode the commit bar is hidden and the fields and date row cannot be used.
    setVisible(R.id.bottom_parent, this.isEdit);
    this.countEdit.setEnabled(this.isEdit);
    this.remarkEdit.setEnabled(this.isEdit);
    this.dateLayout.setEnabled(this.isEdit);
  }

  private void onCommit() {
    // The remark and any picked date are copied at commit; the count fields were already updated
    // by the watcher.
    this.billDetail.setDetailRemark(this.remarkEdit.getText().toString().trim());
    if (this.selectedDate != null) {
      this.billDetail.setBillExecuteDate(CalendarUtils.formatDate(this.selectedDate, "yyyyMMdd"));
    }
    // A sticky post is kept by EventBus, so a subscriber that registers after this activity
    // finishes still receives the edited line.
    EventBus.getDefault()
        .postSticky(new UpdateDistributionGoodEvent(this.billDetail));
    finish();
  }

  private void showDatePicker() {
    if (this.selectedDate == null) {
      // The picker starts from the line's stored date, or from today when none is stored.
      this.selectedDate =
          TextUtils.isEmpty(this.billDetail.getBillExecuteDate())
              ? new Date()
              : CalendarUtils.parseDate(
                  this.billDetail.getBillExecuteDate(), "yyyyMMdd");
    }
    if (this.dateWindow == null) {
      this.dateWindow = new DateWindow(this);
      // The window is created once. On any dismissal its current selection becomes the picked date
      // and is shown in the date field.
      this.dateWindow.setOnDismissListener(
          new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              OrderVerifyGoodDetailActivity.this.selectedDate =
                  OrderVerifyGoodDetailActivity.this.dateWindow.getSelectCalendar();
              OrderVerifyGoodDetailActivity.this.dateText.setText(
                  CalendarUtils.formatDate(
                      OrderVerifyGoodDetailActivity.this.selectedDate, "yyyy.MM.dd"));
            }
          });
    }
    // Reopening the picker shows the last picked date.
    this.dateWindow.setCalendar(this.selectedDate);
    this.dateWindow.showAtLocation(getWindow().getDecorView(), 80, 0, 0);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_left) {
      finish();
    } else if (id == R.id.rLayout_date) {
      showDatePicker();
    } else if (id == R.id.btn_commit) {
      onCommit();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_verify_good_detail);
    initIntent();
    initView();
  }
}
