// Stand-in for MPAndroidChart (com.github.mikephil.charting): a view from a layout that the chart
// draws at a highlighted value. Subclasses fill it in refreshContent and place it with getOffset
// (or getOffsetRight where it would run past the chart's right edge).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {

    private MPPointF mOffset = new MPPointF();
    private final MPPointF mOffsetDrawing = new MPPointF();
    private WeakReference<Chart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return mOffset;
    }

    /** The offset used where getOffset would put the marker past the chart's right edge. */
    public MPPointF getOffsetRight() {
        return getOffset();
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    /** The offset from the point (posX, posY) at which the marker is drawn, kept inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffsetDrawing.x = offset.x;
        mOffsetDrawing.y = offset.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // This differs from the library, which has no getOffsetRight and instead moves x so the
        // marker ends at the chart's right edge. The stub swaps in getOffsetRight for both x and
        // y, so with the default getOffsetRight a marker past the right edge stays where it is.
        if (chart != null && posX + mOffsetDrawing.x + width > chart.getWidth()) {
            MPPointF right = getOffsetRight();
            mOffsetDrawing.x = right.x;
            mOffsetDrawing.y = right.y;
        }
        if (posX + mOffsetDrawing.x < 0) {
            mOffsetDrawing.x = -posX;
        }
        if (posY + mOffsetDrawing.y < 0) {
            mOffsetDrawing.y = -posY;
        } else if (chart != null && posY + height + mOffsetDrawing.y > chart.getHeight()) {
            mOffsetDrawing.y = chart.getHeight() - posY - height;
        }
        return mOffsetDrawing;
    }

    /** Called before each draw with the highlighted entry; lays the marker out for its new content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
