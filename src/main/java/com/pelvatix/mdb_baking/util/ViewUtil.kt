/*
 * Display helpers: dp converts density-independent sizes to pixels through AutoSizeUtils with the
 * app context. The visibility helpers map true to VISIBLE and false to GONE, never INVISIBLE.
 */
package com.pelvatix.mdb_baking.util

import android.view.View

import com.pelvatix.supplychain.util.Utils

import me.jessyan.autosize.utils.AutoSizeUtils

fun dp(size: Double) = AutoSizeUtils.dp2px(Utils.getContext(), size.toFloat())
fun dp(size: Int) = AutoSizeUtils.dp2px(Utils.getContext(), size.toFloat())

fun View.setVisibility(visibility: Boolean) {
    this.visibility = if (visibility) View.VISIBLE else View.GONE
}

fun visibility(visibility: Boolean): Int {
    return if (visibility) View.VISIBLE else View.GONE
}

val Boolean.visibility: Int
    get() = visibility(this)

/**
 * The JVM name is needed because this extension would otherwise compile to the same static
 * signature as visibility(Boolean). toDp below is renamed for the same reason, to avoid clashing
 * with dp(Int).
 */
@JvmName("toVisibility")
fun Boolean.visibility() = visibility(this)

@JvmName("toDp")
fun Int.dp() = dp(this)
