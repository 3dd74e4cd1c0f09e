/*
 * Shows one inventory-count bill for a batch and lets the user edit, save, confirm, discard or
 * reverse-confirm it, with loading and saving handed to RisInvTaskBillDetailPresenter. onCreate
 * reads the intent extras into fields that the presenter reads back through getBatchInfo and
 * getGoodsIDs, then starts either a bill load or a goods load. Results return through showList,
 * which filters out rows and then asks the presenter for goods, and through
 * showUncheckedGoodsTips, which may append rows. ListAdapter edits rows in place, and the scan
 * screen trades the whole row list with this activity over EventBus.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.widget.KeyboardWatcher;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.list.ShopCheckListAdapter;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all.RisInvDetailAllGoodsFragment;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.RisInvTaskActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan.RisInvTaskBillDetailScanActivity;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisInvTaskBillDetailActivity extends BaseLoadActivity implements RisInvTaskBillDetailContract
  .IRisInventoryView, KeyboardWatcher.SoftKeyboardStateListener {
  /**
   * Passes an empty goodsIDs string, so getGoodsIDs returns "" rather than null for callers of
   * this overload.
   */
  public static void start(Context context, BatchInfoBean batchInfo, String inventoryBillID, String isChecked) {
    start(context, batchInfo, inventoryBillID, isChecked, "");
  }

  /**
   * All four values travel as extras under the keys onCreate reads back; batchInfo must not be
   * null, because onCreate and initView use mBatchInfo without a check.
   */
  public static void start(Context context, BatchInfoBean batchInfo, String inventoryBillID, String isChecked,
                            String goodsIDs) {
    Intent intent = new Intent(context, RisInvTaskBillDetailActivity.class);
    intent.putExtra("BatchInfoBean", batchInfo);
    intent.putExtra("inventoryBillID", inventoryBillID);
    intent.putExtra("isChecked", isChecked);
    intent.putExtra("goodsIDs", goodsIDs);
    context.startActivity(intent);
  }

  /**
   * Batch header shown at the top and handed to the presenter; onCreate overwrites its bill ID
   * when one is passed in.
   */
  private BatchInfoBean mBatchInfo;

  private KeyboardWatcher keyboardWatcher;
  private ImageView imgScan;
  private ListAdapter adapter;
  private RisInvTaskBillDetailPresenter presenter;
  /**
   * Goods ID string from the intent, returned unchanged by getGoodsIDs.
   */
  private String goodsIDs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ris_inventory_task_detail);
    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
    // The extras are read before initView because initView uses mBatchInfo at once.
    mBatchInfo = getIntent().getParcelableExtra("BatchInfoBean");
    goodsIDs = getIntent().getStringExtra("goodsIDs");
    String inventoryBillID = getIntent().getStringExtra("inventoryBillID");
    initView();
    // The presenter is created after initView, which is fine because the click lambdas installed
    // there read the field only when tapped.
    presenter = RisInvTaskBillDetailPresenter.newInstance(this);
    // A non-empty bill ID means an existing bill: it is copied onto the batch info before its
    // details load. A null or empty ID loads goods for a new count instead.
    if (!TextUtils.isEmpty(inventoryBillID)) {
      mBatchInfo.setInventoryBillID(inventoryBillID);
      presenter.loadDetails(inventoryBillID);
    } else {
      presenter.loadGoodsDetails();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Registration happens only after the scan button is tapped, so the check avoids unregistering
    // a subscriber that was never registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    // Detaching the listener stops later keyboard callbacks from touching imgScan after the
    // activity is gone.
    if (keyboardWatcher != null) {
      keyboardWatcher.removeSoftKeyboardStateListener(this);
    }
  }

  private void initView() {
    keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
    keyboardWatcher.addSoftKeyboardStateListener(this);

    findViewById(R.id.txt_title).setOnClickListener(v -> finish());
    findViewById(R.id.txt_delete).setOnClickListener(v -> showDiscardDialog());
    // Save and confirm both send the live adapter rows and differ only in the flag: "1" for save,
    // "2" for confirm.
    findViewById(R.id.txt_save).setOnClickListener(v -> presenter.saveDetails(adapter.getData(), "1"));
    findViewById(R.id.txt_confirm).setOnClickListener(v -> presenter.saveDetails(adapter.getData(), "2"));
    // When the stored date fails to parse as yyyyMMdd, parseDate gives null and the date text is
    // left as laid out.
    Date inventoryDate = CalendarUtils.parseDate(mBatchInfo.getInventoryDate(), "yyyyMMdd");
    if (inventoryDate != null) {
      ((TextView) findViewById(R.id.txt_inventoryDate)).setText(CalendarUtils.formatDate(inventoryDate, "yyyy-MM-dd"));
    }
    ((TextView) findViewById(R.id.txt_houseName)).setText(mBatchInfo.getHouseName());
    ((TextView) findViewById(R.id.txt_batchNo)).setText(mBatchInfo.getBatchNo());

    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // 0.5dp grey divider, inset 10dp on the left and right by the margins below.
    SimpleDecoration itemDecoration = new SimpleDecoration(Color.parseColor("#979797"),
      ViewUtils.dpToPx(this, 0.5f));
    int lineMargin = ViewUtils.dpToPx(this, 10f);
    itemDecoration.setLineMargin(lineMargin, 0, lineMargin, 0);
    recyclerView.addItemDecoration(itemDecoration);

    // Rows are editable only when the extra is exactly "0"; any other value, null included, opens
    // the bill read-only in the confirmed state.
    boolean isChecked = TextUtils.equals(getIntent().getStringExtra("isChecked"), "0");
    adapter = new ListAdapter(isChecked);
    recyclerView.setAdapter(adapter);

    imgScan = findViewById(R.id.img_scan);
    imgScan.setOnClickListener(v -> {
      // With no rows there is nothing to scan against, so the tap is ignored.
      if (adapter.getItemCount() == 0) return;
      // Unregistering before postSticky keeps this activity from receiving its own list through
      // onEvent, since a sticky post also reaches current subscribers. Registering afterwards lets
      // the scan screen's returned list arrive.
      if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
      }
      EventBus.getDefault().postSticky(adapter.getData());
      RisInvTaskBillDetailScanActivity.start(this);
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
    });

    // Read-only bills hide the edit actions and offer only reverse-confirm.
    if (!isChecked) {
      showConfirmedState();
    }
  }

  /**
   * Inverse of showConfirmedState, used once reverse-confirm succeeds.
   */
  private void showEditButtons() {
    imgScan.setVisibility(View.VISIBLE);
    findViewById(R.id.txt_delete).setVisibility(View.VISIBLE);
    findViewById(R.id.txt_save).setVisibility(View.VISIBLE);
    findViewById(R.id.txt_confirm).setVisibility(View.VISIBLE);
    findViewById(R.id.txt_confirm_reverse).setVisibility(View.GONE);
  }

  private void showConfirmedState() {
    imgScan.setVisibility(View.GONE);
    findViewById(R.id.txt_delete).setVisibility(View.GONE);
    findViewById(R.id.txt_save).setVisibility(View.GONE);
    findViewById(R.id.txt_confirm).setVisibility(View.GONE);
    findViewById(R.id.txt_confirm_reverse).setVisibility(View.VISIBLE);
    // The reverse-confirm button gets its listener only here, so it does nothing on bills that
    // opened editable.
    findViewById(R.id.txt_confirm_reverse).setOnClickListener(v -> presenter.complete());
  }

  private void showDiscardDialog() {
    TipsDialog.newBuilder(this)
      .setTitle("提示")
      .setMessage("您确定要舍弃当前的盘点单吗？")
      .setButton((dialog, which) -> {
        // Only choice 1 deletes the bill; both choices close the dialog.
        if (which == 1) {
          presenter.deleteBill();
        }
        dialog.dismiss();
      }, "继续盘", "确定，不盘了")
      .create()
      .show();
  }

  @Override
  public void showUncheckedGoodsTips(List<Goods> noCheckGoodsList) {
    // A null or empty list shows no dialog at all.
    if (CommonUitls.isEmpty(noCheckGoodsList)) {
      return;
    }
    List<Goods> oldList = new ArrayList<>();
    List<Goods> newList = new ArrayList<>();
    // Goods with checkedWay 4 are only named in the message and never added. Every other good is
    // offered for adding.
    for (Goods goods : noCheckGoodsList) {
      if (goods.getCheckedWay() == 4) {
        newList.add(goods);
      } else {
        oldList.add(goods);
      }
    }
    // Each part is empty when its group is empty. For example, goods A and B with other ways and C
    // with way 4 give both sentences, while only C gives just the second.
    String first = CommonUitls.isEmpty(oldList) ? "" : "还差【" + CommonUitls.join(oldList, ",",
      Goods::getGoodsName) + "】价格带成分商品未添加，是否添加？"
      + " 如不添加则不会更新扣库比例" + "\n";
    String second = CommonUitls.isEmpty(newList) ? "" :
      "【" + CommonUitls.join(newList, ",", Goods::getGoodsName) + "】价格带成分商品设置了不盘属性，请前往品项管理修改";
    TipsDialog.newBuilder(this)
      .setTitle("提示")
      .setMessage(first + second)
      .setButton((dialog, which) -> {
        dialog.dismiss();
        // Choice 1 turns each offered good into a new detail row; choice 0 leaves the list
        // unchanged.
        if (which == 1) {
          List<InventoryDetail> details = new ArrayList<>();
          for (Goods goods : oldList) {
            details.add(InventoryDetail.createDetail(goods));
          }
          // addData keeps existing rows and their edits when there are any; otherwise the list is
          // started fresh.
          if (adapter.getItemCount() != 0) {
            adapter.addData(details);
          } else {
            adapter.setNewData(details);
          }
        }
      }, "不加其余商品", "加其余商品")
      .create()
      .show();
  }

  @Override
  public void showList(List<InventoryDetail> list) {
    // A null checkedWay counts as countable, and only 4 is filtered. Example: details with null, 1
    // and 4 show the first two rows and name the third in the notice.
    List<InventoryDetail> checkList = new ArrayList<>();
    List<InventoryDetail> uncheckList = new ArrayList<>();
    if (!CommonUitls.isEmpty(list)) {
      for (InventoryDetail detail : list) {
        if (detail.getCheckedWay() == null || detail.getCheckedWay() != 4) {
          checkList.add(detail);
        } else {
          uncheckList.add(detail);
        }
      }
    }
    // The whole adapter list is replaced, so rows from an earlier load are dropped.
    adapter.setNewData(checkList);
    if (!CommonUitls.isEmpty(uncheckList)) {
      String uncheckNames = CommonUitls.join(uncheckList, ",", InventoryDetail::getGoodsName);
      String message = "已为您过滤不盘属性的品项【" + uncheckNames + "】";
      TipsDialog.newBuilder(this)
        .setCancelable(false)
        .setTitle("提示")
        .setMessage(message)
        .setButton((dialog, which) -> {
          // presenter.loadGoods runs only after the filter notice is dismissed, so the
          // unchecked-goods tips never show on top of it. The dialog cannot be cancelled, so
          // loadGoods always runs.
          presenter.loadGoods();
          dialog.dismiss();
        }, "知道了")
        .create()
        .show();
    } else {
      // With nothing filtered the goods load starts at once, so loadGoods runs once per showList
      // on either path.
      presenter.loadGoods();
    }
  }

  @Override
  public BatchInfoBean getBatchInfo() {
    return mBatchInfo;
  }

  @Override
  public String getGoodsIDs() {
    return goodsIDs;
  }

  @Override
  public void onReverseConfirmed() {
    showToast("反确认成功");
    showEditButtons();
    adapter.setEditable(true);
  }

  @Override
  public void onSoftKeyboardOpened(int keyboardHeightInPx) {
    // The scan button is hidden while the keyboard is up.
    if (imgScan.getVisibility() != View.GONE) {
      imgScan.setVisibility(View.GONE);
    }
  }

  @Override
  public void onSoftKeyboardClosed() {
    // The button comes back 500ms after the keyboard closes and, if it was shifted, slides back to
    // zero offset over 200ms.
    imgScan.postDelayed(() -> {
      if (imgScan.getVisibility() != View.VISIBLE) {
        imgScan.setVisibility(View.VISIBLE);
        if (imgScan.getTranslationY() != 0) {
          imgScan.animate()
            .translationY(0)
            .setDuration(200)
            .start();
        }
      }
    }, 500);
  }

  @Override
  public void onDeleteSuccess(String message) {
    showToast(message);
    // CLEAR_TOP with SINGLE_TOP returns to an existing task-list activity in the back stack and
    // closes those above it instead of opening a second copy; finish closes this one too.
    Intent intent = new Intent(this, RisInvTaskActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * Takes the row list the scan screen posts back and replaces the adapter data with it. Not
   * sticky, so it arrives only while registered.
   */
  @Subscribe
  public void onEvent(ArrayList<InventoryDetail> details) {
    adapter.setNewData(details);
  }

  /**
   * Edits write straight into the bound InventoryDetail objects, the same ones save and confirm
   * pass to the presenter through getData.
   */
  public static class ListAdapter extends BaseQuickAdapter<InventoryDetail, BaseViewHolder> {
    /**
     * Read at bind time to enable the quantity fields, so a change needs a rebind, as setEditable
     * does.
     */
    private boolean editable;
    /**
     * Told of every user edit; null-checked before each call, so it may stay unset.
     */
    private ShopCheckListAdapter.OnItemChangeListener itemChangeListener;

    public ListAdapter(boolean editable) {
      super(R.layout.item_inv_task_bill_detail);
      this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryDetail item) {
      // The retail-price row shows only when the config enables it and the item has a non-empty
      // price.
      helper.setText(R.id.txt_goodsName, RisInvDetailAllGoodsFragment.ListAdapter.buildGoodsTitle(item.getGoodsName(), item.getGoodsDesc()))
        .setGone(R.id.linear_risSale, UserConfig.isOpenShowRisSalePrice()
          && !TextUtils.isEmpty(item.getRisSalePrice()))
        .setText(R.id.txt_risSalePrice, "零售价：" + UserConfig.getMoneySymbol() + CommonUitls.formatPrice(item.getRisSalePrice()));
      bindSaleAmount(helper, item);
      // unitType "5" selects the four-unit layout; any other value, null included, uses the single
      // quantity field.
      if (TextUtils.equals(item.getUnitType(), "5")) {
        helper.setGone(R.id.linear_multi_inventory, true)
          .setGone(R.id.linear_inventory, false);
        bindMultiUnits(helper, item);
      } else {
        helper.setGone(R.id.linear_multi_inventory, false)
          .setGone(R.id.linear_inventory, true);
        bindInventoryEdit(helper, item);
      }
    }

    private void bindMultiUnits(BaseViewHolder helper, InventoryDetail item) {
      // Each unit row shows only when its unit name is non-empty, but its edit field is bound
      // either way.
      helper.setGone(R.id.linear_standardUnit, !TextUtils.isEmpty(item.getStandardUnit()))
        .setText(R.id.txt_standardUnit, item.getStandardUnit());
      EditText standardUnitEdt = helper.getView(R.id.edt_standardUnit);
      standardUnitEdt.setEnabled(editable);
      // Recycled views keep the previous row's watcher in a tag keyed by the view ID. Removing it
      // before setText stops the new text from being written into the previously bound item, and
      // adding the new watcher after setText keeps the rebind itself from counting as an edit.
      Object standardWatcher = standardUnitEdt.getTag(R.id.edt_standardUnit);
      if (standardWatcher != null) {
        standardUnitEdt.removeTextChangedListener((TextWatcher) standardWatcher);
      }
      standardUnitEdt.setText(CommonUitls.formatNumber(item.getStandardNum()));
      // One edited unit can change the others through calcUnitConversion, so all four colours and
      // the amount are refreshed after each edit.
      NumberWatcher standardUnitWatcher = new NumberWatcher(_standardNum -> {
        item.setStandardNum(_standardNum);
        //计算各种单位之间的换算
        RisInvTaskBillDetailScanActivity.calcUnitConversion(item);
        bindUnitColors(helper, item);
        bindSaleAmount(helper, item);
        if (itemChangeListener != null) {
          itemChangeListener.onItemChanged(true);
        }
      });
      standardUnitEdt.addTextChangedListener(standardUnitWatcher);
      standardUnitEdt.setTag(R.id.edt_standardUnit, standardUnitWatcher);

      // Same watcher swap and conversion as the standard unit, for the purchase unit.
      helper.setGone(R.id.linear_purchaseUnit, !TextUtils.isEmpty(item.getPurchaseUnit()))
        .setText(R.id.txt_purchaseUnit, item.getPurchaseUnit());
      EditText purchaseUnitEdt = helper.getView(R.id.edt_purchaseUnit);
      purchaseUnitEdt.setEnabled(editable);
      Object purchaseWatcher = purchaseUnitEdt.getTag(R.id.edt_purchaseUnit);
      if (purchaseWatcher != null) {
        purchaseUnitEdt.removeTextChangedListener((TextWatcher) purchaseWatcher);
      }
      purchaseUnitEdt.setText(CommonUitls.formatNumber(item.getPurchaseNum()));
      NumberWatcher purchaseUnitWatcher = new NumberWatcher(_purchaseNum -> {
        item.setPurchaseNum(_purchaseNum);
        //计算各种单位之间的换算
        RisInvTaskBillDetailScanActivity.calcUnitConversion(item);
        bindUnitColors(helper, item);
        bindSaleAmount(helper, item);
        if (itemChangeListener != null) {
          itemChangeListener.onItemChanged(true);
        }
      });
      purchaseUnitEdt.addTextChangedListener(purchaseUnitWatcher);
      purchaseUnitEdt.setTag(R.id.edt_purchaseUnit, purchaseUnitWatcher);

      // Same pattern for the order unit.
      helper.setGone(R.id.linear_orderUnit, !TextUtils.isEmpty(item.getOrderUnit()))
        .setText(R.id.txt_orderUnit, item.getOrderUnit());
      EditText orderUnitEdt = helper.getView(R.id.edt_orderUnit);
      orderUnitEdt.setEnabled(editable);
      Object orderWatcher = orderUnitEdt.getTag(R.id.edt_orderUnit);
      if (orderWatcher != null) {
        orderUnitEdt.removeTextChangedListener((TextWatcher) orderWatcher);
      }
      orderUnitEdt.setText(CommonUitls.formatNumber(item.getOrderNum()));
      NumberWatcher orderUnitWatcher = new NumberWatcher(_orderNum -> {
        item.setOrderNum(_orderNum);
        //计算各种单位之间的换算
        RisInvTaskBillDetailScanActivity.calcUnitConversion(item);
        bindUnitColors(helper, item);
        bindSaleAmount(helper, item);
        if (itemChangeListener != null) {
          itemChangeListener.onItemChanged(true);
        }
      });
      orderUnitEdt.addTextChangedListener(orderUnitWatcher);
      orderUnitEdt.setTag(R.id.edt_orderUnit, orderUnitWatcher);

      // Same pattern for the cost unit.
      helper.setGone(R.id.linear_costUnit, !TextUtils.isEmpty(item.getCostUnit()))
        .setText(R.id.txt_costUnit, item.getCostUnit());
      EditText costUnitEdt = helper.getView(R.id.edt_costUnit);
      costUnitEdt.setEnabled(editable);
      Object costWatcher = costUnitEdt.getTag(R.id.edt_costUnit);
      if (costWatcher != null) {
        costUnitEdt.removeTextChangedListener((TextWatcher) costWatcher);
      }
      costUnitEdt.setText(CommonUitls.formatNumber(item.getCostNum()));
      NumberWatcher costUnitWatcher = new NumberWatcher(_costNum -> {
        item.setCostNum(_costNum);
        //计算各种单位之间的换算
        RisInvTaskBillDetailScanActivity.calcUnitConversion(item);
        bindUnitColors(helper, item);
        bindSaleAmount(helper, item);
        if (itemChangeListener != null) {
          itemChangeListener.onItemChanged(true);
        }
      });
      costUnitEdt.addTextChangedListener(costUnitWatcher);
      costUnitEdt.setTag(R.id.edt_costUnit, costUnitWatcher);

      // Initial colours for the values just bound, before any edit.
      bindUnitColors(helper, item);
    }

    private void bindInventoryEdit(BaseViewHolder helper, InventoryDetail item) {
      helper.setText(R.id.txt_goods_unit, item.getShowInventoryUnit());

      EditText edit = helper.getView(R.id.edt_edit);
      edit.setEnabled(editable);
      Object watcherTag = edit.getTag(R.id.edt_edit);
      if (watcherTag != null) {
        edit.removeTextChangedListener((TextWatcher) watcherTag);
      }
      // The shown quantity is rounded to 2 decimals.
      edit.setText(CommonUitls.formatScale(Double.valueOf(item.getShowInventoryNum()), 2));
      NumberWatcher watcher = new NumberWatcher(_inventoryNum -> {
        // The typed value goes through updateInventoryNum, and the colour and amount then read
        // item.getInventoryNum.
        RisInvTaskBillDetailScanActivity.updateInventoryNum(item, _inventoryNum);
        bindInventoryColor(helper, item);
        bindSaleAmount(helper, item);
        if (itemChangeListener != null) {
          itemChangeListener.onItemChanged(true);
        }
      });
      edit.addTextChangedListener(watcher);
      edit.setTag(R.id.edt_edit, watcher);

      bindInventoryColor(helper, item);
    }

    private void bindSaleAmount(BaseViewHolder helper, InventoryDetail item) {
      double risSalePrice = CommonUitls.toDouble(item.getRisSalePrice());
      // Amount is retail price times inventoryNum at scale 8; for example, price "12.5" and
      // quantity 3 give 37.5.
      double price = CommonUitls.multiply(risSalePrice, item.getInventoryNum(), 8).doubleValue();
      helper.setText(R.id.txt_risSaleAmount, "盘点金额（零售价）：" + UserConfig.getMoneySymbol() +
        CommonUitls.formatMoney(price));
    }

    private void bindUnitColors(BaseViewHolder helper, InventoryDetail item) {
      helper.setTextColor(R.id.edt_standardUnit, numberColor(item.getStandardNum()));
      helper.setTextColor(R.id.edt_purchaseUnit, numberColor(item.getPurchaseNum()));
      helper.setTextColor(R.id.edt_orderUnit, numberColor(item.getOrderNum()));
      helper.setTextColor(R.id.edt_costUnit, numberColor(item.getCostNum()));
    }

    private void bindInventoryColor(BaseViewHolder helper, InventoryDetail item) {
      helper.setTextColor(R.id.edt_edit, numberColor(item.getInventoryNum()));
    }

    /**
     * Zero quantities render dark grey and non-zero ones blue, so counted rows stand out.
     */
    private int numberColor(double number) {
      return Color.parseColor(CommonUitls.isZero(number)
        ? "#3D4049"//0
        : "#04A9F5"//非0
      );
    }

    public void setListener(ShopCheckListAdapter.OnItemChangeListener itemChangeListener) {
      this.itemChangeListener = itemChangeListener;
    }

    public void setEditable(boolean editable) {
      this.editable = editable;
      // notifyDataSetChanged rebinds every row, so field enablement follows the new flag.
      notifyDataSetChanged();
    }
  }
}
