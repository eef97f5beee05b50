/*
 * Declares the source of a country's product recommendations, returned as a string paired with
 * variant groups.
 */
package com.telvifen.merchant.recommendations.domain

import com.telvifen.country.model.Country
import com.telvifen.product.domain.model.VariantGroup

interface ProductRecommendationsRepository {
    suspend fun getProductRecommendations(country: Country): Pair<String, List<VariantGroup>>
}
