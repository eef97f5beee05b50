/*
 * Builds one page of product search results ready for display by zipping four independent sources:
 * the first cart snapshot, the repository search, whether the user has linked stores, and the SKU
 * availability flag for the selected country. Each found variant is then transformed with its
 * in-cart state and those two flags. Because zip needs every source to succeed, an error from the
 * search, the country lookup or the flag lookup fails the whole result.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.zip
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.search.domain.interactor.SearchProductsUseCase as SearchProductsRepoUseCase
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase

/**
 * Holds no state of its own; each invoke builds a new Single from the five injected use cases.
 */
class SearchProductsUseCase(
    private val cartUseCase: CartUseCase,
    private val searchProducts: SearchProductsRepoUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    private val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase
) {
    /**
     * The defaults request page 1 with 10 items, sorted by INTRODUCED_AT and with no filter, and
     * these are passed unchanged to the repository search. Only the cart's first emission is used,
     * so later cart changes never update a list that was already emitted. If the cart stream
     * completes empty, no variant is marked as in the cart. A failing linked-stores check becomes
     * false, which hides the add-to-store CTA instead of failing the search.
     */
    operator fun invoke(
        searchTerm: SearchTerm,
        page: Int = 1,
        pageSize: Int = 10,
        sortBy: SearchSorting = SearchSorting.INTRODUCED_AT,
        filter: ProductFilter? = null
    ): Single<List<DisplayableVariant>> = zip(
        cartUseCase.observeCartItems().firstOrDefault(listOf()),
        searchProducts(
            searchTerm,
            page,
            pageSize,
            sortBy,
            filter
        ),
        singleFromCoroutine { hasStores() }.onErrorReturnValue(false),
        getSelectedCountry()
            .asSingleOrError() // See docs from asSingleOrError() explaining
            // why the single will either call onSuccess
            // or is gonna error, and will not ever end with no emission
            .flatMap { country -> userFeatures.isSkuAvailabilityEnabled(country) }
    ) { cartItems, searchResult, hasStores, isSkuAvailabilityEnabled ->
        searchResult.map { variant ->
            variant.transform(
                isAddedInCart = cartItems.isVariantInCart(variant),
                shouldShowAddToStoreCTA = hasStores,
                isSkuAvailabilityUserFeatureEnabled = isSkuAvailabilityEnabled
            )
        }
    }
}
