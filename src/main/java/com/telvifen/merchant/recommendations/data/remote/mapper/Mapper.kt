/*
 * Converts the API response into a pair of recommendation id and domain variant groups,
 * transforming each product in order; an empty results list gives an empty list.
 */
package com.telvifen.merchant.recommendations.data.remote.mapper

import com.telvifen.merchant.recommendations.data.remote.model.ProductRecommendationsApiResponse
import com.telvifen.product.api.transform
import com.telvifen.product.domain.model.VariantGroup

internal fun ProductRecommendationsApiResponse.toDomain(): Pair<String, List<VariantGroup>> =
    recommendationId to recommendedProducts.map { it.transform() }
