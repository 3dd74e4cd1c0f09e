/*
 * Binds the detail activity's view fields to views looked up under a root view, and routes clicks
 * on the save-and-continue view to the activity's saveAndcontinue method. The constructor fills
 * every field once. unbind later nulls those fields and detaches the click listener. Call unbind
 * only once per binding, because a second call throws.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmployeeFoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind call detects that the bindings are already
   * cleared.
   */
  private EmployeeFoodDetailActivity target;

  /**
   * Kept separately from the activity field so unbind can still reach the view to remove its
   * listener after the activity's fields are nulled.
   */
  private View viewSaveContinue;

  @UiThread
  public EmployeeFoodDetailActivity_ViewBinding(EmployeeFoodDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeFoodDetailActivity_ViewBinding(final EmployeeFoodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw when the id is absent under source. The quoted
    // description only appears in that error message; the AsType variants also fail if the view
    // has a different class.
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.txt_createTime_name, "field 'mTxtCreateTime'", TextView.class);
    target.mLayoutPerson = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.rl_person, "field 'mLayoutPerson'", LinearLayout.class);
    target.mDividePerson = Utils.findRequiredView(source, com.pelvatix.supplychain.mendianbao.R.id.divide_person, "field 'mDividePerson'");
    target.mDivideTop = Utils.findRequiredView(source, com.pelvatix.supplychain.mendianbao.R.id.divide_top, "field 'mDivideTop'");
    target.mLayoutDate = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.rl_date, "field 'mLayoutDate'", LinearLayout.class);
    target.mCreateTimeNext = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.iv_createTime_next, "field 'mCreateTimeNext'", ImageView.class);
    target.mDivideDate = Utils.findRequiredView(source, com.pelvatix.supplychain.mendianbao.R.id.divide_date, "field 'mDivideDate'");
    target.mLayoutContent = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.ll_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutCode = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.rl_item_code, "field 'mLayoutCode'", LinearLayout.class);
    target.mDivideCode = Utils.findRequiredView(source, com.pelvatix.supplychain.mendianbao.R.id.divide_code, "field 'mDivideCode'");
    target.mCreateTime = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.tv_createTime, "field 'mCreateTime'", TextView.class);
    target.mScrapType = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.tv_scrap_type, "field 'mScrapType'", TextView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.tv_name, "field 'mPersonName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.tv_num, "field 'mNum'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.tv_remark, "field 'mRemark'", TextView.class);
    // Looked up as a plain View first because the same instance serves both as the typed field and
    // as the click target.
    view = Utils.findRequiredView(source, com.pelvatix.supplychain.mendianbao.R.id.txt_save_continue, "field 'mSaveContinue' and method 'saveAndcontinue'");
    target.mSaveContinue = Utils.castView(view, com.pelvatix.supplychain.mendianbao.R.id.txt_save_continue, "field 'mSaveContinue'", TextView.class);
    viewSaveContinue = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // fast taps trigger saveAndcontinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveAndcontinue(clickedView);
      }
    });
    target.mLayoutMunberUnit = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.ll_number_unit, "field 'mLayoutMunberUnit'", LinearLayout.class);
    target.mLayoutCreateTime = Utils.findRequiredViewAsType(source, com.pelvatix.supplychain.mendianbao.R.id.rl_createTime, "field 'mLayoutCreateTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeFoodDetailActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCreateTime = null;
    target.mLayoutPerson = null;
    target.mDividePerson = null;
    target.mDivideTop = null;
    target.mLayoutDate = null;
    target.mCreateTimeNext = null;
    target.mDivideDate = null;
    target.mLayoutContent = null;
    target.mLayoutCode = null;
    target.mDivideCode = null;
    target.mCreateTime = null;
    target.mScrapType = null;
    target.mPersonName = null;
    target.mNum = null;
    target.mRemark = null;
    target.mSaveContinue = null;
    target.mLayoutMunberUnit = null;
    target.mLayoutCreateTime = null;

    // Detaching the listener releases the anonymous class that captures the activity, so the view
    // no longer keeps the activity reachable.
    viewSaveContinue.setOnClickListener(null);
    viewSaveContinue = null;
  }
}
