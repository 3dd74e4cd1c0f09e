/*
 * Binds the success fragment's layout. It looks up three required views and routes their clicks,
 * through debouncing listeners, to the fragment's onViewClicked. It keeps references to the views
 * so that unbind can detach them. The fragment gets this object from ButterKnife.bind and calls
 * unbind once, in onDestroyView.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class BillCartSuccessFragment_ViewBinding implements Unbinder {
  private BillCartSuccessFragment target;

  private View btnLeft;

  private View txtCancel;

  private View txtCommit;

  @UiThread
  public BillCartSuccessFragment_ViewBinding(final BillCartSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the string names the
    // bound method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    txtCommit = view;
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
    // target is cleared on the first call, so a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener refers to target, so removing them stops the views from keeping the fragment
    // reachable.
    btnLeft.setOnClickListener(null);
    btnLeft = null;
    txtCancel.setOnClickListener(null);
    txtCancel = null;
    txtCommit.setOnClickListener(null);
    txtCommit = null;
  }
}
