/*
 * Decorates the calendar list: every month item gets header space above it and a grey divider band
 * below it. Headers showing the year and month are drawn over the items. The header at the top
 * stays pinned until the next month pushes it up. The label for each position comes from an
 * ItemProvider that the windows back with their adapter's data.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.pelvatix.supplychain.dateselector.DensityUtil;
import com.pelvatix.supplychain.dateselector.MonthBean;

public class MothDecoration extends RecyclerView.ItemDecoration {

    private Paint mDividerP;
    private Paint mHeaderP;
    private TextPaint mTitleP;

    private int mDividerH;
    private int mHeaderH;
    private int mLineH;
    private float mTxtSize;

    private int mDividerC;
    private int mTxtColor;

    private Context mContext;
    private ItemProvider<MonthBean> mProvider;

    public MothDecoration(Context context, ItemProvider<MonthBean> provider) {
        mContext = context;
        mProvider = provider;
        mDividerH = DensityUtil.dp2px(context, 16);
        mHeaderH = DensityUtil.dp2px(context, 36);
        mLineH = DensityUtil.dp2px(context, 1);
        mTxtSize = DensityUtil.dp2px(context, 14);

        mDividerC = Color.parseColor("#EEEEEE");
        mTxtColor = Color.parseColor("#333333");

        mTitleP = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTitleP.setTextSize(mTxtSize);
        mTitleP.setColor(mTxtColor);
        mTitleP.setTextAlign(Paint.Align.CENTER);

        mDividerP = new Paint();
        mDividerP.setColor(mDividerC);
        mHeaderP = new Paint();
        mHeaderP.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 36dp top offset is the header slot; the 16dp bottom offset is filled by the divider
        // drawn in onDraw.
        outRect.top = mHeaderH;
        outRect.bottom = mDividerH;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float x2;// 分隔线的右端x
        float x1 = parent.getPaddingLeft();// 分隔线的左端x

        x2 = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View childView = parent.getChildAt(i);
            // The band spans the list's padded width from the child's bottom down through the
            // divider height.
            c.drawRect(x1, childView.getBottom(), x2, childView.getBottom() + mDividerH, mDividerP);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int x2;
        int x1 = parent.getPaddingLeft();

        x2 = parent.getWidth() - parent.getPaddingRight();

        // 绘制悬浮的头部
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            MonthBean bean = mProvider.getItem(position);

            // The header's bottom edge is the child's top, but never above mHeaderH, which pins
            // the header of a month scrolled partly off the top.
            float lineY = Math.max(mHeaderH, childView.getTop());

            float textY = lineY;
            // A month that has nearly left the top pushes its pinned header up with its bottom
            // plus divider. Example: with mHeaderH 96px and a child ending at 50px with a 40px
            // divider, textY becomes 90 instead of 96.
            if (childView.getBottom() + mDividerH < lineY) {
                textY = childView.getBottom() + mDividerH;
            }

            // 绘制头
            c.drawRect(x1, textY - mHeaderH, x2, textY - mLineH, mHeaderP);
            c.drawRect(x1, textY - mLineH, x2, textY, mDividerP);
            // MonthBean months are zero-based Calendar months, hence the +1. The baseline
            // subtracts half of ascent plus descent to centre the text vertically in the header.
            c.drawText(bean.getYear() + "年" + (bean.getMonth() + 1) + "月",
                    x1 + (x2 - x1) / 2,
                    textY - mHeaderH / 2 - (mTitleP.ascent() + mTitleP.descent()) / 2,
                    mTitleP);
        }
    }

    /**
     * Maps an adapter position to the item whose label the header shows.
     */
    public interface ItemProvider<T> {
        T getItem(int position);
    }
}
