/*
 * Holds one shared Gson instance and serializes any object to JSON with it.
 */
package com.pelvatix.ris_mobile.util

import com.google.gson.Gson

/**
 * @Description: Gson Json解析类
 */
object JsonUtil {
    val gson = Gson()

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
}
