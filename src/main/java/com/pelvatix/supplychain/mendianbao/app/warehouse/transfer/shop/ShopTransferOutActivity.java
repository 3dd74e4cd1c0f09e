/*
 * Screen for creating or editing a shop transfer-out voucher. The user picks the source warehouse,
 * the receiving warehouse and a date, adds goods from the goods picker, the scanner or event
 * callbacks, and then saves or submits. The activity is the passive view of an MVP pair: it
 * forwards every choice to the presenter, which keeps the goods list and calls back through the
 * view interface to redraw rows, the summary and dialogs. The "detail" intent extra decides
 * whether the screen creates or edits. Results from other screens arrive as sticky EventBus
 * events, which are received only between onStart and onStop.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.ScanCodeActivity;
import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.TraceabilityDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer.HouseUseActivity;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.detail.VoucherDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.HouseUseEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshVoucherList;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshVoucherListDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.RefreshTraceGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopTransferOutActivity extends BaseLoadActivity implements ShopTransferOutContract.IShopTransferOutView,
        View.OnClickListener {

  private ToolbarNew toolbar;
  /**
   * Row that was last tapped or child-clicked, paired with currentPosition; production-date picks
   * and trace-code results are written back into it.
   */
  private AddVoucherDetail currentDetail;
  private TextView houseNameView;
  private TextView houseUseNameView;
  private TextView dateNameView;
  private ClearEditText remarkEdit;
  private TextView goodsNumberView;
  private RecyclerView goodsListView;
  private ShopTransferOutNewAdapter adapter;
  private TextView commitButton;
  private TextView addButton;
  private UserOrg houseOrg;
  private UserOrg allotOrg;
  private Date date;
  private BigDecimal totalAmount;
  private SingleSelectWindow<UserOrg> houseWindow;
  private SingleSelectWindow<UserOrg> allotWindow;
  private boolean stallExists = false;
  /**
   * Stays -1 until a row is touched, so the later callbacks depend on a prior item click.
   */
  private int currentPosition = -1;
  private VoucherItemDetail voucherDetail;
  private ShopTransferOutContract.IShopTransferOutPresenter presenter;
  /**
   * Set once an existing voucher has been shown; it is passed to presenter.commit and makes a back
   * press always ask before leaving.
   */
  private boolean isModify = false;
  private boolean stallsOpen = false;
  private CheckBox needCarCheck;
  /**
   * Cleared after a row is deleted so that leaving the screen asks first.
   */
  private boolean canExit = true;

  private List<AddVoucherDetail> toVoucherDetails(Collection<Goods> goodsList) {
    List<AddVoucherDetail> list = new ArrayList<>();
    for (Goods goods : goodsList) {
      list.add(AddVoucherDetail.createAddVoucherDetail(goods));
    }
    return list;
  }

  private List<AddVoucherDetail> toDeliveryVoucherDetails(List<DeliveryGoods> goodsList) {
    List<AddVoucherDetail> list = new ArrayList<>();
    for (DeliveryGoods goods : goodsList) {
      list.add(AddVoucherDetail.createAddVoucherDetail(goods));
    }
    return list;
  }

  /**
   * The picker opens on this.date, so setDate or showVoucher must already have run; an empty
   * argument uses ScrapManager's start date as the earliest allowed day, otherwise the argument is
   * parsed as yyyyMMdd.
   */
  private void showDatePicker(String date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(this.date);
    Date d = TextUtils.isEmpty(date) ? ScrapManager.getInstance().getStartDate()
            : CalendarUtils.parseDate(date, "yyyyMMdd");
    DateDialog.newBuilder(this)
            .calendar(calendar)
            .minDate(d.getTime())
            .onDateSetListener((dialog, year, month, dayOfMonth) -> {
              Calendar cal = Calendar.getInstance();
              // Calendar month is zero-based as delivered by the dialog; the time of day stays
              // that of Calendar.getInstance().
              cal.set(year, month, dayOfMonth);
              setDate(cal.getTime());
            })
            .create()
            .show();
  }

  private void initData() {
    if (UserConfig.isExistStall()) {
      stallExists = true;
    }
    if (UserConfig.isOpenStalls()) {
      stallsOpen = true;
    }
    // A null "detail" extra means a new voucher; otherwise the presenter loads the existing one
    // and later calls showVoucher.
    if (!isCreating()) {
      presenter.loadVoucher(voucherDetail);
    } else {
      ShopBean shopBean = UserConfig.getShop();
      // Without a cached shop, the session is treated as expired: the user is logged out and no
      // defaults are set.
      if (shopBean == null) {
        ToastUtils.show(MDBApplication.getAppContext(), "登录过期，请重新登录");
        MDBApp.logout();
        return;
      }
      houseOrg = UserOrg.createByShop(shopBean);
      // When stalls exist, the source warehouse starts blank and is not sent to the presenter, so
      // the user has to choose it.
      if (stallExists) {
        houseNameView.setText(null);
      } else {
        houseNameView.setText(houseOrg.getOrgName());
        presenter.setHouseOrg(houseOrg);
      }
      Calendar calendar = Calendar.getInstance();
      // Defaults the voucher date to now, which also pushes it to the presenter.
      setDate(calendar.getTime());
    }
  }

  private void initIntent() {
    voucherDetail = getIntent().getParcelableExtra("detail");
  }

  private void initView() {
    toolbar = (ToolbarNew) findView(R.id.toolbar);
    // isCreating reads voucherDetail, so initIntent must run before this.
    String toolbarTitle = isCreating() ? "添加调拨出库单" : "编辑调拨出库单";
    toolbar.setTitle(toolbarTitle);
    toolbar.showLeft(v1 -> onBackPressed());
    toolbar.showRight(R.drawable.base_menu_new, v1 -> onGoodsAddClick());
    setOnClickListener(R.id.rLayout_inhome, this);
    setOnClickListener(R.id.rLayout_house_use, this);
    setOnClickListener(R.id.rLayout_date, this);
    setOnClickListener(R.id.txt_init_add, this);
    setOnClickListener(R.id.img_scan, this);
    houseNameView = (TextView) findView(R.id.txt_house_name);
    houseUseNameView = (TextView) findView(R.id.txt_house_use_name);
    dateNameView = (TextView) findView(R.id.txt_date_name);
    remarkEdit = (ClearEditText) findView(R.id.cet_remark);
    addButton = (TextView) findView(R.id.txt_init_add);
    goodsListView = (RecyclerView) findView(R.id.rList_goods);
    goodsNumberView = (TextView) findView(R.id.txt_goods_number);
    commitButton = (TextView) findView(R.id.btn_commit);
    needCarCheck = (CheckBox) findView(R.id.chk_need_car);
    commitButton.setOnClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
            RecyclerView.VERTICAL,
            false);
    goodsListView.setLayoutManager(layoutManager);
    adapter = new ShopTransferOutNewAdapter(new ArrayList<>());
    adapter.bindToRecyclerView(goodsListView);
    adapter.setOnItemLongClickListener((adapter, view, position) -> {
      TipsDialog.newBuilder(this)
              .setMessage("确认删除该商品？")
              .setButton((dialog, which) -> {
                dialog.dismiss();
                if (which == 1) {
                  // Which 1 is the second button, "确定"; the delete marks the form as changed.
                  canExit = false;
                  presenter.removeGoodsAt(position);
                }
              }, "取消", "确定")
              .create()
              .show();
      return true;
    });
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      currentPosition = position;
      currentDetail = (AddVoucherDetail) adapter.getItem(position);
      switch (view.getId()) {
        case R.id.txt_goods_date:
          // A production date can be picked only for rows without traceable source codes.
          if (TextUtils.isEmpty(currentDetail.getTraceableSourceCodes())) {
            showProductionDatePicker();
          }
          break;
        default:
          break;
      }
    });
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      AddVoucherDetail detail = (AddVoucherDetail) adapter1.getItem(position);
      currentDetail = detail;
      currentPosition = position;
      if (!TextUtils.isEmpty(detail.getTraceableSourceCodes())) {
        // 显示溯源码
        DeliveryOrderGoods goods = new DeliveryOrderGoods();
        goods.setTraceableSourceCodes(detail.getTraceableSourceCodes());
        goods.setStandardUnit(detail.getStandardUnit());
        goods.setGoodsName(detail.getGoodsName());
        goods.setGoodsCode(detail.getGoodsCode());
        goods.setProductionDate(detail.getProductionDate());
        goods.setBatchNumber(detail.getBatchNumber());
        List<TraceAndReason> list = new ArrayList<>();
        // The comma-separated code string becomes one TraceAndReason per code, for example "A,B"
        // gives two entries.
        for (String value : goods.getTraceableSourceCodes().split(",")) {
          TraceAndReason item = new TraceAndReason();
          item.setTraceCode(value);
          list.add(item);
        }
        goods.setTraceAndReasonList(list);

        // Editing is allowed in both the create and the edit mode of this screen.
        boolean canEdit = isCreating() || isModify;
        TraceabilityDetailActivity.startForTransfer(goods, canEdit, true, this);
      } else if (TextUtils.equals("1", detail.getIsTrace())) {
        // 显示调拨虚拟单品
        detail.setChildList(presenter.getChildList(detail.getGoodsID()));
        boolean canEdit = isCreating() || isModify;
        ShopTransferOutEditActivity.start(detail, canEdit, this);
      }
    });
  }

  private void setDate(Date value) {
    date = value;
    // Shows the date as yyyy.MM.dd but hands the presenter the default CalendarUtils format.
    String anotherData = CalendarUtils.format(date, "yyyy.MM.dd");
    dateNameView.setText(anotherData);
    presenter.setVoucherDate(CalendarUtils.formatDefault(date));
  }

  private void commitVoucher() {
    presenter.commit(isModify);
  }

  private boolean isCreating() {
    return voucherDetail == null;
  }

  private void updateGoodsSummary() {
    // Recomputed from the presenter's current selection on every call; each line adds sendPrice
    // times goodsNum via multiplyTo2Decimals, and the running sum is rounded half-up to 2 places,
    // e.g. 2.5 and 3 add 7.50.
    totalAmount = new BigDecimal(0);
    List<AddVoucherDetail> list = presenter.getSelectedDetails();

    for (AddVoucherDetail d : list) {
      // Double.parseDouble throws if a row's send price is null or not numeric.
      double sendPrice = Double.parseDouble(d.getSendPrice());
      double goodsNum = d.getGoodsNum();
      totalAmount = totalAmount.add(CommonUitls.multiplyTo2Decimals(sendPrice, goodsNum))
              .setScale(2, BigDecimal.ROUND_HALF_UP);
    }
    // The on-screen summary is the number of lines, not the quantities.
    String goodsCodeInfo = String.format("共%d种商品", list.size());
    goodsNumberView.setText(goodsCodeInfo);
  }

  private void showProductionDatePicker() {
    Calendar calendar = Calendar.getInstance();
    DateDialog.newBuilder(this)
            .calendar(calendar)
            .onDateSetListener((dialog, year, month, dayOfMonth) -> {
              Calendar cal = Calendar.getInstance();
              cal.set(year, month, dayOfMonth);
              // Writes into the row chosen by the last child click and then refreshes that
              // position.
              currentDetail.setProductionDate(CalendarUtils.formatDefault(cal.getTime()));
              updateGoodsAt(currentPosition, currentDetail);
            })
            .create()
            .show();
  }

  private void onGoodsAddClick() {
    // Goods can be added only after a receiving warehouse is chosen.
    if (allotOrg != null) {
      GoodsActivity.startWithFilter(this, false, false);
    } else {
      showToast("请选择领用仓库");
    }
  }

  // -----------------------------------------------------------------------------------------------
  // IShopTransferOutView 接口实现区
  // -----------------------------------------------------------------------------------------------

  @Override
  public void refreshSummary() {
    updateGoodsSummary();
  }

  @Override
  public void updateGoodsAt(int position, AddVoucherDetail detail) {
    if (adapter != null) {
      // Re-reads the item the adapter already holds at position and redraws that row.
      AddVoucherDetail d = (AddVoucherDetail) adapter.getItem(position);
      adapter.setData(position, d);
      adapter.notifyItemChanged(position);
    }
  }
  @Override
  public void showVoucher(VoucherItemDetail.RecordBean voucher) {
    houseOrg = new UserOrg();
    allotOrg = new UserOrg();
    // Rebuilds both warehouse orgs from the voucher's IDs and names, so the same-warehouse checks
    // and goods adding work in edit mode.
    houseOrg.setOrgID(Long.valueOf(voucher.getHouseID()));
    houseOrg.setOrgName(voucher.getHouseName());
    allotOrg.setOrgID(Long.valueOf(voucher.getAllotID()));
    allotOrg.setOrgName(voucher.getAllotName());
    date = CalendarUtils.parseDate(voucher.getVoucherDate(), "yyyyMMdd");
    String anotherData = CalendarUtils.format(date, "yyyy.MM.dd");
    dateNameView.setText(anotherData);
    remarkEdit.setText(voucher.getVoucherRemark());
    houseNameView.setText(voucher.getHouseName());
    houseUseNameView.setText(voucher.getAllotName());
    boolean needCn = TextUtils.equals("1", voucher.getIsNeedCar());
    needCarCheck.setChecked(needCn);
    updateGoodsSummary();
    // Set last; from now on commits are made as modifications.
    isModify = true;
  }

  @Override
  public void showConfirmDialog(String content, boolean isDailyClosing) {
    TipsDialog.newBuilder(this)
            .setMessage(content)
            .setButton((dialog, which) -> {
              dialog.dismiss();
              if (which == 1) {
                // Continuing resubmits with a null list and without daily closing.
                presenter.submitVoucher(null, false);
              }
            }, "取消", "继续")
            .create()
            .show();
  }

  @Override
  public void showInHouseOptions(List<UserOrg> list) {
    // The window and its listener are built on the first call only; later calls reuse it and just
    // update the selection.
    if (houseWindow == null) {
      houseWindow = new SingleSelectWindow<>(this,
              list,
              UserOrg::getOrgName);
      houseWindow.setOnSingleSelectListener(o -> {
        // 如果领用仓库、仓库相同
        if (allotOrg != null && allotOrg.getOrgID().equals(o.getOrgID())) {
          showToast("领用仓库和仓库不能相同");
          return;
        }

        houseOrg = o;
        houseNameView.setText(o.getOrgName());
        presenter.setHouseOrg(houseOrg);
      });
    }
    houseWindow.setSelected(houseOrg);
    houseWindow.showAsDropDownFix(houseNameView, Gravity.END);
  }

  @Override
  public void onSaveSuccess(final String voucherId) {
    goodsListView.setVisibility(View.GONE);
    addButton.setVisibility(View.VISIBLE);
    totalAmount = null;
    goodsNumberView.setText("共0种商品");
    remarkEdit.setText("");
    // Sticky, so voucher list screens that are not yet registered still receive the refresh.
    EventBus.getDefault().postSticky(new RefreshVoucherList());
    TipsDialog.newBuilder(this)
            .setMessage("保存单据成功")
            .setButton(new TipsDialog.OnClickListener() {
              @Override
              public void onItem(TipsDialog dialog, int which) {
                // The second button, "去审核", opens the saved voucher's detail with type "10";
                // either button then closes this screen.
                if (which == 1) {
                  Intent intent = new Intent(ShopTransferOutActivity.this,
                          VoucherDetailActivity.class);
                  intent.putExtra("voucherID", voucherId);
                  intent.putExtra("voucherType", "10");
                  startActivity(intent);
                }

                dialog.dismiss();
                finish();
              }
            }, "返回首页", "去审核")
            .setCancelable(false)
            .create()
            .show();
  }

  /**
   * Called by the presenter to collect remark and need-car flag for a draft save.
   */
  @Override
  public void requestSave() {
    String remark = remarkEdit.getText().toString();
    boolean needCar = needCarCheck.isChecked();
    presenter.saveDraft(remark, needCar);
  }

  @Override
  public void onSubmitSuccess() {
    EventBus.getDefault().postSticky(new RefreshVoucherList());
    EventBus.getDefault().postSticky(new RefreshVoucherListDetail());
    finish();
  }

  @Override
  public void showGoodsList(List<AddVoucherDetail> list) {
    goodsListView.setVisibility(View.VISIBLE);
    // The add-first-goods button is shown only when the list is empty.
    addButton.setVisibility(CommonUitls.isCollectionEmpty(list) ? View.VISIBLE : View.GONE);
    // The summary is taken from presenter.getSelectedDetails, not from the list parameter.
    updateGoodsSummary();
    adapter.setNewData(list);
  }

  /**
   * Counterpart of requestSave for an existing voucher; it gathers the same two fields for
   * presenter.updateVoucher.
   */
  @Override
  public void update() {
    String remark = remarkEdit.getText().toString();
    boolean needCar = needCarCheck.isChecked();
    presenter.updateVoucher(remark, needCar);
  }

  @Override
  public void showAllotOptions(List<UserOrg> list) {
    if (allotWindow == null) {
      allotWindow = new SingleSelectWindow<>(this,
              list,
              UserOrg::getOrgName);
      allotWindow.setOnSingleSelectListener(o -> {
        // Rejects the source warehouse itself and any org whose opening balance flag is not "1".
        if (houseOrg != null && houseOrg.getOrgID().longValue() == o.getOrgID().longValue()) {
          showToast("领用仓库和仓库不能相同");
          return;
        }
        if (!TextUtils.equals(o.getIsOpeningBalance(), "1")) {
          showToast("该部门没有确认过期初");
          return;
        }
        allotOrg = o;
        houseUseNameView.setHint("");
        houseUseNameView.setText(o.getOrgName());
        presenter.setAllotOrg(allotOrg);
      });
    }
    allotWindow.setSelected(allotOrg);
    allotWindow.showAsDropDownFix(houseUseNameView, Gravity.END);
  }

  @Override
  public void onBackPressed() {
    // Prompts when a row was deleted or an existing voucher is being edited; otherwise it leaves
    // at once.
    if (!canExit || isModify) {
      TipsDialog.newBuilder(this)
              .setMessage("有未保存的信息，是否确定退出？")
              .setButton(new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int which) {
                  dialog.dismiss();
                  if (which == 1) {
                    finish();
                  }
                }
              }, "取消", "确定")
              .create()
              .show();
    } else {
      super.onBackPressed();
    }
  }

  // -----------------------------------------------------------------------------------------------
  // View.OnClickListener
  // -----------------------------------------------------------------------------------------------
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rLayout_inhome:
        // 在家仓库
        presenter.selectInHouse();
        break;
      case R.id.rLayout_house_use:
        // The chosen receiving warehouse comes back later as a HouseUseEvent.
        HouseUseActivity.start(houseOrg.getOrgID(), ShopTransferOutActivity.this);
        // 领用仓库
        break;
      case R.id.img_scan:
        if (allotOrg != null) {
          // 扫码
          String source = presenter.getScanSource();
          // Scanning needs a receiving warehouse; the presenter supplies the scan source.
          ScanCodeActivity.start(this, -1, source);
        } else {
          showToast("请选择领用仓库");
        }
        break;
      case R.id.rLayout_date:
        showDatePicker(presenter.getVoucherDate());
        // 调拨日期
        break;
      case R.id.txt_init_add:
        onGoodsAddClick();
        // 添加商品
        break;
      case R.id.btn_commit:
        commitVoucher();
        // 提交
        break;
    }
  }

  @Override
  public void refresh() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showErrorDialog(String message) {
    TipsDialog.newBuilder(this)
            .setTitle("提示")
            .setMessage(message)
            .setCancelable(false)
            .setButton((dialog, which) -> {
        dialog.dismiss();
        // Redraws the list after the error is acknowledged.
        refresh();
      }, "知道了")
            .create()
            .show();
  }

  // -----------------------------------------------------------------------------------------------
  // 内部回调函数区
  // -----------------------------------------------------------------------------------------------
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_transfer_out);
    // The presenter is created and registered first because initView and initData already call it,
    // for example through setDate.
    presenter = ShopTransferOutPresenter.newInstance();
    presenter.register(this);
    initIntent();
    initView();
    initData();
    presenter.loadData();
  }

  @Subscribe(sticky = true)
  public void onEvent(AddGoodsEvent event) {
    // Removing each sticky event on receipt stops it from being delivered again at the next
    // onStart registration.
    EventBus.getDefault().removeStickyEvent(event);
    presenter.addGoods(toVoucherDetails(event.getGoodsList()));
  }

  @Subscribe(sticky = true)
  public void onEvent(HouseUseEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    // 如果领用仓库和仓库相同
    if (event.getmUserOrg() != null) {
      if (houseOrg != null && houseOrg.getOrgID()
              .longValue() == event.getmUserOrg().getOrgID().longValue()) {
        showToast("领用仓库和仓库不能相同");
        return;
      }
      allotOrg = event.getmUserOrg();
      // Org types 1 and 14 show only their name; any other type shows "name-demandOrgName".
      if (allotOrg.getOrgTypeID() == 1 || allotOrg.getOrgTypeID() == 14) {
        houseUseNameView.setText(allotOrg.getOrgName());
      } else {
        houseUseNameView.setText(String.format("%s-%s",
                allotOrg.getOrgName(),
                allotOrg.getDemandOrgName()));
      }
      
      presenter.setAllotOrg(allotOrg);
    }
  }

  @Subscribe(sticky = true)
  public void onEvent(AddDeliveryGoodsEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    presenter.addGoods(toDeliveryVoucherDetails(event.getGoods()));
  }

  @Subscribe(sticky = true)
  public void onEvent(RefreshTraceGoodsEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    DeliveryOrderGoods og = event.getGoods();
    // No goods means the event carries a detail whose child list is stored by goods ID.
    if (og == null) {
      AddVoucherDetail d = event.getDetail();
      presenter.updateChildList(d.getGoodsID(), d.getChildList());
    } else {
      // Clearing all trace codes removes the row at currentPosition; otherwise the codes and
      // quantity are copied into currentDetail.
      if (TextUtils.isEmpty(og.getTraceableSourceCodes())) {
        presenter.removeGoodsAt(currentPosition);
      } else {
        currentDetail.setTraceableSourceCodes(og.getTraceableSourceCodes());
        currentDetail.setGoodsNum(og.getGoodsNum());
        presenter.updateDetailAt(currentDetail, currentPosition);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Both rights are passed as one comma-separated string; failing the check shows a dialog that
    // closes the screen.
    if (!RightUtils.checkRight("mendianbao.diaobochuku.add,mendianbao.dandiandanju.add")) {
      DialogUtils.showDialog(this, "无权限", "您没有添加调拨出库单权限", "确定", (dialog, which) -> {
        dialog.dismiss();
        finish();
      });
    }
    // Registration in onStart pairs with unregistration in onStop, so events posted while another
    // screen is in front are picked up as sticky on return.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
}
