/*
 * Unlike PrintObserver, every callback here must be implemented.
 */
package com.pelvatix.ris_mobile.ris_printer.printer

/**
 * Callbacks of one print request: onNext per printed job, then onComplete, or onError.
 */
interface PrintListener {
    fun onNext(result: PrintResult)

    fun onComplete()

    fun onError(throwable: Throwable)
}
