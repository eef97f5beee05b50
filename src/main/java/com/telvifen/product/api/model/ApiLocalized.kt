/*
 * Holds text under the en and ar JSON keys; an absent key leaves its field null.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiLocalized(
  @SerialName("en") val english: String? = null,
  @SerialName("ar") val arabic: String? = null
)
