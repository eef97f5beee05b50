package com.telvifen.core.dispatcher

import kotlin.coroutines.CoroutineContext

/**
 * Used to dispatch coroutines on data layer classes, mainly repository implementations.
 */
interface DataDispatcher : CoroutineContext
