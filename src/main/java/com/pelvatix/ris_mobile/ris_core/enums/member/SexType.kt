/*
 * Maps gender codes "0", "1" and "2" to constants through a value-keyed companion converter.
 */
package com.pelvatix.ris_mobile.ris_core.enums.member

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class SexType constructor(override val value: String) : HasValue<String> {

    FEMALE("0"),
    MALE("1"),
    UNKNOWN("2");

    companion object : EnumConverter<String, SexType>(SexType.values().associateBy { it.value }) {
        fun getSexName(key: String): String {
            // Compares against the raw code string, so "2", an empty string or any unlisted key
            // all give the unknown label.
            return when (key) {
                FEMALE.value -> "女"
                MALE.value -> "男"
                else -> "未知"
            }
        }
    }
}
