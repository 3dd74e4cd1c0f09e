/*
 * Connects ScanReceiveBatchActivity's view fields to views looked up in a root view, and sends
 * clicks on the confirm and clear views to the activity's onViewClicked through debounced
 * listeners. A binding lives from construction until a single call to unbind. unbind nulls the
 * activity's fields and removes both click listeners. A second call to unbind throws.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.BaseToolBar;
import com.pelvatix.supplychain.mendianbao.R;

public class ScanReceiveBatchActivity_ViewBinding implements Unbinder {
  private ScanReceiveBatchActivity target;

  private View viewTxtConfirm;

  private View viewTxtClear;

  @UiThread
  public ScanReceiveBatchActivity_ViewBinding(ScanReceiveBatchActivity target) {
    // The decor view is the root of the whole window, so every lookup in the other constructor
    // searches the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanReceiveBatchActivity_ViewBinding(final ScanReceiveBatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goodsName, "field 'mTxtGoodsName'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mTxtGoodsCode = Utils.findRequiredViewAsType(source, R.id.txt_goodsCode, "field 'mTxtGoodsCode'", TextView.class);
    target.mTxtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_goodsNum, "field 'mTxtGoodsNum'", TextView.class);
    target.mTxtReceiptNum = Utils.findRequiredViewAsType(source, R.id.txt_receiptNum, "field 'mTxtReceiptNum'", TextView.class);
    // The confirm view needs both a field and a click listener, so it is found untyped, cast
    // separately, and kept in viewTxtConfirm so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear view has no field on the activity; it is held here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.txt_clear, "method 'onViewClicked'");
    viewTxtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanReceiveBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTxtGoodsName = null;
    target.mImgArrow = null;
    target.mTxtGoodsCode = null;
    target.mTxtGoodsNum = null;
    target.mTxtReceiptNum = null;
    target.mTxtConfirm = null;

    // The listeners capture the activity, so removing them drops the views' hold on it.
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewTxtClear.setOnClickListener(null);
    viewTxtClear = null;
  }
}
