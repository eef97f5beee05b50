/*
 * Default ApiLogMonitor for ApiInjector; it drops every log message.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.logging.ApiLogMonitor

internal object NoOpApiLogMonitor : ApiLogMonitor {
    override fun onLog(message: String) {
        // No-op
    }
}
