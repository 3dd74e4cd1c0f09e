/*
 * Layout manager that turns child layout params into flexbox item params for a RecyclerView.
 */
package com.pelvatix.ris_mobile.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * RecyclerView通用LayoutManager
 */
class CommonFlexboxLayoutManager: FlexboxLayoutManager {
    constructor(context: Context):super(context)
    constructor(context: Context, flexDirection: Int):super(context,flexDirection)
    constructor(context: Context, flexDirection: Int,flexWrap:Int):super(context,flexDirection,flexWrap)

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        // Each branch calls the constructor overload for the smart-cast type, so margins or
        // RecyclerView fields already on the params are copied rather than dropped.
        return when(layoutParams){
            is RecyclerView.LayoutParams -> LayoutParams(layoutParams)
            is ViewGroup.MarginLayoutParams -> LayoutParams(layoutParams)
            else -> LayoutParams(layoutParams)
        }
    }
}
