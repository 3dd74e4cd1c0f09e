/*
 * Binds ScanOutBillSelectDialog's view fields to views found under a root view. It fails at once
 * with ButterKnife's required-view error when an ID is missing from the layout. Five clickable
 * views are wired to the dialog's onViewClicked through DebouncingOnClickListener, which ignores a
 * click that follows another too quickly. References to those views are kept only so that unbind
 * can detach their listeners. unbind also nulls the dialog's fields and can run just once.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class ScanOutBillSelectDialog_ViewBinding implements Unbinder {
  private ScanOutBillSelectDialog target;

  /**
   * Kept solely so unbind can remove the click listener set on each of these views.
   */
  private View viewTxtAllotIDs;

  private View viewTxtDateType;

  private View viewTxtDate;

  private View viewTxtResetSelect;

  private View viewTxtOkSelect;

  /**
   * Uses the dialog window's decor view as the root. ButterKnife.bind(this, view) in the dialog's
   * onCreateView goes through the two-argument constructor with the inflated layout instead.
   */
  @UiThread
  public ScanOutBillSelectDialog_ViewBinding(ScanOutBillSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOutBillSelectDialog_ViewBinding(final ScanOutBillSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'mRb0'", RadioButton.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    // The text names the field and method for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.txt_allotIDs, "field 'mTxtAllotIDs' and method 'onViewClicked'");
    target.mTxtAllotIDs = Utils.castView(view, R.id.txt_allotIDs, "field 'mTxtAllotIDs'", TextView.class);
    viewTxtAllotIDs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date_type, "field 'mTxtDateType' and method 'onViewClicked'");
    target.mTxtDateType = Utils.castView(view, R.id.txt_date_type, "field 'mTxtDateType'", TextView.class);
    viewTxtDateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'mTxtDate' and method 'onViewClicked'");
    target.mTxtDate = Utils.castView(view, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    viewTxtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and confirm buttons get click handlers only, since the dialog has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.txt_reset_select, "method 'onViewClicked'");
    viewTxtResetSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok_select, "method 'onViewClicked'");
    viewTxtOkSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanOutBillSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.mRbAll = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mTxtAllotIDs = null;
    target.mTxtDateType = null;
    target.mTxtDate = null;

    viewTxtAllotIDs.setOnClickListener(null);
    viewTxtAllotIDs = null;
    viewTxtDateType.setOnClickListener(null);
    viewTxtDateType = null;
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewTxtResetSelect.setOnClickListener(null);
    viewTxtResetSelect = null;
    viewTxtOkSelect.setOnClickListener(null);
    viewTxtOkSelect = null;
  }
}
