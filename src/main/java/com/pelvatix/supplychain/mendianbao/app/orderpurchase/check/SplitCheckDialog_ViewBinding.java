/*
 * Connects SplitCheckDialog to its layout. It finds the goods-name text and the recycler view and
 * stores them in the dialog's fields. It then routes clicks on the confirm and cancel views to
 * onViewClicked. The one-argument constructor searches from the dialog window's decor view. Each
 * lookup is required, so a layout without one of these ids fails while binding. unbind undoes all
 * of this and can run only once.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class SplitCheckDialog_ViewBinding implements Unbinder {
  private SplitCheckDialog target;
  private View txtConfirm;
  private View txtCancel;

  @UiThread
  public SplitCheckDialog_ViewBinding(SplitCheckDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitCheckDialog_ViewBinding(final SplitCheckDialog target, View source) {
    this.target = target;

    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goodsName, "field 'mTxtGoodsName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    txtConfirm = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap acts once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitCheckDialog target = this.target;
    if (target == null) {
      // A second unbind throws, because target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtGoodsName = null;
    target.mRecyclerView = null;

    txtConfirm.setOnClickListener(null);
    txtConfirm = null;
    txtCancel.setOnClickListener(null);
    txtCancel = null;
  }
}
