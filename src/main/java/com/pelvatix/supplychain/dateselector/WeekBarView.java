/*
 * Draws one row of weekday names, taken from a string array resource, in seven equal cells across
 * the view. The constructors read the styled colors and size first and then build the paint from
 * them, so readAttributes must run before initPaint. onMeasure uses a fixed dp size when the
 * parent gives only an upper bound. onDraw centers each name in its cell and gives the first and
 * last names the pressed color.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class WeekBarView extends View {
    private int pressedTextColor;
    private int textColor;
    /**
     * Read as a plain integer and multiplied by scaledDensity in initPaint, so it acts like sp.
     * The default is 11.
     */
    private int textSize;
    private Paint textPaint;
    /**
     * Set in initPaint and read again by onMeasure to convert its fallback dp size.
     */
    private DisplayMetrics displayMetrics;
    private String[] weekNames;

    public WeekBarView(Context context) {
        this(context, null);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    private void initPaint() {
        displayMetrics = getResources().getDisplayMetrics();
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray archs = context.obtainStyledAttributes(attributeSet, R.styleable.DSWeekBarView);
        pressedTextColor = archs.getColor(R.styleable.DSWeekBarView_ds_week_text_pressed_color, Color.parseColor("#222831"));
        textColor = archs.getColor(R.styleable.DSWeekBarView_ds_week_text_color, Color.parseColor("#222831"));
        textSize = archs.getInteger(R.styleable.DSWeekBarView_ds_week_text_size, 11);
        weekNames = context.getResources().getStringArray(R.array.ds_calendar_week);
        // weekNames comes from resources and not from the TypedArray, so recycling it here loses
        // nothing already read.
        archs.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Integer division can leave up to six px unused at the right. For example, width 1000
        // gives 142 px cells, which cover 994 px.
        int cellWidth = width / 7;
        int left, top;

        for (int i = 0; i < weekNames.length; i++) {
            String text = weekNames[i];
            // Half of the space the text leaves in its cell is added to the cell's left edge,
            // which centers the name horizontally.
            left = cellWidth * i + (cellWidth - (int) textPaint.measureText(text)) / 2;
            top = (int) (height / 2 - (textPaint.ascent() + textPaint.descent()) / 2);
            textPaint.setColor(i == 0 || i == weekNames.length - 1 ? pressedTextColor : textColor);
            canvas.drawText(text, left, top, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST the size is 300 dp wide and 30 dp high, converted to px.
        int realWidth = widthMode == MeasureSpec.AT_MOST ? 300 * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT : width;
        int realHeight = heightMode == MeasureSpec.AT_MOST ? 30 * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT : height;

        setMeasuredDimension(realWidth, realHeight);
    }

}
