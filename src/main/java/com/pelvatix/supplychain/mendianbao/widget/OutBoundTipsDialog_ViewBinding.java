/*
 * Connects OutBoundTipsDialog to its layout in ButterKnife's style. It looks up the date, cancel
 * and confirm views, stores the date view in the dialog's mTxtDate field, and routes clicks on all
 * three to onViewClicked through debouncing listeners. unbind reverses this once and throws if it
 * is called again.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class OutBoundTipsDialog_ViewBinding implements Unbinder {
  private OutBoundTipsDialog target;

  private View txtDateView;
  private View txtCancelView;
  private View txtConfirmView;

  @UiThread
  public OutBoundTipsDialog_ViewBinding(OutBoundTipsDialog target) {
    // Uses the window's decor view as the search root; the dialog itself binds against its
    // inflated root view through ButterKnife.bind in its constructor, which reaches the
    // two-argument constructor below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutBoundTipsDialog_ViewBinding(final OutBoundTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with the description string
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'mTxtDate' and method 'onViewClicked'");
    target.mTxtDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    txtDateView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    txtConfirmView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBoundTipsDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDate = null;

    txtDateView.setOnClickListener(null);
    txtDateView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
