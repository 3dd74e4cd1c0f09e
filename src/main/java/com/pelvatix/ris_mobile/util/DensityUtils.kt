/*
 * Converts dp and sp values to pixels. The object's methods take a context and round to a whole
 * pixel. The top-level and Int extension forms read App.context and return unrounded floats from
 * TypedValue.applyDimension. The many names are aliases of these two paths.
 */
package com.pelvatix.ris_mobile.util

import android.content.Context
import android.util.TypedValue
import com.pelvatix.ris_mobile.App

/**
 * dp and sp to pixels by the display metrics; the top-level forms use the application context.
 */
object DensityUtils {

    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(context: Context, dpValue: Float): Int = dp2px(context, dpValue)

    fun dip2px(context: Context, dpValue: Float): Int = dp2px(context, dpValue)

    fun dip1ToPx(context: Context, dpValue: Float): Int = dp2px(context, dpValue)
}

private fun toPx(unit: Int, value: Float): Float =
    TypedValue.applyDimension(unit, value, App.context.resources.displayMetrics)

val Int.dp: Float
    get() = toPx(TypedValue.COMPLEX_UNIT_DIP, this.toFloat())

fun dp(value: Int): Float = value.dp

fun Int.dp2px(): Float = this.dp

@JvmName("intDpToPx")
fun Int.dpToPx(): Float = this.dp

fun dpToPx(value: Int): Float = value.dp

fun spToPx(value: Int): Float = toPx(TypedValue.COMPLEX_UNIT_SP, value.toFloat())

fun screenWidth(): Int = App.context.resources.displayMetrics.widthPixels

fun screenHeight(): Int = App.context.resources.displayMetrics.heightPixels
