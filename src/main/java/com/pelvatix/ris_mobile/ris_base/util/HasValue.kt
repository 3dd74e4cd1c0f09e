/*
 * T is left open, so implementers may carry codes of any type, not only strings.
 */
package com.pelvatix.ris_mobile.ris_base.util

/**
 * Implemented by enums that carry a string code. Callers send or compare that code, not the
 * constant name.
 */
interface HasValue<T> {
    val value: T
}
