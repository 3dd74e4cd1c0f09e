// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): wraps one content view; pulling
// it down past a threshold (or autoRefresh()) calls the refresh listener, pulling it up at its end calls the
// load-more listener, until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves the content view itself by half the finger's travel. Letting go once the content has moved
 * 60 dp (120 dp of finger travel) calls the refresh listener for a downward pull. It calls the
 * load-more listener for an upward pull at the content's end. While either is running, new pulls
 * are ignored until the matching finish call clears its flag and puts the content back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private float lastY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    // ---- switches ----

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Turns pull-to-refresh on or off. */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    // ---- refresh ----

    /**
     * Starts a refresh as if pulled: the refresh listener is called once the layout has been laid
     * out (on the next main-thread turn), so a listener set right after this call still gets it.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        // In this stub autoRefresh only calls the listener and moves nothing on screen, where the
        // library also animates its header open.
        post(this::notifyRefresh);
        return true;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            refreshing = false;
        }
    }

    private void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            loading = false;
        }
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            resetOffset();
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends the refresh now. */
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            resetOffset();
        }, Math.max(0, delayed));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /** Ends whichever of refresh and load-more is running. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (refreshing) finishRefresh(0);
        if (loading) finishLoadMore(0);
        return this;
    }

    // ---- dragging ----

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetOffset() {
        offset = 0;
        View content = content();
        if (content != null) content.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detectPull(ev);
    }

    /** Follows a gesture until it becomes a pull that the switches and the content allow. */
    private boolean detectPull(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    pulling = 1;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                        && !content.canScrollVertically(1)) {
                    pulling = -1;
                }
                if (pulling != 0) {
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) return super.onTouchEvent(event);
        if (pulling == 0) {
            // the content did not take the gesture: follow it here
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                detectPull(event);
                return !refreshing && !loading;
            }
            if (action != MotionEvent.ACTION_MOVE || !detectPull(event)) return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset += (event.getY() - lastY) * DRAG_RATE;
                lastY = event.getY();
                // a pull never crosses back over the rest position
                offset = pulling > 0 ? Math.max(0, offset) : Math.min(0, offset);
                // Only the content is shifted, and the gap it leaves stays empty, unlike
                // SmartRefreshLayout, which shows a header or footer view there while pulling and
                // refreshing.
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = Math.abs(offset) >= triggerDistance
                        && event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = pulling;
                pulling = 0;
                if (!reached) {
                    resetOffset();
                } else if (direction > 0) {
                    refreshing = true;
                    notifyRefresh();
                } else {
                    loading = true;
                    notifyLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
