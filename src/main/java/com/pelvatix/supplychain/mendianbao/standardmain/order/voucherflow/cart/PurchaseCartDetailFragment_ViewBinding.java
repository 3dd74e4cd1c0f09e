/*
 * Connects the purchase cart detail fragment's layout to its fields and its click handler through
 * ButterKnife. The constructor finds each required view in the source layout and assigns it to the
 * matching field on the target fragment. Eight of those views get a debouncing listener that
 * forwards the clicked view to the fragment's single onViewClicked, so that method has to tell
 * them apart by the view it receives. The clickable views are also kept in this object so unbind
 * can detach their listeners. unbind may run once, and it leaves the fragment's bound fields null.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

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

import com.pelvatix.supplychain.mendianbao.R;

public class PurchaseCartDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, and a second unbind call
     * detects that and fails.
     */
    private PurchaseCartDetailFragment target;

    /**
     * Clickable views kept here only so unbind can remove their listeners. The left, clear and
     * commit views have no matching field on the fragment, so this is the only reference to them.
     */
    private View viewBillDate;
    private View viewBillExecuteDate;
    private View viewCategoryType;
    private View viewDeliveryType;
    private View viewBillAddress;
    private View viewLeft;
    private View viewCommit;
    private View viewClear;

    /**
     * Must run on the UI thread with the fragment's inflated layout as source. findRequiredView
     * throws when an id is missing and quotes the description string in the error. A layout that
     * drops any of these ids therefore fails here, not later on a null field.
     */
    @UiThread
    public PurchaseCartDetailFragment_ViewBinding(final PurchaseCartDetailFragment target, View source) {
        this.target = target;

        // Views without click handling are looked up and cast in one step. The class argument is
        // the type the field expects.
        target.mTxtPurchaseMessageTitle = Utils.findRequiredViewAsType(source, R.id.txt_purchase_message_title, "field 'mTxtPurchaseMessageTitle'", TextView.class);
        View view;
        // A view that is both a field and clickable is looked up once as a plain View and then
        // cast to TextView, so the field and the listener share the same object.
        view = Utils.findRequiredView(source, R.id.txt_bill_date, "field 'mTxtBillDate' and method 'onViewClicked'");
        target.mTxtBillDate = Utils.castView(view, R.id.txt_bill_date, "field 'mTxtBillDate'", TextView.class);
        viewBillDate = view;
        // ButterKnife's debouncing listener ignores further clicks until it resets on the main
        // thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to this same method with the clicked view, so
                // adding another clickable id needs a matching branch in the fragment.
                target.onViewClicked(v);
            }
        });
        target.mTxtBillExecuteDateName = Utils.findRequiredViewAsType(source, R.id.txt_bill_execute_date_name, "field 'mTxtBillExecuteDateName'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate' and method 'onViewClicked'");
        target.mTxtBillExecuteDate = Utils.castView(view2, R.id.txt_bill_execute_date, "field 'mTxtBillExecuteDate'", TextView.class);
        viewBillExecuteDate = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtSupply = Utils.findRequiredViewAsType(source, R.id.txt_supply, "field 'mTxtSupply'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.txt_category_type, "field 'mTxtCategoryType' and method 'onViewClicked'");
        target.mTxtCategoryType = Utils.castView(view3, R.id.txt_category_type, "field 'mTxtCategoryType'", TextView.class);
        viewCategoryType = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        target.mTxtGoodsCount = Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'mTxtGoodsCount'", TextView.class);
        target.mTxtGoodsAmountName = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount_name, "field 'mTxtGoodsAmountName'", TextView.class);
        target.mTxtGoodsAmount = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount, "field 'mTxtGoodsAmount'", TextView.class);
        target.mRecPurchase = Utils.findRequiredViewAsType(source, R.id.recycler_purchase, "field 'mRecPurchase'", RecyclerView.class);
        // These three fields are typed as plain View, so no cast is needed.
        target.mLine4 = Utils.findRequiredView(source, R.id.l_4, "field 'mLine4'");
        target.mViewOrderPromotionBottom = Utils.findRequiredView(source, R.id.view_order_promotion_bottom, "field 'mViewOrderPromotionBottom'");
        target.mViewRecyclerHeader = Utils.findRequiredView(source, R.id.view_recycler_header, "field 'mViewRecyclerHeader'");
        // A ConstraintLayout Group shows or hides all the views it references at once, which lets
        // the fragment toggle a whole row through one field.
        target.mGroupDeliveryType = Utils.findRequiredViewAsType(source, R.id.group_delivery_type, "field 'mGroupDeliveryType'", Group.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.txt_delivery_type, "field 'mTxtDeliveryType' and method 'onViewClicked'");
        target.mTxtDeliveryType = Utils.castView(view4, R.id.txt_delivery_type, "field 'mTxtDeliveryType'", TextView.class);
        viewDeliveryType = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        // The address text is bound to mAddress. The description string names that field and the
        // handler, and it is the text the error shows if txt_bill_address is missing.
        view5 = Utils.findRequiredView(source, R.id.txt_bill_address, "field 'mAddress' and method 'onViewClicked'");
        target.mAddress = Utils.castView(view5, R.id.txt_bill_address, "field 'mAddress'", TextView.class);
        viewBillAddress = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAddressName = Utils.findRequiredViewAsType(source, R.id.txt_bill_address_name, "field 'mAddressName'", TextView.class);
        target.mGroupTemplateName = Utils.findRequiredViewAsType(source, R.id.group_templateName, "field 'mGroupTemplateName'", Group.class);
        target.mTxtTemplateName = Utils.findRequiredViewAsType(source, R.id.txt_template_name, "field 'mTxtTemplateName'", TextView.class);
        View view6;
        // From here on, views get click handling only. No fragment field is set for them.
        view6 = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        viewLeft = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7;
        view7 = Utils.findRequiredView(source, R.id.txt_clear, "method 'onViewClicked'");
        viewClear = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8;
        view8 = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewCommit = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Fails with IllegalStateException on a repeat call, because the first call clears target.
     * Nulling the fields lets the fragment release a view hierarchy that has been torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseCartDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target marks this binding as used up. The local copy is still used below to
        // null the fragment's fields.
        this.target = null;

        // Only the fields assigned in the constructor are reset. The fragment must not read them
        // after this until a new binding is made.
        target.mTxtPurchaseMessageTitle = null;
        target.mTxtBillDate = null;
        target.mTxtBillExecuteDateName = null;
        target.mTxtBillExecuteDate = null;
        target.mTxtSupply = null;
        target.mTxtCategoryType = null;
        target.mEdtBillRemark = null;
        target.mCLayoutTitle = null;
        target.mTxtPromotionMessageTitle = null;
        target.mTxtDiscountAmount = null;
        target.mTxtGoodsDiscount = null;
        target.mTxtOrderDiscountName = null;
        target.mTxtOrderDiscount = null;
        target.mTxtGiftInfoName = null;
        target.mTxtGiftInfo = null;
        target.mCLayoutPromotion = null;
        target.mTxtOrderPromotionRule = null;
        target.mTxtOrderPromotionDetail = null;
        target.mLLayoutOrderPromotion = null;
        target.mTxtGoodsCount = null;
        target.mTxtGoodsAmountName = null;
        target.mTxtGoodsAmount = null;
        target.mRecPurchase = null;
        target.mLine4 = null;
        target.mViewOrderPromotionBottom = null;
        target.mViewRecyclerHeader = null;
        target.mGroupDeliveryType = null;
        target.mTxtDeliveryType = null;
        target.mAddress = null;
        target.mAddressName = null;
        target.mGroupTemplateName = null;
        target.mTxtTemplateName = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture the fragment.
        viewBillDate.setOnClickListener(null);
        viewBillDate = null;
        viewBillExecuteDate.setOnClickListener(null);
        viewBillExecuteDate = null;
        viewCategoryType.setOnClickListener(null);
        viewCategoryType = null;
        viewDeliveryType.setOnClickListener(null);
        viewDeliveryType = null;
        viewBillAddress.setOnClickListener(null);
        viewBillAddress = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
