/*
 * Drives the cart screen: each CartViewEvent becomes coroutine work on scope that calls the cart,
 * country, VAT, search and quantity-discount use cases and writes the results into one
 * CartScreenState. One-off navigation and sheet actions go out as CartSideEffect. Reaktive streams
 * are bridged into suspend functions with suspendCoroutine, so the steps of an event run in order
 * and stream errors become exceptions that runCatching catches. Every cart change goes through
 * updateCart and is followed by loadCart, which refetches the cart, recomputes the totals and then
 * sets the second-product discount banners. The cart list is always read back from state, so each
 * step sees what the last loadCart wrote.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.telvifen.checkout.domain.CheckoutUseCase
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.countries.domain.GetVatForSelectedCountryUseCase
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.presentation.feature.explore.SearchProductsUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetProfitPerItemForQuantityDiscountUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetTotalQuantityDiscountUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountBannerInCartDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountPopupInCartDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountBannerDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountPopupDismissedUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.product.domain.model.Discount
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Holds no cart copy of its own: the screen state starts at CartScreenState.Initial, and every
 * handler works by copying the current state value with the fields it changes.
 */
class CartPresenter(
    private val cartUseCase: CartUseCase,
    private val cartTracker: CartTracker,
    private val trackingManager: AppTracker,
    private val checkoutUseCase: CheckoutUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getVatForSelectedCountryUseCase: GetVatForSelectedCountryUseCase,
    private val featureManager: FeatureManager,
    private val searchProducts: SearchProductsUseCase,
    private val isQuantityDiscountBannerInCartDismissed: IsQuantityDiscountBannerInCartDismissedUseCase,
    private val isQuantityDiscountPopupInCartDismissed: IsQuantityDiscountPopupInCartDismissedUseCase,
    private val setQuantityDiscountBannerDismissed: SetQuantityDiscountBannerDismissedUseCase,
    private val setQuantityDiscountPopupDismissed: SetQuantityDiscountPopupDismissedUseCase,
    private val getTotalQuantityDiscount: GetTotalQuantityDiscountUseCase,
    private val getProfitPerItemForQuantityDiscount: GetProfitPerItemForQuantityDiscountUseCase,
    private val isQuantityDiscountEnabled: IsQuantityDiscountEnabledUseCase,
    private val shouldShowCustomerFeedbackPrompt: ShouldShowCustomerFeedbackPromptUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase

) : StateHandler<CartScreenState, CartSideEffect>(CartScreenState.Initial),
    EventHandler<CartViewEvent> {

    /**
     * Counts distinct cart entries, not units. One product with quantity 5 still falls short of
     * this minimum in showSecondProductDiscount.
     */
    private val minimumItemsForDiscount = 2

    /**
     * One questionnaire name is shared by the feedback prompt check, the button availability check
     * and the navigation effect, so all three refer to the same questionnaire.
     */
    private val questionnaireName = Questionnaire.Name.OrderPlacementService

    /**
     * Most branches launch on scope. Inside one launch the suspend calls run one after another,
     * but separate events may run at the same time.
     */
    override fun onEvent(event: CartViewEvent) {
        when (event) {
            is CartViewEvent.Init -> scope.launch {
                // VAT and country are loaded before the cart. Each has its own runCatching, so a
                // failure in either still lets the cart load.
                getCountryVat()
                loadCountry()
                loadCart()
                // Must come after loadCart because it inspects the cart items from state. If the
                // load failed, the list is empty and no banner or popup is switched on.
                checkBannerAndPopupState()
                if (featureManager.isCustomerFeedbackEnabled) {
                    // Both feedback checks launch their own coroutines and are not awaited, so
                    // they run alongside each other and finish in no fixed order.
                    checkIfShouldShowCustomerFeedbackPrompt()
                    checkIfShouldShowCustomerFeedbackButton()
                }
            }
            is CartViewEvent.CartItemDelete -> scope.launch {
                // Every mutating branch calls loadCart afterwards, even when the update failed,
                // because updateCart swallows its errors. The list shown therefore always comes
                // from a fresh fetch.
                deleteCartItem(event.productId, event.currentProductPrice)
                loadCart()
            }
            is CartViewEvent.QuantityBy1Increase -> scope.launch {
                increaseQuantityBy1(
                    event.productId,
                    event.currentQuantity,
                    event.currentProductPrice
                )
                loadCart()
            }
            is CartViewEvent.QuantityBy1Reduce -> scope.launch {
                reduceQuantityBy1(event.productId, event.currentQuantity, event.currentProductPrice)
                loadCart()
            }
            CartViewEvent.CartRefresh -> scope.launch {
                loadCart()
            }
            is CartViewEvent.PriceEdit -> scope.launch {
                editPrice(event.cartItem, event.price)
                loadCart()
                // The sheet is hidden even when the typed price did not parse, because editPrice
                // returns early without throwing.
                tryEmitEffect(CartSideEffect.HideEditPriceSheet)
            }
            CartViewEvent.CartCheckout -> scope.launch {
                checkout()
            }
            is CartViewEvent.ProductClick -> tryEmitEffect(CartSideEffect.GoToProduct(event.productId))
            is CartViewEvent.EditPriceClick -> {
                // Remembers which item the edit-price sheet is for before the sheet is shown, so
                // the sheet can read it from state.
                updateState(state.value.run {
                    copy(cartItemBeingEdited = event.cartItem)
                })
                tryEmitEffect(CartSideEffect.ShowEditPriceSheet)
            }

            CartViewEvent.DismissQuantityDiscountPopupClick -> {
                // Saving the dismissal runs in the background, while the popup flag is cleared at
                // once. The UI does not wait for the save, and a failed save does not bring the
                // popup back.
                scope.launch {
                    setQuantityDiscountPopupDismissed()
                }
                updateState(state.value.run { copy(showQuantityDiscountPopup = false) })
            }

            CartViewEvent.DismissQuantityDiscountBannerClick -> {
                scope.launch {
                    setQuantityDiscountBannerDismissed()
                }
                updateState(state.value.run { copy(showQuantityDiscountBanner = false) })
            }

            CartViewEvent.CustomerFeedbackClick -> tryEmitEffect(CartSideEffect.GoToCustomerFeedback(questionnaireName))
        }
    }

    private suspend fun checkBannerAndPopupState() {
        // When the feature is off, neither flag is touched, so both stay at whatever the initial
        // state holds.
        if (!isQuantityDiscountEnabled()) return

        // The flags are only set when at least one cart item has a quantity discount. The banner
        // and popup each show only if their own dismissal has not been stored.
        if (cartItems.any { it.quantityDiscount != null }) {
            val isBannerDismissed = isQuantityDiscountBannerInCartDismissed()
            val isPopupDismissed = isQuantityDiscountPopupInCartDismissed()

            updateState(state.value.run {
                copy(
                    showQuantityDiscountBanner = !isBannerDismissed,
                    showQuantityDiscountPopup = !isPopupDismissed
                )
            })
        }
    }

    /**
     * Searches for a single product with the second-product-discount filter, only to learn whether
     * any such product exists. A search failure is caught here and leaves both banner flags as
     * they were.
     */
    private suspend fun checkDiscountedProductsAvailability() {
        runCatching {
            // The search result is resumed exactly once, through either onSuccess or onError. The
            // error path rethrows inside runCatching.
            val variants: List<*> = suspendCoroutine { continuation ->
                searchProducts(
                    searchTerm = SearchTerm(),
                    pageSize = 1,
                    page = 1,
                    filter = ProductFilter.SecondProductDiscountOnly,
                ).subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = { continuation.resume(it) },
                    onError = { continuation.resumeWithException(it) }
                )
            }
            showSecondProductDiscount(variants)
        }
    }

    /**
     * Returns the launched Job without waiting for it. The button flag follows the questionnaire's
     * enabled check.
     */
    private fun checkIfShouldShowCustomerFeedbackButton() = scope.launch {
        val shouldShowCustomerFeedback = isQuestionnaireEnabled(questionnaireName)
        updateState(state.value.run {
            copy(isCustomerFeedbackButtonAvailable = shouldShowCustomerFeedback)
        })
    }

    private fun checkIfShouldShowCustomerFeedbackPrompt() = scope.launch {
        // The prompt is sent with the suspending emitEffect, unlike the tryEmitEffect used
        // elsewhere in this class.
        val shouldShowCustomerFeedback = shouldShowCustomerFeedbackPrompt(questionnaireName)
        if (shouldShowCustomerFeedback) emitEffect(CartSideEffect.GoToCustomerFeedbackPrompt(questionnaireName))
    }

    private fun checkout() {
        // Only orderable items go into the order, and the tracked totals below add up the same items.
        // The tracked totals therefore match what is ordered.
        checkoutUseCase.setOrderProductDetails(cartItems.filter { it.isOrderable }.map {
            OrderProductDetails(
                price = it.currentPrice,
                quantity = it.quantity,
                id = it.productId,
                businessId = it.productBusinessId,
                profit = it.currentProfit,
                originalPrice = it.basePrice
            )
        })
        // Example: an orderable item of quantity 2 at price 10 with profit 3, plus a non-orderable
        // item of quantity 1 at price 5, gives a total price of 20, a total profit of 6 and a
        // product count of 1.
        val totalOrderPrice = cartItems.filter { it.isOrderable }.sumOf { it.quantity * it.currentPrice.value }
        val totalOrderProfit = cartItems.filter { it.isOrderable }.sumOf { it.quantity * it.currentProfit.value }
        trackContinueButton(
            productsCount = cartItems.count { it.isOrderable },
            totalOrderPrice = totalOrderPrice,
            totalOrderProfit = totalOrderProfit
        )
        // Navigation is sent right after the order details are stored. Nothing here waits for a
        // response.
        tryEmitEffect(CartSideEffect.GoToCheckout)
    }

    private suspend fun deleteCartItem(productId: String, currentProductPrice: Price) {
        // A delete is an update to quantity 0. A reduce from quantity 1 sends the same value.
        updateCart(productId, 0, currentProductPrice)
    }

    private suspend fun editPrice(cartItem: DisplayableCartItem, price: String) {
        // Accepts only text that Kotlin can parse as a Double. For example, "12.5" becomes 12.5,
        // while "12,5" or blank text returns with no state change, no tracking and no cart update.
        val parsedPrice = price.toDoubleOrNull() ?: return
        updateState(state.value.run {
            copy(
                cartItemBeingEdited = cartItem.copy(
                    currentPrice = Price(parsedPrice)
                )
            )
        })
        // Tracks the price from the passed-in item as the previous price, not from the edited copy
        // just placed in state.
        trackEditPrice(cartItem, parsedPrice)
        updateCart(
            productId = cartItem.productId,
            quantity = cartItem.quantity,
            productPrice = Price(parsedPrice),
        )
    }

    private suspend fun getCountryVat() {
        runCatching {
            // The VatResult lands in state only on success. On failure, vatResult keeps its
            // earlier value.
            val vatResult: VatResult = suspendCoroutine { continuation ->
                getVatForSelectedCountryUseCase().subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = { continuation.resume(it) },
                    onError = { continuation.resumeWithException(it) }
                )
            }
            updateState(state.value.run {
                copy(vatResult = vatResult)
            })
        }.onFailure { Pair("", "") }
    }

    /**
     * Does not clamp the quantity. Whatever the event reports as the current quantity, plus one,
     * is sent to the cart.
     */
    private suspend fun increaseQuantityBy1(
        productId: String,
        currentQuantity: Int,
        currentProductPrice: Price
    ) {
        updateCart(productId, currentQuantity + 1, currentProductPrice)
    }

    private suspend fun loadCart() {
        runCatching {
            // Clears the list and shows loading before fetching, so while the fetch runs any cart
            // reads from state see an empty list.
            updateState(state.value.run {
                copy(
                    showError = false,
                    showLoading = true,
                    showEmpty = false,
                    cartItems = emptyList(),
                )
            })
            val cartItemsWithVat = loadCartItems()
            showCartItems(cartItemsWithVat)
        }
            .onFailure {
                // Any exception from fetching or from showCartItems ends here, including the
                // requireNotNull check on quantity discounts. The screen then shows the error
                // state with an empty list.
                updateState(state.value.run {
                    copy(
                        showError = true,
                        showLoading = false,
                        showEmpty = false,
                        cartItems = emptyList(),
                    )
                })
            }
    }

    private suspend fun loadCartItems(): Pair<List<DisplayableCartItem>, Price> {
        // Takes only the first emission of the observed cart. If the stream ends without emitting,
        // firstOrError raises an error, which loadCart turns into the error state.
        return suspendCoroutine { continuation ->
            cartUseCase
                .observeCart()
                .map(CartToItemsAndVat)
                .firstOrError()
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = { continuation.resume(it) },
                    onError = { continuation.resumeWithException(it) }
                )
        }
    }

    private suspend fun loadCountry() {
        runCatching {
            val country: Country = suspendCoroutine { continuation ->
                getSelectedCountry().subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = { continuation.resume(it) },
                    onError = { continuation.resumeWithException(it) }
                )
            }
            updateState(state.value.run {
                copy(selectedCountry = country)
            })
        }
    }

    private suspend fun reduceQuantityBy1(
        productId: String,
        currentQuantity: Int,
        currentProductPrice: Price
    ) {
        updateCart(productId, currentQuantity - 1, currentProductPrice)
    }

    private suspend fun showCartItems(cartItemsWithVat: Pair<List<DisplayableCartItem>, Price>) {
        // Items with an additional-quantity discount get their per-item profit and total discount recalculated
        val cartItems = cartItemsWithVat.first
            .map {
                // Only items whose applied discount is AdditionalQuantity are recomputed. All
                // other items pass through unchanged.
                when (val appliedDiscount = it.appliedDiscount) {
                    is Discount.AdditionalQuantity -> {
                        // The per-item profit is worked out from the quantity, the discount's
                        // price and profit, and the item's current price and profit. It then
                        // replaces currentProfit.
                        val price = getProfitPerItemForQuantityDiscount(
                            quantity = it.quantity,
                            discountPrice = appliedDiscount.price,
                            discountProfit = appliedDiscount.profit,
                            price = it.currentPrice,
                            profit = it.currentProfit
                        )
                        val basePrice = it.basePrice
                        val discount = it.quantityDiscount
                        it.copy(
                            currentProfit = price,
                            totalQuantityDiscount = getTotalQuantityDiscount(
                                basePrice = basePrice,
                                quantityDiscount = requireNotNull(discount),
                                quantity = it.quantity
                            )
                        )
                    }

                    else -> {
                        it
                    }
                }
            }
        val vatForCountry = cartItemsWithVat.second

        // Counts every item, orderable or not.
        trackCartView(cartItems.size)

        // Checks every item, including non-orderable ones. One item priced below its minimum
        // disables checkout for the whole cart.
        val allAboveMinimumPrice = cartItems.all { it.currentPrice.value >= it.minimumPrice.value }

        // Only orderable items count toward the totals, the same rule checkout uses for its
        // tracked totals.
        val totalProfit = cartItems.filter { it.isOrderable }.sumOf { it.quantity * it.currentProfit.value }

        val totalOrderPrice = cartItems.filter { it.isOrderable }.sumOf { it.quantity * it.currentPrice.value }

        updateState(state.value.run {
            copy(
                showError = false,
                showLoading = false,
                showEmpty = cartItems.isEmpty(),
                cartItems = cartItems.map { it.copy(state = CartItemState.DONE) },
                enableCheckoutButton = cartItems.isNotEmpty() && allAboveMinimumPrice,
                totalProfit = Price(totalProfit),
                totalPrice = Price(totalOrderPrice),
                profitVat = Price(-vatForCountry.value),
                netProfit = Price(totalProfit - vatForCountry.value)
            )
        })

        // Runs after the state update on purpose, because showSecondProductDiscount reads the
        // newly stored items from state.
        checkDiscountedProductsAvailability()
    }

    private fun showSecondProductDiscount(value: List<*>) {
        // An empty search result means no discounted products exist, so both banners are hidden
        // whatever the cart holds.
        if (value.isEmpty()) {
            updateState(state.value.run {
                copy(
                    showSecondProductDiscountReadyBanner = false,
                    showSecondProductDiscountNotReadyBanner = false
                )
            })
        } else {
            // Example: with one cart entry that has a second-product discount, the not-ready
            // banner shows. With two or more entries and any such discount, the ready banner
            // shows. With no such discount, neither shows.
            val hasMinimumItems = cartItems.size >= minimumItemsForDiscount
            val hasSecondProductDiscount = cartItems.any { it.secondProductDiscount != null }
            updateState(state.value.run {
                copy(
                    showSecondProductDiscountReadyBanner = hasMinimumItems && hasSecondProductDiscount,
                    showSecondProductDiscountNotReadyBanner = !hasMinimumItems && hasSecondProductDiscount
                )
            })
        }
    }

    private fun trackCartView(cartItemsCount: Int) {
        trackingManager.trackEvent(
            event = Event.CART_TAB_LOAD,
            eventArgs = cartTracker.cartTabView(productsCount = cartItemsCount)
        )
    }

    private fun trackContinueButton(
        productsCount: Int,
        totalOrderPrice: Double,
        totalOrderProfit: Double
    ) {
        trackingManager.trackEvent(
            event = Event.CART_TAB_CONTINUE_CLICK,
            eventArgs = cartTracker.cartTabClickContinue(
                productsCount = productsCount,
                totalOrderPrice = totalOrderPrice,
                totalOrderProfit = totalOrderProfit
            ),
        )
    }

    private fun trackEditPrice(cartItem: DisplayableCartItem, parsedPrice: Double) {
        trackingManager.trackEvent(
            event = Event.CART_EDIT_PRICE,
            eventArgs = mapOf(
                "productId" to cartItem.productId,
                "previousPrice" to cartItem.currentPrice,
                "newPrice" to parsedPrice,
                "quantity" to cartItem.quantity
            )
        )
    }

    private suspend fun updateCart(productId: String, quantity: Int, productPrice: Price) {
        runCatching {
            updateState(state.value.run {
                copy(
                    cartItems = cartItems.map {
                        // Only the matching item is marked as loading. It stays marked until the
                        // next loadCart replaces the list.
                        if (it.productId == productId) it.copy(state = CartItemState.LOADING)
                        else it
                    }
                )
            })
            // Waits for the update to complete. An error from the stream is caught by the
            // surrounding runCatching and dropped, so callers cannot tell success from failure.
            suspendCoroutine<Unit> { continuation ->
                cartUseCase
                    .updateCart(
                        ModifiedCartItem(
                            productId = productId,
                            quantity = quantity,
                            productPrice = productPrice,
                        )
                    )
                    .subscribeWithErrorTracking(
                        trackingManager,
                        onComplete = { continuation.resume(Unit) },
                        onError = { continuation.resumeWithException(it) }
                    )
            }
        }
    }

    /**
     * Reads state on every access rather than caching the list, so it always reflects the most
     * recent updateState.
     */
    private val cartItems
        get() = state.value.cartItems
}
