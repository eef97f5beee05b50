package com.telvifen.network

import com.telvifen.experience.data.exception.ApiException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ApiExceptionMonitor {

    private val _exceptions = MutableSharedFlow<ApiException>(extraBufferCapacity = Channel.UNLIMITED)
    val exceptions: SharedFlow<ApiException> = _exceptions.asSharedFlow()

    /**
     * tryEmit never suspends and its result is ignored. The unlimited buffer holds exceptions for
     * slow collectors; with no replay, an exception emitted while nobody collects is lost.
     */
    internal fun emit(exception: ApiException) {
        _exceptions.tryEmit(exception)
    }
}
