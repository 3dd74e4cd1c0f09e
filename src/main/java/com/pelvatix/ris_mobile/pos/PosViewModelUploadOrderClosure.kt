/*
 * Runs the given callback once the order upload result arrives, whether the Either holds a Failure
 * or a String.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class PosViewModelUploadOrderClosure(
    private val callback: () -> Unit
) : (com.pelvatix.ris_mobile.ris_base.functional.Either<out com.pelvatix.ris_mobile.ris_base.exception.Failure, String>) -> Unit {
    override fun invoke(resp: Either<out Failure, String>) {
        callback()
    }
}
