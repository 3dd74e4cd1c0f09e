/*
 * Fills ApprovalProcessDialog's three view fields by id from an inflated view, and unbind clears
 * them again. findRequiredViewAsType fails when an id is missing or has another type, naming the
 * field in its message.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class ApprovalProcessDialog_ViewBinding implements Unbinder {
  private ApprovalProcessDialog target;

  @UiThread
  public ApprovalProcessDialog_ViewBinding(ApprovalProcessDialog target) {
    // Without an explicit source view, lookups run under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalProcessDialog_ViewBinding(ApprovalProcessDialog target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtOk = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'mTxtOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalProcessDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mTxtOk = null;
  }
}
