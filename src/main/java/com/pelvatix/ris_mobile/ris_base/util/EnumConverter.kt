/*
 * Looks up enum constants by raw value from a given map; the overloads differ only in what a miss
 * returns.
 */
package com.pelvatix.ris_mobile.ris_base.util

abstract class EnumConverter<T, R : Enum<R>>(
    private val valueMap: Map<T, R>,
    private val defaultValue: R? = null
) {
    fun fromValue(value: T): R? {
        return valueMap[value]
    }

    fun fromValue(value: T?, default: R): R {
        return valueMap[value] ?: default
    }

    fun fromValueWithDefault(value: T?): R {
        // A miss with no stored default throws IllegalArgumentException.
        return valueMap[value] ?: defaultValue ?: throw IllegalArgumentException()
    }
}
