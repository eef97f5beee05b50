package com.telvifen.core.dispatcher

import kotlin.coroutines.CoroutineContext

/**
 * Used to dispatch coroutines on domain layer classes, mainly use cases (interactor) classes.
 */
interface DomainDispatcher : CoroutineContext
