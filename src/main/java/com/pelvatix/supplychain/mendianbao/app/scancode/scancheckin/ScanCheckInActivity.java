/*
 * Runs a scan-based inspection screen. Goods are looked up by barcode from the search box, the
 * scan dialog, the volume-down key or a search screen, and each hit comes back through showGoods.
 * showGoods adds the good to scannedGoods or raises its count, then fills the goods card. Starting
 * check-in asks for confirmation when quantities changed, then hands scannedGoods to the
 * presenter. onCheckInConfirm then either opens the detail screen, when the organization has
 * stalls, or commits directly. Sticky EventBus events about deleted goods or changed quantities
 * keep the count and the card in step while the activity is started.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.scancode.SearchGoodActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ScanDeleteGoodEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateNumEvent;
import com.pelvatix.supplychain.mendianbao.dialog.StartCheckInDialog;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanDialog;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.widget.ScanSuccessView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("扫码验货")
public class ScanCheckInActivity extends BaseLoadActivity implements ScanCheckInContract.IScanCheckInView,
        View.OnClickListener {

  private ShopSupply shopSupply;
  private String checkedFlag;

  private ScanCheckInContract.IScanCheckInPresenter presenter;
  private CardView goodsCard;
  private RelativeLayout bottomLayout;
  private TextView goodsNameDesc;
  private TextView barcodeText;
  private ClearEditText priceEdit;
  private TextView labelText;
  private TextView unitText;
  private TextView orderUnitText;
  private TextView inspectionUnitText;
  private ClearEditText remarkEdit;
  private ClearEditText inspectionNumEdit;
  private EditText searchEdit;
  private ShopCheckIn currentGoods;
  /**
   * The goods scanned in this session, in scan order. checkInList holds the full list that each
   * scan searches.
   */
  private ArrayList<ShopCheckIn> scannedGoods;
  private TextView inspectionGoodNumText;
  private TextView orderNumText;


  /**
   * Rebuilt by hasChangedGoods and read by showStartCheckInDialog.
   */
  private List<ShopCheckIn> changedGoods;
  private StartCheckInDialog startCheckInDialog;

  private ScanSuccessView scanSuccessView;
  private ScanDialog scanDialog;

  private List<ShopCheckIn> checkInList;
  private String checkInType;


  /**
   * Reads supply, checked flag, the full goods list and the check-in type from the launching
   * intent, and passes supply and flag to the presenter. It must run after the presenter is
   * created and before initView, which reads the supplier name and checkInType.
   */
  private void initIntent() {
    Intent intent = getIntent();
    this.shopSupply = intent.getParcelableExtra("supply");
    this.checkedFlag = getIntent().getStringExtra("Checked");
    this.checkInList = (List<ShopCheckIn>) intent.getSerializableExtra("goodlist");
    presenter.setSupplyInfo(shopSupply, checkedFlag);
    this.checkInType = intent.getStringExtra("check_in_type");
  }

  private void initView() {
    Toolbar toolbar = findView(R.id.toolbar);
    toolbar.setTitle("扫码验货");
    toolbar.showLeft(this);

    ((TextView) findView(R.id.txt_supplier_name)).setText(shopSupply.getSupplierName());

    setOnClickListener(R.id.lLayout_scan, this);
    setOnClickListener(R.id.rLayout_success, this);
    setOnClickListener(R.id.txt_good_name, this);
    setOnClickListener(R.id.txt_start_checkin, this);

    goodsCard = findView(R.id.card_goods);
    bottomLayout = findView(R.id.rlayout_bottom_parent);
    goodsNameDesc = findView(R.id.txt_goods_name_desc);
    barcodeText = findView(R.id.txt_barcode);
    priceEdit = findView(R.id.edt_price);
    labelText = findView(R.id.txt_label);
    unitText = findView(R.id.txt_unit);
    orderNumText = findView(R.id.txt_order_num);
    orderUnitText = findView(R.id.txt_order_unit);
    inspectionUnitText = findView(R.id.txt_inspectionUnit);
    inspectionGoodNumText = findView(R.id.txt_inspectionGoodNum);
    remarkEdit = findView(R.id.edt_remark);
    inspectionNumEdit = findView(R.id.edt_inspectionNum);


    inspectionNumEdit.addTextChangedListener(new InspectionPriceWatcher(this));
    priceEdit.addTextChangedListener(new InspectionNumWatcher(this));
    remarkEdit.addTextChangedListener(new ScanCodeWatcher(this));


    searchEdit = findView(R.id.edt_search);
    searchEdit.setOnKeyListener((view, keyCode, keyEvent) -> {
      // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so only releasing Enter triggers a search and
      // other keys pass through. Enter is consumed even when the box is blank.
      if (keyCode != 66 || keyEvent.getAction() != 1) {
        return false;
      }
      if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
        presenter.queryGoodsByBarcode(checkInList, searchEdit.getText().toString().trim());
        // Refocusing and selecting all leaves the barcode highlighted, so the next input replaces
        // it.
        searchEdit.clearFocus();
        searchEdit.requestFocus();
        searchEdit.selectAll();
      }

      return true;

    });

    scanSuccessView = findView(R.id.scanSuccessView);

    // QR mode changes the toolbar title and hides the views in R.id.group.
    if ("scan_checkin_qrcode".equals(checkInType)) {
      toolbar.setTitle("扫二维码验货");
      Group group = findView(R.id.group);
      group.setVisibility(View.GONE);
    }


  }

  private void setGoodsCount(int count) {
    inspectionGoodNumText.setText(String.valueOf(count));
  }

  /**
   * Rebuilds changedGoods on every call with the scanned rows whose inspectionNum differs from
   * checkinNum. showStartCheckInDialog reads that list, so this must run first.
   */
  private boolean hasChangedGoods() {
    changedGoods = new ArrayList<>();
    boolean hasChanged = false;
    for (ShopCheckIn goods : scannedGoods) {
      if (goods.getInspectionNum() != goods.getCheckinNum()) {
        hasChanged = true;
        changedGoods.add(goods);
      }
    }
    return hasChanged;
  }


  /**
   * An empty scan list only shows a message. Any changed row needs confirmation in the dialog;
   * otherwise the edits are saved at once.
   */
  private void startCheckIn() {
    if (CommonUitls.isEmpty(scannedGoods)) {
      showToast("请扫描品项");
      return;
    }
    if (hasChangedGoods()) {
      showStartCheckInDialog();
    } else {
      submitCheckIn();
    }
  }

  private void submitCheckIn() {
    presenter.saveCheckInEdits(scannedGoods);
  }


  /**
   * The dialog is created once and reused. Its listener routes each barcode by checkInType: a
   * plain scan looks the good up, a QR scan updates by code, and any other type ignores the
   * result.
   */
  private void showScanDialog() {
    if (scanDialog == null) {
      scanDialog = new ScanDialog(this);
      scanDialog.setOnScanResultListener(barcode -> {
        if ("scan_checkin".equals(checkInType)) {
          presenter.queryGoodsByBarcode(checkInList, barcode);
        } else if ("scan_checkin_qrcode".equals(checkInType)) {
          presenter.updateCheckInByCode(checkInList, barcode);
        }
      });
    }
    scanDialog.show();
  }


  /**
   * The list's data is refreshed before each toggle, so it shows the current scannedGoods when
   * opened.
   */
  private void toggleScanSuccess() {
    if (CommonUitls.isEmpty(scannedGoods)) {
      showToast("尚未扫描品项");
      return;
    }
    scanSuccessView.setData(scannedGoods);
    if (scanSuccessView.isShown()) {
      scanSuccessView.dismiss();
    } else {
      scanSuccessView.show();
    }
  }


  /**
   * The dialog is built once with the first changedGoods, but setData runs on every call so it
   * shows the current list. Its button submits and then closes the dialog.
   */
  private void showStartCheckInDialog() {
    if (startCheckInDialog == null) {
      startCheckInDialog = StartCheckInDialog.newInstance(changedGoods);
      startCheckInDialog.setOnButtonClickListener(new StartCheckInDialog.OnButtonClickListener() {
        @Override
        public void buttonClick(View view) {
          ScanCheckInActivity.this.submitCheckIn();
          startCheckInDialog.dismiss();
        }
      });
    }
    startCheckInDialog.setData(changedGoods);
    startCheckInDialog.showDialog(this);
  }

  /**
   * scannedGoods is sent as a parcelable list under the same "goodlist" key that initIntent reads
   * as a serializable list.
   */
  private void goToCheckInDetail() {
    Intent intent = new Intent(this, ScanCheckDetailActivity.class);
    intent.putExtra("supply", (Parcelable) shopSupply);
    intent.putExtra("Checked", checkedFlag);
    intent.putParcelableArrayListExtra("goodlist", scannedGoods);
    startActivity(intent);
  }

  /**
   * With stalls, rows go to the detail screen, whose presenter splits quantities across stalls
   * before submitting. Without stalls, scannedGoods is committed directly.
   */
  @Override
  public void onCheckInConfirm() {
    if (UserConfig.isExistStall()) {
      goToCheckInDetail();
    } else {
      presenter.commitCheckIn(scannedGoods);
    }
  }

  /**
   * When isUpdate is false, a good whose goodsID is already in scannedGoods has num added to its
   * checkinNum; otherwise it starts at num and is appended. Example: scanning one good twice with
   * num 1 leaves one row with checkinNum 2. When isUpdate is true, the list is left alone and only
   * the card is refilled.
   */
  @Override
  public void showGoods(ShopCheckIn shopCheckIn, boolean isUpdate, double num) {
    this.currentGoods = shopCheckIn;
    if (!goodsCard.isShown()) {
      goodsCard.setVisibility(View.VISIBLE);
    }
    boolean hasGoods = false;
    if (scannedGoods == null) {
      scannedGoods = new ArrayList<>();
    }
    for (ShopCheckIn goods : scannedGoods) {
      if (goods.getGoodsID().equals(shopCheckIn.getGoodsID()) && !isUpdate) {
        hasGoods = true;
        goods.setCheckinNum(goods.getCheckinNum() + num);
      }
    }
    if (!hasGoods && !isUpdate) {
      shopCheckIn.setCheckinNum(num);
      scannedGoods.add(shopCheckIn);
    }
    setGoodsCount(scannedGoods.size());
    inspectionNumEdit.setText(CommonUitls.formatNumber(shopCheckIn.getCheckinNum()));
    goodsNameDesc.setText(String.format("%s(%s)", shopCheckIn.getGoodsName(), shopCheckIn.getGoodsDesc()));
    barcodeText.setText(shopCheckIn.getGoodsCode());
    orderNumText.setText(CommonUitls.formatDecimal(shopCheckIn.getFH_Num(), 2));
    orderUnitText.setText(String.format("发货数量(%s)", shopCheckIn.getStandardUnit()));
    inspectionUnitText.setText(String.format("当前验货数量(%s)", shopCheckIn.getStandardUnit()));
    remarkEdit.setText(shopCheckIn.getDetailRemark());
    labelText.setText(String.format("价格%s:", UserConfig.getMoneySymbol()));
    unitText.setText(String.format("/%s", shopCheckIn.getStandardUnit()));
    // The price can be edited only when prices are shown and referPrice is not "1". Hidden prices
    // show "*" and lock the field.
    if (UserConfig.isShowPrice()) {
      if ("1".equals(currentGoods.getReferPrice())) {
        priceEdit.setEnabled(false);
      } else {
        priceEdit.setEnabled(true);
      }
      priceEdit.setText(UserConfig.getPriceWithOutSymbol(String.valueOf(shopCheckIn.getInspectionPrice())));
    } else {
      priceEdit.setText("*");
      priceEdit.setEnabled(false);
    }
  }

  /**
   * Ignored while no good is shown, because currentGoods is null before the first showGoods and
   * after the list empties.
   */
  public void setInspectionNum(double num) {
    if (currentGoods == null) {
      return;
    }
    currentGoods.setCheckinNum(num);
  }

  public void setInspectionPrice(double price) {
    if (currentGoods == null) {
      return;
    }
    currentGoods.setInspectionPrice(price);
  }

  public void setRemark(String remark) {
    currentGoods.setDetailRemark(remark);
  }

  @Override
  public void showCheckinSuccess() {
    startActivity(new Intent(this, CheckinSuccessActivity.class));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result code 200 comes from the search screen started with request 200, and carries the
    // chosen good under "barcode". Any other result goes to the superclass.
    if (resultCode == 200) {
      ShopCheckIn shopCheckIn = data.getParcelableExtra("barcode");
      presenter.highlightCheckIn(checkInList, shopCheckIn);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.lLayout_scan:
        showScanDialog();
        break;
      case R.id.txt_start_checkin:
        scanSuccessView.dismiss();
        startCheckIn();
        break;
      case R.id.rLayout_success:
        toggleScanSuccess();
        break;
      case R.id.txt_good_name: {
        Intent intent = new Intent(this, SearchGoodActivity.class);
        intent.putExtra("goodlist", (Serializable) checkInList);
        startActivityForResult(intent, 200);
      }
      break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scan_checkin);
    // The presenter must exist and be registered before initIntent, which calls setSupplyInfo on
    // it.
    presenter = ScanCheckInPresenter.newInstance();
    presenter.register(this);

    initIntent();
    initView();
  }

  /**
   * The sticky event is removed once handled, so it is not delivered again on the next register.
   * An empty list hides the card and resets the count. If the deleted good was the current one,
   * the last scanned good becomes current and is shown with isUpdate true, so no count changes.
   */
  @Subscribe(sticky = true)
  public void onEvent(ScanDeleteGoodEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    if (CommonUitls.isEmpty(scannedGoods)) {
      goodsCard.setVisibility(View.GONE);
      currentGoods = null;
      setGoodsCount(0);
      scanSuccessView.dismiss();
      return;
    }
    setGoodsCount(scannedGoods.size());
    if (event.getmShopCheckIn().getGoodsID().equals(currentGoods.getGoodsID())) {
      currentGoods = scannedGoods.get(scannedGoods.size() - 1);
      showGoods(currentGoods, true, 0);
    }
  }

  /**
   * For the current good, only the quantity field is set. For any other scanned good, checkinNum
   * is set from the text, and Double.valueOf throws NumberFormatException on text that is not a
   * number.
   */
  @Subscribe(sticky = true)
  public void onEvent(UpdateNumEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    String num = event.getmNum();
    if (Objects.equals(event.getmShopCheckIn().getGoodsID(), currentGoods.getGoodsID())) {
      inspectionNumEdit.setText(num);
    } else {
      for (ShopCheckIn goods : scannedGoods) {
        if (Objects.equals(event.getmShopCheckIn().getGoodsID(), goods.getGoodsID())) {
          goods.setCheckinNum(Double.valueOf(num));
        }
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 25 is KEYCODE_VOLUME_DOWN, so this key opens the scan dialog and is consumed.
    if (keyCode == 25) {
      showScanDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Registration follows onStart and onStop, so events arrive only while the screen is started.
   * Sticky events posted while it is stopped are delivered on the next register.
   */
  @Override
  protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showToast(this, msg);
  }
}
