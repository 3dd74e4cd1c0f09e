/*
 * Looks up each view that YhtAlertDialog marks with @BindView and assigns it to the dialog's
 * field, then clears them again on unbind. ButterKnife.bind(dialog, view) uses the two-argument
 * constructor, with the inflated layout as the source.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class YhtAlertDialog_ViewBinding implements Unbinder {
  private YhtAlertDialog target;

  @UiThread
  public YhtAlertDialog_ViewBinding(YhtAlertDialog target) {
    // Without an explicit source, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhtAlertDialog_ViewBinding(YhtAlertDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has the
    // wrong type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mTxtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    target.mTxtAlert = Utils.findRequiredViewAsType(source, R.id.txt_alert, "field 'mTxtAlert'", TextView.class);
    target.mGroupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'mGroupEdit'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhtAlertDialog target = this.target;
    // Clearing the target first means unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtCancel = null;
    target.mTxtCommit = null;
    target.mTxtAlert = null;
    target.mGroupEdit = null;
  }
}
