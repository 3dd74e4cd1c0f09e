/*
 * Lays out a header above a RecyclerView and, as their nested-scrolling parent, scrolls itself so
 * the header collapses before the list scrolls and comes back once the list is at its top.
 * Measurement and layout fix scrollRange. The nested-scroll callbacks move the container with
 * scrollBy, and scrollTo clamps every move to 0..scrollRange.
 */
package com.pelvatix.nested_scorll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvatix.supplychain.mendianbao.R;

public class RecyclerScrollView extends LinearLayout implements NestedScrollingParent2 {

  private NestedScrollingParentHelper parentHelper;
  private View headerView;
  private View recyclerView;
  /**
   * The largest allowed scrollY, recomputed on every layout; for example, header height 200, list
   * height 1000 with no margins and container height 1000 give 200.
   */
  private int scrollRange;

  public RecyclerScrollView(Context context) {
    this(context, null);
  }

  public RecyclerScrollView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(LinearLayout.VERTICAL);
    parentHelper = new NestedScrollingParentHelper(this);
  }

  /**
   * Returns the first child that is a RecyclerView, but only while recyclerView is still unset;
   * otherwise it returns null.
   */
  private RecyclerView findRecyclerView(ViewGroup parent) {
    final int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child instanceof RecyclerView && recyclerView == null) {
        return (RecyclerView) child;
      }
    }
    return null;
  }

  private int getHeaderHeight() {
    return headerView == null || headerView.getVisibility() == GONE ? 0 : headerView.getMeasuredHeight();
  }

  private int getRecyclerHeight() {
    LayoutParams params = (LayoutParams) recyclerView.getLayoutParams();
    return recyclerView.getMeasuredHeight() + params.bottomMargin + params.topMargin;
  }

  /**
   * Replaces the header found by id; its height counts from the next layout.
   */
  public View setHeaderView(View view) {
    headerView = view;
    return view;
  }

  @Override
  public int getNestedScrollAxes() {
    return parentHelper.getNestedScrollAxes();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    recyclerView = findRecyclerView(this);
    // A header set through setHeaderView is kept over the id lookup.
    if (headerView == null) {
      headerView = findViewById(R.id.view_recycler_header);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // A negative range means the header and list fit inside the container, so it becomes 0.
    scrollRange = getHeaderHeight() + getRecyclerHeight() - getMeasuredHeight();
    if (scrollRange < 0) {
      scrollRange = 0;
    }
    // A missing or GONE header leaves nothing to collapse, so the scroll is reset.
    if (getHeaderHeight() == 0) {
      setScrollY(0);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Re-measures the list with no height counted as used, so header plus list can exceed the
    // container and give a positive scrollRange.
    measureChildWithMargins(recyclerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
  }

  @Override
  public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  @Override
  public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    // Downward scroll collapses the header until scrollRange is reached; upward scroll moves the
    // container only after the child reaches its top.
    boolean down = dy > 0 && getScrollY() < scrollRange;
    boolean up = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
    if (down || up) {
      scrollBy(0, dy);
      consumed[1] = dy;
    }
  }

  @Override
  public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    // Upward distance the child could not use reveals the header; downward leftovers are ignored.
    if (dyUnconsumed < 0) {
      scrollBy(0, dyUnconsumed);
    }
  }

  @Override
  public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    parentHelper.onNestedScrollAccepted(child, target, axes, type);
  }

  @Override
  public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
    return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onStopNestedScroll(@NonNull View target, int type) {
    parentHelper.onStopNestedScroll(target, type);
  }

  @Override
  public void scrollTo(int x, int y) {
    // Every scroll, including scrollBy, passes through here and is kept within 0..scrollRange.
    if (y < 0) {
      y = 0;
    }
    if (y > scrollRange) {
      y = scrollRange;
    }
    super.scrollTo(x, y);
  }
}
