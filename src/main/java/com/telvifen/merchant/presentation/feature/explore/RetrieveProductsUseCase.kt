/*
 * Builds explore sections synchronously inside one singleFromFunction, calling blockingGet on each
 * search in turn. Featured categories, sorted by their sorting value, are searched by their Arabic
 * name. A category whose search throws is skipped. Four fixed sections are then always appended.
 * Their searches are not guarded, so a failure in any of them fails the whole Single. Unlike
 * RetrieveFeaturedProductsUseCase, sections with no products are kept.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.singleFromFunction
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.domain.model.Category

class RetrieveProductsUseCase(
    private val searchProductsUseCase: SearchProductsUseCase
) {
    /**
     * Uses the same term for the returned details and for the search, and blocks until the search
     * finishes. A fixed title is used when displayName is null. Search errors go to the caller.
     */
    private fun fetchHardcodedCategory(
        category: String = "CATEGORY_ALL",
        page: Int = 1,
        pageSize: Int = 10,
        sortBy: SearchSorting = SearchSorting.INTRODUCED_AT,
        displayName: String? = null
    ): Pair<CategorySearchDetails, List<DisplayableVariant>> {
        return Pair(
            CategorySearchDetails(
                SearchTerm(
                    term = category,
                ),
                page = page,
                pageSize = pageSize,
                sortBy = sortBy,
                title = displayName ?: "جميع المنتجات"
            ),
            searchProductsUseCase.invoke(
                searchTerm = SearchTerm(
                    term = category,
                ),
                page =  page,
                pageSize = pageSize,
                sortBy = sortBy,
            ).blockingGet()
        )
    }


    /**
     * All work runs when the Single is subscribed, on the subscribing thread, because every search
     * is awaited with blockingGet.
     */
    operator fun invoke(categories: List<Category>): Single<List<Pair<CategorySearchDetails, List<DisplayableVariant>>>> {
        return singleFromFunction {
            val fetchCategories =
                mutableListOf<Pair<CategorySearchDetails, List<DisplayableVariant>>>()
            // Keeps only featured categories, ordered ascending by sorting. sortedBy is stable, so
            // categories with equal values keep their input order.
            categories.filter { it.featured }.sortedBy { category -> category.sorting }.forEach { category ->
                try {
                    fetchCategories.add(
                        Pair(
                            CategorySearchDetails(
                                SearchTerm(
                                    term = category.arabicName,
                                ),
                                page = 1,
                                pageSize = 10,
                                sortBy = SearchSorting.INTRODUCED_AT,
                                title = category.arabicName,
                            ),
                            searchProductsUseCase.invoke(
                                searchTerm = SearchTerm(
                                    term = category.arabicName,
                                ),
                                page = 1,
                                pageSize = 10,
                            ).blockingGet()
                        )
                    )
                } catch (ignored: Throwable) {
                    // A featured category that fails to load is left out
                }
            }
            // The fixed sections follow all featured categories. This one uses its display name as
            // the search term.
            fetchCategories.add(
                fetchHardcodedCategory(
                    category = "عروض تاجر الحصرية",
                    displayName = "عروض تاجر الحصرية"
                )
            )
            // Searches with the default term, page and page size, setting only the title.
            fetchCategories.add(
                fetchHardcodedCategory(
                    sortBy = SearchSorting.INTRODUCED_AT,
                    displayName = "منتجات تاجر الكسبانة"
                )
            )
            // Also uses the default term; only page and title are given explicitly.
            fetchCategories.add(
                fetchHardcodedCategory(
                    page = 1,
                    displayName = "جميع المنتجات"
                )
            )
            // Default term, page, size and sort, with only the title set.
            fetchCategories.add(
                fetchHardcodedCategory(
                    displayName = "أجدد المنتجات"
                )
            )

            // Result order: the featured categories that loaded, then the four fixed sections in
            // the order they were added.
            fetchCategories
        }
    }
}
