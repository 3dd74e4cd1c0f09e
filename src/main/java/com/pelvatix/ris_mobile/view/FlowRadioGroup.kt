/*
 * Radio group that places its buttons left to right and starts a new row when the next one would
 * pass the right padding. onMeasure sizes the group from the widest row and the sum of row
 * heights. onLayout repeats the same wrapping rule against the final width to position each child,
 * so both methods must keep the same rule. Margins count toward each child's width and height.
 */
package com.pelvatix.ris_mobile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import kotlin.math.max

class FlowRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context,attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val count = childCount
        var cl = paddingLeft
        var ct = paddingTop
        var lineMaxHeight = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            // RadioGroup params extend MarginLayoutParams; a child carrying plain ViewGroup params
            // would throw at this cast.
            val cParams = child.layoutParams as MarginLayoutParams
            // The row wraps when the child and its margins would pass the right padding within the
            // width r - l. The new row starts below the previous row's tallest child, and this
            // child's height starts the new row's maximum.
            if (cl + cParams.leftMargin + child.measuredWidth + cParams.rightMargin
                + paddingRight > r - l
            ) {
                cl = paddingLeft
                ct += lineMaxHeight
                lineMaxHeight =
                    child.measuredHeight + cParams.topMargin + cParams.bottomMargin
            } else {
                lineMaxHeight = max(
                    lineMaxHeight,
                    child.measuredHeight + cParams.topMargin + cParams.bottomMargin
                )
            }
            child.layout(
                cl + cParams.leftMargin,
                ct + cParams.topMargin,
                cl + cParams.leftMargin + child.measuredWidth,
                ct + cParams.topMargin + child.measuredHeight
            )
            cl += cParams.leftMargin + child.measuredWidth + cParams.rightMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //通过测量参数获得测量模式和测量大小
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //父容器内容宽与高
        var contentWidth = 0
        var contentHeight = 0
        //每行的宽和高
        var lineWidth = 0
        var lineHeight = 0
        //测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            val childParams = childView.layoutParams as MarginLayoutParams
            val childWidth = childView.measuredWidth + childParams.leftMargin + childParams.rightMargin
            // Example: widthSize 300 with padding 10 on each side, and children 100 wide including
            // margins. 100+20 and 200+20 fit, but 300+20 exceeds 300, so three children make two
            // rows. A first child wider than the row also takes this branch and adds a zero-height
            // row.
            if (lineWidth + childWidth + paddingLeft + paddingRight > widthSize) {
                contentWidth = max(lineWidth, contentWidth)
                lineWidth = childWidth
                contentHeight += lineHeight
                lineHeight = childView.measuredHeight + childParams.topMargin + childParams.bottomMargin
            } else {
                lineWidth += childWidth
                lineHeight = max(lineHeight, childView.measuredHeight + childParams.topMargin + childParams.bottomMargin)
            }
            // The last row is never closed by a wrap, so it is added here. With no children the
            // loop is skipped and only padding is reported.
            if (i == count - 1) {
                contentWidth = max(lineWidth, contentWidth)
                contentHeight += lineHeight
            }
        }
        //综合考虑父容器的padding，内容的宽和高
        val measureWidth = contentWidth + paddingLeft + paddingRight
        val measureHeight = contentHeight + paddingTop + paddingBottom
        // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED report content plus padding.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else measureWidth,
            if (heightMode == MeasureSpec.EXACTLY) heightSize else measureHeight
        )
    }
}
