/*
 * Extensions that observe LiveData for as long as the receiver's lifecycle allows, wrapping a
 * plain lambda as the Observer.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The extra type parameter L lets any LiveData subclass be passed as it is.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer(body))
}

/**
 * Same as observeLiveData, for call sites that read observe(liveData) { }.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this, Observer(body))
}
