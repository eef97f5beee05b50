package com.telvifen.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

private const val DEFAULT_TIMEOUT_IN_MILLIS = 200L

/**
 * Returns a flow that mirrors the original flow, but filters out values that are followed by a newer value within a
 * given timeout in milliseconds. The latest value is emitted only after the timeout has expired.
 *
 * If the collected value is blank, zero timeout will be applied.
 *
 * @param [timeoutInMillis] defaults to 200 millisecond timeout.
 */
fun Flow<String>.debounceIfNotBlank(timeoutInMillis: Long = DEFAULT_TIMEOUT_IN_MILLIS): Flow<String> =
    debounce { query ->
        if (query.isBlank()) {
            // A zero timeout lets a blank query through at once, so clearing the input is never
            // delayed.
            0L
        } else {
            timeoutInMillis
        }
    }
