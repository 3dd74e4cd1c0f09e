/*
 * Connects AddScrapActivity's fields to the views of its layout and routes clicks on eight of them
 * to the activity's onViewClicked. The constructor looks up each view by resource ID and assigns
 * it to the matching activity field. For clickable views it also keeps the view in a private field
 * here and attaches a debouncing listener. unbind reverses this: it clears every activity field,
 * detaches the listeners through those private references and drops the target, so it may run only
 * once per binding.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class AddScrapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AddScrapActivity target;

  /**
   * Clickable views are kept here only so unbind can still remove their listeners after the
   * activity fields are cleared.
   */
  private View rlayoutScrapTypeView;
  private View rlayoutNameView;
  private View rlayoutScrapReasonView;
  private View rlayoutOrgView;
  private View rlayoutScrapDateView;
  private View saveView;
  private View deleteView;
  private View saveScrapView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public AddScrapActivity_ViewBinding(AddScrapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each ID. A required lookup fails at bind time, naming the
   * quoted field, when a view is missing or of the wrong type, rather than leaving a null field.
   */
  @UiThread
  public AddScrapActivity_ViewBinding(final AddScrapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
    // Clickable views are found as plain View first and then cast, so the same reference can fill
    // the typed field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.rlayout_scrap_type, "field 'mRlayoutScrapType' and method 'onViewClicked'");
    target.mRlayoutScrapType = Utils.castView(view, R.id.rlayout_scrap_type, "field 'mRlayoutScrapType'", LinearLayout.class);
    rlayoutScrapTypeView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onViewClicked, which receives the clicked view
        // and must tell the views apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_name, "field 'mRlayoutName' and method 'onViewClicked'");
    target.mRlayoutName = Utils.castView(view, R.id.rlayout_name, "field 'mRlayoutName'", LinearLayout.class);
    rlayoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_scrap_reason, "field 'mRlayoutScrapReason' and method 'onViewClicked'");
    target.mRlayoutScrapReason = Utils.castView(view, R.id.rlayout_scrap_reason, "field 'mRlayoutScrapReason'", LinearLayout.class);
    rlayoutScrapReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_org, "field 'mRlayoutOrg' and method 'onViewClicked'");
    target.mRlayoutOrg = Utils.castView(view, R.id.rlayout_org, "field 'mRlayoutOrg'", LinearLayout.class);
    rlayoutOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are assigned directly through a typed lookup; no reference is kept here
    // because there is no listener to remove.
    target.mRlayoutBottomparent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'mRlayoutBottomparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlayout_scrap_date, "field 'mRlayoutScrapDate' and method 'onViewClicked'");
    target.mRlayoutScrapDate = Utils.castView(view, R.id.rlayout_scrap_date, "field 'mRlayoutScrapDate'", LinearLayout.class);
    rlayoutScrapDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtScrapTypeName = Utils.findRequiredViewAsType(source, R.id.txt_scrap_type_name, "field 'mTxtScrapTypeName'", TextView.class);
    target.mTxtScrapDateName = Utils.findRequiredViewAsType(source, R.id.txt_scrap_date_name, "field 'mTxtScrapDateName'", TextView.class);
    target.mTxtNameName = Utils.findRequiredViewAsType(source, R.id.txt_name_name, "field 'mTxtNameName'", TextView.class);
    target.mTxtItemCodeName = Utils.findRequiredViewAsType(source, R.id.txt_item_code_name, "field 'mTxtItemCodeName'", TextView.class);
    target.mTxtUnitName = Utils.findRequiredViewAsType(source, R.id.txt_unit_name, "field 'mTxtUnitName'", TextView.class);
    target.mTxtScrapReasonName = Utils.findRequiredViewAsType(source, R.id.txt_scrap_reason_name, "field 'mTxtScrapReasonName'", TextView.class);
    target.mTxtOrgName = Utils.findRequiredViewAsType(source, R.id.txt_org_name, "field 'mTxtOrgName'", TextView.class);
    // The txt_save, txt_delete and txt_save_scrap buttons are TextViews wired the same way as the
    // layout rows above.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onViewClicked'");
    target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'mTxtDelete' and method 'onViewClicked'");
    target.mTxtDelete = Utils.castView(view, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtCostUnitName = Utils.findRequiredViewAsType(source, R.id.txt_cost_unit_name, "field 'mTxtCostUnitName'", TextView.class);
    target.mCltNum = Utils.findRequiredViewAsType(source, R.id.clt_num, "field 'mCltNum'", ClearEditText.class);
    target.mCltRemark = Utils.findRequiredViewAsType(source, R.id.clt_remark, "field 'mCltRemark'", ClearEditText.class);
    target.mCltCostNum = Utils.findRequiredViewAsType(source, R.id.clt_cost_num, "field 'mCltCostNum'", ClearEditText.class);
    target.mIvScrapTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_scrap_type_next, "field 'mIvScrapTypeNext'", ImageView.class);
    target.mIvNameNext = Utils.findRequiredViewAsType(source, R.id.iv_name_next, "field 'mIvNameNext'", ImageView.class);
    target.mIvScrapReasonNext = Utils.findRequiredViewAsType(source, R.id.iv_scrap_reason_next, "field 'mIvScrapReasonNext'", ImageView.class);
    target.mIvOrgNext = Utils.findRequiredViewAsType(source, R.id.iv_org_next, "field 'mIvOrgNext'", ImageView.class);
    target.mIvScrapDateNext = Utils.findRequiredViewAsType(source, R.id.iv_scrap_date_next, "field 'mIvScrapDateNext'", ImageView.class);
    target.mTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'mTimeStr'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save_scrap, "field 'mSaveAndrScrap' and method 'onViewClicked'");
    target.mSaveAndrScrap = Utils.castView(view, R.id.txt_save_scrap, "field 'mSaveAndrScrap'", TextView.class);
    saveScrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlayoutScrapUser = Utils.findRequiredViewAsType(source, R.id.rlayout_scrap_user, "field 'mRlayoutScrapUser'", RelativeLayout.class);
    target.mRlayoutScrapTime = Utils.findRequiredViewAsType(source, R.id.rlayout_scrap_time, "field 'mRlayoutScrapTime'", RelativeLayout.class);
    target.mLlCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'mLlCost'", LinearLayout.class);
    target.mLlClt = Utils.findRequiredViewAsType(source, R.id.ll_clt, "field 'mLlClt'", LinearLayout.class);
    // mDivideop is kept as a plain View, so it is the one lookup with no type check.
    target.mDivideop = Utils.findRequiredView(source, R.id.divide_top, "field 'mDivideop'");
    target.mllContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mllContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScrapActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the views be collected even if the activity object lives
    // on.
    target.toolbar = null;
    target.mRlayoutScrapType = null;
    target.mRlayoutName = null;
    target.mRlayoutScrapReason = null;
    target.mRlayoutOrg = null;
    target.mRlayoutBottomparent = null;
    target.mRlayoutScrapDate = null;
    target.mTxtScrapTypeName = null;
    target.mTxtScrapDateName = null;
    target.mTxtNameName = null;
    target.mTxtItemCodeName = null;
    target.mTxtUnitName = null;
    target.mTxtScrapReasonName = null;
    target.mTxtOrgName = null;
    target.mTxtSave = null;
    target.mTxtDelete = null;
    target.mTxtCostUnitName = null;
    target.mCltNum = null;
    target.mCltRemark = null;
    target.mCltCostNum = null;
    target.mIvScrapTypeNext = null;
    target.mIvNameNext = null;
    target.mIvScrapReasonNext = null;
    target.mIvOrgNext = null;
    target.mIvScrapDateNext = null;
    target.mTimeStr = null;
    target.mUserName = null;
    target.mSaveAndrScrap = null;
    target.mRlayoutScrapUser = null;
    target.mRlayoutScrapTime = null;
    target.mLlCost = null;
    target.mLlClt = null;
    target.mDivideop = null;
    target.mllContent = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable; the view reference is then dropped as well.
    rlayoutScrapTypeView.setOnClickListener(null);
    rlayoutScrapTypeView = null;
    rlayoutNameView.setOnClickListener(null);
    rlayoutNameView = null;
    rlayoutScrapReasonView.setOnClickListener(null);
    rlayoutScrapReasonView = null;
    rlayoutOrgView.setOnClickListener(null);
    rlayoutOrgView = null;
    rlayoutScrapDateView.setOnClickListener(null);
    rlayoutScrapDateView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveScrapView.setOnClickListener(null);
    saveScrapView = null;
  }
}
