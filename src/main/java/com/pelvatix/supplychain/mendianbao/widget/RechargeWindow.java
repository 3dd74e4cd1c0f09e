/*
 * Shows a full-width popup, as tall as its content, holding a radio group of recharge methods.
 * Checking a button reports its matching type constant to the registered listener and then closes
 * the popup. A check on an unlisted button id is ignored and leaves the popup open.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

public class RechargeWindow extends BaseShadowPopupWindow {
    /**
     * Type codes passed to onRechargeSelected. They are not consecutive: 9 to 12 are unused and
     * the last is 13, so receivers should compare against these fields rather than assume a range.
     */
    public static int RECHARGE_TO_WECHAT = 1;
    public static int RECHARGE_TO_ZFB = 2;
    public static int RECHARGE_TO_YL = 3;
    public static int RECHARGE_TO_CASH = 4;
    public static int RECHARGE_TO_CHECK = 5;
    public static int RECHARGE_TO_BUSINESS=6;
    public static int RECHARGE_TO_SERVICE=7;
    public static int RECHARGE_TO_OTHER=8;
    public static int RECHARGE_TO_B2B=13;
    /**
     * Read each time a check changes, so a listener set after construction still receives events.
     * When it is null, the popup still dismisses after a known button is checked.
     */
    private OnRechargeSelectedListener onShareSelectedListener;

    public RechargeWindow(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.window_recharge, null);
        RadioGroup rgType = (RadioGroup) layout.findViewById(R.id.gr_type);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0));
        rgType.setOnCheckedChangeListener(new CheckTypeListener());
    }

    /**
     * An inner, non-static class, so it reaches the outer listener field and dismiss(). RadioGroup
     * calls it only when the checked button changes, and the same layout keeps its checked state
     * across shows. Tapping the already-checked method again therefore sends nothing.
     */
    class CheckTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rb_business:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_BUSINESS);
                    }
                    break;
                case R.id.rb_wechat:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_WECHAT);
                    }
                    break;
                case R.id.rb_zfb:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_ZFB);
                    }
                    break;
                case R.id.rb_yl:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_YL);
                    }
                    break;
                case R.id.rb_cash:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_CASH);
                    }
                    break;
                case R.id.rb_check:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_CHECK);
                    }
                    break;
                case R.id.rb_service:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_SERVICE);
                    }
                    break;
                case R.id.rb_other:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_OTHER);
                    }
                    break;
                case R.id.rb_b2b:
                    if (onShareSelectedListener != null) {
                        onShareSelectedListener.onRechargeSelected(RECHARGE_TO_B2B);
                    }
                    break;
                default:
                    // Returning here skips dismiss(), so a change to any other id leaves the popup
                    // open. This includes a cleared check, which RadioGroup reports as -1.
                    return;
            }
            dismiss();
        }
    }


    public void setOnSelectedListener(OnRechargeSelectedListener onShareSelectedListener) {
        this.onShareSelectedListener = onShareSelectedListener;
    }

    /**
     * Implemented by the caller to receive one of the RECHARGE_TO_ values.
     */
    public interface OnRechargeSelectedListener {
        void onRechargeSelected(int type);
    }
}
