/*
 * Binds the purchase-edit screen's views and click handlers to PurchaseEditActivity with
 * ButterKnife helpers. The constructor looks up each view by resource id in a source view, stores
 * it in the activity's fields, and gives eight clickable views a debouncing listener that calls
 * the activity's single onViewClicked handler. Those eight views are also kept here so unbind can
 * detach their listeners; unbind then clears every activity field the constructor set and refuses
 * a second call.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

public class PurchaseEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PurchaseEditActivity target;
    /**
     * Clickable views held so unbind can remove their listeners; the activity has its own fields
     * for all of them except the commit button, which it has none for.
     */
    private View viewBillExecuteDate;
    private View viewSupply;
    private View viewCategoryType;
    private View viewReadTemplate;
    private View viewAddGoods;
    private View viewScan;
    private View viewBillAddress;
    private View viewCommit;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below throw.
     */
    @UiThread
    public PurchaseEditActivity_ViewBinding(PurchaseEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw if
     * the id is absent from source or the view has another type; the quoted field text only names
     * the binding in that error.
     */
    @UiThread
    public PurchaseEditActivity_ViewBinding(final PurchaseEditActivity target, View source) {
        this.target = target;
        View view;
        // Views that need no listener are fetched and cast in one step with
        // findRequiredViewAsType.
        target.mToolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTxtPurchaseMessageTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_purchase_message_title, "field 'mTxtPurchaseMessageTitle'", TextView.class);
        target.mTxtBillDate = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_bill_date, "field 'mTxtBillDate'", TextView.class);
        target.mTxtBillExecuteDateName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_bill_execute_date_name, "field 'mTxtBillExecuteDateName'", TextView.class);
        // Clickable views are fetched once as a plain View, cast for the field, and reused for the
        // listener and for unbind, so field, listener and stored reference all point at one
        // object.
        view = Utils.findRequiredView(source, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate' and method 'onViewClicked'");
        target.mTxtBillExecuteDate = (TextView) Utils.castView(view, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate'", TextView.class);
        this.viewBillExecuteDate = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call this same method, so onViewClicked can tell execute
                // date, supply, category type and the rest apart only from the view it is given,
                // for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_supply, "field 'mTxtSupply' and method 'onViewClicked'");
        target.mTxtSupply = (TextView) Utils.castView(view, R.id.txt_supply, "field 'mTxtSupply'", TextView.class);
        viewSupply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_category_type, "field 'mTxtCategoryType' and method 'onViewClicked'");
        target.mTxtCategoryType = (TextView) Utils.castView(view, R.id.txt_category_type, "field 'mTxtCategoryType'", TextView.class);
        viewCategoryType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtBillRemark = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_bill_remark, "field 'mEdtBillRemark'", EditText.class);
        target.mCLayoutTitle = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.clayout_title, "field 'mCLayoutTitle'", ConstraintLayout.class);
        target.mTxtDiscountAmount = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_discount_amount, "field 'mTxtDiscountAmount'", TextView.class);
        target.mTxtGoodsDiscount = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_goods_discount, "field 'mTxtGoodsDiscount'", TextView.class);
        target.mTxtOrderDiscountName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_order_discount_name, "field 'mTxtOrderDiscountName'", TextView.class);
        target.mTxtOrderDiscount = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_order_discount, "field 'mTxtOrderDiscount'", TextView.class);
        target.mTxtGiftInfoName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_gift_info_name, "field 'mTxtGiftInfoName'", TextView.class);
        target.mTxtGiftInfo = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_gift_info, "field 'mTxtGiftInfo'", TextView.class);
        target.mTxtOrderPromotionRule = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_rule, "field 'mTxtOrderPromotionRule'", TextView.class);
        target.mTxtOrderPromotionDetail = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_detail, "field 'mTxtOrderPromotionDetail'", TextView.class);
        target.mLLayoutOrderPromotion = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llayout_order_promotion, "field 'mLLayoutOrderPromotion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_read_template, "field 'mTxtReadTemplate' and method 'onViewClicked'");
        target.mTxtReadTemplate = (TextView) Utils.castView(view, R.id.txt_read_template, "field 'mTxtReadTemplate'", TextView.class);
        viewReadTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'mTxtAddGoods' and method 'onViewClicked'");
        target.mTxtAddGoods = (TextView) Utils.castView(view, R.id.txt_add_goods, "field 'mTxtAddGoods'", TextView.class);
        viewAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_scan, "field 'mTxtScan' and method 'onViewClicked'");
        target.mTxtScan = (TextView) Utils.castView(view, R.id.txt_scan, "field 'mTxtScan'", TextView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLLayoutInit = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llayout_init, "field 'mLLayoutInit'", LinearLayout.class);
        target.mTxtGoodsCount = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'mTxtGoodsCount'", TextView.class);
        target.mTxtGoodsAmountName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_goods_amount_name, "field 'mTxtGoodsAmountName'", TextView.class);
        target.mTxtGoodsAmount = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_goods_amount, "field 'mTxtGoodsAmount'", TextView.class);
        target.mRecPurchase = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_purchase, "field 'mRecPurchase'", RecyclerView.class);
        // Divider and spacer views such as l_4 need no cast, so they are bound with
        // findRequiredView and kept as plain View.
        target.mLine4 = Utils.findRequiredView(source, R.id.l_4, "field 'mLine4'");
        target.mViewOrderPromotionBottom = Utils.findRequiredView(source, R.id.view_order_promotion_bottom, "field 'mViewOrderPromotionBottom'");
        target.mViewRecyclerHeader = Utils.findRequiredView(source, R.id.view_recycler_header, "field 'mViewRecyclerHeader'");
        target.mRecSearch = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecSearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_bill_address, "field 'mBillAddress' and method 'onViewClicked'");
        target.mBillAddress = (TextView) Utils.castView(view, R.id.txt_bill_address, "field 'mBillAddress'", TextView.class);
        viewBillAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTxtAddressName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_bill_address_name, "field 'mTxtAddressName'", TextView.class);
        // Binding is by id, not field name: this field takes the view with id l_6.
        target.mDivideAddress = Utils.findRequiredView(source, R.id.l_6, "field 'mDivideAddress'");
        // The commit button is looked up only for its click listener; the activity gets no field
        // for it, so the reference lives only in viewCommit.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        this.viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseEditActivity target = this.target;
        // A null target marks bindings already released, so a second unbind throws here instead of
        // dereferencing the cleared view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even if a later step throws, this binding already counts
        // as released.
        this.target = null;
        // Nulls each activity field the constructor set, so the activity stops referencing these
        // views after unbind.
        target.mToolbar = null;
        target.mTxtPurchaseMessageTitle = null;
        target.mTxtBillDate = null;
        target.mTxtBillExecuteDateName = null;
        target.mTxtBillExecuteDate = null;
        target.mTxtSupply = null;
        target.mTxtCategoryType = null;
        target.mEdtBillRemark = null;
        target.mCLayoutTitle = null;
        target.mTxtDiscountAmount = null;
        target.mTxtGoodsDiscount = null;
        target.mTxtOrderDiscountName = null;
        target.mTxtOrderDiscount = null;
        target.mTxtGiftInfoName = null;
        target.mTxtGiftInfo = null;
        target.mTxtOrderPromotionRule = null;
        target.mTxtOrderPromotionDetail = null;
        target.mLLayoutOrderPromotion = null;
        target.mTxtReadTemplate = null;
        target.mTxtAddGoods = null;
        target.mTxtScan = null;
        target.mLLayoutInit = null;
        target.mTxtGoodsCount = null;
        target.mTxtGoodsAmountName = null;
        target.mTxtGoodsAmount = null;
        target.mRecPurchase = null;
        target.mLine4 = null;
        target.mViewOrderPromotionBottom = null;
        target.mViewRecyclerHeader = null;
        target.mRecSearch = null;
        target.mBillAddress = null;
        target.mTxtAddressName = null;
        target.mDivideAddress = null;
        // Each listener is removed before its reference is dropped, because the listeners capture
        // the activity and would otherwise keep it reachable from the views.
        this.viewBillExecuteDate.setOnClickListener(null);
        this.viewBillExecuteDate = null;
        this.viewSupply.setOnClickListener(null);
        this.viewSupply = null;
        this.viewCategoryType.setOnClickListener(null);
        this.viewCategoryType = null;
        this.viewReadTemplate.setOnClickListener(null);
        this.viewReadTemplate = null;
        this.viewAddGoods.setOnClickListener(null);
        this.viewAddGoods = null;
        this.viewScan.setOnClickListener(null);
        this.viewScan = null;
        this.viewBillAddress.setOnClickListener(null);
        this.viewBillAddress = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
    }
}
