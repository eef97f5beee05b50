/*
 * Serializable wrapper for a single url string decoded from a response.
 */
package com.telvifen.merchant.merchantinsights.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InsightUrlResponse(
    val url: String
)
