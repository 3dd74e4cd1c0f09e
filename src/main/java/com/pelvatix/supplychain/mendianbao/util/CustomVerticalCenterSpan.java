/*
 * Draws its slice of text with a copy of the line's paint set to its own dp text size and color.
 * It reports a width measured with that same paint. It also shifts the baseline so the glyphs sit
 * centered between the line's top and bottom.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.util.ViewUtils;

/**
 * 此类用来实现textview的上下居中
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    /**
     * Held in dp and converted to pixels through ViewUtils.dp2px each time a paint is made.
     */
    private int textSize;
    private Context context;
    private int color;

    public CustomVerticalCenterSpan(int textSize, Context context,int color) {
        this.textSize = textSize;
        this.context = context;
        this.color = color;
    }

    //控制字体大小等相关信息
    private TextPaint createTextPaint(Paint paint) {
        // Copying keeps the TextView's own paint unchanged for the rest of the text.
        TextPaint tp = new TextPaint(paint);
        tp.setTextSize(ViewUtils.dp2px(context, textSize));
        tp.setColor(color);
        return tp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 计算这部分span实际的占用宽度，用来实现文字居中
        CharSequence sub = text.subSequence(start, end);// 要显示的文本
        TextPaint tp = createTextPaint(paint);
        // fm is left untouched, so line height still comes from the surrounding text; the width is
        // truncated to int.
        int textWidth = (int) tp.measureText(sub.toString());// 直接测量长度
        return textWidth;
    }

    /**
     * x: 是指绘制文本的左边在哪里开始，左对齐 <br>
     * top: span所在行的字体最高线 <br>
     * baseline: span所在行的字体基准线 <br>
     * bottom: span所在行的字体最低线 <br>
     * paint: 绘制文字使用的文本画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int baseline, int bottom,
                     @NonNull Paint paint) {
        CharSequence sub = text.subSequence(start, end);// 要显示的文本
        TextPaint tp = createTextPaint(paint);// 修改文本画笔大小等相关信息
        Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        // 计算y值，达到竖直居中显示
        int newY = baseline - ((fmi.descent + baseline + baseline + fmi.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(sub.toString(), x, newY, tp);
    }
}
