/*
 * Display helpers: epoch milliseconds become text through a new SimpleDateFormat per call, and a
 * throwable's stack trace comes from Log.
 */
package com.pelvatix.ris_mobile.util

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both formatTime forms share this pattern, so numeric text and Long values print alike.
 */
private const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone.
 */
fun Long.formatTime(): String = SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(Date(this))

/**
 * The same for milliseconds given as text; a text that is no number is shown as it is.
 */
fun String.formatTime(): String = toLongOrNull()?.formatTime() ?: this

/**
 * The throwable's stack trace as text; empty for none.
 */
fun Throwable?.stackTrace(): String = Log.getStackTraceString(this)
