/*
 * Binds the activity's toolbar, tab layout and view pager fields to views found by id under the
 * window's decor view, and clears them on unbind.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class DeliveryListActivity_ViewBinding implements Unbinder {
  private DeliveryListActivity target;

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarNew.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTlTitle = null;
    target.mViewPager = null;
  }
}
