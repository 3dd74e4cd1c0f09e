/*
 * Base Rx observer of card-read results with empty callbacks, so subclasses override only the ones
 * they need.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base.cardreader

import io.reactivex.observers.DisposableObserver

abstract class ReadCardObserver : DisposableObserver<ReadCardResult>() {
    override fun onNext(t: ReadCardResult) {
    }

    override fun onComplete() {
    }

    override fun onError(throwable: Throwable) {
    }
}
