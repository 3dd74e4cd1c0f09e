package com.pelvatix.mdb_im

import android.annotation.SuppressLint
import com.google.gson.Gson
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The calendar's time in the given pattern, e.g. "yyyyMMdd".
 */
@SuppressLint("SimpleDateFormat")
fun Calendar.format(pattern: String): String = SimpleDateFormat(pattern).format(time)

/**
 * The object as a JSON string, the form chat messages are sent and kept in.
 */
fun Any.toJson(): String = Gson().toJson(this)

/**
 * Logs the text (and the error, if any) of the chat connection.
 */
internal fun String.log(e: Throwable? = null) = Timber.d(e, this)
