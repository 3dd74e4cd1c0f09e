/*
 * Completion of adding a shift. It records openTime on the current store and calls onDone whatever
 * the Either holds, whether Failure or success.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class OpenShiftSuccessHandler(private val openTime: Long, private val onDone: () -> Unit) :
    (Either<Failure, Any>) -> Unit {
    override fun invoke(result: Either<Failure, Any>) {
        App.service.basicData.store().openTime = openTime
        onDone()
    }
}
