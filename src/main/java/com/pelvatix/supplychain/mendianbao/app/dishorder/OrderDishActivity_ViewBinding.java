/*
 * Finds thirteen views of the order-dish screen by resource id, stores each into the matching
 * field of the activity, and sets the same fields back to null on unbind. The one-argument
 * constructor searches the activity's decor view, which holds the whole window; the two-argument
 * constructor searches whatever root it is given. Each lookup is required, so a missing id or a
 * view of the wrong class makes construction throw instead of leaving a null field.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class OrderDishActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it becomes null after the first unbind, which is
   * how a repeated call is caught.
   */
  private OrderDishActivity target;

  @UiThread
  public OrderDishActivity_ViewBinding(OrderDishActivity target) {
    // The decor view holds the screen's views only once the activity's layout has been set, so
    // this must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDishActivity_ViewBinding(OrderDishActivity target, View source) {
    this.target = target;

    // The string names the field in the exception ButterKnife throws when the id is absent or the
    // found view is not a ToolbarNew.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'orderDateTv'", TextView.class);
    target.arriveDateTv = Utils.findRequiredViewAsType(source, R.id.arrive_date_tv, "field 'arriveDateTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.selectDishTv = Utils.findRequiredViewAsType(source, R.id.selectDishTv, "field 'selectDishTv'", TextView.class);
    target.selectedDishRv = Utils.findRequiredViewAsType(source, R.id.selectedDishRv, "field 'selectedDishRv'", RecyclerView.class);
    target.allotRv = Utils.findRequiredViewAsType(source, R.id.allotRv, "field 'allotRv'", RecyclerView.class);
    // The field name rawRv differs from the id rawMaterialRv; only the field name appears in the
    // error message.
    target.rawRv = Utils.findRequiredViewAsType(source, R.id.rawMaterialRv, "field 'rawRv'", RecyclerView.class);
    target.processLl = Utils.findRequiredViewAsType(source, R.id.processLl, "field 'processLl'", LinearLayout.class);
    target.nextStepTv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    target.preStepTv = Utils.findRequiredViewAsType(source, R.id.preStepTv, "field 'preStepTv'", TextView.class);
    target.billInfoLl = Utils.findRequiredViewAsType(source, R.id.billInfoLl, "field 'billInfoLl'", LinearLayout.class);
    target.twoStepTv = Utils.findRequiredViewAsType(source, R.id.twoStepTv, "field 'twoStepTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDishActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later use of these fields sees
    // null.
    target.toolbar = null;
    target.orderDateTv = null;
    target.arriveDateTv = null;
    target.orderTypeTv = null;
    target.selectDishTv = null;
    target.selectedDishRv = null;
    target.allotRv = null;
    target.rawRv = null;
    target.processLl = null;
    target.nextStepTv = null;
    target.preStepTv = null;
    target.billInfoLl = null;
    target.twoStepTv = null;
  }
}
