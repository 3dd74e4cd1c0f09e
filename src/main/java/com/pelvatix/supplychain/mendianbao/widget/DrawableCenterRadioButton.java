/*
 * Radio button that draws its text and its right-hand compound drawable as one block centred in
 * its width, by narrowing the content area with right padding and then shifting the canvas.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableCenterRadioButton extends AppCompatRadioButton {

    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取Drawable
        Drawable[] compoundDrawables = getCompoundDrawables();
        Drawable drawableRight = compoundDrawables[2];
        float textWidth = getPaint().measureText(getText().toString());
        int drawablePadding = getCompoundDrawablePadding();
        int drawableRightWidth;
        drawableRightWidth = drawableRight != null ? drawableRight.getIntrinsicWidth() : 0;
        // Only the right drawable is counted. For example, width 300, text 80, drawable 20 and
        // padding 10 give a body of 110, right padding of 190 and a shift of 95.
        float bodyWidth = textWidth + drawableRightWidth + drawablePadding;
        // 设置padding，实现图片与文字整体居中
        setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
        canvas.translate((getWidth() - bodyWidth) / 2, 0);
        super.onDraw(canvas);
    }

}
