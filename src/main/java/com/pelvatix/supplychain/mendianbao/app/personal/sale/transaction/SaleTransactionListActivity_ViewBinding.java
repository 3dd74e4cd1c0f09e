/*
 * Connects the list activity's view fields to the views in its inflated layout, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it only
 * works after setContentView. Each lookup is by id and required, cast to the field's type, and a
 * missing view fails with the field name as its description.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleTransactionListActivity_ViewBinding implements Unbinder {
  private SaleTransactionListActivity target;

  @UiThread
  public SaleTransactionListActivity_ViewBinding(SaleTransactionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleTransactionListActivity_ViewBinding(SaleTransactionListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarNew.class);
    target.mTxtDateType = Utils.findRequiredViewAsType(source, R.id.txt_date_type, "field 'mTxtDateType'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", SmartRefreshLayout.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTransactionListActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them after unbind.
    target.mToolbar = null;
    target.mTxtDateType = null;
    target.mTxtDate = null;
    target.mSrLayout = null;
    target.mRvView = null;
  }
}
