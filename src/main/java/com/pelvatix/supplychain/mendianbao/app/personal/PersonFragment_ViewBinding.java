/*
 * Looks up the personal page's views under the given root, stores them in PersonFragment's fields,
 * and gives twelve of them click listeners that all call target.onViewClicked. The binding keeps
 * the target and each clickable view in its own fields so that unbind can later null the
 * fragment's fields and take the listeners off those views. The constructor runs first and unbind
 * may follow at most once; after it the fragment's view fields are null. Field names and layout
 * ids do not always match, so the ids given here are what decides which view a field holds.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

/**
 * Binds the personal page's views from fragment_person and routes its entries (avatar, store,
 * orders, recharge, help, balance detail, all actions, frozen, store account, pay records, service,
 * SAP) to onViewClicked.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as bindings already cleared.
   */
  private PersonFragment target;
  /**
   * Each of these twelve fields holds one clickable view only so unbind can remove its listener;
   * txt_mq's field is the binding's only reference to that view.
   */
  private View viewIconPerson;
  private View viewBtnStore;
  private View viewTxtAllOrder;
  private View viewTxtRecharge;
  private View viewTxtHelp;
  private View viewTvPersonBalanceDetail;
  private View viewAllAction;
  private View viewClFrozen;
  private View viewTxtStoreAccount;
  private View viewPayRecordsRl;
  private View viewTxtMq;
  private View viewTxtSap;

  /**
   * Must run on the UI thread with the inflated layout as source; a missing id or a view of
   * another class makes the lookup throw, naming the field or method given in the quoted text.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is found once, then cast, so the same instance fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_person_balance_detail, "field 'mTxtPersonBalanceDetail' and method 'onViewClicked'");
    target.mTxtPersonBalanceDetail = Utils.castView(view, R.id.tv_person_balance_detail, "field 'mTxtPersonBalanceDetail'", RightTextView.class);
    viewTvPersonBalanceDetail = view;
    // This listener type ignores a second click that arrives before the main thread re-enables
    // clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All entries share onViewClicked, which must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // mTxtMq holds the txt_help view, and its listener is kept as viewTxtHelp; the txt_mq view
    // further down fills no field.
    view = Utils.findRequiredView(source, R.id.txt_help, "field 'mTxtMq' and method 'onViewClicked'");
    target.mTxtMq = Utils.castView(view, R.id.txt_help, "field 'mTxtMq'", TextView.class);
    viewTxtHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the unchecked-status entry is a RelativeLayout, not a TextView as in the order-only
    // layout, so the field's declared type has to agree with this class.
    target.mBtnStatusUncheck = Utils.findRequiredViewAsType(source, R.id.btn_status_uncheck, "field 'mBtnStatusUncheck'", RelativeLayout.class);
    target.mTxtNumUncheck = Utils.findRequiredViewAsType(source, R.id.txt_num_uncheck, "field 'mTxtNumUncheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'mBtnStore' and method 'onViewClicked'");
    target.mBtnStore = Utils.castView(view, R.id.btn_store, "field 'mBtnStore'", TextView.class);
    viewBtnStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store_account, "field 'mTxtStoreAccount' and method 'onViewClicked'");
    target.mTxtStoreAccount = Utils.castView(view, R.id.txt_store_account, "field 'mTxtStoreAccount'", TextView.class);
    viewTxtStoreAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtChild = Utils.findRequiredViewAsType(source, R.id.txt_child, "field 'mTxtChild'", TextView.class);
    target.mTxtPersonName = Utils.findRequiredViewAsType(source, R.id.txt_person_name, "field 'mTxtPersonName'", TextView.class);
    // Avatar: bound both as a field and as a click entry.
    view = Utils.findRequiredView(source, R.id.icon_person, "field 'mIconPerson' and method 'onViewClicked'");
    target.mIconPerson = Utils.castView(view, R.id.icon_person, "field 'mIconPerson'", CircleImageView.class);
    viewIconPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlayoutStatus = Utils.findRequiredViewAsType(source, R.id.llayout_status, "field 'mLlayoutStatus'", LinearLayout.class);
    target.mBtnStatusChecked = Utils.findRequiredViewAsType(source, R.id.btn_status_checked, "field 'mBtnStatusChecked'", TextView.class);
    target.mBtnStatusSubmit = Utils.findRequiredViewAsType(source, R.id.btn_status_submit, "field 'mBtnStatusSubmit'", TextView.class);
    target.mBtnStatusExamine = Utils.findRequiredViewAsType(source, R.id.btn_status_examine, "field 'mBtnStatusExamine'", TextView.class);
    target.mBtnStatusReceive = Utils.findRequiredViewAsType(source, R.id.btn_status_receive, "field 'mBtnStatusReceive'", TextView.class);
    target.mBtnStatusJiedan = Utils.findRequiredViewAsType(source, R.id.btn_status_jiedan, "field 'mBtnStatusJiedan'", TextView.class);
    target.mBtnStatusFahuo = Utils.findRequiredViewAsType(source, R.id.btn_status_fahuo, "field 'mBtnStatusFahuo'", TextView.class);
    target.mBtnStatusYanhuo = Utils.findRequiredViewAsType(source, R.id.btn_status_yanhuo, "field 'mBtnStatusYanhuo'", TextView.class);
    // The order entry shows data through mTxtAllOrder and also opens the orders on click.
    view = Utils.findRequiredView(source, R.id.txt_all_order, "field 'mTxtAllOrder' and method 'onViewClicked'");
    target.mTxtAllOrder = Utils.castView(view, R.id.txt_all_order, "field 'mTxtAllOrder'", TextView.class);
    viewTxtAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRlayoutOrder is a RelativeLayout in this layout, a ConstraintLayout in the order-only one.
    target.mRlayoutOrder = Utils.findRequiredViewAsType(source, R.id.rlayout_order, "field 'mRlayoutOrder'", RelativeLayout.class);
    // all_action is held in mTxtAllAction.
    view = Utils.findRequiredView(source, R.id.all_action, "field 'mTxtAllAction' and method 'onViewClicked'");
    target.mTxtAllAction = Utils.castView(view, R.id.all_action, "field 'mTxtAllAction'", TextView.class);
    viewAllAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'mRlAccount'", ConstraintLayout.class);
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
    // The balance text sits under txt_person_account_balance in this layout.
    target.mTxtPersonAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_person_account_balance, "field 'mTxtPersonAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'mTxtRecharge' and method 'onViewClicked'");
    target.mTxtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'mTxtRecharge'", TextView.class);
    viewTxtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTxtPersonBalance reads from txt_balance here, not tv_person_balance as in the order-only
    // layout.
    target.mTxtPersonBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTxtPersonBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_frozen, "field 'mClFrozen' and method 'onViewClicked'");
    // Cast only to ViewGroup, so any container may carry cl_frozen.
    target.mClFrozen = Utils.castView(view, R.id.cl_frozen, "field 'mClFrozen'", ViewGroup.class);
    viewClFrozen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtAccountFrozen = Utils.findRequiredViewAsType(source, R.id.txt_account_frozen, "field 'mTxtAccountFrozen'", TextView.class);
    target.mTxtAccountCredit = Utils.findRequiredViewAsType(source, R.id.txt_account_credit, "field 'mTxtAccountCredit'", TextView.class);
    target.mClGift = Utils.findRequiredViewAsType(source, R.id.cl_gift, "field 'mClGift'", ViewGroup.class);
    target.mTxtAccountGiftTip = Utils.findRequiredViewAsType(source, R.id.txt_account_gift_tip, "field 'mTxtAccountGiftTip'", TextView.class);
    target.mTxtAccountGift = Utils.findRequiredViewAsType(source, R.id.txt_account_gift, "field 'mTxtAccountGift'", TextView.class);
    // Pay records: a TextView that is also a click entry.
    view = Utils.findRequiredView(source, R.id.payRecordsRl, "field 'payRecordsRl' and method 'onViewClicked'");
    target.payRecordsRl = Utils.castView(view, R.id.payRecordsRl, "field 'payRecordsRl'", TextView.class);
    viewPayRecordsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtSap has no m prefix in the fragment, unlike its other fields.
    view = Utils.findRequiredView(source, R.id.txt_sap, "field 'txtSap' and method 'onViewClicked'");
    target.txtSap = Utils.castView(view, R.id.txt_sap, "field 'txtSap'", TextView.class);
    viewTxtSap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the list itself is bound; clicks inside its rows get no listener here.
    target.mRvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'mRvSaleAccount'", RecyclerView.class);
    // Bound for the click only: txt_mq fills no field.
    view = Utils.findRequiredView(source, R.id.txt_mq, "method 'onViewClicked'");
    viewTxtMq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and cleared first, so a second unbind throws at the check below.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the fragment's hold on the old view tree; fragment code must not
    // touch them after unbind.
    target.mToolbar = null;
    target.mTxtPersonBalanceDetail = null;
    target.mTxtMq = null;
    target.mBtnStatusUncheck = null;
    target.mTxtNumUncheck = null;
    target.mBtnStore = null;
    target.mTxtStoreAccount = null;
    target.mTxtChild = null;
    target.mTxtPersonName = null;
    target.mIconPerson = null;
    target.mLlayoutStatus = null;
    target.mBtnStatusChecked = null;
    target.mBtnStatusSubmit = null;
    target.mBtnStatusExamine = null;
    target.mBtnStatusReceive = null;
    target.mBtnStatusJiedan = null;
    target.mBtnStatusFahuo = null;
    target.mBtnStatusYanhuo = null;
    target.mTxtAllOrder = null;
    target.mRlayoutOrder = null;
    target.mTxtAllAction = null;
    target.mRlAccount = null;
    target.mTxtAccount = null;
    target.mTxtPersonAccountBalance = null;
    target.mTxtRecharge = null;
    target.mTxtPersonBalance = null;
    target.mClFrozen = null;
    target.mTxtAccountFrozen = null;
    target.mTxtAccountCredit = null;
    target.mClGift = null;
    target.mTxtAccountGiftTip = null;
    target.mTxtAccountGift = null;
    target.payRecordsRl = null;
    target.txtSap = null;
    target.mRvSaleAccount = null;

    // The listeners capture target, so each is removed; all twelve views were set in the
    // constructor, so none is null here.
    viewIconPerson.setOnClickListener(null);
    viewIconPerson = null;
    viewBtnStore.setOnClickListener(null);
    viewBtnStore = null;
    viewTxtAllOrder.setOnClickListener(null);
    viewTxtAllOrder = null;
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;
    viewTxtHelp.setOnClickListener(null);
    viewTxtHelp = null;
    viewTvPersonBalanceDetail.setOnClickListener(null);
    viewTvPersonBalanceDetail = null;
    viewAllAction.setOnClickListener(null);
    viewAllAction = null;
    viewClFrozen.setOnClickListener(null);
    viewClFrozen = null;
    viewTxtStoreAccount.setOnClickListener(null);
    viewTxtStoreAccount = null;
    viewPayRecordsRl.setOnClickListener(null);
    viewPayRecordsRl = null;
    viewTxtMq.setOnClickListener(null);
    viewTxtMq = null;
    viewTxtSap.setOnClickListener(null);
    viewTxtSap = null;
  }
}
