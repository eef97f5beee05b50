/*
 * Drives the favourites screen on top of ProductsBasePresenter by turning view events into screen
 * states and one-off side effects. Loading joins cart items, visible favourites, linked-store
 * status and SKU availability into displayable variants. Variants with a second-product discount
 * go into their own list. The state moves from Loading to Loaded, Empty or Error, and most
 * handlers read the current Loaded state through getScreenContentState. Reaktive sources are
 * wrapped with suspendCoroutine so coroutines in scope can await them one after another. Price
 * editing keeps a draft in editPrice, recomputes profit on each keystroke, then sends the price on
 * confirm and reloads.
 */
package com.telvifen.merchant.presentation.feature.favourites

import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.zip
import com.telvifen.country.model.Country
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.presentation.base.ProductsBasePresenter
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountBannerInFavouritesDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountFavouritesBannerDismissedUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.ProductsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The parameters without val are handed only to the base presenter, and the code below reaches
 * appTracker, productsRepository and scope through it. The screen starts in
 * FavouritesScreenState.Loading, so handlers that cast to Loaded rely on init or a refresh having
 * filled it first.
 */
class FavouritesPresenter(
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val cartUseCase: CartUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    private val userFeatures: UserFeaturesUseCase,
    private val isQuantityDiscountBannerInFavouritesDismissed: IsQuantityDiscountBannerInFavouritesDismissedUseCase,
    private val setQuantityDiscountFavouritesBannerDismissed: SetQuantityDiscountFavouritesBannerDismissedUseCase,
    private val isQuantityDiscountEnabled: IsQuantityDiscountEnabledUseCase,
    appTracker: AppTracker,
    productsRepository: ProductsRepository,
    pushProductToStore: PushProductToStoreUseCase,
    getStockAvailability: GetStockAvailabilityUseCase
) : ProductsBasePresenter<FavouritesScreenState, FavouritesViewEvent, FavouritesSideEffect>(
    productsRepository,
    cartUseCase,
    pushProductToStore,
    appTracker,
    getStockAvailability,
    FavouritesScreenState.Loading
) {

    /**
     * Sends the drafted price. A missing draft and any cast failure are caught by the outer catch
     * and shown as a generic error.
     */
    private fun confirmPriceChange() {
        try {
            val variant = getScreenContentState().editPrice?.variant
                ?: throw IllegalArgumentException("Required value was null.")
            val newPrice = getScreenContentState().editPrice?.price
                ?: throw IllegalArgumentException("Required value was null.")
            // The draft is cleared and the sheet hidden before the network call, so the sheet
            // closes whether or not the request later succeeds.
            updateState(
                getScreenContentState().copy(
                    editPrice = null
                )
            )
            tryEmitEffect(FavouritesSideEffect.HideEditPriceSheet)
            // The draft text may be anything typed, because onPriceChanged stores unparsable text
            // too. Such text ends here as a generic error, with no request made.
            val newPriceDouble = newPrice.toDoubleOrNull()

            if (newPriceDouble != null) {
                // The refresh runs only after requestNewPrice resumes. If the request fails, no
                // refresh happens and a generic error is shown.
                scope.launch {
                    try {
                        requestNewPrice(productId = variant.id, newPrice = newPriceDouble)
                        refreshFavourites()
                    } catch (t: Throwable) {
                        tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
                    }
                }
            } else {
                tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
            }
        } catch (e: Exception) {
            tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
        }
    }

    /**
     * Hides the banner in state at once, then stores the dismissal in a coroutine. The next load
     * reads that stored flag and keeps the banner hidden.
     */
    private fun dismissQuantityDiscountBanner() {
        updateState(getScreenContentState().copy(isQuantityDiscountBannerVisible = false))
        scope.launch {
            setQuantityDiscountFavouritesBannerDismissed.invoke()
        }
    }

    /**
     * Throws ClassCastException when the state is Loading, Empty or Error. Every caller therefore
     * runs only where a Loaded state is expected, or inside a catch that covers it.
     */
    private fun getScreenContentState(): FavouritesScreenState.Loaded {
        return (state.value as FavouritesScreenState.Loaded)
    }

    private fun getVatForProduct(variant: DisplayableVariant, newPrice: String) {
        // The profit shown is the new price minus (purchase price minus profit). For example,
        // purchase 100 and profit 20 give a cost of 80, so a new price of "120" gives a profit of
        // 40.
        val costWithoutVat = variant.purchasePrice.value - variant.profit.value

        updateState(
            getScreenContentState().copy(
                editPrice = FavouritesScreenState.Loaded.EditPrice(
                    variant = variant,
                    price = newPrice,
                    productsProfit = newPrice.toDouble() - costWithoutVat,
                    isConfirmEnabled = true
                )
            )
        )
    }

    /**
     * The load event is tracked once per Init, before any loading starts.
     */
    private fun init() {
        appTracker.trackEvent(Event.FAVOURITES_TAB_LOAD)
        scope.launch {
            try {
                // Country and favourites load one after the other. A failure in either, including
                // an empty country selection, lands in the catch and shows the Error state.
                val country = loadCountry()
                val favourites = loadFavourites()

                updateState(
                    if (favourites.isEmpty()) {
                        FavouritesScreenState.Empty
                    } else {
                        // Load banner dismiss status
                        val bannerDismissed = isQuantityDiscountBannerInFavouritesDismissed()
                        
                        // Check if Quantity Discount is enabled
                        val isFeatureEnabled = isQuantityDiscountEnabled()
                        
                        // Banner visible if NOT dismissed AND feature is enabled
                        val shouldShowBanner = !bannerDismissed && isFeatureEnabled
                        
                        FavouritesScreenState.Loaded.Initial.copy(
                            selectedCountry = country,
                            // Variants in the second-product discount are kept in a separate list
                            variants = favourites.filter { !it.isInSecondProductDiscount() },
                            variantsWithDiscount = favourites.filter { it.isInSecondProductDiscount() },
                            isQuantityDiscountBannerVisible = shouldShowBanner
                        )
                    }
                )
            } catch (t: Throwable) {
                updateState(FavouritesScreenState.Error)
            }
        }
    }
    
    /**
     * Only the discount's type decides the list a variant goes into, not its values.
     */
    private fun DisplayableVariant.isInSecondProductDiscount(): Boolean {
        return discount is DisplayableDiscount.SecondProduct
    }

    /**
     * Wraps the Maybe from getSelectedCountry in a suspend call. A value resumes the coroutine, an
     * error resumes it with that error, and an empty result resumes it with
     * NoSuchElementException.
     */
    private suspend fun loadCountry(): Country {
        return suspendCoroutine { cont ->
            getSelectedCountry()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                    onSuccess = cont::resume,
                    onError = cont::resumeWithException,
                    onComplete = { cont.resumeWithException(NoSuchElementException("No country selected")) }
                )
        }
    }

    /**
     * Zips four Singles and maps each visible favourite with its cart flag, the store flag and the
     * SKU flag. Only the store lookup has a fallback (false). A failure in any other source fails
     * the whole zip and is thrown from this call.
     */
    private suspend fun loadFavourites(): List<DisplayableVariant> {
        return suspendCoroutine { cont ->
            zip(
                cartUseCase.observeCartItems().firstOrDefault(emptyList()),
                productsRepository.favourites().map { it.filter { it.availabilityInfo.isVisible() } },
                singleFromCoroutine { hasStores() }.onErrorReturnValue(false),
                getSelectedCountry().asSingleOrError().flatMap {
                    userFeatures.isSkuAvailabilityEnabled(it)
                },
            ) { cartItems, variants, hasStores, shouldShowSkuAvailability ->
                variants.map {
                    it.transform(
                        cartItems.isVariantInCart(it.id),
                        hasStores,
                        shouldShowSkuAvailability
                    )
                }
            }
                .subscribe(
                    onSuccess = cont::resume,
                    onError = cont::resumeWithException
                )
        }
    }

    /**
     * Seeds the draft with the purchase price as text, so the first profit shown equals the
     * variant's own profit. For example, purchase 100 and profit 20 give a price of "100.0" and a
     * profit of 100 - 80 = 20.
     */
    private fun onEditPriceClicked(variant: DisplayableVariant) {
        getVatForProduct(variant, variant.purchasePrice.value.toString())
        tryEmitEffect(FavouritesSideEffect.ShowEditPriceSheet)
    }

    /**
     * Drops the draft so a later open starts again from the purchase price.
     */
    private fun onEditPriceDismissed() {
        updateState(getScreenContentState().copy(editPrice = null))
    }

    /**
     * Called on each keystroke. Parsable text recomputes the whole draft. Unparsable text keeps
     * only the typed text, while the previous profit and confirm flag stay as they were.
     */
    private fun onPriceChanged(newPrice: String) {
        try {
            val variant = getScreenContentState().editPrice?.variant
                ?: throw IllegalArgumentException("Required value was null.")
            getVatForProduct(variant, newPrice)
        } catch (e: NumberFormatException) {
            // The !! holds because reaching here means the variant lookup above found a draft.
            updateState(
                getScreenContentState().copy(
                    editPrice = getScreenContentState().editPrice!!.copy(
                        price = newPrice
                    )
                )
            )
        }
    }

    /**
     * Reloads both lists after a price change but keeps the rest of the Loaded state, such as
     * country and banner. An empty result still gives Loaded with empty lists, not Empty. Errors
     * are shown, not thrown, so the caller's catch does not see them.
     */
    private suspend fun refreshFavourites() {
        try {
            val favourites = loadFavourites()
            updateState(
                getScreenContentState().copy(
                    variants = favourites.filter { !it.isInSecondProductDiscount() },
                    variantsWithDiscount = favourites.filter { it.isInSecondProductDiscount() }
                )
            )
        } catch (t: Throwable) {
            tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
        }
    }

    /**
     * Suspends until the Completable from editCatalogPrice completes, or rethrows its error to
     * confirmPriceChange.
     */
    private suspend fun requestNewPrice(productId: String, newPrice: Double) {
        suspendCoroutine<Unit> { cont ->
            productsRepository.editCatalogPrice(productId, Price(newPrice))
                .subscribe(
                    onError = cont::resumeWithException,
                    onComplete = { cont.resume(Unit) },
                )
        }
    }

    /**
     * Replaces items that match by id, keeping their order, or appends when none match. For
     * example, [A, B] with B' gives [A, B'], and [A, B] with C gives [A, B, C].
     */
    private fun List<DisplayableVariant>.updateAndReplaceOrAdd(newVariant: DisplayableVariant): List<DisplayableVariant> =
        if (this.any { v -> v.id == newVariant.id }) {
            this.map { if (it.id == newVariant.id) newVariant else it }
        } else {
            this + newVariant
        }

    /**
     * Applies a changed variant, such as a favourite toggle or a cart change, to the list chosen
     * by its discount type. A favourited variant may be added if it is new. An unfavourited one is
     * passed through updateAndReplace and then removed by the favourite filter below.
     */
    override fun onVariantUpdate(newVariant: DisplayableVariant) {
        val updatedVariants = if (newVariant.isFavourited) {
            // Check if variant is in 2nd product discount (goes to variantsWithDiscount)
            val inVariantList = if (!newVariant.isInSecondProductDiscount()) {
                getScreenContentState().variants.updateAndReplaceOrAdd(newVariant)
            } else {
                getScreenContentState().variants  // Not for regular list
            }
            val inWithDiscountList = if (newVariant.isInSecondProductDiscount()) {
                getScreenContentState().variantsWithDiscount.updateAndReplaceOrAdd(newVariant)
            } else {
                getScreenContentState().variantsWithDiscount  // Not for discount list
            }
            inVariantList to inWithDiscountList
        } else {
            val inVariantList = if (!newVariant.isInSecondProductDiscount()) {
                getScreenContentState().variants.updateAndReplace(newVariant)
            } else {
                getScreenContentState().variants
            }
            val inWithDiscountList = if (newVariant.isInSecondProductDiscount()) {
                getScreenContentState().variantsWithDiscount.updateAndReplace(newVariant)
            } else {
                getScreenContentState().variantsWithDiscount
            }
            inVariantList to inWithDiscountList
        }

        val (inVariantList, inWithDiscountList) = updatedVariants
        // Filter to keep only favourited items
        val filteredInVariants = inVariantList.filter { it.isFavourited }
        val filteredInWithDiscount = inWithDiscountList.filter { it.isFavourited }

        // Empty wins over Loaded only when both lists end up empty. One non-empty list is enough
        // to stay Loaded.
        updateState(
            if (filteredInVariants.isEmpty() && filteredInWithDiscount.isEmpty()) {
                FavouritesScreenState.Empty
            } else {
                getScreenContentState().copy(
                    variants = filteredInVariants,
                    variantsWithDiscount = filteredInWithDiscount
                )
            }
        )
    }

    /**
     * Routes each view event to a handler or an effect. Cart, store and favourite actions are
     * passed to the base presenter with this screen's error effect.
     */
    override fun onEvent(event: FavouritesViewEvent) {
        when (event) {
            is FavouritesViewEvent.Init -> init()
            is FavouritesViewEvent.AddToCartClick -> {
                // Adds one unit. The lambda given to addToCart emits a no-connection error.
                addToCart(event.product, 1) {
                    tryEmitEffect(FavouritesSideEffect.ShowError.NoConnectionError)
                }
            }

            is FavouritesViewEvent.AddToStoreClick -> pushProductToStore(event.product)
            is FavouritesViewEvent.ProductCardClick -> {
                tryEmitEffect(
                    FavouritesSideEffect.GoToProductDetailsScreen(event.productId)
                )
            }

            is FavouritesViewEvent.FavouriteProductClick -> {
                // The lambda passed to favourite emits a generic error. The resulting list change
                // arrives through onVariantUpdate.
                favourite(event.product, event.isFavourited) {
                    tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
                }
            }

            is FavouritesViewEvent.RefreshFavouritesClick -> {
                scope.launch {
                    try {
                        val favourites = loadFavourites()
                        // Uses a safe cast here because refresh can run from Empty or Error, where
                        // getScreenContentState would throw.
                        val current = state.value as? FavouritesScreenState.Loaded
                        updateState(
                            if (favourites.isEmpty()) {
                                FavouritesScreenState.Empty
                            } else {
                                (current ?: FavouritesScreenState.Loaded.Initial.copy(
                                    selectedCountry = loadCountry(),
                                    isQuantityDiscountBannerVisible = !isQuantityDiscountBannerInFavouritesDismissed() &&
                                        isQuantityDiscountEnabled()
                                )).copy(
                                    variants = favourites.filter { !it.isInSecondProductDiscount() },
                                    variantsWithDiscount = favourites.filter { it.isInSecondProductDiscount() }
                                )
                            }
                        )
                    } catch (throwable: Throwable) {
                        // Unlike init, a failed refresh keeps the current state, logs the error to
                        // the tracker and shows a generic error.
                        appTracker.trackError(throwable)
                        tryEmitEffect(FavouritesSideEffect.ShowError.GenericError)
                    }
                }
            }

            is FavouritesViewEvent.EditPriceClick -> onEditPriceClicked(event.product)
            is FavouritesViewEvent.EditPriceDismiss -> onEditPriceDismissed()
            is FavouritesViewEvent.PriceChange -> onPriceChanged(event.newPrice)
            is FavouritesViewEvent.PriceChangeConfirm -> confirmPriceChange()
            is FavouritesViewEvent.DismissQuantityDiscountBannerClick -> dismissQuantityDiscountBanner()
        }
    }

    /**
     * Overrides the base presenter's source with the fixed label "Favourites".
     */
    override val source: String = "Favourites"
}
