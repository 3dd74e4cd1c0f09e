/*
 * Butterknife view binding that fills the activity's view fields from its layout and clears them
 * again. Each lookup through Utils.findRequiredViewAsType throws if the id is missing or the view
 * is of another class. The failure message names the field concerned. The binding must be built
 * before these fields are used, and unbind may succeed only once.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class ZhyAddDeliveryActivity_ViewBinding implements Unbinder {
  private ZhyAddDeliveryActivity target;

  @UiThread
  public ZhyAddDeliveryActivity_ViewBinding(ZhyAddDeliveryActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhyAddDeliveryActivity_ViewBinding(ZhyAddDeliveryActivity target, View source) {
    // Kept so unbind can tell whether it has already run.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mCltRemark = Utils.findRequiredViewAsType(source, R.id.clt_remark, "field 'mCltRemark'", ClearEditText.class);
    target.mRListGoods = Utils.findRequiredViewAsType(source, R.id.rList_goods, "field 'mRListGoods'", RecyclerView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    target.mBtnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'mBtnReject'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'mImgScan'", ImageView.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhyAddDeliveryActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself no longer refers to the activity.
    this.target = null;

    // Dropping the view references means the activity must not touch these fields after unbind.
    target.toolbar = null;
    target.mTxtDate = null;
    target.mCltRemark = null;
    target.mRListGoods = null;
    target.mTxtCount = null;
    target.mBtnDelete = null;
    target.mBtnReject = null;
    target.mBtnCommit = null;
    target.mImgScan = null;
    target.mTxtAdd = null;
  }
}
