/*
 * Registers the search feature's objects with Kodein. The search paginator and search tracker are
 * provider bindings, so every lookup builds a new instance. The view model is also a provider
 * binding and wraps a freshly resolved paginator in its own PaginationHandlerV2, so no two view
 * models share paging state.
 */
package com.telvifen.merchant.presentation.feature.search

import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.search.domain.SearchRepository
import com.telvifen.merchant.search.domain.interactor.SearchProductsUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object SearchDI {
    /**
     * Page size passed to the PaginationHandlerV2 inside each SearchViewModel; only that handler
     * receives it.
     */
    private const val SEARCH_PAGINATION_SIZE = 50

    val module = DI.Module(
        name = "Search feature Module",
    ) {
        // The five use cases are resolved at lookup time, so whichever DI container imports this
        // module must also bind them, or resolution fails.
        bindProvider<SearchPaginator> {
            SearchPaginator(
                instance<CartUseCase>(),
                instance<SearchProductsUseCase>(),
                instance<HasLinkedStoresUseCase>(),
                instance<UserFeaturesUseCase>(),
                instance<GetSelectedCountryUseCase>(),
            )
        }
        bindProvider<SearchTracker> {
            SearchTracker(instance<AppTracker>())
        }
        bindProvider<SearchViewModel> {
            // The pagination handler is built inline here rather than bound, so it can only be
            // obtained through a view model.
            SearchViewModel(
                instance<ProductsRepository>(),
                instance<SearchRepository>(),
                instance<AppTracker>(),
                PaginationHandlerV2(
                    instance<SearchPaginator>(),
                    SEARCH_PAGINATION_SIZE,
                ),
                instance<CartUseCase>(),
                instance<PushProductToStoreUseCase>(),
                instance<GetStockAvailabilityUseCase>(),
            )
        }
    }
}
