/*
 * Shows one purchase-check line item so the user can edit the delivered quantity and, when
 * allowed, the unit price, plus production date, batch number and remark. The item comes in
 * through the "goods" intent extra and is kept in purchaseCheckDetail. The two text watchers write
 * quantity and price back into that object as the user types and recompute the line amount each
 * time. On commit, the required fields are checked, the date, batch and remark are copied in, and
 * the updated item is posted as a sticky UpdateCheckDetail event before the page closes.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.examine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@PageName("配送中心采购单验货详情的品项详情")
public class PurExGoodsDetailActivity extends BaseLoadActivity implements View.OnClickListener {
  /**
   * Unpacked in onCreate before initView and fillDetail run; every watcher and click handler reads
   * and mutates this same instance.
   */
  private PurchaseCheckDetail purchaseCheckDetail;
  private ClearEditText receiveNumEdit;
  private ClearEditText taxPriceEdit;
  private TextView taxAmountView;
  private ClearEditText batchNumberEdit;
  private ClearEditText remarkEdit;
  private TextView productionDateView;
  /**
   * Created lazily on the first date click and reused for later clicks.
   */
  private DateWindow dateWindow;

  /**
   * Keeps deliveryNum and deliveryAmount in step with the quantity field; it is attached in
   * initView, so the setText in fillDetail already runs it once.
   */
  private class NumTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Deleting the trailing character changes the text and re-enters this method, so the
      // shortened text is validated again; on empty text the length check skips the delete.
      if (!CommonUitls.isValidAmount(editable.toString()) && editable.length() - 1 >= 0) {
        editable.delete(editable.length() - 1, editable.length());
        ToastUtils.showError(App.context, "请输入正确的数值");
        return;
      }
      // Empty input counts as quantity 0, which makes the amount 0.
      purchaseCheckDetail.setDeliveryNum(TextUtils.isEmpty(editable) ? 0 : CommonUitls.parseYuanAmount(editable.toString()));
      // Amount is quantity times price rounded to two decimals, e.g. 3 × 2.5 gives 7.5.
      purchaseCheckDetail.setDeliveryAmount(CommonUitls.multiplyTo2Decimals(purchaseCheckDetail.getDeliveryNum(), purchaseCheckDetail.getDeliveryPrice()).doubleValue());
      // When prices are hidden for this user the amount shows as "*", though the model value is
      // still updated.
      taxAmountView.setText(UserConfig.isDistShowPrice() ? CommonUitls.formatTrimmedNumber(Double.valueOf(purchaseCheckDetail.getDeliveryAmount()), 2) : "*");
    }
  }

  /**
   * Same validation and recomputation as NumTextWatcher, but for the unit price; only attached
   * when the price field is editable.
   */
  private class PriceTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (!CommonUitls.isValidAmount(editable.toString()) && editable.length() - 1 >= 0) {
        editable.delete(editable.length() - 1, editable.length());
        ToastUtils.showError(App.context, "请输入正确的数值");
        return;
      }
      // Unlike the quantity path, the price is parsed with Double.valueOf, so the text must
      // already have passed isValidAmount.
      purchaseCheckDetail.setDeliveryPrice(TextUtils.isEmpty(editable) ? 0 : Double.valueOf(editable.toString()));
      purchaseCheckDetail.setDeliveryAmount(CommonUitls.multiplyTo2Decimals(purchaseCheckDetail.getDeliveryNum(), purchaseCheckDetail.getDeliveryPrice()).doubleValue());
      taxAmountView.setText(UserConfig.isDistShowPrice() ? CommonUitls.formatTrimmedNumber(Double.valueOf(purchaseCheckDetail.getDeliveryAmount()), 2) : "*");
    }
  }

  private class DateWindowDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
      // Writes whatever date the window holds on every dismissal, formatted as yyyyMMdd, which is
      // the form getProductionDate later hands to the model.
      productionDateView.setText(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyyMMdd"));
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dist_purchase_check_goods_detail);
    // Must run before initView, because fillDetail and the watchers dereference this object.
    purchaseCheckDetail = getIntent().getParcelableExtra("goods");
    initView();
    fillDetail(purchaseCheckDetail);
  }

  private void initView() {
    Toolbar toolbar = findView(R.id.toolbar);
    toolbar.setTitle("品项详情");
    toolbar.showLeft(this);
    receiveNumEdit = findView(R.id.tv_receive_num);
    receiveNumEdit.addTextChangedListener(new NumTextWatcher());
    taxPriceEdit = findView(R.id.tv_receive_taxPrice);
    taxAmountView = findView(R.id.tv_receive_taxAmount);
    productionDateView = findView(R.id.tv_create_time);
    batchNumberEdit = findView(R.id.tv_number);
    remarkEdit = findView(R.id.goods_remark);
    setOnClickListener(R.id.btn_commit, this);
    setOnClickListener(R.id.rl_crate_date, this);
  }
    /**
     * checkDetail is the same object as purchaseCheckDetail here, so the quantity setText below,
     * through NumTextWatcher, has already refreshed getDeliveryAmount by the time the amount view
     * is filled.
     */
    private void fillDetail(PurchaseCheckDetail checkDetail) {

        setText(R.id.goods_name, checkDetail.getGoodsName());
        //这一行中是要填入配送数量
        receiveNumEdit.setText(String.valueOf(checkDetail.getDeliveryNum()));
        setText(R.id.tv_receive_num_unit, checkDetail.getStandardUnit());
        // The price starts disabled and grey; only the branch below unlocks it.
        taxPriceEdit.setEnabled(false);
        /**
         * 配送单价
         */
        taxPriceEdit.setText(UserConfig.getDistRefPrice(String.valueOf(checkDetail.getDeliveryPrice())));
        taxPriceEdit.setTextColor(0xFF787878);
        // Editing is allowed only when prices are visible and referPrice is not 1; the watcher is
        // added after the initial setText so loading the value does not rerun the calculation.
        if (UserConfig.isDistShowPrice() && purchaseCheckDetail.getReferPrice() != 1) {
            taxPriceEdit.setEnabled(true);
            taxPriceEdit.setTextColor(0xFF03A9F4);
            taxPriceEdit.addTextChangedListener(new PriceTextWatcher());
        }
        taxAmountView.setText(UserConfig.isDistShowPrice() ? CommonUitls.formatTrimmedNumber(checkDetail.getDeliveryAmount(), 2) : "*");
        /**
         * 采购数量
         */
        setText(R.id.tv_goods_num, CommonUitls.formatScaledPlain(purchaseCheckDetail.getGoodsNum(), 2));
        setText(R.id.tv_goods_num_unit, checkDetail.getPurchaseUnit());
        setText(R.id.tv_adjustment_purchase_num, CommonUitls.formatScaledPlain(Double.valueOf(purchaseCheckDetail.getAdjustmentPurchaseNum()), 2));
        setText(R.id.tv_adjustment_purchase_num_unit, checkDetail.getPurchaseUnit());
        setText(R.id.tv_inspection_num, CommonUitls.formatScaledPlain(purchaseCheckDetail.getDeliveryNum(), 2));
        setText(R.id.tv_inspection_num_unit, checkDetail.getStandardUnit());
        setText(R.id.tv_auxiliary_num, CommonUitls.formatScaledPlain(checkDetail.getAuxiliaryNum(), 2));
        setText(R.id.tv_auxiliary_num_unit, checkDetail.getAuxiliaryUnit());
        // Both an empty string and "0" count as no production date, leaving the view blank so the
        // shelf-life check on commit can catch it.
        if (!TextUtils.isEmpty(checkDetail.getProductionDate()) && !TextUtils.equals("0", checkDetail.getProductionDate())) {
            productionDateView.setText(checkDetail.getProductionDate());
        }
        batchNumberEdit.setText(checkDetail.getBatchNumber());
        remarkEdit.setText(checkDetail.getDetailRemark());
    }

  private void showDateWindow() {
    if (dateWindow == null) {
      dateWindow = new DateWindow(this);
    }
    // Each opening resets the picker to the bill's execute date, not to any date chosen earlier.
    dateWindow.setCalendar(CalendarUtils.parseCalendar(purchaseCheckDetail.getBillExecuteDate(), "yyyyMMdd"));
    dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    // The listener is replaced on every show; it is what copies the chosen date into the view.
    dateWindow.setOnDismissListener(new DateWindowDismissListener());
  }

  public String getProductionDate() {
    return productionDateView.getText().toString();
  }

  public String getBatchNumber() {
    return batchNumberEdit.getText().toString();
  }

  public String getRemark() {
    return remarkEdit.getText().toString();
  }

  @Override
  public void onClick(View v) {
    // Falls through to finish() below.
    if (v.getId() == R.id.btn_left) {
      // back button only closes the page
    } else if (v.getId() == R.id.rl_crate_date) {
      showDateWindow();
      // Returns so the page stays open while the date window is shown.
      return;
    } else if (v.getId() == R.id.btn_commit) {
      // A production date is required only when isShelfLife is "1", and a batch number only when
      // isBatch is "1"; either failure keeps the page open.
      if (TextUtils.isEmpty(getProductionDate()) && TextUtils.equals(purchaseCheckDetail.getIsShelfLife(), "1")) {
        ToastUtils.showWarning(this, "请输入生产日期");
        return;
      }
      if (TextUtils.isEmpty(getBatchNumber()) && TextUtils.equals(purchaseCheckDetail.getIsBatch(), "1")) {
        ToastUtils.showWarning(this, "请输入批次号");
        return;
      }
      purchaseCheckDetail.setBatchNumber(getBatchNumber());
      purchaseCheckDetail.setProductionDate(getProductionDate());
      purchaseCheckDetail.setDetailRemark(getRemark());
      // Quantity and price were already written into the model by the watchers, so the event
      // carries every edit.
      EventBus.getDefault().postSticky(UpdateCheckDetail.createByDetail(purchaseCheckDetail));
    } else {
      // Clicks from any other view neither commit nor close.
      return;
    }
    finish();
  }
}
