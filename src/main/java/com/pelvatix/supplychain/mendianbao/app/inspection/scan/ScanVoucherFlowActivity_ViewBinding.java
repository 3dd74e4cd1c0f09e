/*
 * Connects a ScanVoucherFlowActivity to the views of its layout: the constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that forward taps to the activity's handler methods. References to the five clickable views are
 * kept here so unbind() can detach their listeners later. Binding must happen before the activity
 * reads any bound field, and unbind() may run only once per binding; after it the activity's bound
 * fields are null.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class ScanVoucherFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means this binding has already been
   * released.
   */
  private ScanVoucherFlowActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the production-date view is also stored
   * in the activity's mLayoutProductDate, while the other four are held here alone.
   */
  private View layoutProductDateView;
  private View startCheckinView;
  private View scanLayoutView;
  private View sureView;
  private View successLayoutView;

  @UiThread
  public ScanVoucherFlowActivity_ViewBinding(ScanVoucherFlowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set and every id below must exist in that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanVoucherFlowActivity_ViewBinding(final ScanVoucherFlowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is not of the given class, so a layout change that drops or retypes a view fails here
    // instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarNew.class);
    target.mTxtOrderSupply = Utils.findRequiredViewAsType(source, R.id.txt_order_supply, "field 'mTxtOrderSupply'", TextView.class);
    target.mImgPlatformSupply = Utils.findRequiredViewAsType(source, R.id.img_platform_supply, "field 'mImgPlatformSupply'", ImageView.class);
    target.mTxtCreateBy = Utils.findRequiredViewAsType(source, R.id.txt_create_by, "field 'mTxtCreateBy'", TextView.class);
    target.mTxtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'mTxtOrderNo'", TextView.class);
    target.mTxtOrderArrive = Utils.findRequiredViewAsType(source, R.id.tv_order_arrive, "field 'mTxtOrderArrive'", TextView.class);
    target.mTxtPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.txt_purchase_amount, "field 'mTxtPurchaseAmount'", TextView.class);
    target.mTxtDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.txt_delivery_amount, "field 'mTxtDeliveryAmount'", TextView.class);
    target.mTxtInspectionAmount = Utils.findRequiredViewAsType(source, R.id.txt_inspection_amount, "field 'mTxtInspectionAmount'", TextView.class);
    target.mTxtBillRemark = Utils.findRequiredViewAsType(source, R.id.txt_billRemark, "field 'mTxtBillRemark'", TextView.class);
    target.mLLayoutRemark = Utils.findRequiredViewAsType(source, R.id.llayout_remark, "field 'mLLayoutRemark'", LinearLayout.class);
    target.mInspectionGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_inspectionGoodNum, "field 'mInspectionGoodNum'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_goods, "field 'mCardView'", CardView.class);
    target.mTxtGoodsNameAndDes = Utils.findRequiredViewAsType(source, R.id.txt_goods_name_desc, "field 'mTxtGoodsNameAndDes'", TextView.class);
    target.mTxtPurchase = Utils.findRequiredViewAsType(source, R.id.txt_purchase, "field 'mTxtPurchase'", TextView.class);
    target.mTxtSend = Utils.findRequiredViewAsType(source, R.id.txt_send, "field 'mTxtSend'", TextView.class);
    target.mEdtBatch = Utils.findRequiredViewAsType(source, R.id.edi_batch, "field 'mEdtBatch'", EditText.class);
    target.mTxtShelfDate = Utils.findRequiredViewAsType(source, R.id.txt_shelf_date, "field 'mTxtShelfDate'", TextView.class);
    target.mTxtInspectionUnit = Utils.findRequiredViewAsType(source, R.id.txt_inspectionUnit, "field 'mTxtInspectionUnit'", TextView.class);
    target.mEditInspectionNum = Utils.findRequiredViewAsType(source, R.id.edt_inspectionNum, "field 'mEditInspectionNum'", ClearEditText.class);
    target.mLayoutBatch = Utils.findRequiredViewAsType(source, R.id.layout_batch, "field 'mLayoutBatch'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once untyped, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lLayout_productionDate, "field 'mLayoutProductDate' and method 'showShelfDate'");
    target.mLayoutProductDate = Utils.castView(view, R.id.lLayout_productionDate, "field 'mLayoutProductDate'", RelativeLayout.class);
    layoutProductDateView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread runs a posted reset, so a quick double tap reaches showShelfDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShelfDate(v);
      }
    });
    // Bound only for a click, with no field in the activity; the handler receives the tapped view.
    view = Utils.findRequiredView(source, R.id.txt_start_checkin, "method 'setCommit'");
    startCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCommit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLayout_scan, "method 'showScanDialog'");
    scanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScanDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sure, "method 'scanConfirm'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanConfirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rLayout_success, "method 'showPurchaseListPopWindow'");
    successLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, showPurchaseListPopWindow takes no argument, so the clicked
        // view is not passed on.
        target.showPurchaseListPopWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVoucherFlowActivity target = this.target;
    // A second call fails here instead of nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard trips on any later call.
    this.target = null;

    // Nulling these drops the activity's references into the view tree, so views are no longer
    // reachable through the activity after unbind.
    target.mToolbar = null;
    target.mTxtOrderSupply = null;
    target.mImgPlatformSupply = null;
    target.mTxtCreateBy = null;
    target.mTxtOrderNo = null;
    target.mTxtOrderArrive = null;
    target.mTxtPurchaseAmount = null;
    target.mTxtDeliveryAmount = null;
    target.mTxtInspectionAmount = null;
    target.mTxtBillRemark = null;
    target.mLLayoutRemark = null;
    target.mInspectionGoodNum = null;
    target.mCardView = null;
    target.mTxtGoodsNameAndDes = null;
    target.mTxtPurchase = null;
    target.mTxtSend = null;
    target.mEdtBatch = null;
    target.mTxtShelfDate = null;
    target.mTxtInspectionUnit = null;
    target.mEditInspectionNum = null;
    target.mLayoutBatch = null;
    target.mLayoutProductDate = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener's captured target.
    layoutProductDateView.setOnClickListener(null);
    layoutProductDateView = null;
    startCheckinView.setOnClickListener(null);
    startCheckinView = null;
    scanLayoutView.setOnClickListener(null);
    scanLayoutView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    successLayoutView.setOnClickListener(null);
    successLayoutView = null;
  }
}
