/*
 * Base class holding a raw-value-to-enum map and an optional default constant.
 */
package com.pelvatix.mdb_mall.util

abstract class EnumConverter<T, R : Enum<R>>(private val valueMap: Map<T, R>,
                                             private val defaultValue: R? = null)
