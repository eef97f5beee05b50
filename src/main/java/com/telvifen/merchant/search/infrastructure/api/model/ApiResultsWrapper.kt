/*
 * Decodes or encodes a JSON object whose item list sits under the "results" key.
 */
package com.telvifen.merchant.search.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ApiResultsWrapper<T>(
    @SerialName("results")
    val apiResults: List<T>,
)
