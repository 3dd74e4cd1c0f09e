/*
 * Connects the five view fields of MySupplierListActivity to views in its layout and clears them
 * again. Utils.findRequiredViewAsType throws when an ID is missing or the view has another type,
 * and it names the field in the message. unbind nulls the fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySupplierListActivity_ViewBinding implements Unbinder {
  private MySupplierListActivity target;

  @UiThread
  public MySupplierListActivity_ViewBinding(MySupplierListActivity target) {
    // The decor view is the root of the whole window, so every ID in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySupplierListActivity_ViewBinding(MySupplierListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtSearchParam = Utils.findRequiredViewAsType(source, R.id.edt_suppliers_name, "field 'mEdtSearchParam'", ClearEditText.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mRecyclerViewSupplier = Utils.findRequiredViewAsType(source, R.id.recyclerView_supplier, "field 'mRecyclerViewSupplier'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySupplierListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views while the activity object
    // itself lives on.
    target.mToolbar = null;
    target.mEdtSearchParam = null;
    target.mRecyclerViewCategory = null;
    target.mRecyclerViewSupplier = null;
    target.mRefreshLayout = null;
  }
}
