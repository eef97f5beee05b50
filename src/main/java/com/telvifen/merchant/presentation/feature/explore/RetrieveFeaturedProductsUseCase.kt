package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.map
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.domain.model.Category

/**
 * Pairs the product list with its category. Errors from the source pass through unchanged, and the
 * empty details with an empty list are used only when no value arrives.
 */
fun Single<List<DisplayableVariant>>.concatWithCategory(
    category: CategoryDetails,
): Single<Pair<CategoryDetails, List<DisplayableVariant>>> =
    this.map { products ->
        Pair(category, products)
    }.asMaybe().defaultIfEmpty(
        Pair(CategorySearchDetails.empty(), listOf()),
    )

fun List<Category>.toCategoryDetails(
    locale: Locale,
) : List<CategoryDetails> = this.map { category -> category.transform(locale) }

/**
 * The locale picks both the search term and the display name, so they always match. The category
 * id also goes into the search term. Every section asks for page 1 of 10, sorted by introduction
 * date.
 */
private fun Category.transform(
    locale: Locale,
) : CategorySearchDetails {
    val category = this.id
    val searchTerm = SearchTerm(
        category = category,
        term = when (locale) {
            Locale.English -> this.englishName
            Locale.Arabic -> this.arabicName
        },
    )
    val page = 1
    val pageSize = 10
    val sortBy = SearchSorting.INTRODUCED_AT
    val displayName = when (locale) {
        Locale.English -> this.englishName
        Locale.Arabic -> this.arabicName
    }

    return CategorySearchDetails(
        searchTerm = searchTerm,
        page = page,
        pageSize = pageSize,
        sortBy = sortBy,
        displayName = displayName,
    )
}
