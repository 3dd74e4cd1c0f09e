/*
 * Looks up the views of the order-only personal layout under the given root, stores them in
 * DhPersonFragment's fields, and gives seven of them click listeners that all call
 * target.onViewClicked. The binding keeps the target and each clickable view in fields of its own,
 * because unbind needs both later: it nulls the fragment's fields and takes the listeners off
 * those views. The constructor runs first and unbind may follow at most once; after it the
 * fragment's view fields are null.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

/**
 * Binds the order-only personal page's views from fragment_person_dh and routes its entries (pay
 * records, avatar, store, balance detail, frozen, help, SAP) to onViewClicked.
 */
public class DhPersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private DhPersonFragment target;
  /**
   * Kept only so unbind can detach this view's listener; for btn_store and txt_mq, which fill no
   * fragment field, these fields are the only reference the binding has.
   */
  private View viewIconPerson;
  private View viewTxtSap;
  private View viewClFrozen;
  private View viewTvPersonBalanceDetail;
  private View viewPayRecordsRl;
  private View viewBtnStore;
  private View viewTxtMq;

  /**
   * Must run on the UI thread with the inflated layout as source; each findRequired call throws if
   * the id is missing or the view is not of the named class, and the quoted text names the field
   * or method in that error.
   */
  @UiThread
  public DhPersonFragment_ViewBinding(final DhPersonFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtChild = Utils.findRequiredViewAsType(source, R.id.txt_child, "field 'mTxtChild'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mIvMessageHint = Utils.findRequiredViewAsType(source, R.id.iv_message_hint, "field 'mIvMessageHint'", ImageView.class);
    // The view is found once and then cast, so the same instance both fills mIconPerson and gets
    // the listener below.
    view = Utils.findRequiredView(source, R.id.icon_person, "field 'mIconPerson' and method 'onViewClicked'");
    target.mIconPerson = Utils.castView(view, R.id.icon_person, "field 'mIconPerson'", CircleImageView.class);
    viewIconPerson = view;
    // This listener type drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every entry calls the same method, so onViewClicked has to tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.mTxtPersonName = Utils.findRequiredViewAsType(source, R.id.txt_person_name, "field 'mTxtPersonName'", TextView.class);
    // This layout holds the account balance under txt_person_covebill_yu, while PersonFragment's
    // layout uses txt_person_account_balance for the same field name.
    target.mTxtPersonAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_person_covebill_yu, "field 'mTxtPersonAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sap, "field 'mTxtSap' and method 'onViewClicked'");
    target.mTxtSap = Utils.castView(view, R.id.txt_sap, "field 'mTxtSap'", TextView.class);
    viewTxtSap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtAccountCredit = Utils.findRequiredViewAsType(source, R.id.txt_account_credit, "field 'mTxtAccountCredit'", TextView.class);
    target.mTxtAccountFrozen = Utils.findRequiredViewAsType(source, R.id.txt_account_frozen, "field 'mTxtAccountFrozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_frozen, "field 'mClFrozen' and method 'onViewClicked'");
    // Cast only to ViewGroup, so the layout may use any container for cl_frozen.
    target.mClFrozen = Utils.castView(view, R.id.cl_frozen, "field 'mClFrozen'", ViewGroup.class);
    viewClFrozen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the balance comes from tv_person_balance; the other personal layout keeps it under
    // txt_balance.
    target.mTxtPersonBalance = Utils.findRequiredViewAsType(source, R.id.tv_person_balance, "field 'mTxtPersonBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_balance_detail, "field 'mTxtPersonBalanceDetail' and method 'onViewClicked'");
    target.mTxtPersonBalanceDetail = Utils.castView(view, R.id.tv_person_balance_detail, "field 'mTxtPersonBalanceDetail'", RightTextView.class);
    viewTvPersonBalanceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClGift = Utils.findRequiredViewAsType(source, R.id.cl_gift, "field 'mClGift'", ViewGroup.class);
    target.mTxtAccountGift = Utils.findRequiredViewAsType(source, R.id.txt_account_gift, "field 'mTxtAccountGift'", TextView.class);
    target.mTxtAccountGiftTip = Utils.findRequiredViewAsType(source, R.id.txt_account_gift_tip, "field 'mTxtAccountGiftTip'", TextView.class);
    target.mRlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'mRlAccount'", ConstraintLayout.class);
    // The class given to each lookup has to match both the field's declared type in
    // DhPersonFragment and the view in the layout; here the status entries are all TextViews.
    target.mBtnStatusUncheck = Utils.findRequiredViewAsType(source, R.id.btn_status_uncheck, "field 'mBtnStatusUncheck'", TextView.class);
    target.mBtnStatusSubmit = Utils.findRequiredViewAsType(source, R.id.btn_status_submit, "field 'mBtnStatusSubmit'", TextView.class);
    target.mBtnStatusChecked = Utils.findRequiredViewAsType(source, R.id.btn_status_checked, "field 'mBtnStatusChecked'", TextView.class);
    target.mBtnStatusExamine = Utils.findRequiredViewAsType(source, R.id.btn_status_examine, "field 'mBtnStatusExamine'", TextView.class);
    target.mBtnStatusReceive = Utils.findRequiredViewAsType(source, R.id.btn_status_receive, "field 'mBtnStatusReceive'", TextView.class);
    target.mRlayoutOrder = Utils.findRequiredViewAsType(source, R.id.rlayout_order, "field 'mRlayoutOrder'", ConstraintLayout.class);
    target.mTxtAllOrder = Utils.findRequiredViewAsType(source, R.id.txt_all_order, "field 'mTxtAllOrder'", TextView.class);
    target.mRecyclerIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'mRecyclerIcon'", RecyclerView.class);
    target.mTxtNumUncheck = Utils.findRequiredViewAsType(source, R.id.txt_uncheck, "field 'mTxtNumUncheck'", TextView.class);
    target.mBtnStatusJiedan = Utils.findRequiredViewAsType(source, R.id.btn_status_jiedan, "field 'mBtnStatusJiedan'", TextView.class);
    target.mBtnStatusFahuo = Utils.findRequiredViewAsType(source, R.id.btn_status_fahuo, "field 'mBtnStatusFahuo'", TextView.class);
    target.mBtnStatusYanhuo = Utils.findRequiredViewAsType(source, R.id.btn_status_yanhuo, "field 'mBtnStatusYanhuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payRecordsRl, "field 'payRecordsRl' and method 'onViewClicked'");
    target.payRecordsRl = Utils.castView(view, R.id.payRecordsRl, "field 'payRecordsRl'", TextView.class);
    viewPayRecordsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for the click only: btn_store fills no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_store, "method 'onViewClicked'");
    viewBtnStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_mq is bound for the click only, like btn_store.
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
    // The target is read into a local and the field cleared before any nulling, so a repeated
    // unbind stops at the check below.
    DhPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's hold on the old view tree; fragment code must not use
    // these fields after unbind.
    target.mTxtChild = null;
    target.mIvMessage = null;
    target.mIvSetting = null;
    target.mIvMessageHint = null;
    target.mIconPerson = null;
    target.mTxtPersonName = null;
    target.mTxtPersonAccountBalance = null;
    target.mTxtSap = null;
    target.mTxtAccountCredit = null;
    target.mTxtAccountFrozen = null;
    target.mClFrozen = null;
    target.mTxtPersonBalance = null;
    target.mTxtPersonBalanceDetail = null;
    target.mClGift = null;
    target.mTxtAccountGift = null;
    target.mTxtAccountGiftTip = null;
    target.mRlAccount = null;
    target.mBtnStatusUncheck = null;
    target.mBtnStatusSubmit = null;
    target.mBtnStatusChecked = null;
    target.mBtnStatusExamine = null;
    target.mBtnStatusReceive = null;
    target.mRlayoutOrder = null;
    target.mTxtAllOrder = null;
    target.mRecyclerIcon = null;
    target.mTxtNumUncheck = null;
    target.mBtnStatusJiedan = null;
    target.mBtnStatusFahuo = null;
    target.mBtnStatusYanhuo = null;
    target.payRecordsRl = null;

    // The listeners capture target, so each is removed from its view; all seven view fields were
    // set in the constructor, so none is null here.
    viewIconPerson.setOnClickListener(null);
    viewIconPerson = null;
    viewTxtSap.setOnClickListener(null);
    viewTxtSap = null;
    viewClFrozen.setOnClickListener(null);
    viewClFrozen = null;
    viewTvPersonBalanceDetail.setOnClickListener(null);
    viewTvPersonBalanceDetail = null;
    viewPayRecordsRl.setOnClickListener(null);
    viewPayRecordsRl = null;
    viewBtnStore.setOnClickListener(null);
    viewBtnStore = null;
    viewTxtMq.setOnClickListener(null);
    viewTxtMq = null;
  }
}
