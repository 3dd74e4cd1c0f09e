/*
 * Room type converters that store a List<TakeOutOrderDetail> column as Gson JSON text and read it
 * back. When parsing throws, the exception is printed and the column reads as null.
 */
package com.pelvatix.ris_mobile.ris_data.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDetail

class TakeOutDetailConvert {

    @TypeConverter
    fun converter(data: List<TakeOutOrderDetail>?): String {
        // A null list becomes the text "null".
        return Gson().toJson(data)
    }

    @TypeConverter
    fun revert(json: String?): List<TakeOutOrderDetail>? {
        try {
            val listType = object : TypeToken<List<TakeOutOrderDetail>>() {}.type
            return Gson().fromJson<List<TakeOutOrderDetail>>(json, listType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
