/*
 * Formats a Date with a SimpleDateFormat pattern in the device's default locale, building a fresh
 * formatter on each call.
 */
package com.pelvatix.ris_mobile.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)
