/*
 * Binds the scrap detail activity's views with ButterKnife. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also attaches a debouncing click
 * listener to five views, and all five call the activity's single onViewClicked, which therefore
 * has to tell them apart by the clicked view. Those five views are kept here so that unbind can
 * detach their listeners. unbind is meant to run once after binding: it clears the activity's
 * fields and the listeners, and a second call throws.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;

public class ScrapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScrapDetailActivity target;

  /**
   * Held only so unbind can remove its listener; btnCommit is the one clickable view that is also
   * stored on the activity.
   */
  private View btnCommitView;

  private View btnLeftView;

  private View goodsDateView;

  private View goodsReasonView;

  private View goodsHouseView;

  @UiThread
  public ScrapDetailActivity_ViewBinding(ScrapDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScrapDetailActivity_ViewBinding(final ScrapDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or if the view has another
    // type. A layout change that drops or retypes one of these views therefore fails here, when
    // the views are bound.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
    target.mTxtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.txt_goods_desc, "field 'mTxtGoodsDesc'", TextView.class);
    target.mTxtGoodsDate = Utils.findRequiredViewAsType(source, R.id.txt_goods_date, "field 'mTxtGoodsDate'", TextView.class);
    target.mTxtGoodsType = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'mTxtGoodsType'", TextView.class);
    target.mEdtStandardNum = Utils.findRequiredViewAsType(source, R.id.edt_standard_num, "field 'mEdtStandardNum'", ClearEditText.class);
    target.mTxtStandardUnit = Utils.findRequiredViewAsType(source, R.id.txt_standard_unit, "field 'mTxtStandardUnit'", TextView.class);
    target.mEdtCostNum = Utils.findRequiredViewAsType(source, R.id.edt_cost_num, "field 'mEdtCostNum'", ClearEditText.class);
    target.mTxtCostUnit = Utils.findRequiredViewAsType(source, R.id.txt_cost_unit, "field 'mTxtCostUnit'", TextView.class);
    target.mTxtGoodsReason = Utils.findRequiredViewAsType(source, R.id.txt_goods_reason, "field 'mTxtGoodsReason'", TextView.class);
    target.mTxtGoodsDepartment = Utils.findRequiredViewAsType(source, R.id.txt_goods_department, "field 'mTxtGoodsDepartment'", TextView.class);
    target.mEdtGoodsRemark = Utils.findRequiredViewAsType(source, R.id.edt_goods_remark, "field 'mEdtGoodsRemark'", ClearEditText.class);
    // The commit button is found once as a plain View and cast separately, so the same instance
    // serves both the activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'mLlCost'", RelativeLayout.class);
    // The back button and the three rows below are bound for clicks only and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_date, "method 'onViewClicked'");
    goodsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_reason, "method 'onViewClicked'");
    goodsReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_house, "method 'onViewClicked'");
    goodsHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapDetailActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind fail at once instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtGoodsName = null;
    target.mTxtGoodsDesc = null;
    target.mTxtGoodsDate = null;
    target.mTxtGoodsType = null;
    target.mEdtStandardNum = null;
    target.mTxtStandardUnit = null;
    target.mEdtCostNum = null;
    target.mTxtCostUnit = null;
    target.mTxtGoodsReason = null;
    target.mTxtGoodsDepartment = null;
    target.mEdtGoodsRemark = null;
    target.btnCommit = null;
    target.mLlCost = null;

    // Detaching the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    goodsDateView.setOnClickListener(null);
    goodsDateView = null;
    goodsReasonView.setOnClickListener(null);
    goodsReasonView = null;
    goodsHouseView.setOnClickListener(null);
    goodsHouseView = null;
  }
}
