package com.pelvatix.ris_mobile.ris_base.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

// Forwards a value only when more than windowMillis have passed since the last forwarded one
internal class FlowThrottleFirstClosure<T>(private val source: Flow<T>, private val windowMillis: Long) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        var lastEmit = 0L
        source.collect { value ->
            val lastEmitTemp = System.currentTimeMillis()
            // The first value always passes, since lastEmit starts at 0; values inside the window
            // are dropped, not delayed.
            if (lastEmitTemp - lastEmit > windowMillis) {
                lastEmit = lastEmitTemp
                collector.emit(value)
            }
        }
    }
}
