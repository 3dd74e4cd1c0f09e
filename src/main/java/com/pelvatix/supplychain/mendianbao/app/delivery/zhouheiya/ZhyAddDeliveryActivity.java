/*
 * Screen for a distribution return bill that has no source bill, where the presenter owns the bill
 * and its goods list and calls back through the view methods here. Goods arrive from the scan
 * screen as a sticky EventBus event, are turned into bill rows by toOrderGoods and are handed to
 * the presenter, which pushes the list back through showGoodsList. A row's child click stores that
 * row in reasonGoods and asks the presenter for data, and showDictionaries then offers the reasons
 * for that stored row. Commit passes whether a bill is loaded, and the presenter answers with
 * add() or update(), which send the date and remark back to it.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Distribution return bill without a source bill: goods come from the scan screen, each with its
 * quantity, batch, production date and reason; a new bill is added, an existing one (billId) is
 * loaded, updated, deleted or rejected.
 */
@PageName("统配退货单详情页")
public class ZhyAddDeliveryActivity extends BaseLoadActivity implements ZhyAddDeliveryContract.IZhyAddDeliveryView {
  /**
   * Request code handed to ScanCodeActivity when a scan is started.
   */
  private static final int REQUEST_SCAN = 101;

  @BindView(R.id.toolbar) ToolbarNew toolbar;
  @BindView(R.id.txt_date) TextView mTxtDate;
  @BindView(R.id.clt_remark) ClearEditText mCltRemark;
  @BindView(R.id.rList_goods) RecyclerView mRListGoods;
  @BindView(R.id.txt_count) TextView mTxtCount;
  @BindView(R.id.btn_delete) TextView mBtnDelete;
  @BindView(R.id.btn_reject) TextView mBtnReject;
  @BindView(R.id.btn_commit) TextView mBtnCommit;
  @BindView(R.id.img_scan) ImageView mImgScan;
  @BindView(R.id.txt_add) TextView mTxtAdd;

  private ZhyAddDeliveryContract.IZhyAddDeliveryPresenter presenter;
  private AddQualityDeliveryAdapter adapter;
  /**
   * Row waiting for a reason choice. It is set by a child click and cleared only after a
   * dictionary reason is picked, and while it is null showDictionaries does nothing.
   */
  private DeliveryOrderGoods reasonGoods;

  public static void start(String billId, Context context) {
    Intent intent = new Intent(context, ZhyAddDeliveryActivity.class);
    intent.putExtra("billId", billId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zhy_add_delivery);
    ButterKnife.bind(this);
    toolbar.setTitle("统配退货单");
    toolbar.showLeft(v -> finish());
    // The presenter is created and registered before any listener below can fire, because every
    // listener calls it.
    presenter = ZhyAddDeliveryPresenter.create();
    presenter.register(this);
    adapter = new AddQualityDeliveryAdapter(new ArrayList<>());
    mRListGoods.setLayoutManager(new LinearLayoutManager(this));
    mRListGoods.setAdapter(adapter);
    adapter.setOnItemChildClickListener((a, view, position) -> {
      // Any child view click on a row starts reason selection for that row.
      reasonGoods = adapter.getItem(position);
      presenter.initData();
    });
    // Returning true consumes the long click, so deleting a row only asks for confirmation and
    // does not also count as a normal click.
    adapter.setOnItemLongClickListener((a, view, position) -> {
      DeliveryOrderGoods goods = adapter.getItem(position);
      new AlertDialog.Builder(this)
          .setMessage("确认删除该品项？")
          .setNegativeButton("取消", null)
          .setPositiveButton("确定", (d, w) -> presenter.deleteGoods(goods))
          .show();
      return true;
    });
    mTxtDate.setOnClickListener(v -> pickDate());
    // The scan icon and the add text share one listener, and the presenter's current source codes
    // go along to the scan screen.
    View.OnClickListener scan = v -> ScanCodeActivity.start(this, REQUEST_SCAN, presenter.getSourceCodes());
    mImgScan.setOnClickListener(scan);
    mTxtAdd.setOnClickListener(scan);
    // When a bill has been loaded, true is passed and the presenter takes the update path; for a
    // new bill false leads to add().
    mBtnCommit.setOnClickListener(v -> presenter.commitDelivery(presenter.getDeliveryOrder() != null));
    mBtnDelete.setOnClickListener(v -> new AlertDialog.Builder(this)
        .setMessage("确认删除该单据？")
        .setNegativeButton("取消", null)
        .setPositiveButton("确定", (d, w) -> presenter.deleteDelivery())
        .show());
    mBtnReject.setOnClickListener(v -> presenter.reject());

    String billId = getIntent().getStringExtra("billId");
    // A new bill starts dated today in yyyyMMdd form, hides delete and reject, and shows the empty
    // count "共0个品项".
    if (TextUtils.isEmpty(billId)) {
      showDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
      mBtnDelete.setVisibility(View.GONE);
      mBtnReject.setVisibility(View.GONE);
      showEmpty();
    } else {
      // An existing bill is loaded by ID, and showDeliveryOrder then sets its date, remark and
      // button visibility.
      presenter.loadDeliveryOrder(billId);
    }
    // Registering last matters: a sticky AddDeliveryGoodsEvent that is already posted is delivered
    // during register, and its handler needs the presenter and adapter built above.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void pickDate() {
    Calendar calendar = Calendar.getInstance();
    // DatePicker months start at 0, so one is added before formatting: month index 0, day 7 of
    // year Y gives "Y0107" with the year in four digits. The dialog opens on today.
    new DatePickerDialog(this, (picker, year, month, day) ->
        showDate(String.format(Locale.CHINA, "%04d%02d%02d", year, month + 1, day)),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * The goods the scan screen collected, handed over when it closes.
   */
  @Subscribe(sticky = true)
  public void onEvent(AddDeliveryGoodsEvent event) {
    // The sticky event is removed first so the same goods are not delivered again to a later
    // registration.
    EventBus.getDefault().removeStickyEvent(event);
    presenter.addAllGoods(toOrderGoods(event.getGoods()));
  }

  /**
   * Return bill rows for goods picked or scanned for return: the quantity to return, at the goods'
   * tax price.
   */
  public static List<DeliveryOrderGoods> toOrderGoods(List<DeliveryGoods> goodsList) {
    List<DeliveryOrderGoods> list = new ArrayList<>();
    // A null list gives an empty list instead of failing.
    if (goodsList == null) return list;
    for (DeliveryGoods g : goodsList) {
      DeliveryOrderGoods o = new DeliveryOrderGoods();
      o.setGoodsID(g.getGoodsID());
      o.setGoodsName(g.getGoodsName());
      o.setGoodsCode(g.getGoodsCode());
      o.setGoodsDesc(g.getGoodsDesc());
      o.setGoodsCategoryID(g.getGoodsCategoryID());
      o.setStandardUnit(g.getStandardUnit());
      o.setBatchNumber(g.getBatchNumber());
      o.setProductionDate(g.getProductionDate());
      o.setIsBatch(g.getIsBatch());
      o.setIsShelfLife(g.getIsShelfLife());
      // The row's goods quantity is the quantity chosen for return, not the remaining stock, which
      // is copied separately.
      o.setGoodsNum(g.getReturnNum());
      o.setRemainNumber(g.getRemainNumber());
      o.setTaxPrice(g.getTaxPrice());
      // The tax amount is the return quantity times the tax price, for example 3 at 2.5 gives 7.5.
      // Without a tax price the amount is 0.
      o.setTaxAmount(g.getTaxPrice() == null ? 0d : g.getReturnNum() * g.getTaxPrice());
      // An empty voucher detail ID becomes null, and any other value is parsed with Long.valueOf,
      // which throws NumberFormatException for non-numeric text.
      o.setVoucherDetailID(TextUtils.isEmpty(g.getVoucherDetailID()) ? null : Long.valueOf(g.getVoucherDetailID()));
      o.setHouseID(g.getHouseID());
      o.setReason(g.getReason());
      o.setReasonID(g.getReasonID());
      o.setReasonCode(g.getReasonCode());
      o.setDetailRemark(g.getDetailRemark());
      o.setIsTrace(g.getIsTrace());
      // A traced goods carries its scanned codes, comma separated.
      o.setTraceableSourceCodes(g.getTraceCode());
      // A missing trace list is replaced by an empty one, so every row carries a list.
      o.setTraceAndReasonList(g.getTraceAndReasonList() == null ? new ArrayList<>() : g.getTraceAndReasonList());
      list.add(o);
    }
    return list;
  }

  private String remark() {
    // A null editor text gives an empty remark.
    return mCltRemark.getText() == null ? "" : mCltRemark.getText().toString();
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(this, msg);
  }

  /** The bill was rejected. */
  @Override
  public void showRejectSuccess() {
    showToast("驳回成功");
    finish();
  }

  /** The bill was audited. */
  @Override
  public void showAuditSuccess() {
    showToast("审核成功");
    finish();
  }

  @Override
  public void notifyGoodsChanged(int position, DeliveryOrderGoods datum) {
    // Replaces the row at that position with the presenter's updated goods.
    adapter.setData(position, datum);
  }

  @Override
  public void showEmpty() {
    // The count text changes only when the adapter holds no rows, and otherwise the current text
    // stays.
    if (adapter.getData().isEmpty()) mTxtCount.setText("共0个品项");
  }

  @Override
  public void showConfirmDialog(String message, boolean isEdit) {
    // "继续" asks the presenter to run checkGoods again with null and false after the user accepts
    // the presenter's message.
    new AlertDialog.Builder(this)
        .setMessage(message)
        .setNegativeButton("取消", null)
        .setPositiveButton("继续", (d, w) -> presenter.checkGoods(null, false))
        .show();
  }

  @Override
  public void showGoodsList(List<DeliveryOrderGoods> goodsList, boolean isSourceCode) {
    adapter.setNewData(goodsList);
    double total = 0;
    // Rows without a quantity count as 0, so quantities 2, null and 1.5 give 3 rows and a total of
    // 3.5 before formatting.
    for (DeliveryOrderGoods goods : goodsList) total += goods.getGoodsNum() == null ? 0 : goods.getGoodsNum();
    mTxtCount.setText(String.format("共%d个品项，退货数量%s", goodsList.size(), CommonUitls.formatCurrencyDouble(total)));
  }

  /** The bill was deleted. */
  @Override
  public void showDeleteSuccess() {
    showToast("删除成功");
    finish();
  }

  @Override
  public void showReasonAdded(String reason) {
    showToast("已新增原因：" + reason);
    // The data is queried again after a reason is added. reasonGoods is still set, because only a
    // dictionary pick clears it.
    presenter.initData();
  }

  /** The new bill was added. */
  @Override
  public void showAddSuccess() {
    showToast("提交成功");
    finish();
  }

  @Override
  public void showDate(String date) {
    mTxtDate.setText(date);
  }

  @Override
  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showDeliveryOrder(DeliveryOrder order) {
    showDate(order.getBillDate());
    mCltRemark.setText(order.getBillRemark());
    // Only status 1 keeps commit, delete, reject, scan and add visible, and any other status hides
    // all five.
    boolean editable = order.getBillStatus() == 1;
    mBtnCommit.setVisibility(editable ? View.VISIBLE : View.GONE);
    mBtnDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
    mBtnReject.setVisibility(editable ? View.VISIBLE : View.GONE);
    mImgScan.setVisibility(editable ? View.VISIBLE : View.GONE);
    mTxtAdd.setVisibility(editable ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showDictionaries(List<QueryDictionaryRes.Dictionary> result) {
    if (reasonGoods == null) return;
    // The dialog lists every reason plus a final "新增原因" entry, so 3 reasons give 4 entries and
    // index 3 is the add entry.
    int size = CommonUitls.isCollectionEmpty(result) ? 0 : result.size();
    String[] items = new String[size + 1];
    for (int i = 0; i < size; i++) items[i] = result.get(i).getItemValue();
    items[size] = "新增原因";
    // The row is captured locally so the click still targets it, whatever happens to reasonGoods
    // while the dialog is open.
    DeliveryOrderGoods goods = reasonGoods;
    new AlertDialog.Builder(this)
        .setTitle("退货原因")
        .setItems(items, (dialog, which) -> {
          if (which == size) {
            EditText input = new EditText(this);
            new AlertDialog.Builder(this)
                .setTitle("新增原因")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> presenter.addReason(input.getText().toString().trim()))
                .show();
            return;
          }
          QueryDictionaryRes.Dictionary dictionary = result.get(which);
          goods.setReason(dictionary.getItemValue());
          goods.setReasonID(dictionary.getItemID());
          goods.setReasonCode(dictionary.getItemCode());
          // Clearing the field ends the selection, and the list is redrawn to show the chosen
          // reason.
          reasonGoods = null;
          adapter.notifyDataSetChanged();
        })
        .show();
  }

  /** Checks passed for a new bill: it is added. */
  @Override
  public void add() {
    // The date is taken from the date view's text, which holds yyyyMMdd whether it came from
    // today, the picker or the loaded bill.
    presenter.addDelivery(mTxtDate.getText().toString(), remark());
  }

  /** Checks passed for an existing bill: it is updated. */
  @Override
  public void update() {
    presenter.updateDelivery(mTxtDate.getText().toString(), remark());
  }

  /** The existing bill was updated. */
  @Override
  public void showUpdateSuccess() {
    showToast("保存成功");
    finish();
  }
}
