/*
 * Holds one text as two required strings, serialized under the keys en and ar.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedString(
    val en: String,
    val ar: String,
)
