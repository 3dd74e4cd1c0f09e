/*
 * Pops up a full-width, animated sheet with two share targets and a cancel button, and reports the
 * chosen target to a listener as an int code. Every registered view, cancel included, goes to
 * onClick, which dismisses the window first. Cancel then matches no branch, so it only closes the
 * window.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

public class ShareWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private OnShareSelectedListener onShareSelectedListener;

    /**
     * Codes handed to the listener: 1 for the first target view, 2 for the second.
     */
    public static int SHATE_TO_WECHAT = 1;
    public static int SHATE_TO_QQ = 2;

    public ShareWindow(Activity activity) {

        super(activity);
        this.mActivity = activity;
        View parent = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_share, null);
        parent.findViewById(R.id.rl_wechat).setOnClickListener(this);
        parent.findViewById(R.id.rl_qq).setOnClickListener(this);
        parent.findViewById(R.id.btn_cancel).setOnClickListener(this);
        this.setContentView(parent);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        if (v.getId() == R.id.rl_wechat) {
            // Without a listener, the tap has no effect beyond the dismiss above.
            if (onShareSelectedListener == null) return;
            onShareSelectedListener.onShareSelected(SHATE_TO_WECHAT);
        } else if (v.getId() == R.id.rl_qq) {
            if (onShareSelectedListener == null) return;
            onShareSelectedListener.onShareSelected(SHATE_TO_QQ);
        }
    }

    /**
     * Replaces the previous listener, because only one is held.
     */
    public void setOnShareSelectedListener(OnShareSelectedListener onShareSelectedListener) {
        this.onShareSelectedListener = onShareSelectedListener;
    }

    public interface OnShareSelectedListener {
        void onShareSelected(int shareType);
    }
}
