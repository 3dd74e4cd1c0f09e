/*
 * Draws one month as a grid of square cells, seven columns by rowCount rows, and turns taps on
 * cells into selectDate calls on a shared MonthManager. bind must run before measuring or drawing:
 * it computes rowCount, firstWeekday and daysInMonth through CalendarUtils and fills
 * dayInfos[row][column], leaving cells with no day null. onMeasure derives the cell size from the
 * width. onDraw then paints selection backgrounds (circles in SINGLE mode, rectangles otherwise)
 * and then the day numbers, asking MonthManager on each draw which dates are selected. A press
 * counts only when ACTION_DOWN and ACTION_UP land on the same cell.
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
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 日历每一个月份的视图，用来显示日期，选择日期结构等
 */
public class MonthView extends View {

    //选中的背景颜色，区间中间的日期
    private int selectedNormalColor;
    //选中的背景颜色，纯色
    private int selectedPressedColor;
    //文本颜色，普通状态
    private int textNormalColor;
    //文本颜色，选择状态
    private int textPressedColor;
    //非当前月份的文本颜色
    private int otherMonthTextColor;
    //字体大小
    private float textSize;

    //普通状态的文字的画笔
    private Paint textPaint;
    //文字选择状态的画笔
    private Paint selectedTextPaint;

    //当前页面所对应的月
    private MonthBean month;


    //行数
    private int rowCount;
    //第一天的星期
    private int firstWeekday;
    //当月天数
    private int daysInMonth;
    //单元格的高度
    private int cellHeight;
    //单元格的宽度
    private int cellWidth;
    private MonthManager monthManager;
    //按下的坐标
    private int pressedColumn = -1;
    /**
     * -1 in both pressed fields means no press is being tracked; pressIgnored marks a press
     * already consumed or cancelled.
     */
    private int pressedRow = -1;
    private boolean pressIgnored;

    /**
     * Indexed [row][column] with rowCount rows of seven. Null cells are skipped by drawing and by
     * touch handling.
     */
    private DayInfo[][] dayInfos;
    private OnDateSelectListener dateSelectListener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paints are built, because both paints take textSize and
        // their colors from these fields.
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.DSMonthView));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textNormalColor);
        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextSize(textSize);
        selectedTextPaint.setColor(textPressedColor);
    }

    private BGCircle createCircleForDay(int year, int month, int day) {
        Point p = getCellPosition(year, month, day);
        Rect rect = getCellRect(p.y, p.x);
        BGCircle circle = createCircle(rect);
        // The diameter is the cell height less 16 px. For example, cellHeight 100 gives (50 - 8) *
        // 2 = 84, centred in the cell.
        circle.setDiameter((cellHeight / 2 - 8) * 2);
        return circle;
    }

    private BGCircle createCircle(Rect rect) {
        OvalShape drawable = new OvalShape();
        drawable.resize(0, 0);
        ShapeDrawable shape = new ShapeDrawable(drawable);
        BGCircle circle = new BGCircle(shape);
        circle.setCenterX((float) rect.centerX());
        circle.setCenterY((float) rect.centerY());
        shape.getPaint().setColor(selectedPressedColor);
        return circle;
    }

    /**
     * 范围选择模式创建日期背景
     */
    private BGRect createRectBackground(int column, int row) {
        // getCellRect takes (column, row). drawSelectionBackground passes (j, i), the column then
        // the row of dayInfos.
        Rect rect = getCellRect(column, row);
        BGRect bgRect = createRect(rect);
        bgRect.setWidth(rect.right - rect.left);
        bgRect.setHeight(rect.bottom - rect.top);
        return bgRect;
    }

    private void clearPress() {
        pressIgnored = true;
        // Only the pressed cell's area is invalidated. Afterwards the press coordinates return to
        // -1 so onPressUp cannot match them.
        Rect rect = getCellRect(pressedColumn, pressedRow);
        int delay = 0;
        postInvalidateDelayed(delay, rect.left, rect.top, rect.right, rect.bottom);
        pressedColumn = -1;
        pressedRow = -1;
    }

    private void readAttributes(TypedArray typedArray) {
        selectedNormalColor = typedArray.getColor(R.styleable.DSMonthView_ds_month_selected_normal_color, getResources().getColor(R.color.ds_blue_30));
        selectedPressedColor = typedArray.getColor(R.styleable.DSMonthView_ds_month_selected_pressed_color, getResources().getColor(R.color.ds_blue));
        textNormalColor = typedArray.getColor(R.styleable.DSMonthView_ds_month_text_normal_color, Color.parseColor("#333333"));
        textPressedColor = typedArray.getColor(R.styleable.DSMonthView_ds_month_text_pressed_color, Color.parseColor("#FFFFFF"));
        textSize = typedArray.getDimension(R.styleable.DSMonthView_ds_month_text_size, SystemUtils.dpToPx(getContext(), 14));
        // The TypedArray is recycled here, so it must not be used after this method;
        // otherMonthTextColor is not themeable.
        typedArray.recycle();
        otherMonthTextColor = Color.parseColor("#ACA9BC");
    }

    private void drawDays(Canvas canvas) {
        //dayInfos[row][column]
        for (int i = 0; i < dayInfos.length; i++) {
            for (int j = 0; j < dayInfos[i].length; j++) {
                DayInfo day = dayInfos[i][j];
                if (day == null) continue;
                drawDayText(canvas, day);
            }
        }
    }

    private void drawDayText(Canvas canvas, DayInfo day) {
        canvas.save();
        String txt = String.valueOf(day.getDay());
        // Days borrowed from the neighbouring months get otherMonthTextColor. Selected days still
        // use selectedTextPaint below regardless of month.
        if (day.getMonth() == month.getMonth()) {
            textPaint.setColor(textNormalColor);
        } else {
            textPaint.setColor(otherMonthTextColor);
        }
        // The text is centred horizontally in its column. The baseline is the cell's vertical
        // middle minus half of ascent+descent (ascent is negative), which centres the glyphs
        // vertically.
        int startX = (int) (day.getColumn() * cellWidth + (cellWidth - textPaint.measureText(txt)) / 2f);
        int startY = (int) (day.getRow() * cellHeight + cellHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2);
        if (monthManager.isSelected(day.getDateStr())) {
            canvas.drawText(txt, startX, startY, selectedTextPaint);
        } else {
            canvas.drawText(txt, startX, startY, textPaint);
        }
        canvas.restore();
    }

    /**
     * 计算(year,month,day)在当前月份视图中对应的(rowIndex,columnIndex)
     *
     * @param year  有效的年份
     * @param month 0-11
     * @param day   1-31
     * @return x 为行，y 为列，对应 dayInfos[x][y]
     */
    private Point getCellPosition(int year, int month, int day) {
        Point p = new Point();
        // For days of the previous month: fw = 4, day 30 of a 30-day month gives column 4 + 30 -
        // 30 - 2 = 2 in row 0, matching fillPreviousMonth.
        if (year < this.month.getYear() || (year == this.month.getYear() && month < this.month.getMonth())) {
            p.x = 0;//第一行
            int daysCount = CalendarUtils.getDaysInMonth(year, month);
            p.y = firstWeekday + day - daysCount - 2;
        } else if (year > this.month.getYear() || year == this.month.getYear() && month > this.month.getMonth()) {
            // For days of the next month: fw = 4, daysInMonth 31, day 1 gives (4 + 31 - 2 + 1) % 7
            // = 6 in the last row.
            p.x = rowCount - 1;//最后一行
            p.y = (firstWeekday + daysInMonth - 2 + day) % 7;
        } else {
            // For days of the current month, fw + day - 2 is the cell's offset from the grid
            // start. Example: fw = 4, day 10 gives 12, so row 1, column 5.
            p.x = (firstWeekday + day - 2) / 7;
            p.y = (firstWeekday + day - 2) % 7;
        }
        //p.x 行，p.y 列
        return p;
    }

    /**
     * 创建日期的背景
     */
    private BGRect createRect(Rect rect) {
        RectShape drawable = new RectShape();
        drawable.resize(0, 0);
        ShapeDrawable shape = new ShapeDrawable(drawable);
        BGRect bgRect = new BGRect(shape);
        bgRect.setLeft((float) rect.left);
        bgRect.setTop((float) rect.top);
        shape.getPaint().setColor(selectedPressedColor);
        return bgRect;
    }

    private void onPressDown(int x, int y) {
        // Touches below the view are dropped. Columns are clamped to 6 because integer division of
        // the last pixels can yield 7.
        if (y > getHeight()) return;
        int r = y / cellHeight;
        int c = Math.min(x / cellWidth, 6);
        DayInfo dayInfo = dayInfos[r][c];
        if (dayInfo == null) {
            return;
        } else {
            // In SINGLE mode pressing the already selected day is not tracked, so the release
            // selects nothing.
            if (monthManager.isSelected(dayInfo.getDateStr()) && monthManager.getMode() == DMode.SINGLE) {
                return;
            }
            pressedRow = r;
            pressedColumn = c;
            pressIgnored = false;
        }
    }

    private void drawSelectionBackground(Canvas canvas) {
        for (int i = 0; i < dayInfos.length; i++) {
            for (int j = 0; j < dayInfos[i].length; j++) {
                DayInfo day = dayInfos[i][j];
                if (day == null) continue;
                if (monthManager.isSelected(day.getDateStr())) {
                    canvas.save();
                    // In SINGLE mode a circle is drawn for the day. In other modes the full cell
                    // is filled: solid for the first and last list entries (the range ends) and
                    // selectedNormalColor between them.
                    if (monthManager.getMode() == DMode.SINGLE) {
                        BGCircle circle = createCircleForDay(day.getYear(), day.getMonth(), day.getDay());
                        float tx = circle.getCenterX() - circle.getDiameter() / 2f;
                        float ty = circle.getCenterY() - circle.getDiameter() / 2f;
                        // The canvas is moved to the shape's top-left corner because the
                        // ShapeDrawable is resized and drawn from the origin.
                        canvas.translate(tx, ty);
                        circle.getDrawable().getShape().resize(circle.getDiameter(), circle.getDiameter());
                        circle.getDrawable().draw(canvas);
                    } else {
                        BGRect rectBackground = createRectBackground(j, i);
                        if (monthManager.isFirstDate(day.getDateStr()) || monthManager.isLastDate(day.getDateStr())) {
                            rectBackground.getDrawable().getPaint().setColor(selectedPressedColor);
                        } else {
                            rectBackground.getDrawable().getPaint().setColor(selectedNormalColor);
                        }
                        canvas.translate(rectBackground.getLeft(), rectBackground.getTop());
                        rectBackground.getDrawable().getShape().resize(rectBackground.getWidth(), rectBackground.getHeight());
                        rectBackground.getDrawable().draw(canvas);
                    }
                    canvas.restore();
                }
            }
        }
    }

    private void fillDays() {
        // An enabled manager fills only the current month's days. A disabled one also fills the
        // leading and trailing cells with days from the neighbouring months.
        if (monthManager.getEnabled()) {
            fillCurrentMonth();
        } else {
            fillPreviousMonth();
            fillCurrentMonth();
            fillNextMonth();
        }
    }

    private void onPressUp(int x, int y) {
        if (y > getHeight()) return;
        int r = y / cellHeight;
        int c = Math.min(x / cellWidth, 6);
        // Releasing on a different cell than the press cancels the press without selecting
        // anything.
        if (r != pressedRow || c != pressedColumn) {
            clearPress();
            return;
        }
        DayInfo dayInfo = dayInfos[r][c];
        if (dayInfo == null) return;
        pressIgnored = true;
        if (monthManager.isSelected(dayInfo.getDateStr()) && monthManager.getMode() == DMode.SINGLE) {
            return;
        }
        // MonthManager applies the mode's rules. Only the pressed cell is invalidated here, and
        // then the listener gets the mode and the live selection list.
        monthManager.selectDate(dayInfo.getDateStr());
        Rect rect = getCellRect(pressedColumn, pressedRow);
        int delay = 0;
        postInvalidateDelayed(delay, rect.left, rect.top, rect.right, rect.bottom);
        
        if (dateSelectListener != null) {
            dateSelectListener.onSelectDate(monthManager.getMode(), monthManager.getSelectedDates());
        }
    }

    private void clipPressedCell(Canvas canvas) {
        canvas.save();
        if (pressedColumn != -1 && !pressIgnored) {
            Rect rect = getCellRect(pressedColumn, pressedRow);
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
        }
        canvas.restore();
    }

    private Rect getCellRect(int column, int row) {
        Rect rect = new Rect();
        rect.left = cellWidth * column;
        rect.top = cellHeight * row;
        rect.right = rect.left + cellWidth;
        rect.bottom = rect.top + cellHeight;
        return rect;
    }

    private void fillPreviousMonth() {
        int prevMonth = month.getMonth() == 0 ? 11 : month.getMonth() - 1;
        // prevMonth is greater than the current month only when wrapping from 0 to 11, so only
        // then is the year decremented.
        int prevYear = prevMonth > month.getMonth() ? month.getYear() - 1 : month.getYear();
        int lastDay = CalendarUtils.getDaysInMonth(prevYear, prevMonth);
        for (int j = 0; j < firstWeekday - 1; j++) {
            // Fills the firstWeekday - 1 leading cells. Example: firstWeekday 4 and a 30-day
            // previous month give days 28, 29 and 30 in columns 0-2.
            int day = lastDay - (firstWeekday - j) + 2;
            DayInfo dayInfo = new DayInfo(monthManager.formatDate(prevYear, prevMonth, day), prevYear, prevMonth, day, 0, j);
            dayInfos[0][j] = dayInfo;
        }
    }

    /**
     * 用下个月的日期填充最后一行
     */
    private void fillNextMonth() {
        int nextMonth = month.getMonth() == 11 ? 0 : month.getMonth() + 1;
        int nextYear = nextMonth < month.getMonth() ? month.getYear() + 1 : month.getYear();
        // The count of trailing empty cells in the last row. Example: 5 rows, 31 days,
        // firstWeekday 4 gives 35 - 31 - 4 + 1 = 1 cell, so day 1 goes in column 6.
        int firstDay = rowCount * 7 - daysInMonth - firstWeekday + 1;
        for (int j = 0; j < firstDay; j++) {
            int columnIndex = (j + firstWeekday + daysInMonth - 1) % 7;
            int rowIndex = rowCount - 1;
            int day = j + 1;
            dayInfos[rowIndex][columnIndex] = new DayInfo(monthManager.formatDate(nextYear, nextMonth, day), nextYear, nextMonth, day, rowIndex, columnIndex);
        }
    }

    private void fillCurrentMonth() {
        int currYear = month.getYear();
        int currMonth = month.getMonth();
        for (int j = 0; j < daysInMonth; j++) {
            //计算该日期所在的行和列
            int columnIndex = (j + firstWeekday - 1) % 7;
            int rowIndex = (j + firstWeekday - 1) / 7;
            int day = j + 1;
            dayInfos[rowIndex][columnIndex] = new DayInfo(monthManager.formatDate(currYear, currMonth, day), currYear, currMonth, day, rowIndex, columnIndex);
        }
    }

    private void initCalendarState() {
        rowCount = CalendarUtils.getWeekRowCount(month.getYear(), month.getMonth());
        // dayInfos is recreated for each bind, so cells from the previous month never leak into
        // the new one.
        dayInfos = new DayInfo[rowCount][7];
        firstWeekday = CalendarUtils.getFirstWeekday(month.getYear(), month.getMonth());
        daysInMonth = CalendarUtils.getDaysInMonth(month.getYear(), month.getMonth());
        pressedColumn = -1;
        pressedRow = -1;
    }

    public void bind(MonthBean monthBean, MonthManager monthManager) {
        // Rebinding the same month is skipped. Selection changes still show, because drawing reads
        // MonthManager directly, but a different monthManager passed with the same month is not
        // stored.
        if (monthBean.equals(month)) return;
        this.monthManager = monthManager;
        month = monthBean;
        initCalendarState();
        fillDays();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // The height uses cellHeight from the latest measure pass, which is 0 before the first
            // one. onMeasure sets the real height from rowCount regardless.
            lp.height = cellHeight * rowCount;
            setLayoutParams(lp);
        }
    }

    /**
     * 获取日期监听器
     */
    public OnDateSelectListener getOnDateSelectListener() {
        return dateSelectListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPressedCell(canvas);
        drawSelectionBackground(canvas);
        drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are square, a seventh of the width each. The height spec is ignored, and the
        // height is exactly rowCount rows.
        cellWidth = width / 7;
        cellHeight = cellWidth;
        setMeasuredDimension(width, cellHeight * rowCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                clearPress();
                break;
            case MotionEvent.ACTION_DOWN:
                onPressDown((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                onPressUp((int) event.getX(), (int) event.getY());
                break;
        }
        // Returning true for every event keeps ACTION_UP and ACTION_CANCEL coming after an
        // ACTION_DOWN.
        return true;
    }

    /**
     * 设置日期监听器
     */
    public void setOnDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * Position and size of a range-mode cell background. The drawable is resized to width × height
     * at draw time.
     */
    private static class BGRect extends BGBase {
        private float left;
        private float top;
        private ShapeDrawable drawable;
        private int width;
        private int height;

        public BGRect(ShapeDrawable drawable) {
            this.drawable = drawable;
        }

        public int getHeight() {
            return height;
        }

        public void setLeft(float left) {
            this.left = left;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public ShapeDrawable getDrawable() {
            return drawable;
        }

        public void setTop(float top) {
            this.top = top;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }
    }

    /**
     * Centre and diameter of a SINGLE-mode circle background, resized and drawn by
     * drawSelectionBackground.
     */
    private static class BGCircle extends BGBase {
        private float centerX;
        private float centerY;
        private int diameter;
        private ShapeDrawable drawable;

        public BGCircle(ShapeDrawable drawable) {
            this.drawable = drawable;
        }

        public int getDiameter() {
            return diameter;
        }

        public void setCenterX(float centerX) {
            this.centerX = centerX;
        }

        public void setDiameter(int diameter) {
            this.diameter = diameter;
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

    public abstract static class BGBase {

    }
}
