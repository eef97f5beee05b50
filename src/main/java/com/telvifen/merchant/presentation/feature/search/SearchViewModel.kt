/*
 * Backs a product search screen: it keeps the current term, category, sorting and filter, loads
 * results page by page through a PaginationHandlerV2 and publishes them in SearchScreenState. Each
 * search overload stores those values, restarts the paginator and calls retrieveNext.
 * filterResults and repeatWithSorting start over with changed parameters. The variant and
 * favourite hooks from the base class patch single items in the shown list. A search overload must
 * run before retrieveNext or filterResults, because those read the lateinit term and sorting.
 */
package com.telvifen.merchant.presentation.feature.search

import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.completable.threadLocal
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.maybe.threadLocal
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.threadLocal
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.base.ProductsBaseViewModelNew
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.search.domain.SearchRepository
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository

internal class SearchViewModel(
    productsRepository: ProductsRepository,
    private val searchRepository: SearchRepository,
    private val trackingManager: AppTracker,
    private val searchPaginationHandler: PaginationHandlerV2<SearchPaginatorInput, DisplayableVariant>,
    cartUseCase: CartUseCase,
    pushProductToStoreUseCase: PushProductToStoreUseCase,
    getStockAvailability: GetStockAvailabilityUseCase
) : ProductsBaseViewModelNew<SearchScreenState>(
    productsRepository,
    cartUseCase,
    pushProductToStoreUseCase,
    trackingManager,
    getStockAvailability,
    SearchScreenState()
) {


    /**
     * Every variant and favourite hook below does the same thing: it writes the given variant into
     * state.value.variants through updateAndReplace and publishes the copied state.
     */
    override fun onVariantUpdateInitiated(newVariant: DisplayableVariant) {
        updateState(state.value.copy(
            variants = state.value.variants.updateAndReplace(newVariant)))
    }

    override fun onVariantUpdateCompleted(newVariant: DisplayableVariant) {
        updateState(state.value.copy(
            variants = state.value.variants.updateAndReplace(newVariant)))
    }

    override fun onVariantUpdateError(newVariant: DisplayableVariant) {
        updateState(state.value.copy(
            variants = state.value.variants.updateAndReplace(newVariant)))
    }

    override fun onFavouriteInitiated(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(
            variants = state.value.variants.updateAndReplace(newVariant)))
    }

    override fun onFavouriteError(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(
            variants = state.value.variants.updateAndReplace(newVariant)))
    }
    /**
     * Fixed source label handed to the base class through this override.
     */
    override val source: String
        get() = "Search"

    /**
     * Built from the same AppTracker the base class gets. Every tracking call in this class goes
     * through it.
     */
    private val searchTracker = SearchTracker(trackingManager)
    /**
     * Set by both search overloads. Reading it earlier, as filterResults or retrieveNext would,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSearchingTerm: SearchTerm
    private lateinit var currentSorting: SearchSorting
    /**
     * Both search overloads replace a null filter with ProductFilter.All, so null only remains
     * before the first search.
     */
    private var currentProductFilter: ProductFilter? = null
    /**
     * Kept only so that repeatWithSorting can pass the category id back into search. The overload
     * without an id sets it to null.
     */
    private var currentCategoryId: String? = null

    /**
     * Runs once per view model instance, before any search.
     */
    init {
        searchTracker.trackSearchLoad()
    }


    /**
     * Restarts the paginator at page 1 and keeps the current term and sorting. start comes before
     * retrieveNext so that info() reports the restarted page.
     */
    fun filterResults(filter: ProductFilter) {
        searchPaginationHandler.start(1)
        currentProductFilter = filter
        retrieveNext()
    }

    /**
     * Loads the history on the io scheduler and stores only each entry's term string in state.
     * onError is empty, so a failure leaves the previous history in place.
     */
    fun getSearchHistory() {
        searchRepository
            .getSearchHistoryTerms()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .threadLocal()
            .subscribeWithErrorTracking(trackingManager,
            onSuccess = { historyTerms -> updateState(state.value.copy(
                searchHistory = historyTerms.map { it.term })) },
            onError = {}).run { addToDisposables(this) }
    }

    /**
     * The state list is emptied in onComplete, so the screen only clears once the repository has
     * finished. A failure keeps the old list.
     */
    fun clearSearchHistory() {
        searchRepository
            .clearSearchTermHistory()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .threadLocal()
            .subscribeWithErrorTracking(trackingManager,
            onError = {},
            onComplete = { updateState(state.value.copy(searchHistory = emptyList())) }
        ).run { addToDisposables(this) }
    }


    /**
     * Loads the page the paginator reports next and merges the outcome into state. The callbacks
     * read searchPaginationHandler.items() rather than the result alone, so the state always shows
     * the whole accumulated list.
     */
    fun retrieveNext() {

        val (page, pageSize, hasNext) = searchPaginationHandler.info()

        // Once the paginator reports no further page, extra calls (for example from scrolling) do
        // nothing.
        if (hasNext.not()) return

        // input captures the term and sorting at call time. onSuccess, however, reads
        // currentSearchingTerm when the page arrives, so tracking and state.searchTerm follow
        // whichever search was stored last.
        val input =
            SearchPaginatorInput(currentSearchingTerm, currentSorting, page, pageSize, currentProductFilter)
        // onSubscribe shows the full loading state only while no items are held, so later pages
        // don't replace the list with a spinner. The term is remembered in history only after a
        // page loads, off the main thread. A page with no items at all shows the empty view. On
        // error, the items already loaded stay, and the error view appears only when there are none.
        addToDisposables(
            searchPaginationHandler.paginate(input)
                .observeOn(ioScheduler)
                .threadLocal()
                .doOnAfterSuccess { searchRepository.rememberSearchTerm(input.searchingTerm).subscribe() }
                .observeOn(mainScheduler)
                .threadLocal()
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSubscribe = {
                        updateState(
                            state.value.copy(
                                showLoading = searchPaginationHandler.items().isEmpty()
                            )
                        )
                    },
                    onSuccess = { result ->
                        searchTracker.trackSearch(currentSearchingTerm, page, pageSize, result.size)
                        searchTracker.trackCategoryResult(currentSearchingTerm.category, result.size)
                        searchTracker.searchTermEventTracking(currentSearchingTerm.term,result.size)
                        updateState(state.value.copy(
                            searchTerm = currentSearchingTerm.term,
                            showLoading = false,
                            showEmpty = searchPaginationHandler.items().isEmpty(),
                            showError = false,
                            showClosestMatchSorting = currentSearchingTerm.term.isNotEmpty(),
                            variants = searchPaginationHandler.items()
                        ))
                    },
                    onError = {
                        updateState(
                            state.value.copy(
                                showEmpty = false,
                                showError = searchPaginationHandler.items().isEmpty(),
                                showLoading = false,
                                variants = searchPaginationHandler.items()
                            )
                        )
                    }
                )
                )
    }

    fun search(searchTerm: String, searchCategory: String, searchCategoryId: String?,
        ordering: String? = null, page: String? = null, productFilter: ProductFilter? = null) {

        // A page of "3" starts at 3. A null or non-numeric value such as "x" starts at 1.
        val pageNumber = page?.toIntOrNull() ?: 1
        searchPaginationHandler.start(pageNumber)

        // The localized "all products" label, or any explicit category id, searches the catch-all category
        val category = if (searchCategory == "جميع المنتجات" || searchCategoryId != null)
            "CATEGORY_ALL"
        else searchCategory
        currentSearchingTerm = SearchTerm(searchTerm, category , searchCategoryId)
        currentCategoryId = searchCategoryId


        // An explicit ordering goes through SearchSorting.fromName. When that gives null, a
        // non-empty term picks CLOSEST_MATCH and an empty one picks INTRODUCED_AT. For example,
        // search("shoes", ...) with no ordering sorts by CLOSEST_MATCH. The inner check reads the
        // same term, so it gives the same result.
        currentSorting = (ordering?.let { SearchSorting.fromName(it) } ?:
        when(searchTerm.isNotEmpty()) {
            true -> when(currentSearchingTerm.term.isNotEmpty()) {
                true -> SearchSorting.CLOSEST_MATCH
                else -> SearchSorting.INTRODUCED_AT
            }
            else -> SearchSorting.INTRODUCED_AT
        })
        currentProductFilter = productFilter ?: ProductFilter.All
        retrieveNext()
    }

    /**
     * Searches without a category id reach this overload. It has no category id, so an id from an earlier
     * search is not carried over, and a null filter resets to ProductFilter.All.
     */
    fun search(searchTerm: String, searchCategory: String, ordering: String? = null,
        page: String? = null, productFilter: ProductFilter?)
    {

        // Unlike the other overload, a null ordering is passed straight to fromName, with no
        // default based on the term.
        currentSorting = SearchSorting.fromName(ordering)
        currentCategoryId = null
        currentProductFilter = productFilter ?: ProductFilter.All

        // Restarts from the parsed page, or 1 when page is null or not a number.
        searchPaginationHandler.start(page?.toIntOrNull() ?: 1)

        // SearchTerm is built without a category id argument. Only the literal label is mapped to
        // "CATEGORY_ALL"; other categories pass through unchanged.
        currentSearchingTerm = SearchTerm(searchTerm,
            if (searchCategory == "جميع المنتجات") "CATEGORY_ALL" else searchCategory)

        retrieveNext()
    }


    /**
     * Restarts from page 1 with the filter reset, keeping only the term, category id and category,
     * which may already be "CATEGORY_ALL".
     */
    fun repeatWithSorting(sorting: SearchSorting) {
        // The third positional argument together with the named ordering resolves this call to the
        // overload that takes a category id. A non-null stored id therefore makes the category
        // "CATEGORY_ALL" again, and the new sorting comes from fromName(sorting.name).
        search(currentSearchingTerm.term, currentSearchingTerm.category, currentCategoryId, ordering = sorting.name,
            page = null, productFilter = null)
    }

    /**
     * These click and add-to-cart methods only forward their arguments to SearchTracker and do not
     * change state.
     */
    fun requestNewProductClicked(searchTerm: String) {
        searchTracker.trackRequestNewProductClicked(searchTerm)
    }

    fun exploreCategoriesClicked(searchTerm: String) {
        searchTracker.trackExploreCategoriesClicked(searchTerm)
    }

    fun trackAddToCartRequest(
        variant: DisplayableVariant,
        category: String,
        order: Int
    ) {
        searchTracker.trackAddToCartRequest(variant, category, order)
    }

    fun trackProductInSectionClicked(
        variant: DisplayableVariant,
        category: String,
        order: Int
    ) {
        searchTracker.trackProductInSectionClicked(variant, category, order)
    }



}
