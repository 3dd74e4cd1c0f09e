/*
 * Looks up twelve required views in a SeparateGoodsDetailActivity's layout and stores them in its
 * fields, then clears those fields again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws with the quoted field name if the id is absent or the
 * view has another type. The one-argument constructor searches from the window's decor view, so it
 * only works once the activity's content view has been set. A binding can be unbound once; target
 * is nulled on the first call, so a second call throws.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

public class SeparateGoodsDetailActivity_ViewBinding implements Unbinder {
  private SeparateGoodsDetailActivity target;

  @UiThread
  public SeparateGoodsDetailActivity_ViewBinding(SeparateGoodsDetailActivity target) {
    // Uses the whole window's decor view as the search root, so every id below is found anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeparateGoodsDetailActivity_ViewBinding(SeparateGoodsDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
    target.mTxtGoodsCode = Utils.findRequiredViewAsType(source, R.id.txt_goods_code, "field 'mTxtGoodsCode'", TextView.class);
    target.mTxtPdNum = Utils.findRequiredViewAsType(source, R.id.txt_pd_num, "field 'mTxtPdNum'", TextView.class);
    target.mTxtPdUnit = Utils.findRequiredViewAsType(source, R.id.txt_pd_unit, "field 'mTxtPdUnit'", TextView.class);
    target.mTxtFzNum = Utils.findRequiredViewAsType(source, R.id.txt_fz_num, "field 'mTxtFzNum'", TextView.class);
    target.mTxtFzUnit = Utils.findRequiredViewAsType(source, R.id.txt_fz_unit, "field 'mTxtFzUnit'", TextView.class);
    target.mTxtBzNum = Utils.findRequiredViewAsType(source, R.id.txt_bz_num, "field 'mTxtBzNum'", TextView.class);
    target.mTxtBzUnit = Utils.findRequiredViewAsType(source, R.id.txt_bz_unit, "field 'mTxtBzUnit'", TextView.class);
    target.mTxtBz = Utils.findRequiredViewAsType(source, R.id.txt_bz, "field 'mTxtBz'", TextView.class);
    target.mLlAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'mLlAssist'", LinearLayout.class);
    target.mLlayoutPd = Utils.findRequiredViewAsType(source, R.id.llayout_pd, "field 'mLlayoutPd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparateGoodsDetailActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind finds null here and fails
    // loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no reference to any of these views
    // after unbind.
    target.mToolbar = null;
    target.mTxtGoodsName = null;
    target.mTxtGoodsCode = null;
    target.mTxtPdNum = null;
    target.mTxtPdUnit = null;
    target.mTxtFzNum = null;
    target.mTxtFzUnit = null;
    target.mTxtBzNum = null;
    target.mTxtBzUnit = null;
    target.mTxtBz = null;
    target.mLlAssist = null;
    target.mLlayoutPd = null;
  }
}
