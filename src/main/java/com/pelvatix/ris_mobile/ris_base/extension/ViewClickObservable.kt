/*
 * Turns a View's clicks into an RxJava Observable that emits the view on each click until the
 * subscription is disposed.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import android.view.View

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewClickObservable constructor(private val view: View) : Observable<View>() {
    override fun subscribeActual(observer: Observer<in View>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // Setting this listener replaces any click listener already on the view.
        view.setOnClickListener(listener)
    }

    private class Listener(private val view: View, private val observer: Observer<in View>) : MainThreadDisposable(),
        View.OnClickListener {
        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(v)
            }
        }

        /**
         * Disposing detaches the listener, so the view stops holding the observer.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
