/*
 * Main-thread guard for Rx observers, plus view visibility helpers. On a wrong thread the guard
 * gives the observer an empty disposable and an error, then returns false, so callers must stop
 * subscribing.
 */
package com.pelvatix.mdb_mall.util

import android.os.Looper
import android.view.View

import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * 检查当前线程是不是主线程
 */
fun checkMainThread(observer: Observer<*>) = ensureMainThread(observer)

/**
 * 确认是主线程
 */
private fun ensureMainThread(observer: Observer<*>): Boolean {
    // A thread without a looper yields null here, which also fails the check.
    if (!(Looper.myLooper() == Looper.getMainLooper())) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

inline fun View.setInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.setVisible() {
    visibility = View.VISIBLE
}

inline fun View.setGone() {
    visibility = View.GONE
}

// The order detail page calls these as plain functions, setVisible(view) and setGone(view).
@JvmName("setViewVisible")
fun setVisible(view: View) = view.setVisible()

@JvmName("setViewGone")
fun setGone(view: View) = view.setGone()
