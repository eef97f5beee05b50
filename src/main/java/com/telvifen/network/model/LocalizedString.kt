/*
 * Serializable model with two required strings, ar and en; decoding needs both keys present.
 */
package com.telvifen.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedString(
    val ar: String,
    val en: String
)
