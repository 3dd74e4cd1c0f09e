// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh:library): wraps a refreshable view; pulling it
// from its start (top) or end (bottom) past a threshold calls OnRefreshListener2 until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float DRAG_RATE = 0.5f;

    private final T mRefreshableView;
    private Mode mMode;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDown;
    private float mLast;
    /** 1 while pulling from the start, -1 while pulling from the end, 0 otherwise. */
    private int mPulling;
    private float mOffset;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    /**
     * The mode is not read from attrs here; the library takes it from the ptrMode attribute and
     * falls back to PULL_FROM_START.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    /**
     * animStyle is ignored, as this stub draws no loading header; in the library it chooses the
     * header's animation.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        mMode = mode;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The direction in which this view scrolls, and so is pulled. */
    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view is scrolled to its start, so a pull from the start may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view is scrolled to its end, so a pull from the end may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from the start, as a pull down would, and tells the listener. */
    public final void setRefreshing(boolean doScroll) {
        // doScroll is ignored and the view is not moved, and the listener always hears
        // onPullDownToRefresh; with doScroll the library first scrolls the header into view, then
        // calls the listener.
        if (mRefreshing) return;
        mRefreshing = true;
        if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullDownToRefresh(this);
        }
    }

    /** Ends the running refresh, so the view can be pulled again. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        setOffset(0);
    }

    private boolean vertical() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    }

    private float position(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (vertical()) mRefreshableView.setTranslationY(offset);
        else mRefreshableView.setTranslationX(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return detectPull(event);
    }

    /** Follows a gesture until it becomes a pull that the mode and the scroll position allow. */
    private boolean detectPull(MotionEvent event) {
        if (!isEnabled() || mRefreshing || mMode == Mode.DISABLED) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDown = mLast = position(event);
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = position(event) - mDown;
                if (delta > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
                    mPulling = 1;
                } else if (delta < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
                    mPulling = -1;
                }
                if (mPulling != 0) {
                    mLast = position(event);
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
        if (mPulling == 0) {
            // no child took the gesture (e.g. over the empty view): follow it here
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                detectPull(event);
                return isEnabled() && !mRefreshing && mMode != Mode.DISABLED;
            }
            if (action != MotionEvent.ACTION_MOVE || !detectPull(event)) return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = mOffset + (position(event) - mLast) * DRAG_RATE;
                mLast = position(event);
                setOffset(mPulling > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = Math.abs(mOffset) >= mTriggerDistance
                        && event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = mPulling;
                mPulling = 0;
                if (!reached || mOnRefreshListener2 == null) {
                    setOffset(0);
                } else {
                    mRefreshing = true;
                    if (direction > 0) mOnRefreshListener2.onPullDownToRefresh(this);
                    else mOnRefreshListener2.onPullUpToRefresh(this);
                }
                return true;
            default:
                return true;
        }
    }
}
