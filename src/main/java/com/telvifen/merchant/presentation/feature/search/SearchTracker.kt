/*
 * Sends search and category analytics events through AppTracker, with each method building its own
 * property map under a fixed event. Actions on the empty-results screen record the term. Searches
 * record paging and result counts. Product clicks and add-to-cart share one property builder that
 * wraps the category data from ExploreTracking.
 */
package com.telvifen.merchant.presentation.feature.search

import com.telvifen.merchant.presentation.feature.explore.ExploreTracking
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

class SearchTracker(private val appTracker: AppTracker) {

    fun trackExploreCategoriesClicked(searchTerm: String){
        appTracker.trackEvent(Event.SEARCH_TAB_EMPTY_CLICK_CATEGORY,
            mutableMapOf(
                "term" to searchTerm
            ))
    }

    fun trackRequestNewProductClicked(searchTerm: String){
        appTracker.trackEvent(Event.SEARCH_TAB_EMPTY_CLICK_REQUEST_PRODUCT,
            mutableMapOf(
                "term" to searchTerm
            ))
    }

    /**
     * These keys, search_text and results_count, differ from those sent by trackSearch.
     */
    fun searchTermEventTracking(text : String, resultsCount: Int) {
        appTracker.trackEvent(Event.SEARCH_TAB_CLICK_SEARCH, buildMap {
            put("search_text", text)
            put("results_count", resultsCount)
        })
    }

    fun trackSearchLoad(){
        appTracker.trackEvent(Event.SEARCH_TAB_LOAD)
    }
    /**
     * Category and term from SearchTerm are sent as separate properties, and page and pageSize tie
     * the result count to one specific page.
     */
    fun trackSearch(searchTerm: SearchTerm, page: Int, pageSize: Int, results: Int) {
        appTracker.trackEvent(
            Event.SEARCH,
            mutableMapOf(
                "category" to searchTerm.category,
                "term" to searchTerm.term,
                "page" to page,
                "pageSize" to pageSize,
                "results" to results
            )
        )
    }

    /**
     * The category click properties are nested inside the product properties. Price and profit are
     * sent as their raw values and availability by its name.
     */
    private fun productInSectionProperties(variant: DisplayableVariant, category: String, order: Int): Map<String, Any> {
        return  ExploreTracking.productInSectionClick(ExploreTracking.categoryClick(category),
            variant.id, variant.name, order, variant.price.value, variant.profit.value, variant.productAvailability.name)
    }

    fun trackProductInSectionClicked(variant: DisplayableVariant, category: String, order: Int) {
        appTracker.trackEvent(Event.CATEGORY_PRODUCTS_TAB_CLICK_PRODUCT, productInSectionProperties(variant, category, order))
    }

    fun trackAddToCartRequest(variant: DisplayableVariant, category: String, order: Int) {
        appTracker.trackEvent(Event.CATEGORY_PRODUCTS_TAB_ADD_TO_CART, productInSectionProperties(variant, category, order))
    }

    fun trackCategoryResult(category:String, resultsCount: Int) {
        // apply adds the result count to the map returned by categoryClick in place, so that call
        // must return a mutable map.
        appTracker.trackEvent(Event.CATEGORY_PRODUCTS_TAB_LOAD,ExploreTracking.categoryClick(category).apply {
            put("results_count", resultsCount)
        } )
    }
}
