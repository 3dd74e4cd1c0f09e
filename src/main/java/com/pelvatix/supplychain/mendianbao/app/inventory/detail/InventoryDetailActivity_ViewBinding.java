/*
 * Wires the views of the inventory detail screen into fields of the given activity using Butter
 * Knife's lookup helpers, and releases them again in unbind. A constructor resolves every view
 * once from a root view. After that, unbind may be called only once, and it leaves each bound
 * field of the activity null.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.SyncHorizontalScrollView;

public class InventoryDetailActivity_ViewBinding implements Unbinder {
  private InventoryDetailActivity target;

  @UiThread
  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtAllotName = Utils.findRequiredViewAsType(source, R.id.txt_allot_name, "field 'mTxtAllotName'", TextView.class);
    target.mTxtCreateBy = Utils.findRequiredViewAsType(source, R.id.txt_create_by, "field 'mTxtCreateBy'", TextView.class);
    target.mTxtBillDate = Utils.findRequiredViewAsType(source, R.id.txt_bill_date, "field 'mTxtBillDate'", TextView.class);
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mTxtCreateTime'", TextView.class);
    target.mTxtBillAmount = Utils.findRequiredViewAsType(source, R.id.txt_bill_amount, "field 'mTxtBillAmount'", TextView.class);
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'mRvRight'", RecyclerView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mSvContent'", SyncHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds on to the activity.
    this.target = null;

    target.mToolbar = null;
    target.mTxtAllotName = null;
    target.mTxtCreateBy = null;
    target.mTxtBillDate = null;
    target.mTxtCreateTime = null;
    target.mTxtBillAmount = null;
    target.mRvLeft = null;
    target.mRvRight = null;
    target.mSvContent = null;
  }
}
