/*
 * A horizontal bar container whose first child is an indicator half its width, placed on the left
 * or right half. Callers pick a half with setPosition, or move the indicator freely with
 * setOffsetX.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AnimBar extends LinearLayout {

    private View bar;
    private int position;

    public AnimBar(Context context) {
        super(context);
    }

    public AnimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Has no effect before the first layout, because bar is assigned only in onLayout.
     */
    public void setOffsetX(float offset) {
        if (bar != null) {
            bar.setX(offset);
        }
    }

    /**
     * Takes effect only at the next layout pass that reports a change.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            if (bar == null) {
                // The first child is taken once and sized to half the measured width; for a 600 px
                // bar it becomes 300 px wide.
                bar = getChildAt(0);

                LayoutParams layoutParams = (LayoutParams) bar.getLayoutParams();
                layoutParams.width = (int) (getMeasuredWidth() * 0.5f);
                bar.setLayoutParams(layoutParams);
            }

            // Any value other than 1 leaves the indicator where it is; 1 moves it to the right
            // half, x = 300 for a 600 px bar.
            if (position == 1) {
                bar.setX(getMeasuredWidth() * 0.5f);
            }

        }
    }
}
