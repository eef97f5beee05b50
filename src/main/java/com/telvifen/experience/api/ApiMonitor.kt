/*
 * Acts as the Ktor logger and the exception monitor in one object. Messages go to ApiLogger only
 * in development mode, while ApiLogMonitor receives every message. Exception callbacks are
 * delegated unchanged to the supplied ApiExceptionMonitor.
 */
package com.telvifen.experience.api

import com.telvifen.experience.api.exception.ApiExceptionMonitor
import com.telvifen.experience.api.logging.ApiLogMonitor
import com.telvifen.experience.api.logging.ApiLogger
import io.ktor.client.plugins.logging.Logger

class ApiMonitor(
    private val isDevelopmentMode: Boolean,
    private val apiLogger: ApiLogger,
    private val apiLogMonitor: ApiLogMonitor,
    apiExceptionMonitor: ApiExceptionMonitor
) : Logger, ApiExceptionMonitor by apiExceptionMonitor {
    override fun log(message: String) {
        if(isDevelopmentMode) apiLogger.log(message)
        apiLogMonitor.onLog(message)
    }
}
