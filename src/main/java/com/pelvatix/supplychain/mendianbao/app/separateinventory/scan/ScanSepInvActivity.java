/*
 * Screen for building a separate inventory bill by scanning or typing barcodes. Barcodes from the
 * search field or the scan dialog go to the presenter's searchGoods, which calls back showGoods
 * with the matched detail or null; the quantity typed into edtNum is tied to that detail through
 * an InventoryDetailWatcher. Bill header data comes back through showBill, house choices through
 * showHouses, messages through showResult, and openList leaves for the bill list. The presenter is
 * created in onCreate before initView because listeners set there call it, and EventBus
 * registration spans onStart to onStop, so a sticky UpdateSeparateEvent arrives once the screen
 * starts.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.SeparateInventoryActivity;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.add.InvAddAdapter;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.add.MulAddAdapter;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.add.SingAddAdapter;
import com.pelvatix.supplychain.mendianbao.bean.event.UpdateSeparateEvent;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanDialog;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;
import com.pelvatix.supplychain.mendianbao.widget.ScanResultView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanSepInvActivity extends BaseLoadActivity implements IScanSepInv.IScanSepInvView {
  /**
   * The mode travels as the "add_separate" extra; onCreate reads it with a default of true, so an
   * intent without it opens in add mode.
   */
  public static void start(Context context, boolean addMode) {
    Intent intent = new Intent(context, ScanSepInvActivity.class);
    intent.putExtra("add_separate", addMode);
    context.startActivity(intent);
  }

  /**
   * Filled by ButterKnife.bind in onCreate; every view field is null before that call.
   */
  ToolbarNew toolbar;
  TextView txtGoodsName;
  TextView txtGoodsDesc;
  TextView txtGoodsUnit;
  TextView txtHouseName;
  TextView txtInvDate;
  TextView txtGoodsOk;
  TextView txtCount;
  EditText edtNum;
  EditText edtSearch;
  EditText edtRemark;
  CardView goodsCard;
  ScanResultView<InventoryDetail> viewScanResult;

  private TextWatcher textWatcher;

  private IScanSepInv.IScanSepInvPresenter presenter;
  private SingleSelectWindow<UserOrg> houseSelectWindow;
  private DateDialog dateDialog;
  private ScanDialog scanDialog;
  private InvAddAdapter adapter;
  private boolean addMode;

  private void initView() {
    toolbar.showLeft(v -> onBackPressed());

    // Acts only on ACTION_UP of ENTER, so one key press runs one search; a blank field is still
    // consumed but sends nothing to the presenter.
    edtSearch.setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
        String barcode = edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(barcode)) {
          presenter.searchGoods(edtSearch.getText().toString().trim());
          focusSearch();
        }
        return true;
      }
      return false;
    });

    // Picks MulAddAdapter when UserConfig.isUnitsInventory() is true and SingAddAdapter otherwise;
    // the choice is fixed for the life of this activity.
    adapter = UserConfig.isUnitsInventory() ? new MulAddAdapter() : new SingAddAdapter();
    adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
    viewScanResult.bindAdapter(adapter);

    // Takes focus off the remark field so the cursor lands in the search box, ready for the first
    // barcode.
    edtRemark.clearFocus();
    focusSearch();
  }

  @Subscribe(sticky = true)
  public void onEvent(final UpdateSeparateEvent event) {
    // Removing the sticky event at once stops it being delivered again when onStart registers the
    // next time, which would call loadBill a second time.
    EventBus.getDefault().removeStickyEvent(event);
    presenter.loadBill(event.getBill(), event.getDetails());
  }

  private void hideGoodsCard() {
    ViewUtils.hideSoftInput((View) edtNum);
    goodsCard.setVisibility(View.GONE);
  }

  private void resetSearch() {
    txtGoodsOk.setVisibility(View.GONE);
    edtSearch.requestFocus();
    edtSearch.selectAll();
  }

  /**
   * Clearing before requesting makes focus move even when the field already has it, and selectAll
   * lets the next barcode overwrite the previous one.
   */
  private void focusSearch() {
    edtSearch.clearFocus();
    edtSearch.requestFocus();
    edtSearch.selectAll();
  }

  private void showExitDialog() {
    TipsDialog.newBuilder(this)
      .setTitle("提示")
      .setMessage("当前已添加品项未保存，是否退出？")
      .setButton((dialog, which) -> {
        // index 1 is the confirm button
        if (which == 1) {
          finish();
        }
        dialog.dismiss();
      }, "取消", "确定")
      .create().show();
  }

  private void showDateDialog() {
    // Built once and reused; only year, month and day are replaced in a fresh Calendar, so the
    // time of day stays as it was at the moment of picking.
    if (dateDialog == null) {
      dateDialog = DateDialog.newBuilder(this)
        .onDateSetListener((p, y, m, d) -> {
          Calendar calendar = Calendar.getInstance();
          calendar.set(y, m, d);
          presenter.selectDate(calendar.getTime());
          txtInvDate.setText(CalendarUtils.dateToString(calendar.getTime(), "yyyy.MM.dd"));
        }).create();
    }
    dateDialog.show();
  }

  private void showGoodsCard() {
    goodsCard.setVisibility(View.VISIBLE);
  }

  private void showOkButton() {
    txtGoodsOk.setVisibility(View.VISIBLE);
  }

  private void showScanDialog() {
    if (scanDialog == null) {
      scanDialog = new ScanDialog(this);
      scanDialog.setOnScanResultListener(barcode -> {
        presenter.searchGoods(barcode);
      });
    }
    scanDialog.show();
  }

  private void updateCount() {
    txtCount.setText(String.valueOf(presenter.getScannedCount()));
  }

  @Override
  public void showGoods(InventoryDetail detail) {
    // Closes the scanned list first so the goods card is not left behind it.
    if (viewScanResult.isShown()) {
      viewScanResult.dismiss();
    }

    // A null detail means no match: the card is hidden and the count is left untouched.
    if (detail == null) {
      hideGoodsCard();
      return;
    }

    showGoodsCard();

    // The old watcher must be detached before setText, or setting the new goods' quantity would
    // fire it and write that number into the previously shown detail.
    if (textWatcher != null) {
      edtNum.removeTextChangedListener(textWatcher);
    }

    txtGoodsName.setText(detail.getGoodsName());
    txtGoodsDesc.setText(detail.getGoodsDesc());
    txtGoodsDesc.setVisibility(TextUtils.isEmpty(detail.getGoodsDesc()) ? View.GONE : View.VISIBLE);

    txtGoodsUnit.setText(detail.getInventoryUnit());
    edtNum.setText(CommonUitls.formatNumber(detail.getInventoryNum(), 8));
    textWatcher = new InventoryDetailWatcher(this, detail);
    edtNum.addTextChangedListener(textWatcher);

    updateCount();
  }

  /**
   * Public entry for quantity edits: stores the parsed number on the shown detail and reveals the
   * OK button that closes the goods card.
   */
  public void updateNum(InventoryDetail detail, double num) {
    detail.setInventoryNum(num);
    showOkButton();
  }

  @Override
  public void showBill(InvBill bill) {
    txtHouseName.setText(bill.getHouseName());
    edtRemark.setText(bill.getBillRemark());
    // billDate is parsed as yyyyMMdd and shown as yyyy.MM.dd.
    txtInvDate.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(bill.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd"));
    updateCount();
  }

  @Override
  public void showHouses(List<UserOrg> houses) {
    // Created and given its listener on the first call only; later calls just swap in the new
    // house list and show it again under the house field.
    if (houseSelectWindow == null) {
      houseSelectWindow = new SingleSelectWindow<>(this, houses, UserOrg::getOrgName);
      houseSelectWindow.setOnSingleSelectListener(house -> {
        houseSelectWindow.dismiss();
        presenter.selectHouse(house);
        txtHouseName.setText(house.getOrgName());
      });
    }
    houseSelectWindow.update(houses);
    houseSelectWindow.showAsDropDownFix(txtHouseName, Gravity.END);
  }

  @Override
  public void openList() {
    startActivity(new Intent(this, SeparateInventoryActivity.class));
    finish();
  }

  @Override
  public void showResult(String msg) {
    // When the scanned list is already open only its rows are refreshed; otherwise it is opened
    // with the presenter's current list. The message dialog appears in both cases.
    if (viewScanResult.isShown()) {
      adapter.notifyDataSetChanged();
    } else {
      viewScanResult.show();
      adapter.setNewData(presenter.getScannedDetails());
    }

    DialogUtils.showCancelDialog(this, "提示", msg, "确定", (dialog, i) -> {
      dialog.dismiss();
    });
  }

  @Override
  public void onBackPressed() {
    // Back first closes the scanned list; next it asks before leaving when any items are scanned,
    // since they are not yet saved; only with nothing scanned does it leave at once.
    if (viewScanResult.isShown()) {
      viewScanResult.dismiss();
      return;
    }

    if (presenter.getScannedCount() > 0) {
      showExitDialog();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scan_sep_inv);
    ButterKnife.bind(this);

    addMode = getIntent().getBooleanExtra("add_separate", true);
    presenter = ScanSepInvPresenter.newInstance(this);

    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not only the first, and only in add mode; in the other mode the bill
    // arrives through the sticky event.
    if (addMode) {
      presenter.start();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits delivery to the started screen; the
    // presenter already exists by then because onCreate runs first.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Receives clicks from the six views wired in ScanSepInvActivity_ViewBinding; each case maps one
   * view id to one action.
   */
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.txt_house_name:
        presenter.loadHouses();
        break;
      case R.id.txt_date_name:
        showDateDialog();
        break;
      // Closes the goods card and returns focus to the search field with its text selected for the
      // next barcode.
      case R.id.txt_goods_ok:
        hideGoodsCard();
        resetSearch();
        break;
      case R.id.iv_success:
        if (viewScanResult.isShown()) {
          viewScanResult.dismiss();
        } else {
          hideGoodsCard();
          viewScanResult.show();
          adapter.setNewData(presenter.getScannedDetails());
        }
        break;
      case R.id.lLayout_scan:
        showScanDialog();
        break;
      case R.id.btn_commit:
        // An empty bill is refused here with a toast, so saveBill is only ever called with at
        // least one scanned item.
        if (presenter.getScannedCount() > 0) {
          presenter.saveBill(edtRemark.getText().toString());
        } else {
          showToast("请添加品项后保存");
        }
        break;
    }
  }
}
