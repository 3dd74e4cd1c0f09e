/*
 * Gson adapter that reads Int? leniently: booleans become 1 or 0, JSON null stays null, numbers go
 * through nextInt and strings through toInteger. Arrays and objects throw JsonParseException.
 * Writing emits null or the plain number.
 */
package com.pelvatix.ris_mobile.ris_data.util

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 处理int类型
 */
class IntTypeAdapter : TypeAdapter<Int?>() {

    override fun read(reader: JsonReader): Int? =
        when (val token = reader.peek()) {
            JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1 else 0
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            // A fractional or out-of-range number, such as 1.5, makes nextInt throw.
            JsonToken.NUMBER -> reader.nextInt()
            JsonToken.STRING -> toInteger(reader.nextString())
            else -> {
                throw JsonParseException("Expected BOOLEAN or NUMBER but was $token")
            }
        }

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value as Number)
        }
    }

    companion object {
        /**
         * Returns 1 only for "1" or for "true" in any letter case. Every other string, including
         * "2" or an empty one, returns 0.
         */
        fun toInteger(name: String): Int =
            when {
                TextUtils.isEmpty(name) -> 0
                name.equals("true", ignoreCase = true) -> 1
                name.equals("false", ignoreCase = true) -> 0
                name == "1" -> 1
                name == "0" -> 0
                else -> 0
            }
    }
}
