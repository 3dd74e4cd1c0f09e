/*
 * Line chart that decides, per touch gesture, whether its scrolling parent may take over the
 * gesture. Touch-down blocks parent interception, and each move re-checks horizontal against
 * vertical travel; every event still reaches the chart's own handling.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class CustomLineChart extends LineChart {

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch-down position in screen coordinates; each move is measured against it, not against the
     * previous move.
     */
    private int lastMotionX;
    private int lastMotionY;

    // Mostly vertical drags go back to the parent; horizontal ones stay with the chart.
    private void calculateOrientation(int x, int y) {
        // Ties go to the chart: a move 10 px across and 10 px down keeps the parent blocked.
        if (Math.abs(x - lastMotionX) < Math.abs(y - lastMotionY)) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = x;
                lastMotionY = y;
                // Claims the gesture up front so the parent cannot take it before the first move
                // is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                calculateOrientation(x, y);
                break;

            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
