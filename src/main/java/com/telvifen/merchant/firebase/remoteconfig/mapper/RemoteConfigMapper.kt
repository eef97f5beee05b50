/*
 * Parses a JSON string into LiveChatAvailability using default kotlinx Json settings, which reject
 * unknown keys.
 */
package com.telvifen.merchant.firebase.remoteconfig.mapper

import com.telvifen.merchant.firebase.remoteconfig.model.LiveChatAvailability
import kotlinx.serialization.json.Json

private val json = Json

fun String.asLiveChatAvailability(): LiveChatAvailability = json.decodeFromString(this)
