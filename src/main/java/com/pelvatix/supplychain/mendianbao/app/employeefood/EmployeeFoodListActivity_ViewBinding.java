/*
 * Looks up the refresh layout and bottom bar by id and assigns them straight into the activity's
 * fields; unbind clears them again. A view that is missing or of the wrong type fails at bind time
 * through Utils.findRequiredViewAsType.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the bottom bar of EmployeeFoodListActivity by id.
 */
public class EmployeeFoodListActivity_ViewBinding implements Unbinder {
  private EmployeeFoodListActivity target;

  @UiThread
  public EmployeeFoodListActivity_ViewBinding(EmployeeFoodListActivity target) {
    // Without an explicit root, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeFoodListActivity_ViewBinding(EmployeeFoodListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_parent, "field 'mBottomParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeFoodListActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBottomParent = null;
  }
}
