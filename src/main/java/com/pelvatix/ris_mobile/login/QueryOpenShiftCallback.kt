/*
 * No-argument callback whose only action is to call onDone.
 */
package com.pelvatix.ris_mobile.login

class QueryOpenShiftCallback(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
