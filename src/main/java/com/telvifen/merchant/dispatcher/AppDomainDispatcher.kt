package com.telvifen.merchant.dispatcher

import com.telvifen.core.dispatcher.DomainDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The domain layer's dispatcher: use cases compute on the default pool.
 */
object AppDomainDispatcher : DomainDispatcher, CoroutineContext by Dispatchers.Default
