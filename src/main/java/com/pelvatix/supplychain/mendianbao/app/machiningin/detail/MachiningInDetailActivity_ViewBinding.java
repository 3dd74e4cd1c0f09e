/*
 * Connects MachiningInDetailActivity's layout to its fields and its click handler. The
 * constructors look up each required view by id in the source view and store it in the activity's
 * package-visible fields. They also attach debouncing listeners to five buttons, all of which
 * forward to onViewClicked, which tells them apart by view id. The listener views are kept in this
 * object so that unbind can detach them. unbind then nulls every activity field it assigned and
 * this object's own references, and a second call throws.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

public class MachiningInDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MachiningInDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; of these, only the anti-audit view is also
   * exposed to the activity, as mBackAudit.
   */
  private View backAuditView;
  private View editView;
  private View auditView;
  private View deleteView;
  private View autoDeductView;

  @UiThread
  public MachiningInDetailActivity_ViewBinding(MachiningInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachiningInDetailActivity_ViewBinding(final MachiningInDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view before its reference is copied into the matching field.
    View view;
    // Each required lookup fails with an exception that names the field when the id is missing or
    // the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtHouseName = Utils.findRequiredViewAsType(source, R.id.txt_houseName, "field 'mTxtHouseName'", TextView.class);
    target.mTxtVoucherStatus = Utils.findRequiredViewAsType(source, R.id.txt_voucherStatus, "field 'mTxtVoucherStatus'", TextView.class);
    target.mTxtVoucherNo = Utils.findRequiredViewAsType(source, R.id.txt_voucherNo, "field 'mTxtVoucherNo'", TextView.class);
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mTxtCreateTime'", TextView.class);
    target.mTxtGoodsTotal = Utils.findRequiredViewAsType(source, R.id.txt_goods_total, "field 'mTxtGoodsTotal'", TextView.class);
    target.mTxtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mTxtRemark'", TextView.class);
    target.mLlayoutRemark = Utils.findRequiredViewAsType(source, R.id.llayout_remark, "field 'mLlayoutRemark'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTxtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'mTxtItem'", TextView.class);
    target.mTxtItemNum = Utils.findRequiredViewAsType(source, R.id.txt_item_num, "field 'mTxtItemNum'", TextView.class);
    target.mTxtAmout = Utils.findRequiredViewAsType(source, R.id.txt_amout, "field 'mTxtAmout'", TextView.class);
    // The anti-audit view is both stored in mBackAudit, whose visibility initView sets, and wired
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_back_audit, "field 'mBackAudit' and method 'onViewClicked'");
    target.mBackAudit = Utils.castView(view, R.id.txt_back_audit, "field 'mBackAudit'", TextView.class);
    backAuditView = view;
    // DebouncingOnClickListener suppresses taps that arrive right after another handled click,
    // which limits duplicate action requests from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other four buttons are not stored on the activity; they are reached only through their
    // click id.
    view = Utils.findRequiredView(source, R.id.txt_aotudeduct, "method 'onViewClicked'");
    autoDeductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit, "method 'onViewClicked'");
    auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachiningInDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's view references; code that reads them after
    // unbind gets null.
    target.mToolbar = null;
    target.mTxtHouseName = null;
    target.mTxtVoucherStatus = null;
    target.mTxtVoucherNo = null;
    target.mTxtCreateTime = null;
    target.mTxtGoodsTotal = null;
    target.mTxtRemark = null;
    target.mLlayoutRemark = null;
    target.mRecycleView = null;
    target.mTxtItem = null;
    target.mTxtItemNum = null;
    target.mTxtAmout = null;
    target.mBackAudit = null;

    // Each listener is removed before its local reference is dropped.
    backAuditView.setOnClickListener(null);
    backAuditView = null;
    autoDeductView.setOnClickListener(null);
    autoDeductView = null;
    auditView.setOnClickListener(null);
    auditView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
