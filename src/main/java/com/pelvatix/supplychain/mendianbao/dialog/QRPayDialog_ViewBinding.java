/*
 * Binds QRPayDialog's seven view fields to views in the pay QR layout by id, and routes taps on
 * the close image to onViewClicked(). unbind() nulls those fields and removes the listener; it
 * throws on a second call. QRPayDialog holds this as its Unbinder and calls it from dismiss.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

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

import com.pelvatix.supplychain.mendianbao.R;

public class QRPayDialog_ViewBinding implements Unbinder {
  private QRPayDialog target;

  private View imgCloseView;

  @UiThread
  public QRPayDialog_ViewBinding(QRPayDialog target) {
    // Defaults the lookup root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRPayDialog_ViewBinding(final QRPayDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mImgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTxtTips'", TextView.class);
    // Each lookup fails when the id is missing or the view has a different type. The wait panel
    // must be a RelativeLayout and the success panel a LinearLayout, matching the field types.
    target.mLLayoutPayWait = Utils.findRequiredViewAsType(source, R.id.llayout_pay_wait, "field 'mLLayoutPayWait'", RelativeLayout.class);
    target.mLLayoutPaySuccess = Utils.findRequiredViewAsType(source, R.id.llayout_pay_success, "field 'mLLayoutPaySuccess'", LinearLayout.class);
    target.mTxtPayNo = Utils.findRequiredViewAsType(source, R.id.txt_pay_no, "field 'mTxtPayNo'", TextView.class);
    // img_close is stored as mImgClose, so paySuccess can hide it, and is also wired as the close
    // button.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    // Debounced so quick repeated taps collapse into one.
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
    QRPayDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared first, so the check above catches any repeated unbind.
    this.target = null;

    target.mTxtMoney = null;
    target.mImgQrcode = null;
    target.mTxtTips = null;
    target.mLLayoutPayWait = null;
    target.mLLayoutPaySuccess = null;
    target.mTxtPayNo = null;
    target.mImgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
