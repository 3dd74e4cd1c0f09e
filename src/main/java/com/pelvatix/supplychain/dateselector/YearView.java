/*
 * Shows the twelve months of one year as a grid of three rows and four columns, and lets the user
 * pick a month through a shared MonthManager. setYear must run before the view is drawn or
 * touched, because it builds the grid that drawing and touch handling index. A press is recorded
 * on ACTION_DOWN and becomes a selection only if ACTION_UP lands in the same cell. The manager is
 * then updated, that cell is redrawn and the listener gets the selected dates. Drawing puts a
 * filled circle behind each selected month and then the month numbers.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class YearView extends View {
    /**
     * Months per row; three rows of four hold all twelve months.
     */
    private int columnCount = 4;

    /**
     * -1 means no press is pending. onPressDown sets these, and clearPress and createMonthGrid
     * reset them.
     */
    private int pressedColumn = -1;
    private int pressedRow = -1;
    private int year;
    private MonthManager monthManager;
    /**
     * Indexed [row][column]; initMonths rebuilds it whenever setYear changes the year.
     */
    private MonthInfo[][] months;

    /**
     * Set in onMeasure. Touch and drawing code divide and multiply by them, so the view must be
     * measured first.
     */
    private int cellWidth;
    private int cellHeight;

    /**
     * False only between a recorded press and its release or cancel.
     */
    private boolean touchHandled;

    private int textColor;
    private int selectedTextColor;
    private float textSize;

    private OnDateSelectListener dateSelectListener;

    private Paint textPaint;
    private Paint selectedTextPaint;

    private int selectedColor;

    public YearView(Context context) {
        this(context, null);
    }

    public YearView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // readAttributes must run before the paints are built, because they take its colors and
        // text size.
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.DSMonthView));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);

        this.selectedTextPaint = new Paint();
        this.selectedTextPaint.setAntiAlias(true);
        this.selectedTextPaint.setTextSize(textSize);
        this.selectedTextPaint.setColor(selectedTextColor);
    }

    private BGCircle createCircle(int row, int column) {
        Point point = toPoint(row, column);
        Rect cellRect = cellRect(point.y, point.x);
        BGCircle bgCircle = createCircleInRect(cellRect);
        // The diameter leaves 8 px of the cell height free above and below. For example,
        // cellHeight 100 gives (50 - 8) * 2 = 84.
        bgCircle.setSize((cellHeight / 2 - 8) * 2);
        return bgCircle;
    }

    private BGCircle createCircleInRect(Rect rect) {
        OvalShape ovalShape = new OvalShape();
        // The shape starts at zero size; drawSelectionCircles resizes it to the real diameter just
        // before drawing.
        ovalShape.resize(0, 0);
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        BGCircle bgCircle = new BGCircle(shapeDrawable);
        bgCircle.setCenterX(rect.centerX());
        bgCircle.setCenterY(rect.centerY());

        shapeDrawable.getPaint().setColor(selectedColor);
        return bgCircle;
    }

    private void clearPress() {
        touchHandled = true;
        Rect rect = cellRect(pressedColumn, pressedRow);
        postInvalidateDelayed(0, rect.left, rect.top, rect.right, rect.bottom);
        this.pressedColumn = -1;
        this.pressedRow = -1;
    }

    private void readAttributes(TypedArray arr) {
        this.selectedColor = arr.getColor(R.styleable.DSMonthView_ds_month_selected_pressed_color, getResources().getColor(R.color.ds_blue));
        this.textColor = arr.getColor(R.styleable.DSMonthView_ds_month_text_normal_color, Color.parseColor("#333333"));
        this.selectedTextColor = arr.getColor(R.styleable.DSMonthView_ds_month_text_pressed_color, Color.parseColor("#FFFFFF"));
        // getDimension already returns px, so only the 14 dp default needs converting.
        this.textSize = arr.getDimension(R.styleable.DSMonthView_ds_month_text_size, SystemUtils.dpToPx(getContext(), 14));
        arr.recycle();
    }

    private void drawMonthTexts(Canvas canvas) {
        for (int i = 0; i < months.length; i++) {
            for (int j = 0; j < months[i].length; j++) {
                MonthInfo monthInfo = months[i][j];
                if (monthInfo == null) continue;
                String text = String.valueOf(monthInfo.getMonth() + 1);

                textPaint.setColor(textColor);

                int textStartX = (int) (cellWidth * j + (cellWidth - textPaint.measureText(text)) / 2f);
                int textStartY = (int) (cellHeight * i + cellHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2);

                // Selected months use selectedTextPaint so the number stands out against the
                // circle drawn beneath it.
                Paint paint = monthManager.isSelected(monthInfo.getDate()) ? selectedTextPaint : textPaint;

                canvas.drawText(text, textStartX, textStartY, paint);
            }
        }
    }

    private void initMonths() {
        for (int i = 0; i < 12; i++) {
            // Month index i goes to row i / 4 and column i % 4, so index 5 lands in row 1, column
            // 1.
            int column = i % columnCount;
            int row = i / columnCount;
            // Each cell keys its month by the manager's formatted first day of that month, and
            // isSelected and selectDate compare that value.
            months[row][column] = new MonthInfo(monthManager.formatDate(year, i, 1), year, i, row, column);
        }
    }

    private void onPressDown(int x, int y) {
        if (y > getHeight()) return;
        int row = y / cellHeight;
        // Capping at the last column keeps a touch at the right edge inside the grid.
        int column = Math.min(x / cellWidth, columnCount - 1);

        MonthInfo monthInfo = months[row][column];
        if (monthInfo == null) return;

        // Pressing a month that is already selected records no press, so the release that follows
        // takes onPressUp's mismatch branch and changes nothing.
        if (monthManager.isSelected(monthInfo.getDate())) return;
        pressedColumn = column;
        pressedRow = row;
        touchHandled = false;
    }

    private void drawSelectionCircles(Canvas canvas) {
        for (int i = 0; i < months.length; i++) {
            for (int j = 0; j < months[i].length; j++) {
                MonthInfo monthInfo = months[i][j];
                if (monthInfo == null) continue;

                if (monthManager.isSelected(monthInfo.getDate())) {
                    canvas.save();

                    // The month index is passed as the column argument, and toPoint derives the
                    // real row and column from it.
                    BGCircle bgCircle = createCircle(monthInfo.getRow(), monthInfo.getMonth());
                    // Moves the canvas to the top-left corner of the circle's square, so the
                    // shape, drawn from its origin, ends up centered in the cell. restore undoes
                    // the move before the next month.
                    canvas.translate(bgCircle.getCenterX() - bgCircle.getSize() / 2f, bgCircle.getCenterY() - bgCircle.getSize() / 2f);
                    bgCircle.getDrawable().getShape().resize(bgCircle.getSize(), bgCircle.getSize());
                    bgCircle.getDrawable().draw(canvas);

                    canvas.restore();
                }
            }
        }
    }

    private void createMonthGrid() {
        // A new year gets an empty grid and drops any pending press.
        months = new MonthInfo[3][columnCount];
        pressedColumn = -1;
        pressedRow = -1;
    }

    private void onPressUp(int x, int y) {
        if (y > getHeight()) return;

        int row = y / cellHeight;
        int column = Math.min(x / cellWidth, columnCount - 1);

        // A release in a different cell from the press cancels it without selecting.
        if (row != pressedRow || column != pressedColumn) {
            clearPress();
            return;
        }

        MonthInfo monthInfo = months[row][column];
        if (monthInfo == null) return;
        // touchHandled is set before the selected check, so the press counts as finished even when
        // nothing changes.
        touchHandled = true;

        if (monthManager.isSelected(monthInfo.getDate())) return;

        monthManager.selectDate(monthInfo.getDate());
        Rect rect = cellRect(pressedColumn, pressedRow);
        postInvalidateDelayed(0, rect.left, rect.top, rect.right, rect.bottom);

        if (dateSelectListener != null) {
            // The listener always receives DMode.SINGLE together with the manager's full list of
            // selected dates.
            dateSelectListener.onSelectDate(DMode.SINGLE, monthManager.getSelectedDates());
        }
    }

    private void clipPressed(Canvas canvas) {
        canvas.save();
        if (pressedColumn != -1 && !touchHandled) {
            Rect rect = cellRect(pressedColumn, pressedRow);
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
        }
        canvas.restore();
    }

    // Maps a month index to its grid row (x) and column (y)
    private Point toPoint(int row, int column) {
        Point point = new Point();
        // For example, month index 6 gives x = 1 and y = 2.
        point.x = column / 4;
        point.y = column % 4;
        return point;
    }

    /**
     * Pixel bounds of one cell. The column comes first, so callers pass the column before the row.
     */
    private Rect cellRect(int column, int row) {
        Rect rect = new Rect();
        rect.left = cellWidth * column;
        rect.top = cellHeight * row;
        rect.right = rect.left + cellWidth;
        rect.bottom = rect.top + cellHeight;

        return rect;
    }

    public void setYear(int year, MonthManager manager) {
        // The same year returns early and keeps the earlier manager. year starts at 0, so the
        // first call with any other year builds the grid.
        if (this.year == year) return;
        this.monthManager = manager;
        this.year = year;
        createMonthGrid();
        initMonths();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // Sets the height to four cell heights, the same value onMeasure reports.
            layoutParams.height = cellHeight * columnCount;
            setLayoutParams(layoutParams);
        }
    }

    public OnDateSelectListener getOnDateSelectListener() {
        return this.dateSelectListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPressed(canvas);
        // Circles are drawn before the texts so the month numbers sit on top of them.
        drawSelectionCircles(canvas);
        drawMonthTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = width / columnCount;
        // For example, width 700 gives cells of 175 by 100 and a measured height of 400.
        cellHeight = width / 7;

        setMeasuredDimension(width, cellHeight * columnCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view as the touch target, so the ACTION_UP
        // after a recorded ACTION_DOWN arrives here. Moves are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.onPressDown((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPress();
                break;
            case MotionEvent.ACTION_UP:
                onPressUp((int) event.getX(), (int) event.getY());
                break;
            default:
                break;
        }
        return true;
    }

    public void setOnDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * Holds one selection circle's center in view pixels and its diameter, along with the drawable
     * that paints it.
     */
    private static class BGCircle extends MonthView.BGBase {
        private ShapeDrawable drawable;
        private float centerX;
        private float centerY;
        private int size;

        public BGCircle(ShapeDrawable drawable) {
            this.drawable = drawable;
        }

        public int getSize() {
            return size;
        }

        public void setCenterX(float centerX) {
            this.centerX = centerX;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public ShapeDrawable getDrawable() {
            return drawable;
        }

        public void setCenterY(float centerY) {
            this.centerY = centerY;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }
    }

    private static class BGRect extends MonthView.BGBase {
        private ShapeDrawable drawable;

        public BGRect(ShapeDrawable drawable) {
            this.drawable = drawable;
        }
    }

    public abstract static class BGBase {
    }

}
