/*
 * Builds the analytics property maps for explore-screen events. Each map is a mutable
 * String-to-Any map. The map from viewAllProductsInSection is the base that productInSectionClick
 * writes product keys into and then returns. categoryClick builds a separate map of its own.
 */
package com.telvifen.merchant.presentation.feature.explore

object ExploreTracking {

    /**
     * Returns a new one-entry map, so callers can add keys to it without touching any other map.
     */
    fun viewAllProductsInSection(sectionTitle: String) : MutableMap<String, Any> {
        val properties = mutableMapOf<String, Any>()
        properties["section_title"] = sectionTitle
        return properties
    }

    /**
     * Writes into the given map and returns that same map, overwriting any key it already holds.
     * Nullable arguments are left out rather than stored, because the map's value type is non-null
     * Any. For example, productOrder = null with categoryId = "c1" gives no product_order key but
     * does give category_id = "c1".
     */
    fun productInSectionClick(viewAllProductsInSectionProperties: MutableMap<String, Any>, productId: String, productName: String,
                              productOrder: Int?, productPrice: Double, productProfit: Double,
                              productAvailabilityStatus: String, categoryId: String? = null,
                              categoryName: String? = null, hasVariants: Boolean? = null,
                              addedToCatalog: Boolean? = null) : MutableMap<String, Any> {
        viewAllProductsInSectionProperties["product_id"] = productId
        viewAllProductsInSectionProperties["product_name"] = productName
        // When productOrder is null, the product_order key stays absent; it is not set to a
        // placeholder value.
        if (productOrder != null) {
            viewAllProductsInSectionProperties["product_order"] = productOrder
        }
        viewAllProductsInSectionProperties["product_price"] = productPrice
        viewAllProductsInSectionProperties["product_profit"] = productProfit
        viewAllProductsInSectionProperties["product_availability_status"] = productAvailabilityStatus
        if (categoryId != null) {
            viewAllProductsInSectionProperties["category_id"] = categoryId
        }
        if (categoryName != null) {
            viewAllProductsInSectionProperties["category_name"] = categoryName
        }
        if (hasVariants != null) {
            viewAllProductsInSectionProperties["has_variants"] = hasVariants
        }
        if (addedToCatalog != null) {
            viewAllProductsInSectionProperties["added_to_catalog"] = addedToCatalog
        }
        return viewAllProductsInSectionProperties
    }

    /**
     * Returns a new map that holds only category_name, independent of the section maps.
     */
    fun categoryClick(categoryName: String): MutableMap<String, Any> {
        val properties = mutableMapOf<String, Any>()
        properties["category_name"] = categoryName
        return properties
    }

}
