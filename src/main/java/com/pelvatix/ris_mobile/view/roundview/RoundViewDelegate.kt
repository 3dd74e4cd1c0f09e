/*
 * Holds one GradientDrawable with a density-scaled 4 dp radius. Each colour change recolours it
 * and sets it as the view's background.
 */
package com.pelvatix.ris_mobile.view.roundview

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Keeps a view's rounded background: a solid colour with 4dp corners.
 */
class RoundViewDelegate(private val view: View) {

    private val background = GradientDrawable().apply {
        cornerRadius = 4 * view.resources.displayMetrics.density
    }

    fun setBackgroundColor(color: Int) {
        background.setColor(color)
        view.background = background
    }
}
