/*
 * Serves product search for the search screen: search history is delegated to searchTermCache, and
 * result pages come either from memory or from a fetch. A fetch goes to the pre-order use case for
 * the pre-order category and to searchApi for everything else. On the way out, every page is
 * zipped with the current favourite ids, which set isFavourited. A change of preferred country
 * empties the memory cache and bumps a generation counter, so that responses requested before the
 * change are not stored afterwards.
 */
package com.telvifen.merchant.search.infrastructure

import co.touchlab.stately.collections.IsoMutableMap
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zipWith
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.product.domain.GetPreOrderProductsUseCase
import com.telvifen.merchant.search.domain.SearchRepository
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.search.infrastructure.api.SearchApi
import com.telvifen.merchant.search.infrastructure.cache.SearchTermCache
import com.telvifen.merchant.search.infrastructure.cache.model.transform
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.VariantGroup

class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val productsRepository: ProductsRepository,
    private val searchTermCache: SearchTermCache,
    countriesRepository: CountriesRepository,
    private val getPreOrderProducts: GetPreOrderProductsUseCase,
) : SearchRepository {

    /**
     * Holds groups as fetched, before favourite flags are applied, so favourites are recomputed on
     * every read, even for cache hits.
     */
    private val variantGroupsCache = IsoMutableMap<MemoryCacheKey, List<VariantGroup>>()

    /**
     * Example: a fetch captures 0, then the country changes and this becomes 1, so the late result
     * is dropped rather than cached.
     */
    private var cacheGeneration = 0

    /**
     * Equality covers all five fields, so page 2 and page 3 of the same term, or the same page
     * with and without a filter, are separate entries.
     */
    data class MemoryCacheKey(
        val page: Int,
        val pageSize: Int,
        val sortBy: SearchSorting,
        val searchTerm: SearchTerm,
        val filter: ProductFilter? = null,
    )

    init {
        countriesRepository
            .observePreferredCountryChange()
            .observeOn(ioScheduler)
            .subscribe {
                // Bumped together with the clear so in-flight fetches see a mismatch and skip
                // writing into the emptied map.
                cacheGeneration++
                variantGroupsCache.clear()
            }
    }

    /**
     * Terms are converted to the cache model with transform on write and converted back on read.
     */
    override fun rememberSearchTerm(searchTerm: SearchTerm): Completable =
        searchTermCache.appendSearchTerm(searchTerm.transform())

    override fun getSearchHistoryTerms(): Maybe<List<SearchTerm>> =
        searchTermCache.getSearchTerms()
            .map { cachedSearchTerms ->
                cachedSearchTerms.map { it.transform() }
            }

    override fun clearSearchTermHistory(): Completable =
        searchTermCache.clearSearchTerms()

    override fun searchVariantGroups(
        searchTerm: SearchTerm,
        page: Int,
        pageSize: Int,
        sortBy: SearchSorting,
        filter: ProductFilter?,
    ): Single<List<VariantGroup>> {
        val cacheKey = MemoryCacheKey(
            page = page,
            pageSize = pageSize,
            sortBy = sortBy,
            searchTerm = searchTerm,
            filter = filter,
        )
        // A hit is wrapped with singleOf; a miss fetches and caches. Either way the result is then
        // zipped with favouriteIds, which flags a group when its primary variant's base id is
        // among them.
        return (variantGroupsCache[cacheKey]?.let {
            singleOf(it)
        } ?: fetchFromApi(searchTerm, page, pageSize, sortBy, cacheKey, filter))
            .zipWith(productsRepository.favouriteIds()) { variantGroups, favourites ->
                variantGroups.map { variantGroup ->
                    variantGroup.copy(
                        primaryVariant = variantGroup.primaryVariant.copy(
                            isFavourited = favourites.any { it == variantGroup.primaryVariant.baseVariant.id },
                        ),
                    )
                }
            }
    }

    private fun fetchFromApi(
        searchTerm: SearchTerm,
        page: Int,
        pageSize: Int,
        sortBy: SearchSorting,
        cacheKey: MemoryCacheKey,
        filter: ProductFilter? = null
    ): Single<List<VariantGroup>> {
        // Captured when the Single is built, not on success, so a country change between request
        // and response is detected.
        val generation = cacheGeneration
        // The pre-order category skips searchApi and calls the suspend use case, passing the
        // sorting mapped to Product.SortBy.
        return (if (searchTerm.commercialCategoryId == Category.PreOrder.categoryId) {
            singleFromCoroutine { getPreOrderProducts(page, pageSize, sortBy.transform()) }
        } else {
            // OffersOnly sets only onlyGroupsOnSale and SecondProductDiscountOnly sets only
            // onlySecondProductDiscount; a null or any other filter leaves both false.
            searchApi.searchVariantGroups(
                search = searchTerm,
                page = page,
                pageSize = pageSize,
                sortBy = sortBy,
                onlyGroupsOnSale = filter?.equals(ProductFilter.OffersOnly) == true,
                onlySecondProductDiscount = filter == ProductFilter.SecondProductDiscountOnly
            )
        }).doOnAfterSuccess { if (generation == cacheGeneration) variantGroupsCache[cacheKey] = it }
    }
}
