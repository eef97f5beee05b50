package com.telvifen.network

import com.telvifen.experience.data.exception.ApiException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ApiExceptionMonitor {

    private val _exceptions = MutableSharedFlow<ApiException>()
    val exceptions: SharedFlow<ApiException> = _exceptions.asSharedFlow()

    /**
     * tryEmit never suspends and its result is ignored. With no buffer or replay, an exception
     * that can't be taken at once is lost.
     */
    internal fun emit(exception: ApiException) {
        _exceptions.tryEmit(exception)
    }
}
