/*
 * Measures its first child to its own width and its other children to their own sizes, then lays
 * all of them side by side, so the menu children start just past the right edge. Touches pass to
 * the children until a sideways move beyond the touch slop starts a drag; from then the view
 * scrolls by each move's distance, kept between 0 and the menus' width, and on release snaps fully
 * open or shut.
 */
package com.pelvatix.supplychain.mendianbao.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is its content and whose other children are menu buttons laid out
 * past its right edge: swiping the row left reveals them, and it snaps open or shut when let go.
 * Either swipe direction can be switched off.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    /**
     * The platform's distance a finger may move before it counts as a drag, in pixels for this
     * screen.
     */
    private final int touchSlop;
    /**
     * downX is where the touch began, for the slop test; lastX is the last position, so each move
     * scrolls only by its own distance.
     */
    private float downX;
    private float lastX;
    /**
     * Set once the slop is passed and cleared on each new touch and on release.
     */
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        // Switching left swipe off also closes a menu that is open.
        if (!canLeftSwipe && getScrollX() > 0) scrollTo(0, 0);
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
        if (!canRightSwipe && getScrollX() < 0) scrollTo(0, 0);
    }

    /** Width of the menus on the right of the content (children after the first). */
    private int rightMenuWidth() {
        int width = 0;
        // The sum of the menu children's measured widths: two 80-pixel buttons give 160, which is
        // also the furthest the row scrolls open.
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The row takes the width it is offered, so it should be given an exact or bounded width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content gets exactly the row's width; menus are measured without a width limit,
            // from their own layout width.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // The row is as tall as its tallest child, within the height spec.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is given the row's full height; the menus lie past the right edge until
            // the row is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is recorded even though it is not intercepted, so the slop test
                // and the first scroll step measure from the real start.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, so vertical moves stay with the children and
                // the enclosing list.
                if (Math.abs(ev.getX() - downX) > touchSlop && (canLeftSwipe || canRightSwipe)) {
                    dragging = true;
                    // Stops the enclosing list from taking the rest of the gesture once the row is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true from now on takes the gesture away from the children, which receive a
        // cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true makes the following
                // moves come here.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left adds to the scroll: scroll 0, last x 300 and new x 280 give
                // 20.
                int target = (int) (getScrollX() + lastX - ev.getX());
                // With left swipe off the limit is 0, so the row cannot be opened at all.
                int max = canLeftSwipe ? rightMenuWidth() : 0;
                // The scroll is kept within 0 and the limit, so the row never moves past its
                // content or its last menu.
                scrollTo(Math.max(0, Math.min(max, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The row snaps open past half the menu width: with 160 pixels of menus a scroll
                // of 90 opens to 160 and 70 closes to 0.
                scrollTo(getScrollX() > rightMenuWidth() / 2 ? rightMenuWidth() : 0, 0);
                return true;
        }
        // Other actions, such as a second finger, go to the default handling.
        return super.onTouchEvent(ev);
    }
}
