/*
 * Draws a grey track ring, then the filled arc over it, then the centre text; both setText
 * overloads end in show, which stores the text and angle and invalidates, and onDraw works out
 * stroke width and bounds from the current size on every pass.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top, in one colour or a gradient, with a text in its centre
 * (the service level and member rates of the business data cards, a share in percent).
 */
public class CircleView extends View {
    private static final int TRACK_COLOR = Color.parseColor("#EEEEEE");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private String text = "";
    /**
     * The filled part in degrees, 0 to 360.
     */
    private float sweepAngle;
    private int[] colors = {Color.parseColor("#2196F3")};

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        // 12 density-independent pixels turned into pixels; the first setText overload replaces
        // this with a raw pixel size.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param percent   0 to 100, how much of the ring is filled
     * @param colors    the gradient of the filled part, from its start round to its end
     * @param textColor colour of the centre text
     * @param textSize  size of the centre text in pixels
     */
    public void setText(String text, int percent, int[] colors, int textColor, int textSize) {
        this.colors = colors;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // The percent is clamped to 0..100 and scaled to degrees, so 75 gives 270 and 150 gives a
        // full 360.
        show(text, 360f * Math.max(0, Math.min(100, percent)) / 100);
    }

    /**
     * The text in the middle and the filled arc's angle in degrees (0 to 360), in the current
     * colours.
     */
    public void setText(String text, int sweepAngle) {
        // Degrees are clamped to 0..360 and the last colours and text style stay in use.
        show(text, Math.max(0, Math.min(360, sweepAngle)));
    }

    private void show(String text, float sweepAngle) {
        // A null text is stored as empty so onDraw never passes null to drawText.
        this.text = text == null ? "" : text;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public int getSweepAngle() {
        // The angle is a float after the percent scaling, so it is rounded here; 33 percent gives
        // 118.8 and is read back as 119.
        return Math.round(sweepAngle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, so a 200×200 view gets a 20-pixel ring.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ringPaint.setStrokeWidth(stroke);
        // A stroke is centred on its path, so the oval is inset by half the stroke plus the
        // padding to keep the whole ring inside the view.
        bounds.set(stroke / 2 + getPaddingLeft(), stroke / 2 + getPaddingTop(),
                getWidth() - stroke / 2 - getPaddingRight(), getHeight() - stroke / 2 - getPaddingBottom());

        // A shader left over from the last gradient would override the colour, so it is cleared
        // before the track is drawn.
        ringPaint.setShader(null);
        ringPaint.setColor(TRACK_COLOR);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // A zero angle or an empty or null colour array leaves only the track and text.
        if (sweepAngle > 0 && colors != null && colors.length > 0) {
            if (colors.length > 1) {
                // The sweep gradient runs clockwise from the 3 o'clock direction; the rotation
                // below turns it together with the arc, so the first colour sits where the arc
                // starts.
                ringPaint.setShader(new SweepGradient(bounds.centerX(), bounds.centerY(), colors, null));
            } else {
                ringPaint.setColor(colors[0]);
            }
            canvas.save();
            // drawArc measures angle 0 from 3 o'clock, so the canvas is turned back a quarter turn
            // to start the fill at the top.
            canvas.rotate(-90, bounds.centerX(), bounds.centerY());
            canvas.drawArc(bounds, 0, sweepAngle, false, ringPaint);
            canvas.restore();
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent moves the baseline
        // down to centre the glyphs; ascent -30 and descent 8 put the baseline 11 pixels below the
        // centre.
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
