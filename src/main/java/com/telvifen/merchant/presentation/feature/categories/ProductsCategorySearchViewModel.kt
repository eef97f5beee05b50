/*
 * Drives the product list for one commercial category. search resets pagination to page 1, stores
 * the term and sorting, and then calls retrieveNext. retrieveNext fetches a page through the
 * pagination handler on the IO scheduler and publishes the accumulated items into the screen state
 * on the main scheduler. The loading, empty and error flags depend on whether any items are held
 * yet. The base-class favourite and variant-update callbacks each swap the changed variant into
 * the current list. search must run before retrieveNext, because it initialises the lateinit term
 * and sorting.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.base.ProductsBaseViewModelNew
import com.telvifen.merchant.presentation.feature.search.SearchPaginatorInput
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository

internal class ProductsCategorySearchViewModel(
    private val trackingManager: AppTracker,
    productsRepository: ProductsRepository,
    pushProductToStoreUseCase: PushProductToStoreUseCase,
    cartUseCase: CartUseCase,
    getStockAvailability: GetStockAvailabilityUseCase,
    private val pagination: PaginationHandlerV2<SearchPaginatorInput, DisplayableVariant>
) : ProductsBaseViewModelNew<ProductsCategorySearchScreenState>(
    productsRepository,
    cartUseCase,
    pushProductToStoreUseCase,
    trackingManager,
    getStockAvailability,
    ProductsCategorySearchScreenState()
) {

    override val source: String
        get() = "Product category"
    /**
     * Set only in search. If retrieveNext reaches these before search has run, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSearchingTerm: SearchTerm
    private lateinit var currentSorting: SearchSorting

    fun retrieveNext(filter: ProductFilter = ProductFilter.All) {
        // Destructures the handler's next page, page size and read permission. When it cannot
        // read, the method returns with state unchanged and the lateinit fields untouched.
        val (nextPage, pageSize, canRead) = pagination.info()
        if (!canRead) {
            return
        }
        // The filter is not stored. A later retrieveNext call without arguments uses
        // ProductFilter.All, not the filter the search started with.
        val input =
            SearchPaginatorInput(currentSearchingTerm, currentSorting, nextPage, pageSize, filter)
        // Registers the subscription with the base class's disposables.
        addToDisposables(
            pagination.paginate(input)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSubscribe = {
                        updateState(
                            (state.value as ProductsCategorySearchScreenState).copy(
                                showError = false,
                                showLoading = pagination.items().isEmpty(),
                            )
                        )
                    },
                    onSuccess = {
                        updateState(
                            (state.value as ProductsCategorySearchScreenState).copy(
                                showEmpty = pagination.items().isEmpty(),
                                showError = false,
                                showLoading = false,
                                variants = pagination.items()
                            )
                        )
                    },
                    onError = {
                        updateState(
                            (state.value as ProductsCategorySearchScreenState).copy(
                                showError = pagination.items().isEmpty(),
                                showLoading = false,
                                variants = pagination.items(),
                            )
                        )
                    },
                )
        )
    }

    fun search(
        categoryId: String,
        sorting: SearchSorting,
        filter: ProductFilter = ProductFilter.All
    ) {
        // Resets the handler to page 1 before the new term and sorting are set, so retrieveNext
        // reads the first page of the new search.
        pagination.start(1)
        currentSearchingTerm = SearchTerm(commercialCategoryId = categoryId)
        currentSorting = sorting
        retrieveNext(filter)
    }

    /**
     * isFavourited is not read here. The variant is replaced in the list held by the screen state,
     * and the pagination handler's list is not touched.
     */
    override fun onFavouriteError(newVariant: DisplayableVariant, isFavourited: Boolean) {
        val variants = (state.value as ProductsCategorySearchScreenState).variants
        updateState(
            (state.value as ProductsCategorySearchScreenState).copy(
                variants = variants
                    .updateAndReplace(newVariant)
            )
        )
    }

    /**
     * Same replacement as onFavouriteError, applied as the favourite change starts.
     */
    override fun onFavouriteInitiated(newVariant: DisplayableVariant, isFavourited: Boolean) {
        val variants = (state.value as ProductsCategorySearchScreenState).variants
        updateState(
            (state.value as ProductsCategorySearchScreenState).copy(
                variants = variants
                    .updateAndReplace(newVariant)
            )
        )
    }

    /**
     * Replaces the variant in the screen state's list once its update completes.
     */
    override fun onVariantUpdateCompleted(newVariant: DisplayableVariant) {
        val variants = (state.value as ProductsCategorySearchScreenState).variants
        updateState(
            (state.value as ProductsCategorySearchScreenState).copy(
                variants = variants
                    .updateAndReplace(newVariant)
            )
        )
    }

    /**
     * On an update error, the given variant is swapped in the same way as on success.
     */
    override fun onVariantUpdateError(newVariant: DisplayableVariant) {
        val variants = (state.value as ProductsCategorySearchScreenState).variants
        updateState(
            (state.value as ProductsCategorySearchScreenState).copy(
                variants = variants
                    .updateAndReplace(newVariant)
            )
        )
    }

    /**
     * Replaces the variant as its update begins, with the same list update as the other callbacks.
     */
    override fun onVariantUpdateInitiated(newVariant: DisplayableVariant) {
        val variants = (state.value as ProductsCategorySearchScreenState).variants
        updateState(
            (state.value as ProductsCategorySearchScreenState).copy(
                variants = variants
                    .updateAndReplace(newVariant)
            )
        )
    }
}
