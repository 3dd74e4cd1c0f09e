/*
 * RecyclerView whose height is capped by a maxHeight attribute or by a value set in code; zero or
 * less means no cap.
 */
package com.pelvatix.ris_mobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R

/**
 * 限定最大高度的RecyclerView
 */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context,attrs,defStyleAttr) {
    private var maxHeight = 0

    init {
        val a =context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView,defStyleAttr,0)
        // match_parent and wrap_content come back negative, which leaves the height uncapped.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight,maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A positive cap replaces the parent's height spec with AT_MOST cap. With cap 400, 200 px
        // of content measures 200, but 600 px stops at 400.
        super.onMeasure(widthSpec,if(maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec)
    }

    fun setMaxHeight(height:Int){
        maxHeight = height
        requestLayout()
    }
}
