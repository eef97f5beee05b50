package com.telvifen.merchant.feature.phonenumberverification.ticker

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.toTimeString
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Returns a new [Flow] that emits the time elapsed since [start] every [periodInMillis] while [predicate] holds
 */
fun intervalFlow(start: DateTime = DateTime.now(), periodInMillis: Long, predicate: () -> Boolean = { true }) = flow {
    // The predicate is checked before each emission, so a predicate that is false at the start
    // emits nothing. Cancellation also ends the loop.
    while (coroutineContext.isActive && predicate())  {
        // The first value comes at once, before any delay, and is measured from start rather than
        // from collection.
        emit(DateTime.now() - start)
        delay(periodInMillis)
    }
}

private const val TIME_SPAN_SECONDS_COMPONENT = 2
fun TimeSpan.toTimeString() = toTimeString(TIME_SPAN_SECONDS_COMPONENT)
