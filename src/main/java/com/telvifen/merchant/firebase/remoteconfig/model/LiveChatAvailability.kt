/*
 * Serializable holder whose enabledCountries list has no default, so decoding fails when that key
 * is absent.
 */
package com.telvifen.merchant.firebase.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveChatAvailability(
    val enabledCountries: List<String>,
)
