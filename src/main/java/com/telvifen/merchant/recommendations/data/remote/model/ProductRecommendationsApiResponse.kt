/*
 * Serializable shape of the recommendations response. The JSON field "results" is read into
 * recommendedProducts, while recommendationId keeps its own name; both fields are required because
 * neither has a default.
 */
package com.telvifen.merchant.recommendations.data.remote.model

import com.telvifen.product.api.model.ApiVariantGroup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductRecommendationsApiResponse(
    @SerialName("recommendationId") val recommendationId: String,
    @SerialName("results") val recommendedProducts: List<ApiVariantGroup>,
)
