/*
 * Hides a floating action button while content in a CoordinatorLayout scrolls down and shows it
 * again when the content scrolls up.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehaviorDefault extends FloatingActionButton.Behavior {
  /**
   * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior when a
   * layout names it; both arguments are ignored.
   */
  public ScrollAwareFABBehaviorDefault(Context context, AttributeSet attrs) {
    super();
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                     FloatingActionButton child,
                                     View directTargetChild,
                                     View target, int nestedScrollAxes) {
    // Accepts every vertical nested scroll, so onNestedScroll is called for it.
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
           || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                             FloatingActionButton child,
                             View target, int dxConsumed, int dyConsumed,
                             int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    // Positive dyConsumed means the content moved toward the end; the button is hidden only if
    // visible and is left INVISIBLE once the hide finishes. Negative values show it again, and
    // zero changes nothing.
    if (dyConsumed > 0) {
      if (child.getVisibility() == View.VISIBLE) {
        child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
          @Override
          public void onHidden(FloatingActionButton fab) {
            super.onHidden(fab);
            fab.setVisibility(View.INVISIBLE);
          }
        });
      }
    } else if (dyConsumed < 0) {
      if (child.getVisibility() != View.VISIBLE) {
        child.show();
      }
    }
  }
}
