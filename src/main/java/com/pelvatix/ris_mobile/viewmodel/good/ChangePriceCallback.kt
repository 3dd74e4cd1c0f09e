/*
 * Function object that just runs the wrapped callback and returns its result.
 */
package com.pelvatix.ris_mobile.viewmodel.good

internal class ChangePriceCallback(private val onDone: () -> Any) : () -> Any {
    override fun invoke(): Any { return onDone() }
}
