/*
 * Binds the views of the purchase-detail layout to fields of PurchaseDetailActivity and routes
 * clicks on its buttons to onViewClicked, then undoes both in unbind. The constructor looks up
 * each id in the given root view, casts it to the field's type and, for each of the eleven
 * clickable views, keeps its own reference and attaches a debouncing listener. The binding owns
 * these view references until unbind runs; unbind may run only once and must follow construction.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
	 */
	private PurchaseDetailActivity target;
	/**
	 * The following eleven fields hold the clickable views so that unbind can detach their
	 * listeners even after the activity's fields are nulled.
	 */
	private View btnReverseView;
	private View btnDeleteView;
	private View btnAgainView;
	private View btnRejectView;
	private View btnPayView;
	private View btnEditView;
	private View btnCommitView;
	private View btnStopAuditView;
	private View btnExamineView;
	private View btnCancelPayView;
	private View updateView;

	/**
	 * Uses the window's decor view as the root, so every id below must exist in the activity's own
	 * content.
	 */
	@UiThread
	public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Any id missing from source makes Utils.findRequiredView throw IllegalStateException carrying
	 * the quoted field or method description; a view of the wrong class makes Utils.castView throw
	 * likewise. Either way construction stops partway, with some fields already assigned.
	 */
	@UiThread
	public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
		this.target = target;
		// Each clickable view is looked up first as a plain View, then cast to the field type, so
		// the same instance both fills the field and receives the listener.
		View view = Utils.findRequiredView(source, R.id.btn_reverse, "field 'mBtnReverse' and method 'onViewClicked'");
		target.mBtnReverse = Utils.castView(view, R.id.btn_reverse, "field 'mBtnReverse'", RightTextView.class);
		this.btnReverseView = view;
		// DebouncingOnClickListener drops a click that follows another too quickly, so a double
		// tap cannot run the same bill action twice. All eleven listeners call the single
		// onViewClicked, which has to tell the buttons apart by the passed view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view2 = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
		target.mBtnDelete = Utils.castView(view2, R.id.btn_delete, "field 'mBtnDelete'", RightTextView.class);
		this.btnDeleteView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view3 = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onViewClicked'");
		target.mBtnAgain = Utils.castView(view3, R.id.btn_again, "field 'mBtnAgain'", RightTextView.class);
		this.btnAgainView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view4 = Utils.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'onViewClicked'");
		target.mBtnReject = Utils.castView(view4, R.id.btn_reject, "field 'mBtnReject'", RightTextView.class);
		this.btnRejectView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view5 = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
		target.mBtnPay = Utils.castView(view5, R.id.btn_pay, "field 'mBtnPay'", RightTextView.class);
		this.btnPayView = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Edit, commit and stop-audit are plain TextView fields, while the other action buttons
		// are cast to RightTextView; a layout change must keep these classes.
		View view6 = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
		target.mBtnEdit = Utils.castView(view6, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
		this.btnEditView = view6;
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view7 = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
		target.mBtnCommit = Utils.castView(view7, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
		this.btnCommitView = view7;
		view7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view8 = Utils.findRequiredView(source, R.id.btn_stop_audit, "field 'mBtnStopAudit' and method 'onViewClicked'");
		target.mBtnStopAudit = Utils.castView(view8, R.id.btn_stop_audit, "field 'mBtnStopAudit'", TextView.class);
		this.btnStopAuditView = view8;
		view8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view9 = Utils.findRequiredView(source, R.id.btn_examine, "field 'mBtnExamine' and method 'onViewClicked'");
		target.mBtnExamine = Utils.castView(view9, R.id.btn_examine, "field 'mBtnExamine'", RightTextView.class);
		this.btnExamineView = view9;
		view9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views without click handling are found and cast in one step, and the binding keeps no
		// reference of its own to them.
		target.mLLayoutRemark = Utils.findRequiredViewAsType(source, R.id.llayout_remark, "field 'mLLayoutRemark'", LinearLayout.class);
		target.mTxtBillRemark = Utils.findRequiredViewAsType(source, R.id.txt_billRemark, "field 'mTxtBillRemark'", TextView.class);
		target.mTxtBillReason = Utils.findRequiredViewAsType(source, R.id.txt_bill_reason, "field 'mTxtBillReason'", TextView.class);
		target.mLLayoutReason = Utils.findRequiredViewAsType(source, R.id.llayout_reason, "field 'mLLayoutReason'", LinearLayout.class);
		target.mTxtDiscountAmount = Utils.findRequiredViewAsType(source, R.id.txt_discount_amount, "field 'mTxtDiscountAmount'", TextView.class);
		target.mTxtGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.txt_goods_discount, "field 'mTxtGoodsDiscount'", TextView.class);
		target.mTxtOrderDiscount = Utils.findRequiredViewAsType(source, R.id.txt_order_discount, "field 'mTxtOrderDiscount'", TextView.class);
		target.mTxtGiftInfoName = Utils.findRequiredViewAsType(source, R.id.txt_gift_info_name, "field 'mTxtGiftInfoName'", TextView.class);
		target.mTxtGiftInfo = Utils.findRequiredViewAsType(source, R.id.txt_gift_info, "field 'mTxtGiftInfo'", TextView.class);
		target.mTxtOrderPromotionRule = Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_rule, "field 'mTxtOrderPromotionRule'", TextView.class);
		target.mTxtOrderPromotionDetail = Utils.findRequiredViewAsType(source, R.id.txt_order_promotion_detail, "field 'mTxtOrderPromotionDetail'", TextView.class);
		target.mLLayoutOrderPromotion = Utils.findRequiredViewAsType(source, R.id.llayout_order_promotion, "field 'mLLayoutOrderPromotion'", LinearLayout.class);
		target.mRecPurchase = Utils.findRequiredViewAsType(source, R.id.recycler_purchase, "field 'mRecPurchase'", RecyclerView.class);
		// These three fields are typed as plain View, so no cast is done and any view class with
		// the id is accepted.
		target.mLine4 = Utils.findRequiredView(source, R.id.l_4, "field 'mLine4'");
		target.mViewOrderPromotionBottom = Utils.findRequiredView(source, R.id.view_order_promotion_bottom, "field 'mViewOrderPromotionBottom'");
		target.mViewRecyclerHeader = Utils.findRequiredView(source, R.id.view_recycler_header_promo, "field 'mViewRecyclerHeader'");
		target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", ConstraintLayout.class);
		target.mTxtName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mTxtName'", TextView.class);
		target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mTxtPhone'", TextView.class);
		target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mTxtInfo'", TextView.class);
		// The cancel-pay button is bound after the address views; the order has no effect on
		// behavior beyond which missing id is reported first.
		View view10 = Utils.findRequiredView(source, R.id.btn_cancel_pay, "field 'mBtnCancelPay' and method 'onViewClicked'");
		target.mBtnCancelPay = Utils.castView(view10, R.id.btn_cancel_pay, "field 'mBtnCancelPay'", RightTextView.class);
		this.btnCancelPayView = view10;
		view10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// rtxt_update gets a click listener but no activity field, so updateView is the only
		// reference to it.
		View view11 = Utils.findRequiredView(source, R.id.rtxt_update, "method 'onViewClicked'");
		this.updateView = view11;
		view11.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Order matters: target is cleared first so a repeat call throws, then the activity's view
	 * fields are nulled, then each stored view loses its listener. The anonymous listeners capture
	 * target, so leaving them attached would keep the activity reachable from its views.
	 */
	@Override
	@CallSuper
	public void unbind() {
		PurchaseDetailActivity target = this.target;
		// A second unbind, or one after the fields were already released, fails here instead of
		// hitting null views below.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mBtnReverse = null;
		target.mBtnDelete = null;
		target.mBtnAgain = null;
		target.mBtnReject = null;
		target.mBtnPay = null;
		target.mBtnEdit = null;
		target.mBtnCommit = null;
		target.mBtnStopAudit = null;
		target.mBtnExamine = null;
		target.mLLayoutRemark = null;
		target.mTxtBillRemark = null;
		target.mTxtBillReason = null;
		target.mLLayoutReason = null;
		target.mTxtDiscountAmount = null;
		target.mTxtGoodsDiscount = null;
		target.mTxtOrderDiscount = null;
		target.mTxtGiftInfoName = null;
		target.mTxtGiftInfo = null;
		target.mTxtOrderPromotionRule = null;
		target.mTxtOrderPromotionDetail = null;
		target.mLLayoutOrderPromotion = null;
		target.mRecPurchase = null;
		target.mLine4 = null;
		target.mViewOrderPromotionBottom = null;
		target.mViewRecyclerHeader = null;
		target.mLayoutAddress = null;
		target.mTxtName = null;
		target.mTxtPhone = null;
		target.mTxtInfo = null;
		target.mBtnCancelPay = null;
		// The stored view fields are dereferenced without checks; this relies on the constructor
		// having completed.
		this.btnReverseView.setOnClickListener(null);
		this.btnReverseView = null;
		this.btnDeleteView.setOnClickListener(null);
		this.btnDeleteView = null;
		this.btnAgainView.setOnClickListener(null);
		this.btnAgainView = null;
		this.btnRejectView.setOnClickListener(null);
		this.btnRejectView = null;
		this.btnPayView.setOnClickListener(null);
		this.btnPayView = null;
		this.btnEditView.setOnClickListener(null);
		this.btnEditView = null;
		this.btnCommitView.setOnClickListener(null);
		this.btnCommitView = null;
		this.btnStopAuditView.setOnClickListener(null);
		this.btnStopAuditView = null;
		this.btnExamineView.setOnClickListener(null);
		this.btnExamineView = null;
		this.btnCancelPayView.setOnClickListener(null);
		this.btnCancelPayView = null;
		this.updateView.setOnClickListener(null);
		this.updateView = null;
	}
}
