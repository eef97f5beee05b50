/*
 * Mirrors a search term in a serializable form for the cache, with two transform functions copying
 * its three fields in each direction.
 */
package com.telvifen.merchant.search.infrastructure.cache.model

import com.telvifen.merchant.search.domain.model.SearchTerm
import kotlinx.serialization.Serializable

/**
 * Because commercialCategoryId defaults to null, a cached entry without that key still decodes.
 */
@Serializable
data class CachedSearchTerm(
    val term: String,
    val category: String,
    val commercialCategoryId: String? = null,
)

@Suppress("DEPRECATION")
fun SearchTerm.transform(): CachedSearchTerm =
    CachedSearchTerm(term = term, category = category, commercialCategoryId = commercialCategoryId)

fun CachedSearchTerm.transform(): SearchTerm =
    SearchTerm(term = term, category = category, commercialCategoryId = commercialCategoryId)
