/*
 * Connects RemarkDialog to its inflated views in the way ButterKnife's generated bindings do. It
 * looks up the text field, the counter and the two buttons by id and assigns them to the dialog's
 * fields. Text changes are forwarded to onTextChanged, and debounced taps on both buttons go to
 * onViewClicked. unbind reverses this by clearing the dialog's fields and detaching each listener
 * it added, and it may run only once.
 */
package com.pelvatix.supplychain.base.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.R;

public class RemarkDialog_ViewBinding implements Unbinder {
  private RemarkDialog target;

  private View viewEdtContent;

  private TextWatcher viewEdtContentTextWatcher;

  private View viewTxtCancel;

  private View viewTxtOk;

  @UiThread
  public RemarkDialog_ViewBinding(RemarkDialog target) {
    // Searches the dialog's decor view, so the dialog's window must exist and its content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkDialog_ViewBinding(final RemarkDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, using the description in the error message.
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent' and method 'onTextChanged'");
    target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    viewEdtContent = view;
    // Only onTextChanged is forwarded; the other two callbacks are left empty.
    viewEdtContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEdtContentTextWatcher);
    target.mTxtRemainNum = Utils.findRequiredViewAsType(source, R.id.txt_remain_num, "field 'mTxtRemainNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'onViewClicked'");
    target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    viewTxtCancel = view;
    // The debouncing listener ignores extra taps that follow too closely on a handled one, so one
    // press does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'mTxtOk' and method 'onViewClicked'");
    target.mTxtOk = Utils.castView(view, R.id.txt_ok, "field 'mTxtOk'", TextView.class);
    viewTxtOk = view;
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
    RemarkDialog target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mTxtRemainNum = null;
    target.mTxtCancel = null;
    target.mTxtOk = null;

    ((TextView) viewEdtContent).removeTextChangedListener(viewEdtContentTextWatcher);
    viewEdtContentTextWatcher = null;
    viewEdtContent = null;

    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
  }
}
