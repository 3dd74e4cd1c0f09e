/*
 * A TabLayout that draws a grey bar, 1 dp thick, from the left edge to the width of its first
 * child, at the vertical middle of the shop_tab_line view inside the first tab's custom view.
 * onLayout stores the bar position in startY, endY and endX, and onDraw paints it after the
 * children. Until a layout pass finds a first tab with a custom view, the fields stay at 0 and the
 * rectangle has no area.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HllTabLayout extends TabLayout {

    private Paint paint = new Paint();
    private float startY;
    private float endY;
    private float endX;

    public HllTabLayout(Context context) {
        this(context, null);
    }

    public HllTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HllTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FFAEAEAE"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn through dispatchDraw first, so the bar is painted on top of them.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, startY, endX, endY, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getTabCount() > 0) {
            View v = this.getChildAt(0);
            // endX is updated even when the first tab has no custom view, but the vertical
            // position is then left unchanged.
            endX = v.getWidth();
            Tab tabAt = getTabAt(0);
            View customView = tabAt.getCustomView();
            if (customView == null) {
                return;
            }
            View viewById = customView.findViewById(R.id.shop_tab_line);
            float dp2px = AutoSizeUtils.dp2px(Utils.getContext(), 1);
            // getHeight()/2 is integer division, while dp2px/2 is float division. For example,
            // with custom view top 10, line top 40, line height 3 and dp2px 3: 10 + 40 + 1 - 1.5 =
            // 49.5, so endY is 52.5.
            startY = customView.getTop() + viewById.getTop() + viewById.getHeight() / 2 - dp2px / 2;
            endY = startY + dp2px;
        }
    }
}
