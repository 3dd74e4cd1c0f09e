/*
 * Shows one day cell whose look comes from three flags: the view's own selected state and the
 * today flag both go through updateColors, while the have flag only adds a dot in onDraw.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One day cell of a DateView week row: the day number, bold and blue for today, white on blue when
 * selected, with a dot below it when the day has records.
 */
public class DateItem extends AppCompatTextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean today;
    private boolean have;

    public DateItem(Context context) {
        this(context, null);
    }

    public DateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dotPaint.setColor(Color.parseColor("#FF6600"));
        // Applies the unselected, not-today colours from the start, before any flag is set.
        updateColors();
    }

    public void setToday(boolean today) {
        this.today = today;
        // Bold marks today whatever the selection; the colour still depends on the selection, so
        // it is worked out again.
        setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        updateColors();
    }

    public void setHave(boolean have) {
        this.have = have;
        // The dot is drawn only in onDraw, so a redraw is requested instead of a colour update.
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Overriding setSelected keeps the colours in step however the selected state is changed.
        updateColors();
    }

    private void updateColors() {
        // Selection wins over today: a selected today cell shows white on the highlight
        // background, not today's text colour.
        if (isSelected()) {
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.parseColor("#008DFF"));
        } else {
            setTextColor(today ? Color.parseColor("#008DFF") : Color.parseColor("#333333"));
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (have) {
            // The dot radius is 2 density-independent pixels, for example 4 pixels at density 2.
            float radius = 2 * getResources().getDisplayMetrics().density;
            // The dot is centred across the cell with its centre three radii above the bottom, 12
            // pixels at density 2.
            canvas.drawCircle(getWidth() / 2f, getHeight() - radius * 3, radius, dotPaint);
        }
    }
}
