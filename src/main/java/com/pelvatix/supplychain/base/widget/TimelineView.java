/*
 * Draws one step of a vertical timeline. A caller gets the step's line type from
 * getTimeLineViewType, using the step's position and the list size, and passes it to initLine; it
 * hands the marker drawable to setMarker. Both setters invalidate the view, so onDraw runs again
 * with the new state. onDraw centres a square marker 16 dp wide and draws only the line segments
 * that run from the view's edges to the marker's edges, leaving a gap where the marker sits.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical timeline: a marker in the middle with a line up to the previous step and
 * down to the next one; the first step has no line above, the last none below.
 */
public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mMarker;
    private int mLineType = NORMAL;
    private final int mMarkerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Marker side in pixels; at density 2 this is 32 px, and half of it sets both the marker
        // bounds and where each line stops.
        mMarkerSize = (int) (16 * density);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(2 * density);
    }

    /**
     * The line type of the step at position among total steps.
     */
    public static int getTimeLineViewType(int position, int total) {
        // A total of one is checked first, so position 0 of a one-item list gives ONLY_ONE rather
        // than START. With total 3, position 0 gives START, 2 gives END and 1 gives NORMAL.
        if (total == 1) return ONLY_ONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public void initLine(int lineType) {
        mLineType = lineType;
        invalidate();
    }

    public int getLineType() {
        return mLineType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = mMarkerSize / 2f;
        // The upper segment runs from the top edge to the marker's top. ONLY_ONE matches neither
        // this condition nor the next, so it draws only the marker.
        if (mLineType == NORMAL || mLineType == END) {
            canvas.drawLine(centerX, 0, centerX, centerY - half, mLinePaint);
        }
        if (mLineType == NORMAL || mLineType == START) {
            canvas.drawLine(centerX, centerY + half, centerX, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            // Bounds are worked out on every draw, so the marker follows size changes. On a 40×100
            // view with a 32 px marker they are (4, 34, 36, 66).
            mMarker.setBounds((int) (centerX - half), (int) (centerY - half), (int) (centerX + half), (int) (centerY + half));
            mMarker.draw(canvas);
        }
    }
}
