/*
 * Looks up SelectRuleDialog's name text, both radio buttons and the radio group by id, and assigns
 * them to the dialog's package-private fields. The OK button is routed through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields and the button listener,
 * and the dialog's view fields must not be used after that.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class SelectRuleDialog_ViewBinding implements Unbinder {
  private SelectRuleDialog target;

  private View viewBtnOk;

  @UiThread
  public SelectRuleDialog_ViewBinding(SelectRuleDialog target) {
    // When no view is given, the dialog window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRuleDialog_ViewBinding(final SelectRuleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mRBtnDist = Utils.findRequiredViewAsType(source, R.id.rbtn_dist, "field 'mRBtnDist'", RadioButton.class);
    target.mRBtnSup = Utils.findRequiredViewAsType(source, R.id.rbtn_sup, "field 'mRBtnSup'", RadioButton.class);
    target.mRGroupRule = Utils.findRequiredViewAsType(source, R.id.rgroup_rule, "field 'mRGroupRule'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled to
    // mark the binding as spent.
    SelectRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mRBtnDist = null;
    target.mRBtnSup = null;
    target.mRGroupRule = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
