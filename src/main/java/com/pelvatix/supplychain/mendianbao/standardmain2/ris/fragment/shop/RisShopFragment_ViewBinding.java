/*
 * Generated view binding that finds the summary and trend views by ID in the inflated layout and
 * assigns them to the fragment's fields, then clears those fields on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain both IDs.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;

public class RisShopFragment_ViewBinding implements Unbinder {
  private RisShopFragment fragment;

  @UiThread
  public RisShopFragment_ViewBinding(RisShopFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mManagerBusinessDataViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_view_ris, "field 'mManagerBusinessDataViewRis'", ManagerBusinessDataViewRis.class);
    fragment.mManagerBusinessDataTimeViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_time_view_ris, "field 'mManagerBusinessDataTimeViewRis'", ManagerBusinessDataTimeViewRis.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisShopFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored fragment is cleared first, so a second unbind reaches the exception above instead
    // of clearing the fields twice.
    this.fragment = null;

    fragment.mManagerBusinessDataViewRis = null;
    fragment.mManagerBusinessDataTimeViewRis = null;
  }
}
