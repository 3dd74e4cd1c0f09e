/*
 * Displays a status label with its count and a marker dot.
 */
package com.pelvatix.mdb_baking.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.setVisibility
import kotlinx.android.synthetic.main.baking_view_status.view.*

class StatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_status, null))
    }

    fun show(status : String, num : Int) {
        txt_num.text = "$num"
        txt_status.text = status
        // The dot shows for any non-zero count, negative values included, and hides only at zero.
        view_point.setVisibility( num != 0)
    }
}
