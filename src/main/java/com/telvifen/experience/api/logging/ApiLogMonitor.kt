/*
 * Callback contract through which implementers receive log message strings.
 */
package com.telvifen.experience.api.logging

interface ApiLogMonitor {

    fun onLog(message: String)
}
