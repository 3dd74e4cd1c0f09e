/*
 * Connects PurchaseAddActivity's view fields to views in its layout and sends clicks from ten of
 * those views to target.onViewClicked. The constructor looks up each id under a root view, casts
 * it to the field's type and assigns it on the target; views that get a click listener are also
 * kept in this class's own fields. unbind reverses the work: it drops the target, nulls every
 * assigned activity field, then clears each listener and its view reference. The constructor needs
 * the activity's layout already in place, and unbind may run only once, since a second call
 * throws.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

public class PurchaseAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PurchaseAddActivity target;
  
  /**
   * Each View field like this one holds a view that received a click listener, kept so unbind can
   * remove that listener later.
   */
  private View viewTxtBillDate;
  
  private View viewTxtBillExecuteDate;
  
  private View viewTxtSupply;
  
  private View viewTxtCategoryType;
  
  private View viewTxtReadTemplate;
  
  private View viewTxtAddGoods;
  
  private View viewTxtScan;
  
  private View viewTxtDeliveryType;
  
  private View viewTxtBillAddress;
  
  /**
   * btn_commit has no activity field, so this is the only handle unbind has to clear its listener.
   */
  private View viewBtnCommit;
  
  @UiThread
  public PurchaseAddActivity_ViewBinding(PurchaseAddActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PurchaseAddActivity_ViewBinding(final PurchaseAddActivity target, View source) {
    // Stored first so unbind can later tell whether the bindings are still live.
    this.target = target;
    // findRequiredViewAsType finds the id under source and casts it; the quoted field name only
    // goes into the error thrown when the view is missing or of the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtPurchaseMessageTitle = Utils.findRequiredViewAsType(source, R.id.txt_purchase_message_title, "field 'mTxtPurchaseMessageTitle'", TextView.class);
    // For a clickable view the lookup and cast are split, so the uncast View can be kept in this
    // class and given the listener.
    View view = Utils.findRequiredView(source, R.id.txt_bill_date, "field 'mTxtBillDate' and method 'onViewClicked'");
    target.mTxtBillDate = Utils.castView(view, R.id.txt_bill_date, "field 'mTxtBillDate'", TextView.class);
    this.viewTxtBillDate = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            // Every listener calls the same onViewClicked with the clicked view; the activity
            // tells the views apart by their id.
            target.onViewClicked(clicked);
          }
        });
    // This label gets no listener; the clickable execute-date view is txt_bill_execute_date, bound
    // next.
    target.mTxtBillExecuteDateName = Utils.findRequiredViewAsType(source, R.id.txt_bill_execute_date_name, "field 'mTxtBillExecuteDateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate' and method 'onViewClicked'");
    target.mTxtBillExecuteDate = Utils.castView(view, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate'", TextView.class);
    this.viewTxtBillExecuteDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.txt_supply, "field 'mTxtSupply' and method 'onViewClicked'");
    target.mTxtSupply = Utils.castView(view, R.id.txt_supply, "field 'mTxtSupply'", TextView.class);
    this.viewTxtSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.txt_category_type, "field 'mTxtCategoryType' and method 'onViewClicked'");
    target.mTxtCategoryType = Utils.castView(view, R.id.txt_category_type, "field 'mTxtCategoryType'", TextView.class);
    this.viewTxtCategoryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // The views from the remark field through the order promotion layout are bound as plain
    // fields, with no listeners.
    target.mEdtBillRemark = Utils.findRequiredViewAsType(source, R.id.edt_bill_remark, "field 'mEdtBillRemark'", EditText.class);
    target.mCLayoutTitle = Utils.findRequiredViewAsType(source, R.id.clayout_title, "field 'mCLayoutTitle'", ConstraintLayout.class);
    target.mTxtPromotionMessageTitle = Utils.findRequiredViewAsType(source, R.id.txt_promotion_message_title, "field 'mTxtPromotionMessageTitle'", TextView.class);
    target.mTxtDiscountAmount = Utils.findRequiredViewAsType(source, R.id.txt_discount_amount, "field 'mTxtDiscountAmount'", TextView.class);
    target.mTxtGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.txt_goods_discount, "field 'mTxtGoodsDiscount'", TextView.class);
    target.mTxtOrderDiscountName = Utils.findRequiredViewAsType(source, R.id.txt_order_discount_name, "field 'mTxtOrderDiscountName'", TextView.class);
    target.mTxtOrderDiscount = Utils.findRequiredViewAsType(source, R.id.txt_order_discount, "field 'mTxtOrderDiscount'", TextView.class);
    target.mTxtGiftInfoName = Utils.findRequiredViewAsType(source, R.id.txt_gift_info_name, "field 'mTxtGiftInfoName'", TextView.class);
    target.mTxtGiftInfo = Utils.findRequiredViewAsType(source, R.id.txt_gift_info, "field 'mTxtGiftInfo'", TextView.class);
    target.mCLayoutPromotion = Utils.findRequiredViewAsType(source, R.id.clayout_promotion, "field 'mCLayoutPromotion'", ConstraintLayout.class);
    target.mTxtOrderPromotionRule = Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_rule, "field 'mTxtOrderPromotionRule'", TextView.class);
    target.mTxtOrderPromotionDetail = Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_detail, "field 'mTxtOrderPromotionDetail'", TextView.class);
    target.mLLayoutOrderPromotion = Utils.findRequiredViewAsType(source, R.id.llayout_order_promotion, "field 'mLLayoutOrderPromotion'", LinearLayout.class);
    // A second local holds the clickable views from here on; it plays the same role as view above.
    View view1 = Utils.findRequiredView(source, R.id.txt_read_template, "field 'mTxtReadTemplate' and method 'onViewClicked'");
    target.mTxtReadTemplate = Utils.castView(view1, R.id.txt_read_template, "field 'mTxtReadTemplate'", TextView.class);
    this.viewTxtReadTemplate = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view1 = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'mTxtAddGoods' and method 'onViewClicked'");
    target.mTxtAddGoods = Utils.castView(view1, R.id.txt_add_goods, "field 'mTxtAddGoods'", TextView.class);
    this.viewTxtAddGoods = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view1 = Utils.findRequiredView(source, R.id.txt_scan, "field 'mTxtScan' and method 'onViewClicked'");
    target.mTxtScan = Utils.castView(view1, R.id.txt_scan, "field 'mTxtScan'", TextView.class);
    this.viewTxtScan = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // Plain fields again: counts, amounts, both RecyclerViews and the header and divider views.
    target.mLLayoutInit = Utils.findRequiredViewAsType(source, R.id.llayout_init, "field 'mLLayoutInit'", LinearLayout.class);
    target.mTxtGoodsCount = Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'mTxtGoodsCount'", TextView.class);
    target.mTxtGoodsAmountName = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount_name, "field 'mTxtGoodsAmountName'", TextView.class);
    target.mTxtGoodsAmount = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount, "field 'mTxtGoodsAmount'", TextView.class);
    target.mRecPurchase = Utils.findRequiredViewAsType(source, R.id.recycler_purchase, "field 'mRecPurchase'", RecyclerView.class);
    target.mRecSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecSearch'", RecyclerView.class);
    // These three are kept as plain View, so no cast happens and any view type at those ids is
    // accepted.
    target.mLine4 = Utils.findRequiredView(source, R.id.l_4, "field 'mLine4'");
    target.mViewOrderPromotionBottom = Utils.findRequiredView(source, R.id.view_order_promotion_bottom, "field 'mViewOrderPromotionBottom'");
    target.mViewRecyclerHeader = Utils.findRequiredView(source, R.id.view_recycler_header, "field 'mViewRecyclerHeader'");
    // A ConstraintLayout Group lets the activity change the visibility of all views it references
    // at once.
    target.mGroupDeliveryType = Utils.findRequiredViewAsType(source, R.id.group_delivery_type, "field 'mGroupDeliveryType'", Group.class);
    view1 = Utils.findRequiredView(source, R.id.txt_delivery_type, "field 'mTxtDeliveryType' and method 'onViewClicked'");
    target.mTxtDeliveryType = Utils.castView(view1, R.id.txt_delivery_type, "field 'mTxtDeliveryType'", TextView.class);
    this.viewTxtDeliveryType = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // The field is mAddress even though the id is txt_bill_address; the error text names mAddress.
    view1 = Utils.findRequiredView(source, R.id.txt_bill_address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view1, R.id.txt_bill_address, "field 'mAddress'", TextView.class);
    this.viewTxtBillAddress = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // The template name group and its text are bound without listeners.
    target.mGroupTemplateName = Utils.findRequiredViewAsType(source, R.id.group_templateName, "field 'mGroupTemplateName'", Group.class);
    target.mTxtTemplateName = Utils.findRequiredViewAsType(source, R.id.txt_template_name, "field 'mTxtTemplateName'", TextView.class);
    // Only the click is bound for btn_commit; the message names just the method, since no activity
    // field receives this view.
    view1 = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    this.viewBtnCommit = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  /**
   * Steps run in this order: mark the bindings cleared, null the activity's fields, then detach
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseAddActivity purchaseAddActivity = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (purchaseAddActivity == null)
      throw new IllegalStateException ("Bindings already cleared."); 
    // Cleared before the fields so the guard above trips on any later call, even if a step below
    // throws.
    this.target = null;
    // After this, activity code reading any of these fields gets null, so callbacks that outlive
    // the views must expect it.
    purchaseAddActivity.mToolbar = null;
    purchaseAddActivity.mTxtPurchaseMessageTitle = null;
    purchaseAddActivity.mTxtBillDate = null;
    purchaseAddActivity.mTxtBillExecuteDateName = null;
    purchaseAddActivity.mTxtBillExecuteDate = null;
    purchaseAddActivity.mTxtSupply = null;
    purchaseAddActivity.mTxtCategoryType = null;
    purchaseAddActivity.mEdtBillRemark = null;
    purchaseAddActivity.mCLayoutTitle = null;
    purchaseAddActivity.mTxtPromotionMessageTitle = null;
    purchaseAddActivity.mTxtDiscountAmount = null;
    purchaseAddActivity.mTxtGoodsDiscount = null;
    purchaseAddActivity.mTxtOrderDiscountName = null;
    purchaseAddActivity.mTxtOrderDiscount = null;
    purchaseAddActivity.mTxtGiftInfoName = null;
    purchaseAddActivity.mTxtGiftInfo = null;
    purchaseAddActivity.mCLayoutPromotion = null;
    purchaseAddActivity.mTxtOrderPromotionRule = null;
    purchaseAddActivity.mTxtOrderPromotionDetail = null;
    purchaseAddActivity.mLLayoutOrderPromotion = null;
    purchaseAddActivity.mTxtReadTemplate = null;
    purchaseAddActivity.mTxtAddGoods = null;
    purchaseAddActivity.mTxtScan = null;
    purchaseAddActivity.mLLayoutInit = null;
    purchaseAddActivity.mTxtGoodsCount = null;
    purchaseAddActivity.mTxtGoodsAmountName = null;
    purchaseAddActivity.mTxtGoodsAmount = null;
    purchaseAddActivity.mRecPurchase = null;
    purchaseAddActivity.mRecSearch = null;
    purchaseAddActivity.mLine4 = null;
    purchaseAddActivity.mViewOrderPromotionBottom = null;
    purchaseAddActivity.mViewRecyclerHeader = null;
    purchaseAddActivity.mGroupDeliveryType = null;
    purchaseAddActivity.mTxtDeliveryType = null;
    purchaseAddActivity.mAddress = null;
    purchaseAddActivity.mGroupTemplateName = null;
    purchaseAddActivity.mTxtTemplateName = null;
    // Each listener captures target, so setting it to null stops the view from holding the
    // activity; the view reference is then dropped too.
    this.viewTxtBillDate.setOnClickListener(null);
    this.viewTxtBillDate = null;
    this.viewTxtBillExecuteDate.setOnClickListener(null);
    this.viewTxtBillExecuteDate = null;
    this.viewTxtSupply.setOnClickListener(null);
    this.viewTxtSupply = null;
    this.viewTxtCategoryType.setOnClickListener(null);
    this.viewTxtCategoryType = null;
    this.viewTxtReadTemplate.setOnClickListener(null);
    this.viewTxtReadTemplate = null;
    this.viewTxtAddGoods.setOnClickListener(null);
    this.viewTxtAddGoods = null;
    this.viewTxtScan.setOnClickListener(null);
    this.viewTxtScan = null;
    this.viewTxtDeliveryType.setOnClickListener(null);
    this.viewTxtDeliveryType = null;
    this.viewTxtBillAddress.setOnClickListener(null);
    this.viewTxtBillAddress = null;
    // btn_commit is cleared through this field alone, as it has no activity field to null.
    this.viewBtnCommit.setOnClickListener(null);
    this.viewBtnCommit = null;
  }
}
