/*
 * Pops up a full-width menu with day, week and month choices and reports the tapped choice to a
 * listener as an int code. The constructor inflates the layout, routes the three option views to
 * onClick, and sets size, focus and a transparent background. onClick dismisses the window first
 * and then calls the listener, if one was set through setOnShareSelectedListener.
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

public class SeparateInventoryWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private OnSelectedListener onSelectedListener;

    /**
     * Codes passed to the listener are month 1, week 2 and day 3. They are non-final statics, so
     * any code can reassign them.
     */
    public static int INVENTORY_MONTH = 1;
    public static int INVENTORY_WEEK = 2;
    public static int INVENTORY_DAT = 3;

    public SeparateInventoryWindow(Activity activity) {

        super(activity);
        this.mActivity = activity;
        View parent = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_separate, null);
        parent.findViewById(R.id.txt_day).setOnClickListener(this);
        parent.findViewById(R.id.txt_week).setOnClickListener(this);
        parent.findViewById(R.id.txt_month).setOnClickListener(this);
        this.setContentView(parent);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null checks means any of the three options closes the window even
        // when no listener is set.
        this.dismiss();
        if (v.getId() == R.id.txt_day) {
            if (onSelectedListener == null) return;
            onSelectedListener.onShareSelected(INVENTORY_DAT);
        } else if (v.getId() == R.id.txt_week) {
            if (onSelectedListener == null) return;
            onSelectedListener.onShareSelected(INVENTORY_WEEK);
        } else if (v.getId() == R.id.txt_month) {
            if (onSelectedListener == null) return;
            onSelectedListener.onShareSelected(INVENTORY_MONTH);
        }
    }

    /**
     * Replaces any earlier listener, since only one is held; passing null turns the choices into
     * plain dismiss taps.
     */
    public void setOnShareSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onShareSelected(int shareType);
    }
}
