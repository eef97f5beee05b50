/*
 * Sort orders for search, with lookup from a nullable name.
 */
package com.telvifen.merchant.search.domain.model

enum class SearchSorting(name: String) {
    INTRODUCED_AT("introducedAt"),
    PRODUCT_PRICE("price"),
    PRODUCT_PROFIT("profit"),
    CLOSEST_MATCH("closestMatch");

    companion object {
        fun fromName(name: String?): SearchSorting {
            // Matches constant identifiers like PRODUCT_PRICE; a null or unknown name gives
            // INTRODUCED_AT.
            return values().find { it.name == name } ?: INTRODUCED_AT
        }
    }
}
