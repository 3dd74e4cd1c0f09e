/*
 * Binds seven warning-block views of StandardHomeFragment to its fields and clears them again. The
 * constructor looks up each view by ID in the source view and checks its type, and butterknife's
 * Utils fails when a view is missing or has the wrong class. unbind nulls every field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class StandardHomeFragment_ViewBinding implements Unbinder {
  private StandardHomeFragment target;

  @UiThread
  public StandardHomeFragment_ViewBinding(StandardHomeFragment target, View source) {
    this.target = target;

    target.mRlOverMarket = Utils.findRequiredViewAsType(source, R.id.rl_over_market, "field 'mRlOverMarket'", FrameLayout.class);
    target.mRlLowMarket = Utils.findRequiredViewAsType(source, R.id.rl_low_market, "field 'mRlLowMarket'", RelativeLayout.class);
    target.mLlMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'mLlMarket'", LinearLayout.class);
    target.mTxtOutTwentyDetails = Utils.findRequiredViewAsType(source, R.id.txt_out_twenty_details, "field 'mTxtOutTwentyDetails'", TextView.class);
    target.mTxtOutFiftyDetails = Utils.findRequiredViewAsType(source, R.id.txt_out_fifty_details, "field 'mTxtOutFiftyDetails'", TextView.class);
    target.mTxtOutTwenty = Utils.findRequiredViewAsType(source, R.id.txt_out_twenty, "field 'mTxtOutTwenty'", TextView.class);
    target.mTxtOutFifty = Utils.findRequiredViewAsType(source, R.id.txt_out_fifty, "field 'mTxtOutFifty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardHomeFragment target = this.target;
    // The target field doubles as the bound flag: it is nulled before the views, so a repeated
    // unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlOverMarket = null;
    target.mRlLowMarket = null;
    target.mLlMarket = null;
    target.mTxtOutTwentyDetails = null;
    target.mTxtOutFiftyDetails = null;
    target.mTxtOutTwenty = null;
    target.mTxtOutFifty = null;
  }
}
