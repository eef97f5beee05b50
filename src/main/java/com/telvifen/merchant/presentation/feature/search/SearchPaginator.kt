/*
 * Builds one page of search results ready for display by running four lookups at once and merging
 * them. The current cart, the product search for the requested page, whether linked stores exist
 * and the sku-availability flag for the selected country are joined with zip. Each found variant
 * is then turned into a DisplayableVariant carrying its in-cart state and both flags. Nothing is
 * kept between calls.
 */
package com.telvifen.merchant.presentation.feature.search

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.zip
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.search.domain.interactor.SearchProductsUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase

class SearchPaginator(
    private val cartUseCase: CartUseCase,
    private val searchProducts: SearchProductsUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    private val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase
) : Paginator<SearchPaginatorInput, DisplayableVariant>() {
    override operator fun invoke(input: SearchPaginatorInput): Single<List<DisplayableVariant>> {
        // zip emits only when all four sources succeed, so an error from the cart, search or
        // country path fails the whole page.
        return zip(
            cartUseCase.observeCartItems().firstOrDefault(emptyList()),
            searchProducts.invoke(
                searchTerm = input.searchingTerm,
                page = input.page,
                pageSize = input.pageSize,
                sortBy = input.sorting,
                filter = input.productFilter
            ),
            singleFromCoroutine {
                // A failure here becomes false, so the page still loads with the add-to-store
                // button hidden.
                hasStores.invoke()
            }.onErrorReturnValue(false),
            getSelectedCountry().asSingleOrError().flatMap {
                userFeatures.isSkuAvailabilityEnabled(it)
            }
        ) { cartItems, variants, hasLinkedStores, skuAvailabilityEnabled ->
            variants.map {
                it.transform(
                    isAddedInCart = cartItems.isVariantInCart(it),
                    shouldShowAddToStoreCTA = hasLinkedStores,
                    isSkuAvailabilityUserFeatureEnabled = skuAvailabilityEnabled
                )
            }
        }
    }
}
