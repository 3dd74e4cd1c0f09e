/*
 * Assigns TemplateQuestionDialog's two image view fields from the given source view, or from the
 * dialog window's decor view, and clears them on unbind. No click listeners are bound here,
 * because the close icon gets its handler in the dialog's init.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class TemplateQuestionDialog_ViewBinding implements Unbinder {
  private TemplateQuestionDialog target;

  @UiThread
  public TemplateQuestionDialog_ViewBinding(TemplateQuestionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateQuestionDialog_ViewBinding(TemplateQuestionDialog target, View source) {
    this.target = target;

    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mImgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'mImgQuestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can be nulled after target is cleared. A second unbind throws.
    TemplateQuestionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgClose = null;
    target.mImgQuestion = null;
  }
}
