/*
 * Builds value-to-enum maps for EnumConverter; with duplicate keys, associateBy keeps the last
 * constant.
 */
package com.pelvatix.ris_mobile.ris_base.util

inline fun <T, reified R : Enum<R>> buildValueMap(crossinline keySelector: (R) -> T): Map<T, R> {
  return enumValues<R>().associateBy(keySelector)
}

inline fun <T, reified R : Enum<R>> buildValueMap(): Map<T, R>
    where R : HasValue<T> {
  return enumValues<R>().associateBy { it.value }
}
