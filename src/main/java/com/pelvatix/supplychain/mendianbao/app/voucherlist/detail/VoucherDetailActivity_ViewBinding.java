/*
 * Binds the voucher detail screen's views into fields of a VoucherDetailActivity and wires their
 * click handlers, then undoes both on unbind. The two-argument constructor looks up each view by
 * resource ID under the given root and assigns it to the activity's field. For eight clickable
 * views it also keeps its own reference, so that unbind can remove the listener later. Seven of
 * those clicks go to the activity's onViewClicked, and the stop-audit click goes to stopAudit.
 * unbind clears the activity fields, detaches the eight listeners and drops its own references,
 * and it may run only once per binding.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.nested_scorll.RecyclerScrollView;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

public class VoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private VoucherDetailActivity target;

  /**
   * This and the seven view fields below are kept only so unbind can remove each button's click
   * listener.
   */
  private View reAuditView;

  private View deleteView;

  private View editView;

  private View updateView;

  private View commitView;

  private View rejectBillView;

  private View approvalProcessView;

  private View stopAuditView;

  /**
   * Uses the activity window's decor view as the root, so IDs are searched across the whole
   * window. It must run after the content view is set, or the required lookups find nothing.
   */
  @UiThread
  public VoucherDetailActivity_ViewBinding(VoucherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailActivity_ViewBinding(final VoucherDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each view must be stored in its own field
    // before the next lookup overwrites it.
    View view;
    // A required lookup throws, naming the field, when the ID is absent under source. The typed
    // variant also checks the widget class, so changing these IDs or widget types in the layout
    // breaks binding here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarNew.class);
    target.mTxtAllotName = Utils.findRequiredViewAsType(source, R.id.txt_allot_Name, "field 'mTxtAllotName'", TextView.class);
    target.mTxtVoucherType = Utils.findRequiredViewAsType(source, R.id.txt_voucher_type, "field 'mTxtVoucherType'", TextView.class);
    target.mTxtVoucherStatus = Utils.findRequiredViewAsType(source, R.id.txt_voucher_Status, "field 'mTxtVoucherStatus'", TextView.class);
    target.mTxtVoucherNo = Utils.findRequiredViewAsType(source, R.id.txt_voucher_No, "field 'mTxtVoucherNo'", TextView.class);
    target.mTxtSupplierName = Utils.findRequiredViewAsType(source, R.id.txt_supplier_name, "field 'mTxtSupplierName'", TextView.class);
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mTxtCreateTime'", TextView.class);
    target.mTxtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mTxtRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTxtAmountLeft = Utils.findRequiredViewAsType(source, R.id.txt_amount_left, "field 'mTxtAmountLeft'", TextView.class);
    target.mTxtTaxAmount = Utils.findRequiredViewAsType(source, R.id.txt_tax_amount, "field 'mTxtTaxAmount'", TextView.class);
    target.mTxtAmountMiddle = Utils.findRequiredViewAsType(source, R.id.txt_amount_middle, "field 'mTxtAmountMiddle'", TextView.class);
    target.mTxtPreTaxAmount = Utils.findRequiredViewAsType(source, R.id.txt_pre_tax_amount, "field 'mTxtPreTaxAmount'", TextView.class);
    target.mTxtAmountRight = Utils.findRequiredViewAsType(source, R.id.txt_amount_right, "field 'mTxtAmountRight'", TextView.class);
    target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'mTxtTax'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    // Each clickable view is first found untyped, then cast to its field type, stored for unbind,
    // and given a listener that forwards the clicked view. That lets one activity method serve
    // several buttons.
    view = Utils.findRequiredView(source, R.id.txt_re_audit, "field 'mTxtReAudit' and method 'onViewClicked'");
    // The re-audit button must be a RightTextView, while the other buttons only need to be
    // TextViews.
    target.mTxtReAudit = Utils.castView(view, R.id.txt_re_audit, "field 'mTxtReAudit'", RightTextView.class);
    reAuditView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, which protects actions
    // such as commit or delete from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'mTxtDelete' and method 'onViewClicked'");
    target.mTxtDelete = Utils.castView(view, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mTxtEdit' and method 'onViewClicked'");
    target.mTxtEdit = Utils.castView(view, R.id.txt_edit, "field 'mTxtEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_update, "field 'mTxtUpdate' and method 'onViewClicked'");
    target.mTxtUpdate = Utils.castView(view, R.id.txt_update, "field 'mTxtUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onViewClicked'");
    target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rejectBill, "field 'mTxtRejectBill' and method 'onViewClicked'");
    target.mTxtRejectBill = Utils.castView(view, R.id.txt_rejectBill, "field 'mTxtRejectBill'", TextView.class);
    rejectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain views get no listener, so unbind only nulls their fields.
    target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.rllayout_bottom_parent, "field 'mBottomParent'", LinearLayout.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRecyclerScroll = Utils.findRequiredViewAsType(source, R.id.recycler_scroll, "field 'mRecyclerScroll'", RecyclerScrollView.class);
    target.mIvSupplierName = Utils.findRequiredViewAsType(source, R.id.iv_supplier_name, "field 'mIvSupplierName'", ImageView.class);
    target.mTxtCreateBy = Utils.findRequiredViewAsType(source, R.id.txt_create_by, "field 'mTxtCreateBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_approval_process, "field 'mTxtApprovalProcess' and method 'onViewClicked'");
    target.mTxtApprovalProcess = Utils.castView(view, R.id.txt_approval_process, "field 'mTxtApprovalProcess'", TextView.class);
    approvalProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stop-audit is the one button routed to stopAudit rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_stop_audit, "field 'mTxtStopAudit' and method 'stopAudit'");
    target.mTxtStopAudit = Utils.castView(view, R.id.txt_stop_audit, "field 'mTxtStopAudit'", TextView.class);
    stopAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopAudit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtAllotName = null;
    target.mTxtVoucherType = null;
    target.mTxtVoucherStatus = null;
    target.mTxtVoucherNo = null;
    target.mTxtSupplierName = null;
    target.mTxtCreateTime = null;
    target.mTxtRemark = null;
    target.mLlRemark = null;
    target.mTxtAmountLeft = null;
    target.mTxtTaxAmount = null;
    target.mTxtAmountMiddle = null;
    target.mTxtPreTaxAmount = null;
    target.mTxtAmountRight = null;
    target.mTxtTax = null;
    target.mRecycleView = null;
    target.mTxtReAudit = null;
    target.mTxtDelete = null;
    target.mTxtEdit = null;
    target.mTxtUpdate = null;
    target.mTxtCommit = null;
    target.mTxtRejectBill = null;
    target.mBottomParent = null;
    target.mRlHead = null;
    target.mRecyclerScroll = null;
    target.mIvSupplierName = null;
    target.mTxtCreateBy = null;
    target.mTxtApprovalProcess = null;
    target.mTxtStopAudit = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    reAuditView.setOnClickListener(null);
    reAuditView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    rejectBillView.setOnClickListener(null);
    rejectBillView = null;
    approvalProcessView.setOnClickListener(null);
    approvalProcessView = null;
    stopAuditView.setOnClickListener(null);
    stopAuditView = null;
  }
}
