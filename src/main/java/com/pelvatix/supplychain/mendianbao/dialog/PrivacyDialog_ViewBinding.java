/*
 * Wires a PrivacyDialog to its layout by finding the title and message text views by id and
 * storing them in the dialog's fields. It also hooks the cancel and verify views to the dialog's
 * onViewClicked(View). unbind() undoes all of it exactly once.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View dialogCancelView;

  private View dialogVerifyView;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // With no explicit root, lookups start from the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'mTxtMsg'", TextView.class);
    // Each required lookup fails when the id is absent from source, rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
    dialogCancelView = view;
    // The debounced listener collapses rapid repeat taps. Both buttons call the same handler and
    // pass their own view, so the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_verify, "method 'onViewClicked'");
    dialogVerifyView = view;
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
    PrivacyDialog target = this.target;
    // A second unbind() throws instead of silently repeating.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtMsg = null;

    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogVerifyView.setOnClickListener(null);
    dialogVerifyView = null;
  }
}
