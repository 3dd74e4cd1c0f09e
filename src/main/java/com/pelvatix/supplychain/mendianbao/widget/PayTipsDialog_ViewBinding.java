/*
 * Connects PayTipsDialog to its layout. The constructor finds the money text and both layouts by
 * ID and stores them in the dialog's fields. It also routes taps on the question and done views to
 * onViewClicked. unbind reverses all of this.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class PayTipsDialog_ViewBinding implements Unbinder {
  private PayTipsDialog target;

  private View txtPayQuestionView;

  private View txtPayDoneView;

  @UiThread
  public PayTipsDialog_ViewBinding(PayTipsDialog target) {
    // Without an explicit view, it binds against the window's decor view; PayTipsDialog uses the
    // two-argument form with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTipsDialog_ViewBinding(final PayTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mLLayoutPayTips = Utils.findRequiredViewAsType(source, R.id.llayout_pay_tips, "field 'mLLayoutPayTips'", LinearLayout.class);
    target.mLLayoutPaySuccess = Utils.findRequiredViewAsType(source, R.id.llayout_pay_success, "field 'mLLayoutPaySuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_pay_question, "method 'onViewClicked'");
    txtPayQuestionView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap sends a single query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_done, "method 'onViewClicked'");
    txtPayDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTipsDialog target = this.target;
    // A second call throws here, which is why PayTipsDialog nulls its Unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMoney = null;
    target.mLLayoutPayTips = null;
    target.mLLayoutPaySuccess = null;

    txtPayQuestionView.setOnClickListener(null);
    txtPayQuestionView = null;
    txtPayDoneView.setOnClickListener(null);
    txtPayDoneView = null;
  }
}
