/*
 * Remote config abstraction: call initialize with defaults first, then read single values or all
 * of them.
 */
package com.telvifen.merchant.firebase.remoteconfig

interface RemoteConfig {

    fun getAll(): Map<String, RemoteConfigValue>

    fun getValue(key: String): RemoteConfigValue

    suspend fun initialize(defaults: Array<Pair<String, Any>>)
}
