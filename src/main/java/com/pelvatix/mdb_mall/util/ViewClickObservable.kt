/*
 * Turns clicks on one view into an Observable. Each subscription sets its own click listener,
 * replacing any earlier one, and emits the clicked view until it is disposed. Disposal clears the
 * listener. Subscribing off the main thread delivers an error instead.
 */
package com.pelvatix.mdb_mall.util

import android.view.View

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * rx点击监听
 */
internal class ViewClickObservable(private val view: View) : Observable<View>() {

  override fun subscribeActual(observer: Observer<in View>) {
    if (!checkMainThread(observer)) return

    val listener = Listener(view, observer)
    observer.onSubscribe(listener)
    view.setOnClickListener(listener)
  }

  private class Listener(private val view: View,
                         private val observer: Observer<in View>) : MainThreadDisposable(), View.OnClickListener {

    override fun onClick(v: View) {
      if (!isDisposed) {
        observer.onNext(v)
      }
    }

    override fun onDispose() = view.setOnClickListener(null)
  }
}
