package com.telvifen.merchant.dispatcher

import com.telvifen.core.dispatcher.DataDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The data layer's dispatcher: blocking work (network, disk) runs on the IO pool.
 */
object AppDataDispatcher : DataDispatcher, CoroutineContext by Dispatchers.IO
