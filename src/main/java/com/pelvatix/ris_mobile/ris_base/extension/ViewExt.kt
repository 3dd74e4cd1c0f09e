/*
 * Thin aliases over a few primitives: visibility setters and checks, a click stream, and trimmed
 * text. The @JvmName functions repeat the extensions in plain form. Without the renames they would
 * compile to the same JVM signature as the extensions, for example visible(View), and clash.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import android.os.Looper
import android.view.View
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Hides the view but keeps its place in the layout, unlike gone.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.setInvisible() = invisible()

fun View.showView() = visible()

fun View.hideView() = gone()

/**
 * Both INVISIBLE and GONE give false.
 */
fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun View.isVisible(): Boolean = visibility == View.VISIBLE

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("showViewOf")
fun showView(view: View) = view.visible()

@JvmName("hideViewOf")
fun hideView(view: View) = view.gone()

@JvmName("isViewVisibleOf")
fun isViewVisible(view: View): Boolean = view.isViewVisible()

/**
 * The view stops taking clicks, e.g. while a dialog it opened is showing.
 */
fun View.disableClick() {
    // Only clears the flag; setting a click listener afterwards makes the view clickable again.
    isClickable = false
}

/**
 * Each click of the view as an Observable; subscribing sets the view's click listener and
 * disposing clears it. Must be subscribed on the main thread.
 */
fun View.clicks(): Observable<View> = ViewClickObservable(this)

@JvmName("clicksOf")
fun clicks(view: View): Observable<View> = view.clicks()

fun clickEvents(view: View): Observable<View> = view.clicks()

/**
 * Clicks with repeats inside one second dropped.
 */
fun View.throttleClicks(): Observable<View> = clicks().throttleFirst(1, TimeUnit.SECONDS)

/**
 * Reports an error to the observer and returns false when called off the main thread.
 */
internal fun checkMainThread(observer: Observer<*>): Boolean {
    // Compares loopers, so any thread other than the main one fails, including another Looper
    // thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // onSubscribe must come before onError, so an empty disposable is handed over first.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

/**
 * The text with surrounding blanks removed.
 */
fun TextView.textOf(): String = text?.toString()?.trim().orEmpty()

@JvmName("textOfOf")
fun textOf(view: TextView): String = view.textOf()

fun TextView.textString(): String = textOf()

fun TextView.stringValue(): String = textOf()

fun TextView.inputText(): String = textOf()

fun TextView.textValue(): String = textOf()

val TextView.textValue: String
    get() = textOf()
