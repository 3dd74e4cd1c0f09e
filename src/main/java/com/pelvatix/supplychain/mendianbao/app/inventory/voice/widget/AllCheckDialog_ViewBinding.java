/*
 * ButterKnife binding for AllCheckDialog: the constructor looks up six TextViews by id in a source
 * view and assigns them to the dialog's annotated fields, failing if an id is missing or of the
 * wrong type. The one-argument constructor binds against the dialog window's decor view, and
 * unbind sets all six fields back to null.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class AllCheckDialog_ViewBinding implements Unbinder {
  private AllCheckDialog target;

  @UiThread
  public AllCheckDialog_ViewBinding(AllCheckDialog target) {
    // Requires getWindow() to be non-null at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCheckDialog_ViewBinding(AllCheckDialog target, View source) {
    this.target = target;

    target.amountTipTv = Utils.findRequiredViewAsType(source, R.id.amount_tip_tv, "field 'amountTipTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.middleTipTv = Utils.findRequiredViewAsType(source, R.id.middle_tip_tv, "field 'middleTipTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.continue_tv, "field 'continueTv'", TextView.class);
    target.verifyTv = Utils.findRequiredViewAsType(source, R.id.verify_tv, "field 'verifyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above, so each binding can be released exactly once.
    this.target = null;

    target.amountTipTv = null;
    target.detailTv = null;
    target.middleTipTv = null;
    target.messageTv = null;
    target.continueTv = null;
    target.verifyTv = null;
  }
}
