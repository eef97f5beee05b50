/*
 * Produces a new random UUID string on every call; nothing is cached here.
 */
package com.telvifen.deviceinfo.infrastructure

import java.util.UUID

object DeviceIdProvider {
    fun get(): String = UUID.randomUUID().toString()
}
