// Stand-in for android-wheel (kankan.wheel.widget): a vertical wheel that shows the adapter's items
// around the current one. Dragging moves the current item one row per row height (wrapping when
// cyclic), tapping a row above or below moves to it; every change is reported to the changing
// listeners and each drag or tap to the scrolling listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {

    /** Rows shown: the current item in the middle and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private float lastTouchY;
    private boolean scrolling;
    /** Height of the middle row at the last layout; rows rebuilt while dragging have none yet. */
    private int rowHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // android-wheel also listens to the adapter for data changes; here the rows are rebuilt
        // only by this and the other setters.
        this.viewAdapter = viewAdapter;
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index; a cyclic wheel wraps an index outside the items, any other wheel stops at its
     * first or last item.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                // The library ignores an out-of-range index on a non-cyclic wheel and keeps the
                // current item, where this stub clamps it.
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        rebuildItems();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void rebuildItems() {
        removeAllViews();
        int count = getItemsCount();
        int half = VISIBLE_ITEMS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View item = null;
            if (count > 0 && index >= 0 && index < count) {
                item = viewAdapter.getItem(index, null, this);
            }
            if (item == null) {
                // An empty row keeps the current item in the middle at the wheel's ends.
                TextView empty = new TextView(getContext());
                empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                item = empty;
            }
            // Side rows fade by alpha (0.7 one row away, 0.4 two rows away), where android-wheel
            // instead draws shadow gradients over the ends and a bar behind the centre row.
            item.setAlpha(offset == 0 ? 1f : 1f - 0.3f * Math.abs(offset));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View middle = getChildAt(VISIBLE_ITEMS / 2);
        if (middle != null && middle.getHeight() > 0) {
            rowHeight = middle.getHeight();
        }
    }

    private float rowHeight() {
        if (rowHeight > 0) {
            return rowHeight;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /** Position of the row under y, or -VISIBLE_ITEMS when y is on no row. */
    private int rowAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -VISIBLE_ITEMS;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float step = rowHeight();
                float dy = event.getY() - lastTouchY;
                // The wheel moves in whole rows with no partial offset and no fling, unlike
                // android-wheel, which scrolls smoothly and keeps turning after a fling.
                while (Math.abs(dy) >= step) {
                    startScrolling();
                    // Dragging down brings the earlier items into the middle.
                    int direction = dy > 0 ? -1 : 1;
                    setCurrentItem(currentItem + direction);
                    lastTouchY -= direction * step;
                    dy = event.getY() - lastTouchY;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    // A tap on a row above or below the middle turns the wheel to that row.
                    int offset = rowAt(event.getY()) - VISIBLE_ITEMS / 2;
                    if (offset != 0 && offset > -VISIBLE_ITEMS) {
                        startScrolling();
                        setCurrentItem(currentItem + offset);
                    }
                    performClick();
                }
                finishScrolling();
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishScrolling();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
