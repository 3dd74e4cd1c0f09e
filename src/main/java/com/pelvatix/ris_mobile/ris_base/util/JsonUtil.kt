/*
 * One Gson serves every call, and a Gson instance can be shared across threads.
 */
package com.pelvatix.ris_mobile.ris_base.util

import com.google.gson.Gson

private val gson = Gson()

/**
 * The object as JSON, for log lines.
 */
fun toJson(src: Any): String = gson.toJson(src)
