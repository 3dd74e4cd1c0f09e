/*
 * Shows one line of an order board and lets the user edit its quantities, price and supplier. The
 * detail parcel and an extra total arrive through launch, and showBillDetail fills the form. While
 * the user types, the four watcher inner classes keep the order, standard and auxiliary
 * quantities, the tax amount and the total consistent. The first commit press unlocks the inputs;
 * the second writes the edited values back into billDetail and hands it to the presenter, whose
 * success callback locks the form again. Picking another supplier goes through
 * ChangeSupplyActivity and comes back as a sticky event that triggers a reload.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopSupplyEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshPurchaseBoardEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("订货看板详情")
public class BillBoardDetailActivity extends BaseLoadActivity implements BillBoardDetailContract.IBillBoardDetailView,
    View.OnClickListener {

  private TextView goodsNameView;
  private TextView goodsDescView;
  private TextView supplyValueView;
  private TextView billOrgValueView;
  private TextView orderUnitValueView;
  private TextView orderNumTextView;
  private ClearEditText inspectionOrderNumEdit;
  private TextView standardUnitValueView;
  private ClearEditText countEdit;  // 标准数量
  private ClearEditText taxPriceEdit;
  private TextView taxAmountView;
  private TextView assistUnitView;
  private ClearEditText auxiliaryNumEdit;
  private TextView agentRulesView;
  private TextView dateView;
  private TextView allNumView;
  private TextView stockNumView;
  private TextView commitButton;
  private TextView billNoView;
  private TextView auditByView;
  private TextView actionByView;
  private TextView auditTimeView;
  private TextView relatedBillNoView;
  private RelativeLayout supplyLayout;

  /**
   * Created and registered in onCreate; it calls back into showBillDetail, onUpdateSuccess and the
   * loading and dialog methods of this view.
   */
  private BillBoardDetailContract.IBillBoardDetailPresenter presenter;

  private BigDecimal orderNumValue; // 订单数量 == 数量
  private BigDecimal standardNumValue; // 标准数量 == 基本数量
  private BigDecimal assistNumValue; // 辅助单位数量
  /**
   * Unit price, read from adjustmentPrice on each load and replaced by PriceWatcher;
   * toggleEditMode saves it back as adjustmentPrice.
   */
  private BigDecimal priceValue;

  /**
   * The detail on screen. showBillDetail replaces it, while the price watcher, onEvent and
   * toggleEditMode change it in place, and it is the object passed to the presenter.
   */
  private BillBoardDetail billDetail;

  /**
   * True while the inputs are unlocked; the label of the commit button and the effect of the next
   * press depend on it.
   */
  private boolean editing;

  /**
   * Each watcher is built once in initWatchers and attached or detached by reference, so every add
   * and remove must use these same instances.
   */
  private OrderNumWatcher orderNumWatcher;
  private StandardNumWatcher standardNumWatcher;
  private AssistNumWatcher assistNumWatcher;
  private PriceWatcher priceWatcher;

  /**
   * Last supplier picked, taken from the MyShopSupplyEvent in onEvent.
   */
  private ShopSupply shopSupply;

  /**
   * Extra quantity passed to launch; totalAmount adds it to the standard quantity for allNumView.
   */
  private double total;

  /**
   * Puts the detail in as a Parcelable extra and the total as a double; initData reads both back
   * under the same keys.
   */
  public static void launch(Context context, BillBoardDetail detail, double total) {
    Intent intent = new Intent(context, BillBoardDetailActivity.class);
    intent.putExtra("detail", detail);
    intent.putExtra("total", total);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill_board_detail);
    presenter = BillBoardDetailPresenter.newInstance();
    presenter.register(this);
    // initView must run before initData, because showBillDetail writes to the views and detaches
    // the watchers that initView creates.
    initView();
    initData();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registering here delivers any waiting sticky MyShopSupplyEvent, such as one posted while
    // ChangeSupplyActivity was in front, as soon as this screen starts again.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // While stopped the screen receives no events; sticky ones are held and arrive at the next
    // onStart.
    EventBus.getDefault().unregister(this);
  }

  /**
   * showBillDetail stores its argument in the billDetail field and reads from that field.
   */
  private void initData() {
    billDetail = getIntent().getParcelableExtra("detail");
    // A missing total extra yields 0, so allNumView then shows only the standard quantity.
    total = getIntent().getDoubleExtra("total", 0);
    showBillDetail(billDetail);
  }

  private void initView() {
    Toolbar toolbar = findView(R.id.toolbar);
    toolbar.setTitle("订货详情");
    toolbar.showLeft(this);

    goodsNameView = findView(R.id.txt_goods_name);
    goodsDescView = findView(R.id.txt_goodsDesc);
    supplyValueView = findView(R.id.txt_supply_value);
    billOrgValueView = findView(R.id.txt_billOrg_value);
    orderUnitValueView = findView(R.id.txt_order_unit_value);
    orderNumTextView = findView(R.id.txt_order_num_value);
    inspectionOrderNumEdit = findView(R.id.cet_inspetion_order_num);
    standardUnitValueView = findView(R.id.txt_standard_unit_value);
    countEdit = findView(R.id.cet_count);
    taxPriceEdit = findView(R.id.cet_taxprice);
    taxAmountView = findView(R.id.txt_taxAmount_value);
    assistUnitView = findView(R.id.txt_assistUnit);
    auxiliaryNumEdit = findView(R.id.cet_auxiliaryNum);
    agentRulesView = findView(R.id.txt_agentRules);
    dateView = findView(R.id.txt_date);
    allNumView = findView(R.id.txt_allNum);
    stockNumView = findView(R.id.txt_stockNum);
    commitButton = findView(R.id.btn_commit);
    billNoView = findView(R.id.txt_billNo);
    auditByView = findView(R.id.txt_auditBy);
    actionByView = findView(R.id.txt_actionBy);
    auditTimeView = findView(R.id.txt_auditTime);
    relatedBillNoView = findView(R.id.txt_relatedBillNo);

    commitButton.setOnClickListener(this);
    setOnClickListener(R.id.rl_supply, this);
    supplyLayout = findView(R.id.rl_supply);

    editing = false;

    initWatchers();
  }

  /**
   * Locks or unlocks the edits and keeps each watcher attached only while its edit is enabled. The
   * price stays locked if UserConfig.isShowPrice is false, or if referPrice is 1 and the user
   * lacks the price update right. The auxiliary quantity stays locked when the detail has no
   * auxiliary unit.
   */
  private void setInputsEnabled(boolean enable) {
    inspectionOrderNumEdit.setEnabled(enable);
    countEdit.setEnabled(enable);

    if ((billDetail.getReferPrice() == 1 && !RightUtils.checkRight("mendianbao.kanbanjiage.update"))
        || !UserConfig.isShowPrice()) {
      taxPriceEdit.setEnabled(false);
    } else {
      taxPriceEdit.setEnabled(enable);
    }

    if (!TextUtils.isEmpty(billDetail.getAuxiliaryUnit())) {
      auxiliaryNumEdit.setEnabled(enable);
    } else {
      auxiliaryNumEdit.setEnabled(false);
    }

    // A disabled row takes no clicks, so ChangeSupplyActivity can only be opened in edit mode.
    supplyLayout.setEnabled(enable);

    // TextView keeps a list of watchers, so adding one that is already attached makes it fire
    // twice; each add here relies on the watcher having been removed by the locked state or by
    // showBillDetail.
    if (!auxiliaryNumEdit.isEnabled()) {
      auxiliaryNumEdit.removeTextChangedListener(assistNumWatcher);
    } else {
      auxiliaryNumEdit.addTextChangedListener(assistNumWatcher);
    }

    if (!inspectionOrderNumEdit.isEnabled()) {
      inspectionOrderNumEdit.removeTextChangedListener(orderNumWatcher);
    } else {
      inspectionOrderNumEdit.addTextChangedListener(orderNumWatcher);
    }

    if (!countEdit.isEnabled()) {
      countEdit.removeTextChangedListener(standardNumWatcher);
    } else {
      countEdit.addTextChangedListener(standardNumWatcher);
    }

    if (!taxPriceEdit.isEnabled()) {
      taxPriceEdit.removeTextChangedListener(priceWatcher);
    } else {
      taxPriceEdit.addTextChangedListener(priceWatcher);
    }

  }

  /**
   * Stores the detail argument in the billDetail field and reads from it. Watchers are detached before
   * any setText below, and setInputsEnabled at the end reattaches only the enabled ones, so
   * filling the form starts no recalculation.
   */
  @Override
  public void showBillDetail(BillBoardDetail detail) {
    billDetail = detail;
    // 解除监听
    auxiliaryNumEdit.removeTextChangedListener(assistNumWatcher);
    inspectionOrderNumEdit.removeTextChangedListener(orderNumWatcher);
    countEdit.removeTextChangedListener(standardNumWatcher);
    taxPriceEdit.removeTextChangedListener(priceWatcher);

    // A checked detail keeps its commit button disabled, so it cannot enter edit mode; nothing in
    // this class enables the button again.
    if (TextUtils.equals(billDetail.getIsChecked(), "1")) {
      commitButton.setEnabled(false);
    }

    // Falls back to goodsNum only when no adjustment quantity is set. With adjustmentNum 0 and
    // goodsNum 5 the result is 5, with adjustmentNum 3 it is 3, and when both are 0 it is 0.
    standardNumValue = billDetail.getAdjustmentNum() == 0 && billDetail.getGoodsNum() != billDetail.getAdjustmentNum() ?
        new BigDecimal(billDetail.getGoodsNum()) : new BigDecimal(billDetail.getAdjustmentNum());
    // new BigDecimal(double) keeps the exact binary value of the double, so these values are only
    // displayed through the rounding formatters.
    orderNumValue = new BigDecimal(billDetail.getAdjustmentOrderNum());
    assistNumValue = new BigDecimal(billDetail.getAuxiliaryNum());
    priceValue = new BigDecimal(billDetail.getAdjustmentPrice());

    goodsNameView.setText(billDetail.getGoodsName());
    goodsDescView.setText(billDetail.getGoodsDesc());
    // Shows the supplier name, or the house name when the supplier name is empty.
    supplyValueView.setText(!TextUtils.isEmpty(billDetail.getSupplierName()) ? billDetail.getSupplierName()
        : billDetail.getHouseName());
    billOrgValueView.setText(billDetail.getAllotName());
    orderUnitValueView.setText(billDetail.getOrderUnit());
    // The original goodsNum stays read-only beside the editable adjusted quantities.
    orderNumTextView.setText(CommonUitls.formatTrimmedNumber(billDetail.getGoodsNum(), 2));
    inspectionOrderNumEdit.setText(CommonUitls.formatTrimmedNumber(billDetail.getAdjustmentOrderNum(), 2));

    standardUnitValueView.setText(billDetail.getStandardUnit());
    countEdit.setText(CommonUitls.formatTrimmedNumber(standardNumValue.doubleValue(), 2));

    assistUnitView.setText(billDetail.getAuxiliaryUnit());
    auxiliaryNumEdit.setText(CommonUitls.formatTrimmedNumber(billDetail.getAuxiliaryNum(), 2));

    agentRulesView.setText(describeAgentRules());
    // billExecuteDate is stored as yyyyMMdd and shown with dots.
    dateView.setText(CalendarUtils
        .formatDate(CalendarUtils.parseDate(billDetail.getBillExecuteDate(), "yyyyMMdd"), "yyyy.MM.dd"));

    auditTimeView
        .setText(
            CalendarUtils.formatDate(CalendarUtils.toDate(billDetail.getAuditTime()), "yyyy.MM.dd HH:mm:ss"));

    // Standard quantity plus the launch total, trimmed to at most 8 decimals.
    allNumView.setText(CommonUitls.formatTrimmedNumber(totalAmount().doubleValue(), 8));
    stockNumView.setText(CommonUitls.formatTrimmedNumber(billDetail.getStockNum(), 2));
    billNoView.setText(billDetail.getBillNo());
    auditByView.setText(billDetail.getAuditBy());
    actionByView.setText(billDetail.getActionBy());
    relatedBillNoView.setText(billDetail.getRelatedBillNo());

    // When distribution prices are hidden, both price and amount show an asterisk; the order,
    // standard and auxiliary watchers check the same flag before writing the amount.
    boolean showPrice = UserConfig.isDistShowPrice();
    if (showPrice) {
      taxPriceEdit.setText(UserConfig.getDistRefPrice(String.valueOf(billDetail.getAdjustmentPrice())));
      taxAmountView.setText(CommonUitls.formatMoney(billDetail.getAdjustmentAmount()));
    } else {
      taxPriceEdit.setText("*");
      taxAmountView.setText("*");
    }

    // Every load or reload returns the screen to view mode, and the working quantity and price
    // fields are reset from billDetail.
    commitButton.setText("编辑");
    editing = false;
    setInputsEnabled(editing);
  }

  /**
   * Maps agentRules codes 0 to 3 to their labels; any other code gives an empty label.
   */
  private String describeAgentRules() {
    switch (billDetail.getAgentRules()) {
      case 0:
        return "出库";
      case 1:
        return "直发";
      case 2:
        return "直配";
      case 3:
        return "入库";
      default:
        return "";
    }
  }

  /**
   * Example: a standard quantity of 24 with a launch total of 100 gives 124.
   */
  private BigDecimal totalAmount() {
    return standardNumValue.add(BigDecimal.valueOf(total));
  }

  /**
   * Reacts to the order quantity edit. The standard quantity becomes order times unitper, and the
   * tax amount becomes standard times the detail's taxPrice. The auxiliary quantity is recomputed
   * only when the order unit equals the auxiliary unit. Example: order 2, unitper 12 and taxPrice
   * 1.5 give standard 24 and amount 36, and with assistUnitper 12 the auxiliary quantity becomes
   * 2.
   */
  private class OrderNumWatcher implements INumberWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      NumberWatcherUtils.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      NumberWatcherUtils.onTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
      NumberWatcherUtils.afterTextChanged(this, s);
    }

    @Override
    public void onTextChanged(double number) {
      // All three quantity watchers come off first so the setText calls below do not trigger each
      // other; priceWatcher stays attached because no price is written here.
      inspectionOrderNumEdit.removeTextChangedListener(orderNumWatcher);
      countEdit.removeTextChangedListener(standardNumWatcher);
      auxiliaryNumEdit.removeTextChangedListener(assistNumWatcher);

      orderNumValue = new BigDecimal(number);
      BigDecimal unitPer = new BigDecimal(billDetail.getUnitper());
      BigDecimal assistUnitPer = new BigDecimal(billDetail.getAssistUnitper());
      // Intermediate results keep 8 decimals, rounded half up; formatAmount cuts them to 2 for
      // display.
      standardNumValue = orderNumValue.multiply(unitPer)
          .setScale(8, BigDecimal.ROUND_HALF_UP);
      BigDecimal bill_detail_price = new BigDecimal(billDetail.getTaxPrice());
      BigDecimal taxAmount = standardNumValue.multiply(bill_detail_price)
          .setScale(8, BigDecimal.ROUND_HALF_UP);

      countEdit.setText(formatAmount(standardNumValue));
      if (UserConfig.isDistShowPrice()) {
        taxAmountView.setText(formatAmount(taxAmount));
      } else {
        taxAmountView.setText("*");
      }

      // 判断订单单位是否和辅助单位相同
      if (TextUtils.equals(billDetail.getAuxiliaryUnit(), billDetail.getOrderUnit())) {
        // A zero assistUnitper makes this divide throw ArithmeticException.
        assistNumValue = standardNumValue.divide(assistUnitPer, 8, BigDecimal.ROUND_HALF_UP);
        auxiliaryNumEdit.setText(formatAmount(assistNumValue));
      }

      allNumView.setText(CommonUitls.formatTrimmedNumber(totalAmount().doubleValue(), 8));

      inspectionOrderNumEdit.addTextChangedListener(orderNumWatcher);
      countEdit.addTextChangedListener(standardNumWatcher);
      auxiliaryNumEdit.addTextChangedListener(assistNumWatcher);
    }
  }

  /**
   * Handles direct edits of the standard quantity. Only the tax amount and the total follow, while
   * the order and auxiliary quantities keep their last values. It detaches only itself, since it
   * writes to none of the edits.
   */
  private class StandardNumWatcher implements INumberWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      NumberWatcherUtils.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      NumberWatcherUtils.onTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
      NumberWatcherUtils.afterTextChanged(this, s);
    }

    @Override
    public void onTextChanged(double number) {
      countEdit.removeTextChangedListener(standardNumWatcher);
      standardNumValue = new BigDecimal(number);
      BigDecimal price = new BigDecimal(billDetail.getTaxPrice());
      BigDecimal taxAmount = standardNumValue.multiply(price)
          .setScale(8, BigDecimal.ROUND_HALF_UP);
      if (UserConfig.isDistShowPrice()) {
        taxAmountView.setText(formatAmount(taxAmount));
      } else {
        taxAmountView.setText("*");
      }

      allNumView.setText(CommonUitls.formatTrimmedNumber(totalAmount().doubleValue(), 8));
      countEdit.addTextChangedListener(standardNumWatcher);
    }
  }

  /**
   * Works backwards from the auxiliary quantity: standard is auxiliary times assistUnitper, and
   * order is standard divided by unitper, both at 8 decimals. Example: auxiliary 2, assistUnitper
   * 12 and unitper 6 give standard 24 and order 4. A zero unitper makes the divide throw
   * ArithmeticException.
   */
  private class AssistNumWatcher implements INumberWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      NumberWatcherUtils.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      NumberWatcherUtils.onTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
      NumberWatcherUtils.afterTextChanged(this, s);
    }

    @Override
    public void onTextChanged(double number) {
      inspectionOrderNumEdit.removeTextChangedListener(orderNumWatcher);
      countEdit.removeTextChangedListener(standardNumWatcher);
      auxiliaryNumEdit.removeTextChangedListener(assistNumWatcher);
      assistNumValue = new BigDecimal(number);
      BigDecimal unitPer = new BigDecimal(billDetail.getUnitper());
      BigDecimal assistUnitPer = new BigDecimal(billDetail.getAssistUnitper());
      standardNumValue = assistNumValue.multiply(assistUnitPer)
          .setScale(8, BigDecimal.ROUND_HALF_UP);
      orderNumValue = standardNumValue.divide(unitPer, 8, BigDecimal.ROUND_HALF_UP);
      BigDecimal bill_detail_price = new BigDecimal(billDetail.getTaxPrice());
      BigDecimal taxAmount = standardNumValue.multiply(bill_detail_price)
          .setScale(8, BigDecimal.ROUND_HALF_UP);

      // The standard and order edits are written while their watchers are off, so the order
      // watcher does not overwrite the auxiliary quantity just typed.
      countEdit.setText(formatAmount(standardNumValue));
      if (UserConfig.isDistShowPrice()) {
        taxAmountView.setText(formatAmount(taxAmount));
      } else {
        taxAmountView.setText("*");
      }

      inspectionOrderNumEdit.setText(formatAmount(orderNumValue));
      allNumView.setText(CommonUitls.formatTrimmedNumber(totalAmount().doubleValue(), 8));

      inspectionOrderNumEdit.addTextChangedListener(orderNumWatcher);
      countEdit.addTextChangedListener(standardNumWatcher);
      auxiliaryNumEdit.addTextChangedListener(assistNumWatcher);
    }
  }

  /**
   * Takes the new price and writes it into the detail's taxPrice at 8 decimals, which is where the
   * quantity watchers read it for their amounts. The amount shown here is the current standard
   * quantity times the new price. The total is not touched, since it does not depend on price.
   */
  private class PriceWatcher implements INumberWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      NumberWatcherUtils.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      NumberWatcherUtils.onTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
      NumberWatcherUtils.afterTextChanged(this, s);
    }

    @Override
    public void onTextChanged(double number) {
      priceValue = new BigDecimal(number);
      billDetail.setTaxPrice(CommonUitls.formatScaledPlain(number, 8));
      BigDecimal taxAmount = standardNumValue.multiply(priceValue)
          .setScale(8, BigDecimal.ROUND_HALF_UP);
      taxAmountView.setText(formatAmount(taxAmount));
    }
  }

  /**
   * Two decimals, rounded half up, plain toString; for example 36.125 gives 36.13.
   */
  private String formatAmount(BigDecimal num) {
    return num.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
  }

  /**
   * btn_left closes the screen. btn_commit toggles edit mode. The supplier row passes the current
   * detail to ChangeSupplyActivity, and the choice made there returns through onEvent.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.btn_commit:
        toggleEditMode();
        break;
      case R.id.rl_supply:
        Intent intent = new Intent(this, ChangeSupplyActivity.class);
        intent.putExtra("bill_board_detail", billDetail);
        startActivity(intent);
        break;
    }
  }

  /**
   * The first press unlocks the inputs; the second copies the four working values into billDetail
   * and sends it. The inputs lock again at once, before the server answers, and onUpdateSuccess
   * locks them again on success.
   */
  private void toggleEditMode() {
    if (!editing) {
      editing = true;
      commitButton.setText("保存 ");
    } else {
      editing = false;
      commitButton.setText("编辑 ");
      // adjustmentNum takes the standard quantity and adjustmentOrderNum the order quantity,
      // matching how showBillDetail reads them back.
      billDetail.setAdjustmentNum(standardNumValue.doubleValue());
      billDetail.setAdjustmentOrderNum(orderNumValue.doubleValue());
      billDetail.setAuxiliaryNum(assistNumValue.doubleValue());
      billDetail.setAdjustmentPrice(priceValue.doubleValue());
      this.presenter.updateBillDetail(billDetail);
    }
    setInputsEnabled(editing);
  }

  private void initWatchers() {
    orderNumWatcher = new OrderNumWatcher();
    standardNumWatcher = new StandardNumWatcher();
    assistNumWatcher = new AssistNumWatcher();
    priceWatcher = new PriceWatcher();
  }

  /**
   * Sticky, so a choice posted while this screen was stopped still arrives at the next onStart;
   * removing it keeps it from arriving again on later starts. The chosen supplier and agent rule
   * go into billDetail, and loadBillDetail refreshes its price and amount before the form is
   * redrawn.
   */
  @Subscribe(sticky = true)
  public void onEvent(MyShopSupplyEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    shopSupply = event.getShopSupply();
    billDetail.setAgentRules(event.getAgentRule());
    billDetail.setSupplierID(shopSupply.getSupplierID());
    billDetail.setSupplierName(shopSupply.getSupplierName());

    presenter.loadBillDetail(billDetail);
  }

  /**
   * Posts a sticky RefreshPurchaseBoardEvent, so a subscriber that registers later still receives
   * it.
   */
  @Override
  public void onUpdateSuccess() {
    ToastUtils.showToast(this, "编辑成功");
    ViewUtils.hideSoftInput((View) inspectionOrderNumEdit);
    ViewUtils.hideSoftInput((View) auxiliaryNumEdit);
    ViewUtils.hideSoftInput((View) countEdit);
    ViewUtils.hideSoftInput((View) taxPriceEdit);
    editing = false;
    setInputsEnabled(editing);

    EventBus.getDefault().postSticky(new RefreshPurchaseBoardEvent());
  }
}
