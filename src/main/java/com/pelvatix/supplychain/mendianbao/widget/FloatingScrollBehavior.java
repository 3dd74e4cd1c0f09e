/*
 * CoordinatorLayout behavior that slides an ImageView off the bottom edge while nested content
 * scrolls one way, and slides it back when the content scrolls the other way. Only vertical nested
 * scrolls are followed, and movements no larger than the system touch slop are ignored.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;

public class FloatingScrollBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int touchSlop;

    public FloatingScrollBehavior(Context context, AttributeSet attr) {
        super(context, attr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onStartNestedScroll(@NotNull @NonNull CoordinatorLayout coordinatorLayout, @NotNull @NonNull ImageView child, @NotNull @NonNull View directTargetChild, @NotNull @NonNull View target, int axes, int type) {
        // Must equal the vertical flag exactly, so a scroll that reports both axes is not
        // followed.
        return axes == ViewGroup.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NotNull @NonNull CoordinatorLayout coordinatorLayout, @NotNull @NonNull ImageView child, @NotNull @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        if (target.getVisibility() == View.GONE) {
            return;
        }
        // The cast requires the child to be a direct child of the CoordinatorLayout.
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Positive dyConsumed hides the view by moving it down by its height plus its bottom
        // margin, for example 48 + 16 = 64 px. The translation check avoids restarting the
        // animation when the view is already moved.
        if (dyConsumed > touchSlop) {
            if (child.getTranslationY() != 0) {
                return;
            }
            child.animate()
                    .translationY(child.getHeight() + layoutParams.bottomMargin)
                    .setDuration(200)
                    .start();
        } else if (dyConsumed < 0 && Math.abs(dyConsumed) > touchSlop) {
            // Reached by a negative dyConsumed larger than the slop. It returns early when the
            // view is already back at 0.
            if (child.getTranslationY() == 0) {
                return;
            }
            child.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .start();
        }
    }
}
