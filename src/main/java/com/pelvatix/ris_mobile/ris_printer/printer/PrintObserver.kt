/*
 * A base class rather than an interface, so subclasses inherit the empty bodies. PrintListener is
 * the variant without defaults.
 */
package com.pelvatix.ris_mobile.ris_printer.printer

/**
 * Receives the outcome of sending jobs to a printer; subclasses override what they need, the
 * defaults do nothing.
 */
open class PrintObserver {
    open fun onNext(t: PrintResult) {
    }

    open fun onComplete() {
    }

    open fun onError(e: Throwable) {
    }
}
