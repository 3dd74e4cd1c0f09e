/*
 * A horizontal scroll view that copies its scroll offset onto up to two linked views and only
 * takes over a drag that is at least as wide as it is tall. setScrollView and setSecondScrollView
 * register the views moved in onScrollChanged, and setFling can turn off momentum after release.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View                mView;
    private View                mSecondScrollView;
    private float               mStartY;
    private float               mStartX;
    private boolean             isFling = true;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFling(boolean fling) {
        isFling = fling;
    }

    @Override
    public void fling(int velocityX) {
        if (isFling) {
            super.fling(velocityX);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super still runs on every event so the base class tracks the gesture; its answer is kept
        // only for actions other than down, up and move.
        boolean intercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                intercept = false;
                break;
            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With dx 30 and dy 10 this view takes the drag; with dx 5 and dy 20 the children
                // keep it, and equal nonzero movement counts as horizontal.
                if ((dx <= 0 && dy <= 0) || dx < dy) {
                    intercept = false;
                } else {
                    intercept = true;
                }
                break;
            default:
                break;
        }
        return intercept;
    }

    public void setScrollView(View view) {
        mView = view;
    }

    public void setSecondScrollView(View view) {
        mSecondScrollView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mView != null) {
            // Both x and y are passed on, so the linked views also receive this view's vertical
            // offset.
            mView.scrollTo(l, t);
        }
        if (mSecondScrollView != null) {
            mSecondScrollView.scrollTo(l, t);
        }
    }
}
