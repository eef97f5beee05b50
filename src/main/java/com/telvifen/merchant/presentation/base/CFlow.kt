/*
 * Wraps a StateFlow so callers can collect it normally or register a callback through watch;
 * value, replay cache and collection all forward to the origin.
 */
package com.telvifen.merchant.presentation.base

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CFlow<T>(private val origin: StateFlow<T>) : StateFlow<T> {
    // Delivers every value to the block on the main dispatcher until the returned handle is closed.
    fun watch(block: (T) -> Unit): Closeable {
        // Each call gets its own Job, so closing one handle cancels only that collection.
        val job = Job()
        onEach { block(it) }.launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Never returns normally, since collecting a StateFlow ends only by cancellation.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        origin.collect(collector)
    }

    override val replayCache: List<T>
        get() = origin.replayCache
    override val value: T
        get() = origin.value
}
