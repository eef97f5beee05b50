/*
 * Holds one recommendation id and its variant groups per country in memory, built on MemoryCache
 * with a maximum age of five hours. The pair stored by set for a country is what get hands back
 * later; get yields null when the cache has nothing for that country.
 */
package com.telvifen.merchant.recommendations.data.local

import com.telvifen.cache.MemoryCache
import com.telvifen.country.model.Country
import com.telvifen.product.domain.model.VariantGroup

import kotlin.time.Duration.Companion.hours

internal class ProductRecommendationsMemoryCache {

    /**
     * 5.hours.inWholeMilliseconds is 18,000,000, passed as a Double because that is the type
     * MemoryCache takes.
     */
    private val cache = MemoryCache<Country, Pair<String, List<VariantGroup>>>(
        maxAgeInMilliseconds = 5.hours.inWholeMilliseconds.toDouble()
    )

    fun get(country: Country): Pair<String, List<VariantGroup>>? = cache.get(country)

    fun set(
        country: Country,
        recommendations: Pair<String, List<VariantGroup>>
    ) {
        cache.set(country, recommendations)
    }
}
