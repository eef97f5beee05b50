/*
 * Serves pre-order listings, stock availability and product search through a read-through cache.
 * Each public method builds a cache key and returns the cached value when there is one; otherwise
 * it calls the API, transforms the response and stores it before returning. The selected country
 * is read by blocking on a Reaktive Maybe and goes into the product cache keys, with null when no
 * country is selected. Search results, whether cached or fresh, then get favourite flags set from
 * favourites fetched on that call, so the cache holds lists without them.
 */
package com.telvifen.merchant.product.data

import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Country
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.product.data.local.ProductCache
import com.telvifen.merchant.product.data.local.ProductStockAvailabilityCache
import com.telvifen.merchant.product.data.remote.ProductApi
import com.telvifen.merchant.product.data.remote.mapper.transform
import com.telvifen.merchant.product.data.remote.response.handleErrorsByCode
import com.telvifen.merchant.product.domain.ProductRepository
import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.merchant.product.domain.entity.StockAvailability
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.VariantGroup
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ProductRepositoryImpl(
    private val countriesRepository: CountriesRepository,
    private val productsRepository: ProductsRepository,
    private val productCache: ProductCache,
    private val productStockAvailabilityCache: ProductStockAvailabilityCache,
    private val api: ProductApi,
) : ProductRepository {
    override suspend fun getPreOrderProducts(
        page: Int,
        pageSize: Int,
        sortBy: Product.SortBy,
    ): List<VariantGroup> {
        // Pre-order pages use no query, no category and no locked filter. They are cached per
        // country, sort, page and page size, with the country marked so they never share a search entry.
        val key = ProductCache.Key(
            "${getSelectedCountry()?.isoCode3}/pre-order",
            null,
            null,
            sortBy.value,
            false,
            page,
            pageSize,
        )
        return productCache[key] ?: api.getPreOrderProducts(
            page,
            pageSize,
            key.sortBy,
        ).transform().alsoCache(key)
    }

    /**
     * The try covers both the cache lookup and the API call. A client API error is passed to
     * handleErrorsByCode, and whatever that returns becomes the availability result.
     */
    override suspend fun getProductAvailability(sku: String): StockAvailability = try {
        val key = ProductStockAvailabilityCache.Key(sku)
        productStockAvailabilityCache[key]
            ?: api.getProductStockAvailability(sku).productStockAvailability.transform()
                .alsoCache(key)
    } catch (e: ApiException.Client) {
        e.handleErrorsByCode()
    }

    override suspend fun search(
        query: String?,
        categoryId: String?,
        sortBy: Product.SortBy,
        isLockedOnly: Boolean,
        page: Int?,
        pageSize: Int?,
    ): List<VariantGroup> {
        // Null query, category, page or page size stay null in the key and are passed unchanged to
        // the API on a miss.
        val key = ProductCache.Key(
            getSelectedCountry()?.isoCode3,
            query,
            categoryId,
            sortBy.value,
            isLockedOnly,
            page,
            pageSize,
        )
        return (productCache[key] ?: searchFromApi(key)).concatWithFavourites()
    }

    /**
     * defaultIfEmpty(null) turns an empty result into null instead of leaving blockingGet with
     * nothing to return. The calling thread waits until the country arrives.
     */
    private fun getSelectedCountry(): Country? =
        countriesRepository.getSelectedCountry().defaultIfEmpty(null).blockingGet()

    private suspend fun searchFromApi(key: ProductCache.Key) =
        api.search(key.query, key.categoryId, key.sortBy, key.isLockedOnly, key.page, key.pageSize).transform()
            .alsoCache(key)

    /**
     * also returns the same list, so caching can sit at the end of a call chain.
     */
    private fun List<VariantGroup>.alsoCache(key: ProductCache.Key) = also { productCache[key] = it }

    private fun StockAvailability.alsoCache(key: ProductStockAvailabilityCache.Key) =
        also { productStockAvailabilityCache[key] = it }

    /**
     * Only the primary variant's base id is checked. With favourites ["a"], a group whose base id
     * is "a" gets isFavourited true and "b" gets false.
     */
    private suspend fun List<VariantGroup>.concatWithFavourites(): List<VariantGroup> {
        val favouriteIds = getFavourites()
        return map { group ->
            val isFavourite = favouriteIds.contains(group.primaryVariant.baseVariant.id)
            group.copy(
                primaryVariant = group.primaryVariant.copy(isFavourited = isFavourite),
            )
        }
    }

    /**
     * Adapts the Reaktive Single to a suspend call: success resumes with the id list, and an error
     * is rethrown here.
     */
    private suspend fun getFavourites(): List<String> = suspendCoroutine { cont ->
        productsRepository.favouriteIds().subscribe(
            onError = cont::resumeWithException,
            onSuccess = cont::resume,
        )
    }
}
