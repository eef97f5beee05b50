/*
 * Holds featured product lists in memory, keyed by the pair of country and group type; a null
 * country is a key of its own.
 */
package com.telvifen.product.infrastructure.local

import com.telvifen.product.domain.model.FeaturedProduct

class FeaturedProductsCache {
    private val featuredProducts: MutableMap<Pair<String?, Int>, List<FeaturedProduct>> =
        mutableMapOf()

    fun get(
        groupType: Int,
        country: String?,
    ): List<FeaturedProduct>? = featuredProducts[(country to groupType)]

    /**
     * Overwrites any list already stored for the same pair and returns that earlier list, or null
     * if there was none.
     */
    fun save(
        groupType: Int,
        country: String?,
        products: List<FeaturedProduct>,
    ): List<FeaturedProduct>? = this.featuredProducts.put((country to groupType), products)
}
