/*
 * Subclasses write run as a suspend function returning Either and never touch threads. invoke does
 * the dispatching and remembers the job for cancel.
 */
package com.pelvatix.ris_mobile.ris_base.interactor

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A unit of work run off the main thread: invoke starts run(params) on the IO dispatcher inside
 * the given scope and hands the result to onResult on the scope's own dispatcher. onStart and
 * onStop bracket each run (for example to drive a loading state); cancel drops the run in flight,
 * so its onResult is never called.
 */
abstract class UseCase<out Type, in Params>(private val scope: CoroutineScope) where Type : Any {

    /**
     * Holds only the latest run: a second invoke overwrites it, so cancel then stops only that
     * one.
     */
    private var job: Job? = null

    abstract suspend fun run(params: Params): Either<Failure, Type>

    abstract fun onStart()

    abstract fun onStop()

    operator fun invoke(params: Params, onResult: (Either<Failure, Type>) -> Unit = {}) {
        job = scope.launch {
            // onStart and onStop run on the scope's dispatcher, not on IO.
            onStart()
            try {
                val result = withContext(Dispatchers.IO) { run(params) }
                onResult(result)
            } finally {
                // The finally block makes onStop run even when run throws or the job is cancelled.
                onStop()
            }
        }
    }

    /**
     * A value worked out locally, as a success.
     */
    protected fun <R> either(block: () -> R): Either<Failure, R> = Either.Right(block())

    /**
     * A null value becomes Left(fnL()), any other value Right(fnR(value)).
     */
    protected fun <T, R> T?.either(fnL: () -> Failure, fnR: (T) -> R): Either<Failure, R> =
        if (this == null) Either.Left(fnL()) else Either.Right(fnR(this))

    fun cancel() {
        // Cancel before any invoke, or a second cancel, does nothing.
        job?.cancel()
        job = null
    }
}
