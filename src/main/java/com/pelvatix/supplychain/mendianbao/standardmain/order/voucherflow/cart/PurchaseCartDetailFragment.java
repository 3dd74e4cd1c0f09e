/*
 * Shows the purchase cart before submission: the goods list from PurchaseCartManager, the bill
 * header fields, promotion totals, gifts and the delivery address. User actions go to
 * detailPresenter, which is created in onCreate and answers through the IPurchaseCartDetailView
 * callbacks such as showBill, showPromotionInfo and showGoodsList. Submitting runs a chain of
 * checks in onViewClicked: page expiry, the new-day check, an empty cart and zero quantities, and
 * only then detailPresenter.submit. On success the bill number goes to cartPresenter, which must
 * already be set through setCartPresenter. The promotionChanged flag ties the promotion callbacks
 * to submit, and gift updates arrive as sticky EventBus events while the fragment is started.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.NewBaseFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.address.AddressListActivity;
import com.pelvatix.supplychain.mendianbao.app.purchase.PurchaseGiftActivity;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.bean.event.PurchaseGiftUpdateEvent;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.root.RootActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.detail.VDetailActivity;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.mendianbao.widget.DeliveryFeeTipsDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseCartDetailFragment extends NewBaseFragment implements PurchaseCartContract.IPurchaseCartDetailView {

  protected static final String TAG = PurchaseCartDetailFragment.class.getSimpleName();
  private Unbinder unbinder;

  TextView mTxtGoodsCount;
  TextView mTxtGoodsDiscount;
  TextView mTxtOrderDiscount;
  TextView mTxtSupply;
  TextView mTxtCategoryType;
  TextView mTxtDeliveryType;
  TextView mTxtGoodsAmount;
  TextView mTxtDiscountAmount;
  EditText mEdtBillRemark;
  RecyclerView mRecPurchase;
  TextView mTxtGiftInfo;
  TextView mTxtBillDate;
  TextView mTxtBillExecuteDate;
  TextView mAddress;
  TextView mTxtTemplateName;
  TextView mTxtOrderPromotionRule;
  TextView mTxtOrderPromotionDetail;
  LinearLayout mLLayoutOrderPromotion;
  View mViewOrderPromotionBottom;
  Group mGroupTemplateName;
  Group mGroupDeliveryType;
  View mLine4;
  TextView mTxtOrderDiscountName;
  ConstraintLayout mCLayoutTitle;
  ConstraintLayout mCLayoutPromotion;
  TextView mTxtGoodsAmountName;
  TextView mTxtPromotionMessageTitle;
  TextView mTxtPurchaseMessageTitle;
  TextView mTxtGiftInfoName;
  TextView mTxtBillExecuteDateName;
  TextView mAddressName;
  /**
   * Both windows are built on their first show, from the list passed at that time; later calls
   * reuse the window and ignore the new list.
   */
  protected SingleSelectWindow<PurchaseCategoryType> categoryWindow;
  protected SingleSelectWindow<DeliveryType> deliveryWindow;
  View mViewRecyclerHeader;

  private PurchaseCartAdapter adapter;
  /**
   * Set from outside through setCartPresenter and used only in showBillSubmitted, so it must be
   * set before a submit can succeed.
   */
  private PurchaseCartContract.IPurchaseCartPresenter cartPresenter;
  private PurchaseCartContract.IPurchaseCartDetailPresenter detailPresenter;

  /** 创建页面的时间，用于防止继续下单过期课提交供应商信息已经变更的订单 */
  private long createTime;
  /**
   * Passed to detailPresenter.submit. showPromotionInfo sets it to !realGift, and deleting goods,
   * changing a quantity or any onActivityResult sets it back to false until the next promotion
   * callback.
   */
  private boolean promotionChanged = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    detailPresenter = PurchaseCartDetailPresenter.newInstance(this);
    createTime = System.currentTimeMillis();
  }

  @Override
  protected void initData() {

  }

  @Override
  protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_purchase_cart_detail, null);
    unbinder = ButterKnife.bind(this, rootView);
    mRecPurchase.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecPurchase.addItemDecoration(new LineItemDecoration());
    adapter = new PurchaseCartAdapter();
    // The flag is cleared before the presenter recalculates, so it stays false unless the
    // resulting promotion callback sets it again.
    adapter.setOnDeleteListener(obj -> {
      promotionChanged = false;
      detailPresenter.removeGoods(obj);
    });
    adapter.setOnChangeNumListener(() -> {
      promotionChanged = false;
      detailPresenter.calculate();
    });
    adapter.bindToRecyclerView(mRecPurchase);
    adapter.setEmptyView(inflater.inflate(R.layout.view_list_empty, null));
    // The lambda parameter hides the adapter field, so the item is read through this.adapter. The
    // detail goes out under "Detail" with request code 1, and a returned detail is handled in the
    // second branch of onActivityResult.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      PurchaseDetail entity = this.adapter.getItem(position);
      Intent intent = new Intent(getContext(), VDetailActivity.class);
      intent.putExtra("Detail", entity);
      startActivityForResult(intent, 1);
    });

    // The supplier row is hidden while the convenient-router option is on.
    setVisible(R.id.group_supply, !UserConfig.isOpenConvenientRouter());
    // Draws the cart contents straight from the manager, before the presenter's start runs in
    // onStart.
    showGoodsList(PurchaseCartManager.instance.getDetails());
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every onStart, so returning from another screen reloads the presenter state before
    // the address row is checked.
    detailPresenter.start();
    updateAddressVisibility();
    // EventBus rejects a second registration of the same subscriber, so the check keeps repeated
    // onStart calls from failing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void setCartPresenter(PurchaseCartContract.IPurchaseCartPresenter cartPresenter) {
    this.cartPresenter = cartPresenter;
  }

  /**
   * Sticky delivery hands this fragment a gift update posted while it was unregistered, for
   * example while another activity was in front. The event is removed so the next onStart
   * registration does not replay it.
   */
  @Subscribe(sticky = true)
  public void onEvent(PurchaseGiftUpdateEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    detailPresenter.setGifts(event.getGiftList());
  }

  private void showBillDatePicker() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(detailPresenter.getOrderDate());


    // Calendar.getInstance keeps the current time of day; only year, month and day come from the
    // picker.
    DatePickerDialog dialog = new DateDialog(requireContext(), cal, (view, year, month, dayOfMonth) -> {
      Calendar c = Calendar.getInstance();
      c.set(year, month, dayOfMonth);
      detailPresenter.setOrderDate(c.getTime());
      refreshPriceByDateType(1);
    });
    // The bill date cannot be later than the current arrival date.
    dialog.getDatePicker().setMaxDate(detailPresenter.getArrivalDate().getTime());
    dialog.show();
  }

  private void showExecuteDatePicker() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(detailPresenter.getArrivalDate());
    Calendar minCalendar = Calendar.getInstance();
    // The earliest selectable execute date comes from the bill plan for the cart's category code.
    minCalendar.setTime(BillPlan.getBillExecuteDate(BillControlManager.getBillPlan(PurchaseCartManager.instance.getCategoryCode())));
    DateDialog.newBuilder(getContext())
        .calendar(cal)
        .minDate(minCalendar.getTimeInMillis())
        .onDateSetListener((view, year, month, dayOfMonth) -> {
          Calendar c = Calendar.getInstance();
          c.set(year, month, dayOfMonth);
          detailPresenter.setArrivalDate(c.getTime());
          refreshPriceByDateType(2);
        })
        .create().show();
  }

  @OnClick({R.id.btn_left, R.id.txt_bill_date, R.id.txt_bill_execute_date,
      R.id.btn_commit, R.id.txt_category_type, R.id.txt_bill_address, R.id.txt_clear,R.id.txt_delivery_type})
  public void onViewClicked(View view) {
    // Every click is logged with the view's content description.
    ElkLog.log(new OperationLog(TAG,"Click：" + view.getContentDescription()));
    switch (view.getId()) {
      case R.id.btn_left:
        getActivity().finish();
        break;
      case R.id.txt_clear:
        showClearCartDialog();
        break;
      case R.id.txt_bill_date:
        showBillDatePicker();
        break;
      case R.id.txt_bill_execute_date:
        showExecuteDatePicker();
        break;
      case R.id.txt_delivery_type:
        detailPresenter.selectDeliveryType();
        break;
      case R.id.txt_category_type:
        // Changing the bill category is refused only when all three settings are on; otherwise the
        // presenter loads the types and, given true, shows them.
        if (BillControlManager.isOrderControlled() && PurchaseCartManager.isSupplyRequired()
            && UserConfig.isOpenAssociateControlType()) {
          ToastUtils.showToast(requireContext(), "您已开启订货控制关联单据类型，所以不能修改");
        } else {
          detailPresenter.loadCategoryTypes(true);
        }
        break;
      case R.id.txt_bill_address:
        AddressListActivity.start(getActivity());
        break;
      case R.id.btn_commit:
        // 页面停留过久或订货控制初始化时间已跨天时，需回到首页重新下单
        if (CacheUtils.isExpireOrder(createTime)) {
          ElkLog.log(new OperationLog(TAG,"提交采购单-超时"));
          TipsDialog.newBuilder(requireActivity())
              .setTitle("提示")
              .setMessage("由于您停留在下单页面时间过长，订单信息可能已经发生变化，为了下单信息准确请您回到首页再重新下单")
              .setCancelable(false)
              .setButton((dialog, which) -> {
                RootActivity.launch(requireContext());
              }, "确定")
              .create()
              .show();
        } else if (detailPresenter.isEditable() && BillControlManager.getInstance()
            .isNewDaySinceQuery()) {
          ElkLog.log(new OperationLog(TAG,"提交采购单-订货控制初始化时间超过当天"));
          TipsDialog.newBuilder(requireActivity())
              .setTitle("提示")
              .setMessage("由于您订货控制初始化时间已经跨天，订单信息可能已经发生变化，为了下单信息准确请您回到首页再重新下单")
              .setCancelable(false)
              .setButton((dialog, which) -> {
                RootActivity.launch(requireActivity());
              }, "确定")
              .create()
              .show();
        } else {
          // Zero or a negative count stops the submit with a toast.
          if (PurchaseCartManager.instance.getCount() <= 0) {
            ToastUtils.showToast(MDBApplication.getAppContext(), "购物车为空");
          } else if (markInvalidGoods()) {
            showUnfilledQuantityDialog();
          } else {
            detailPresenter.submit(mEdtBillRemark.getText().toString(),promotionChanged);
          }
        }
        break;
    }
  }

  /**
   * Buttons are given as cancel then save. On which == 1 the zero-quantity items are removed from
   * the cart and the list is redrawn before submitting with the current remark.
   */
  private void showUnfilledQuantityDialog() {
    TipsDialog.newBuilder(getActivity())
        .setTitle("提示")
        .setMessage("您有品项未填写订货数量，是否保存？")
        .setButton((dialog, which) -> {
          dialog.dismiss();
          if (which == 1) {
            reloadCart();
            detailPresenter.submit(mEdtBillRemark.getText().toString(),promotionChanged);
          }
        }, "取消", "保存")
        .create()
        .show();
  }

  /**
   * Only which == 1 clears the manager and empties the adapter; the dialog is dismissed for either
   * button.
   */
  private void showClearCartDialog() {
    TipsDialog.newBuilder(getActivity())
        .setTitle("提示")
        .setMessage("确定要清空购物车吗？")
        .setButton((dialog, which) -> {
          if (which == 1) {
            PurchaseCartManager.instance.clearCart();
            adapter.setNewData(null);
          }
          dialog.dismiss();
        }, "取消", "确定")
        .create()
        .show();
  }

  /**
   * Returns true if any cart item has a zero goods number, and disables each such item. Rows are
   * never re-enabled here. Example: quantities 2, 0, 0 disable the last two rows, redraw the list
   * once and return true.
   */
  private boolean markInvalidGoods() {
    boolean validate = false;
    List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
    for (int i=0; i<details.size(); i++) {
      PurchaseDetail detail = details.get(i);
      if (CommonUitls.isZero(detail.getGoodsNum())) {
        validate = true;
        detail.setEnable(false);
      }
    }
    if (validate) {
      showGoodsList(PurchaseCartManager.instance.getDetails());
    }
    return validate;
  }

  /**
   * Handles two results. A picked address from AddressListActivity is shown and stored on the
   * bill. For any other result with resultCode above 2 and a "Detail" extra whose goods is still
   * in the cart, the allot and org values are copied. The flag reset and the adapter refresh run
   * on every result, even a cancelled one.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //update address & allot info
    if (requestCode == AddressListActivity.REQUEST_CODE && resultCode == AddressListActivity.RESULT_CODE && data != null) {
      AddressBean address = data.getParcelableExtra("AddressBean");
      if (address != null) {
        showAddress(address);
      }
    } else if (resultCode > 2 && data != null) {
      PurchaseDetail detail = data.getParcelableExtra("Detail");
      if (detail != null && PurchaseCartManager.instance.contains(detail.getGoodsID())) {
        // indexOf finds the row by PurchaseDetail equality. The loop then copies allot ID, allot
        // name and org code to that row and every row after it; with five rows and a match at
        // index 3, rows 3 and 4 change.
        int start = adapter.getData().indexOf(detail);
        for (int i=start; i< adapter.getData().size(); i++) {
          adapter.getData().get(i).setAllotID(detail.getAllotID());
          adapter.getData().get(i).setAllotName(detail.getAllotName());
          adapter.getData().get(i).setOrgCode(detail.getOrgCode());
        }

      }
    }
    promotionChanged = false;
    adapter.notifyDataSetChanged();
  }

  /**
   * Once an address is shown this returns at once, so a chosen address is not replaced by the
   * default on a later onStart. Otherwise the row and the default-address load appear only when
   * both receiving-address and voucher-flow options are on.
   */
  private void updateAddressVisibility() {
    if(!TextUtils.isEmpty(mAddress.getText().toString())) {
      return;
    }
    if (UserConfig.isReceivingAddress() && UserConfig.isVoucherFlow()) {
      mAddressName.setVisibility(View.VISIBLE);
      mAddress.setVisibility(View.VISIBLE);
      setVisible(R.id.l_6, true);
      detailPresenter.loadDefaultAddress();
    } else {
      mAddressName.setVisibility(View.GONE);
      mAddress.setVisibility(View.GONE);
      setVisible(R.id.l_6, false);
    }
  }

  @Override
  public void showAddress(AddressBean address) {
    detailPresenter.getPurchaseBill().setDeliveryAddressID(address.getDeliveryAddressID());
    mAddress.setText(address.getArea().replace(",", "\t") + address.getAddressDetail());
  }

  @Override
  public void showWarning(String msg) {
    DeliveryFeeTipsDialog dialog = new DeliveryFeeTipsDialog(requireActivity());
    dialog.showMessage(msg);
    dialog.setButton((dialog1, which) -> {
      if (which == 0) {
        //去掉运费
        detailPresenter.savePurchase("0");
      }
      dialog1.dismiss();
    });
    dialog.show();
  }

  @Override
  public void showDeliveryTypes(List<DeliveryType> list) {
    if (deliveryWindow == null) {
      deliveryWindow = new SingleSelectWindow<>(requireActivity(), list, DeliveryType::getDeliveryName);
      deliveryWindow.setOnSingleSelectListener(deliveryType -> {
        deliveryWindow.setSelected(deliveryType);
        detailPresenter.setDeliveryType(deliveryType);
        mTxtDeliveryType.setText(deliveryType.getDeliveryName());
      });
    }
    deliveryWindow.showAsDropDownFix(mTxtDeliveryType, Gravity.END);
  }

  @Override
  public void showCategoryTypes(List<PurchaseCategoryType> list) {
    if (categoryWindow == null) {
      categoryWindow = new SingleSelectWindow<>(getActivity(), list, PurchaseCategoryType::getItemvalue);
      categoryWindow.setOnSingleSelectListener(categoryType -> {
        categoryWindow.setSelected(categoryType);
        detailPresenter.setCategoryType(categoryType);
        mTxtCategoryType.setText(categoryType.getItemvalue());
      });
    }
    categoryWindow.showAsDropDownFix(mTxtCategoryType, Gravity.END);
  }

  @Override
  public void refreshView() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void showInsufficientStock(List<CbdBean.RecordBean> data) {
    if (CommonUitls.isEmpty(data)) {
      return;
    }
    Map<Long, Double> hashMap = new HashMap<>();
    StringBuilder sb = new StringBuilder();
    sb.append("以下品项不能满足订货量");
    sb.append("\n");
    for (CbdBean.RecordBean score : data) {
      hashMap.put(score.getGoodsID(), score.getStockBalanceNum());
      sb.append(score.getGoodsName());
      sb.append("：");
      sb.append(CommonUitls.formatNumber(score.getStockBalanceNum()));
      sb.append(score.getStandardUnit());
      sb.append("\n");
    }

    TipsDialog.newBuilder(requireActivity())
        .setTitle("提示")
        .setMessage(sb.toString())
        .setButton((dialog, which) -> {
          // After the user acknowledges, rows found in the map become editable with their balance,
          // and every other row becomes non-editable with balance 0.
          List<PurchaseDetail> list = adapter.getData();
          if (!CommonUitls.isEmpty(list)){
          for (PurchaseDetail detail : list) {
            if (hashMap.containsKey(detail.getGoodsID())) {
              detail.setEdit(true);
              detail.setStockBalanceNum(hashMap.get(detail.getGoodsID()));
            } else {
              detail.setEdit(false);
              detail.setStockBalanceNum(0);
            }
          }
          }

          showGoodsList(list);
          dialog.dismiss();
        }, "知道了")
        .create()
        .show();
  }

  @Override
  public void showDialog(List<PurchaseDetail> list, String message) {
    StringBuilder goodsName = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      PurchaseDetail detail = list.get(i);
      goodsName.append("\n").append(detail.getGoodsName());
    }
    TipsDialog.newBuilder(getActivity())
        .setTitle("提示")
        .setMessage(message + goodsName.toString())
        .setButton((dialog, which) -> dialog.dismiss(), "确定")
        .create()
        .show();
  }

  @Override
  public void showTable(String title, String[] titleLine, List<String[]> data) {
    new GridDialog.Builder<String[]>(requireActivity())
        .setTitle(title)
        .setTip(title.contains("\n") ? title.substring(title.indexOf("\n") + 1) : "")
        .setTitleLine(titleLine)
        .setColumnWeight("编码".equals(titleLine[0]) ? new float[]{1, 1} : new float[]{1, 2, 3})
        .setLines(data)
        .build()
        .show();
  }

  @Override
  public void showBill(PurchaseBill bill) {
    mTxtBillDate.setText(CalendarUtils.format(detailPresenter.getOrderDate(), "yyyy.MM.dd"));
    if (UserConfig.isOpenBillControlEstimateTime() && detailPresenter.getPurchaseBill() != null && !TextUtils.isEmpty(detailPresenter.getPurchaseBill().getBillExecuteDateTime())) {
      mTxtBillExecuteDate.setText(CalendarUtils.format(CalendarUtils.parse(detailPresenter.getPurchaseBill().getBillExecuteDateTime(), "yyyyMMddHHmmss"), "yyyy.MM.dd HH:mm"));
    } else {
      mTxtBillExecuteDate.setText(CalendarUtils.format(detailPresenter.getArrivalDate(), "yyyy.MM.dd"));
    }
    mTxtSupply.setText(bill.getSupplierName());
    mTxtCategoryType.setText(bill.getBillCategoryName());
    mEdtBillRemark.setText(bill.getBillRemark());
    mTxtBillExecuteDateName.setVisibility(detailPresenter.isDeliverySchedule() ? View.GONE : View.VISIBLE);
    mTxtBillExecuteDate.setVisibility(detailPresenter.isDeliverySchedule() ? View.GONE : View.VISIBLE);
    // The bill date is locked when an address is required and either delivery schedule or order
    // control is on. Its drawable is removed then, and this method never puts it back.
    boolean lock = detailPresenter.isAddressRequired() && (UserConfig.isDeliverySchedule()|| UserConfig.isControlOrder()) ;
    mTxtBillDate.setEnabled(!lock);
    if (!mTxtBillDate.isEnabled()) {
      mTxtBillDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    mGroupDeliveryType.setVisibility(detailPresenter.isAddressRequired() && !UserConfig.isZhouHeiYa() ? View.VISIBLE : View.GONE);
    mTxtDeliveryType.setText(bill.getDeliveryChargeTypeName());
  }

  @Override
  public void showPromotionInfo(int goodsCount, PurchasePromoInfo promoInfo, List<PurchaseGift> realGiftList, boolean realGift) {
    promotionChanged = !realGift;
    if (promoInfo.getDiscountPrice()==0 && CommonUitls.isEmpty(realGiftList)){
      mViewRecyclerHeader.setVisibility(View.GONE);
    }else {
      mViewRecyclerHeader.setVisibility(View.VISIBLE);
    }
    if (UserConfig.isHidePromotionAmount()){
      mViewRecyclerHeader.setVisibility(View.GONE);
    }
    mTxtDiscountAmount.setText(PriceUtils.formatPriceWithSymbol(-1 * promoInfo.getDiscountPrice()));
    mTxtOrderDiscount.setText(PriceUtils.formatPriceWithSymbol(-1 * promoInfo.getOrderDiscountPrice()));
    // Goods discount is the order discount minus the whole discount: a discount price of 10 with
    // an order discount price of 4 shows -10, -4 and -6.
    mTxtGoodsDiscount.setText(PriceUtils.formatPriceWithSymbol(promoInfo.getOrderDiscountPrice() - promoInfo.getDiscountPrice()));
    mTxtGoodsCount.setText(String.format("共%d种商品", goodsCount));
    mTxtGoodsAmount.setText(PriceUtils.formatPriceWithSymbol(mViewRecyclerHeader.getVisibility() == View.VISIBLE ? promoInfo.getPromotionPrice() : promoInfo.getTotalPrice()));
    if (CommonUitls.isEmpty(realGiftList)) {
      mLine4.setVisibility(View.GONE);
      mTxtGiftInfo.setVisibility(View.GONE);
      mTxtGiftInfoName.setVisibility(View.GONE);
    } else {
      mLine4.setVisibility(View.VISIBLE);
      mTxtGiftInfo.setVisibility(View.VISIBLE);
      mTxtGiftInfoName.setVisibility(View.VISIBLE);
      mTxtGiftInfo.setText(joinGiftNames(realGiftList));
      // Opens the gift screen with the same list this callback received, passing true.
      mTxtGiftInfo.setOnClickListener(v -> PurchaseGiftActivity.start(getContext(), realGiftList, true));
    }

    // A non-empty promotion ID shows the order promotion rule block and hides the bottom spacer
    // view; otherwise the reverse.
    if (!TextUtils.isEmpty(promoInfo.getPromotionID())) {
      mLLayoutOrderPromotion.setVisibility(View.VISIBLE);
      mViewOrderPromotionBottom.setVisibility(View.GONE);
      mTxtOrderPromotionRule.setText(promoInfo.getRuleTypeName());
      mTxtOrderPromotionDetail.setText(promoInfo.getRuleName());
    } else {
      mLLayoutOrderPromotion.setVisibility(View.GONE);
      mViewOrderPromotionBottom.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showGoodsList(List<PurchaseDetail> goodsList) {
    adapter.setNewData(goodsList);
    //开启时在下方显示首个品项的模板编码和来源模板
    if (UserConfig.isZhouHeiYa()) {
      mGroupTemplateName.setVisibility(View.VISIBLE);
      if (!CommonUitls.isEmpty(goodsList)) {
        mTxtTemplateName.setText(String.format("%s-%s", goodsList.get(0).getTemplateCode(), goodsList.get(0).getSourceTemplate()));
      } else {
        mTxtTemplateName.setText(null);
      }
    }
  }

  @Override
  public void showBillSubmitted(String billNo, int payType) {
    cartPresenter.submitBills(billNo,payType);
  }

  /**
   * Drops zero-quantity items from the cart, then redraws from the manager's updated list.
   */
  public void reloadCart() {
    PurchaseCartManager.instance.removeZeroItems();
    showGoodsList(PurchaseCartManager.instance.getDetails());
  }

  /**
   * Flattens every gift's nested gift infos into one comma-separated string. Each entry is the
   * goods name, "×", then the adjustment quantity formatted by CommonUitls.formatDecimal with 2.
   */
  private String joinGiftNames(List<PurchaseGift> giftList) {
    StringJoiner joiner = new StringJoiner(",");
    for (PurchaseGift gift : giftList) {
      List<PurchaseGift.GiftInfo> gifts = gift.getGifts();
      for (PurchaseGift.GiftInfo giftInfo : gifts) {
        joiner.add(giftInfo.getGoodsName() + "×" + CommonUitls.formatDecimal(giftInfo.getAdjustmentNum(), 2));
      }
    }
    return joiner.toString();
  }

  /**
   * dateType 1 is the bill date and 2 is the execute date. Prices reload only when the changed
   * date is the one pricing uses: with order-date pricing on only type 1 triggers a refresh, and
   * with it off only type 2 does.
   */
  private void refreshPriceByDateType(int dateType) {
    if ((UserConfig.isOrderDatePrice() && 1 == dateType) || (!UserConfig.isOrderDatePrice() && 2 == dateType)) {
      detailPresenter.refreshPrices();
    }
  }
}
