/*
 * Connects SaveGoodsDialog's title, cancel, verify and button-row fields to the save goods layout.
 * It routes taps on cancel, verify and verify_v2 to onViewClicked(View), which tells them apart by
 * view id. unbind() clears the fields and the three listeners, and throws if called again.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class SaveGoodsDialog_ViewBinding implements Unbinder {
  private SaveGoodsDialog target;

  private View dialogCancelView;

  private View dialogVerifyView;

  private View dialogVerifyV2View;

  @UiThread
  public SaveGoodsDialog_ViewBinding(SaveGoodsDialog target) {
    // Uses the dialog window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveGoodsDialog_ViewBinding(final SaveGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTxtTitle'", TextView.class);
    // Cancel and verify are each kept as a field, so setButton can retitle them, and are also
    // wired as buttons.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'mTxtCancel' and method 'onViewClicked'");
    target.mTxtCancel = Utils.castView(view, R.id.dialog_cancel, "field 'mTxtCancel'", TextView.class);
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_verify, "field 'mTxtVerify' and method 'onViewClicked'");
    target.mTxtVerify = Utils.castView(view, R.id.dialog_verify, "field 'mTxtVerify'", TextView.class);
    dialogVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button row is kept so setButton can hide it.
    target.mButtonParent = Utils.findRequiredViewAsType(source, R.id.dialog_button_parent, "field 'mButtonParent'", LinearLayout.class);
    // verify_v2 has no field, only a click listener, but it must still exist in the layout or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.dialog_verify_v2, "method 'onViewClicked'");
    dialogVerifyV2View = view;
    // All three listeners are debounced and pass the tapped view through unchanged.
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
    SaveGoodsDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtCancel = null;
    target.mTxtVerify = null;
    target.mButtonParent = null;

    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogVerifyView.setOnClickListener(null);
    dialogVerifyView = null;
    dialogVerifyV2View.setOnClickListener(null);
    dialogVerifyV2View = null;
  }
}
