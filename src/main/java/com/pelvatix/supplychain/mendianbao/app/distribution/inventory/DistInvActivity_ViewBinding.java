/*
 * Connects DistInvActivity to its layout. It fills the two RecyclerView fields and routes taps on
 * seven views to onViewClicked, keeping each of those views so unbind can detach it later. Every
 * lookup is required, so a layout that lacks any of these IDs fails while binding rather than
 * later. unbind drops every reference and listener and may run only once.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class DistInvActivity_ViewBinding implements Unbinder {

  private DistInvActivity target;
  private View viewBtnRight3;
  private View viewBtnHand;
  private View viewBtnCancel;
  private View viewBtnSave;
  private View viewBtnCommit;
  private View viewStall;
  private View viewVoucherTime;

  @UiThread
  public DistInvActivity_ViewBinding(DistInvActivity target) {
    // The one-argument form binds against the window's decor view, so it has to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistInvActivity_ViewBinding(DistInvActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when the view is missing or
    // has the wrong type.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    // The view is kept in a field only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_right_3, "method 'onViewClicked'");
    viewBtnRight3 = view;
    // DebouncingOnClickListener lets a quick double tap through only once, so it cannot open two
    // screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hand, "method 'onViewClicked'");
    viewBtnHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllayout_stall_view, "method 'onViewClicked'");
    viewStall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_voucher_time, "method 'onViewClicked'");
    viewVoucherTime = view;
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
    DistInvActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's RecyclerView fields so the activity stops holding the layout after
    // unbinding.
    target.mRvSearch = null;
    target.mRvData = null;

    // Each click listener is removed, so the views no longer reach the activity through the
    // anonymous listeners.
    viewBtnRight3.setOnClickListener(null);
    viewBtnRight3 = null;
    viewBtnHand.setOnClickListener(null);
    viewBtnHand = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewStall.setOnClickListener(null);
    viewStall = null;
    viewVoucherTime.setOnClickListener(null);
    viewVoucherTime = null;
  }
}
