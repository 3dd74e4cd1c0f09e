/*
 * Room type converters that store one PlatformRefundDetail as Gson JSON text. revert parses it
 * back and returns null if parsing throws.
 */
package com.pelvatix.ris_mobile.ris_data.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvatix.ris_mobile.ris_data.local.order.PlatformRefundDetail

class TakeOutRefundDetailConvert {

    @TypeConverter
    fun converter(data: PlatformRefundDetail?): String {
        // Null input gives the text "null", which revert reads back as null.
        return Gson().toJson(data)
    }

    @TypeConverter
    fun revert(json: String?): PlatformRefundDetail? {
        try {
            val listType = object : TypeToken<PlatformRefundDetail>() {}.type
            return Gson().fromJson<PlatformRefundDetail>(json, listType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
