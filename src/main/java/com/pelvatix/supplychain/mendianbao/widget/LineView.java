/*
 * Draws a small white dot centred in the view while it is in the selected state, as a tab
 * indicator. The state starts from the first ShopLineView attribute in XML and changes through
 * setTabSelected, which triggers a redraw.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LineView extends View {

    private Paint paint;

    private boolean mSelected;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ShopLineView);
        // Index 0 of the ShopLineView styleable; when the attribute is absent the view starts
        // unselected.
        mSelected = array.getBoolean(0, false);
        array.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 创建画笔
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mSelected) {
            // The radius is 4dp converted to pixels; nothing is drawn when the view is unselected.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, AutoSizeUtils.dp2px(Utils.getContext(), 4), paint);
        }
    }

    public void setTabSelected(boolean selected) {
        mSelected = selected;
        invalidate();
    }
}
