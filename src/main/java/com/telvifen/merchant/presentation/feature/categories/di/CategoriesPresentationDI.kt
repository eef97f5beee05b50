/*
 * Registers Kodein provider bindings for three category view models, so each request builds a new
 * instance from dependencies resolved out of the enclosing container. Only the search view model
 * gets a pagination handler, built in place around the resolved SearchPaginator with a fixed page
 * size.
 */
package com.telvifen.merchant.presentation.feature.categories.di

import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.categories.domain.GetCategoryUseCase
import com.telvifen.merchant.categories.domain.GetSubCategoriesUseCase
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.feature.categories.CategoriesStringProvider
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel
import com.telvifen.merchant.presentation.feature.categories.TopLevelCategoryViewModel
import com.telvifen.merchant.presentation.feature.search.SearchPaginator
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CategoriesPresentationDI {
    /**
     * Page size handed to PaginationHandlerV2 as its second argument; changing it affects only the
     * search view model.
     */
    private const val PAGINATION_SIZE = 50

    val module = DI.Module("Categories Presentation DI") {
        // bindProvider runs this block on every retrieval, so callers never share a view model
        // instance.
        bindProvider<ProductsCategorySearchViewModel> {
            val tracker = instance<AppTracker>()
            val repo = instance<ProductsRepository>()
            val cuc = instance<CartUseCase>()
            val pptsuc = instance<PushProductToStoreUseCase>()
            val paginator = instance<SearchPaginator>()
            // A new handler is built on each provider call rather than resolved from the
            // container.
            val paginationHandler = PaginationHandlerV2(paginator, PAGINATION_SIZE)
            val gsauc = instance<GetStockAvailabilityUseCase>()
            // Arguments are positional, and here pptsuc comes before cuc, unlike the order they
            // were resolved in.
            ProductsCategorySearchViewModel(tracker, repo, pptsuc, cuc, gsauc, paginationHandler)
        }

        // Unlike the top-level binding, this one takes the plural GetCategoriesUseCase plus a
        // string provider.
        bindProvider<SecondLevelCategoryViewModel> {
            val tracker = instance<AppTracker>()
            val gcuc = instance<GetCategoriesUseCase>()
            val localeManager = instance<LocaleManager>()
            val stringProvider = instance<CategoriesStringProvider>()
            SecondLevelCategoryViewModel(tracker, gcuc, localeManager, stringProvider)
        }

        bindProvider<TopLevelCategoryViewModel> {
            val tracker = instance<AppTracker>()
            val gcuc = instance<GetCategoryUseCase>()
            val gscuc = instance<GetSubCategoriesUseCase>()
            val localeManager = instance<LocaleManager>()
            // Takes both a single-category and a subcategory use case, with no string provider.
            TopLevelCategoryViewModel(tracker, gcuc, gscuc, localeManager)
        }
    }
}
