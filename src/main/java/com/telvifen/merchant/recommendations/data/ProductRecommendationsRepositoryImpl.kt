/*
 * Serves product recommendations per country from a memory cache, calling the API only on a miss
 * and caching the mapped result; a mutex makes check-and-fetch atomic.
 */
package com.telvifen.merchant.recommendations.data

import com.telvifen.country.model.Country
import com.telvifen.merchant.recommendations.data.local.ProductRecommendationsMemoryCache
import com.telvifen.merchant.recommendations.data.remote.ProductRecommendationsApi
import com.telvifen.merchant.recommendations.data.remote.mapper.toDomain
import com.telvifen.merchant.recommendations.domain.ProductRecommendationsRepository
import com.telvifen.product.domain.model.VariantGroup
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ProductRecommendationsRepositoryImpl(
    private val api: ProductRecommendationsApi,
    private val cache: ProductRecommendationsMemoryCache
) : ProductRecommendationsRepository {
    /**
     * Held across check and fetch, so concurrent misses trigger one API call, not several.
     */
    private val mutex = Mutex()

    override suspend fun getProductRecommendations(country: Country): Pair<String, List<VariantGroup>> =
        mutex.withLock {
            cache.get(country) ?: fetchFromApiAndCache(country)
        }

    private suspend fun fetchFromApiAndCache(country: Country): Pair<String, List<VariantGroup>> {
        // The request takes no country; a thrown error skips the cache write.
        val remote = api.getProductRecommendations().toDomain()
        cache.set(country, remote)
        return remote
    }
}
