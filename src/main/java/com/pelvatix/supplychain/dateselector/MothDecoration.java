/*
 * Draws a section header above each month item and a colored gap below it in a RecyclerView.
 * getItemOffsets reserves the space; onDraw fills each gap under the items; onDrawOver paints the
 * header with a bottom divider line and the year and month text from the ItemProvider on top. A
 * header stays pinned at the list's top until its item's bottom gap pushes it up.
 */
package com.pelvatix.supplychain.dateselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MothDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    private int dividerColor;
    private int dividerGap;
    private int dividerHeight;
    private int headerHeight;

    private float textSize;
    private int textColor;

    private TextPaint textPaint;
    private Paint dividerPaint;
    private Paint headerPaint;

    /**
     * Must return a MonthBean for every adapter position, because onDrawOver uses the result
     * without a null check.
     */
    private ItemProvider<MonthBean> itemProvider;

    public MothDecoration(Context context, ItemProvider<MonthBean> itemProvider) {
        this.context = context;
        this.itemProvider = itemProvider;

        this.dividerGap = SystemUtils.dpToPx(context, 16);
        this.headerHeight = SystemUtils.dpToPx(context, 36);
        this.dividerHeight = SystemUtils.dpToPx(context, 1);

        this.textSize = SystemUtils.dpToPx(context, 14);
        this.dividerColor = Color.parseColor("#EEEEEE");

        this.textColor = Color.parseColor("#333333");
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);

        this.headerPaint = new Paint();
        this.headerPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the first one included, gets headerHeight above it for its header and
        // dividerGap below it, which onDraw fills.
        outRect.top = headerHeight;
        outRect.bottom = dividerGap;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerGap, dividerPaint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child being animated out can have no adapter position, and such a child gets no
            // header.
            if (position == RecyclerView.NO_POSITION) continue;
            MonthBean monthBean = itemProvider.getItem(position);

            float divideY = child.getBottom() + dividerGap;
            // The header's bottom edge sits at the item's top but never higher than headerHeight
            // from the list's top, so a scrolled item's header stays pinned. For example,
            // headerHeight 108 and child top -200 give drawY 108.
            float drawY = Math.max(headerHeight, child.getTop());

            // Sticky header: pushed up by the bottom of its own item
            if (divideY < drawY) {
                // For example, child bottom 50 and dividerGap 48 give divideY 98, which is less
                // than 108, so the header now ends at 98 and slides off with its item.
                drawY = divideY;
            }

            c.drawRect(left, drawY - headerHeight, right, drawY - dividerHeight, headerPaint);
            c.drawRect(left, drawY - dividerHeight, right, drawY, dividerPaint);

            float baseX = left + (right - left) / 2;
            // drawY - headerHeight / 2 is the band's middle, and subtracting half of ascent plus
            // descent (ascent is negative) shifts the baseline so the glyphs are centered.
            float baseY = drawY - headerHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2.0F;

            // The stored month is shown plus one, so a stored 0 is written as 1.
            String date = "" + monthBean.getYear() + "年" + (monthBean.getMonth() + 1) + "月";

            c.drawText(date, baseX, baseY, textPaint);
        }
    }

    interface ItemProvider<T> {
        T getItem(int position);
    }
}
