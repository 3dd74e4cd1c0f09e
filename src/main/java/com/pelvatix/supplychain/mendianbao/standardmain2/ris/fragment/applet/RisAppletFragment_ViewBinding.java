/*
 * Assigns the fragment's two chart views from the inflated layout by ID and clears them on unbind.
 * The constructor is the binding step that ButterKnife.bind performs in initViews.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;

public class RisAppletFragment_ViewBinding implements Unbinder {
  private RisAppletFragment target;

  @UiThread
  public RisAppletFragment_ViewBinding(RisAppletFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the ID is missing or the view
    // has another type.
    target.mManagerBusinessDataViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_view_ris, "field 'mManagerBusinessDataViewRis'", ManagerBusinessDataViewRis.class);
    target.mManagerBusinessDataTimeViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_time_view_ris, "field 'mManagerBusinessDataTimeViewRis'", ManagerBusinessDataTimeViewRis.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisAppletFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mManagerBusinessDataViewRis = null;
    target.mManagerBusinessDataTimeViewRis = null;
  }
}
