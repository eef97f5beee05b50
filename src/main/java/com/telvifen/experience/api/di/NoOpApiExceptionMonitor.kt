/*
 * Default ApiExceptionMonitor for ApiInjector; each reported ApiException is ignored unless a real
 * monitor is passed.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.exception.ApiExceptionMonitor
import com.telvifen.experience.data.exception.ApiException

internal object NoOpApiExceptionMonitor : ApiExceptionMonitor {
    override fun onException(cause: ApiException) {
        // No-op
    }
}
