/*
 * Holds a search query: free text defaulting to empty, a deprecated category name defaulting to
 * CATEGORY_ALL_EN, and an optional commercial category id.
 */
package com.telvifen.merchant.search.domain.model

data class SearchTerm(
    val term: String = "",
    @Deprecated(
        message = "Using Category(Name) for search is gonna be useless with Id query support",
        replaceWith = ReplaceWith("SearchTerm.commercialCategoryId when featureManager.isNewCategoriesTabEnabled() is true"),
        level = DeprecationLevel.WARNING
    ) val category: String = CATEGORY_ALL_EN,
    val commercialCategoryId: String? = null
)
