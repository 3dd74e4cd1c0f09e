/*
 * Adds a toJson extension to every object, delegating to JsonUtil's shared Gson.
 */
package com.pelvatix.ris_mobile.util

//2.拓展写法
fun Any.toJson(): String {
    return JsonUtil.toJson(this)
}
