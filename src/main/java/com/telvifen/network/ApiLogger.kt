/*
 * A Ktor Logger that can also report a thrown cause through error.
 */
package com.telvifen.network

import io.ktor.client.plugins.logging.Logger

interface ApiLogger : Logger {

    fun error(cause: Throwable)
}
