/*
 * Drives the checkout screen. View events enter through onEvent, which either emits a one-off side
 * effect or launches a coroutine in scope that loads or changes data and then publishes a new
 * screen state. Each Reaktive Single, Maybe or Completable returned by the use cases is wrapped in
 * suspendCoroutine, so the steps inside one coroutine run in order. Every state change copies the
 * current Loaded state, or Loaded.Initial while the screen is still Loading, so events handled
 * before Init finishes build on Loaded.Initial.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.maybe.onErrorReturnValue
import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.single.subscribe
import com.telvifen.checkout.domain.CalculateOrderFinancialsUseCase
import com.telvifen.checkout.domain.CheckoutUseCase
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.countries.domain.GetVatForSelectedCountryUseCase
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError
import com.telvifen.order.domain.model.PlacedOrder
import com.telvifen.order.domain.model.ShippingCost
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The state starts as Loading, and the first updateState call replaces it with a Loaded state
 * built by getScreenContentState.
 */
class CheckoutPresenter(
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getCustomerDetailsUseCase: CustomerDetailsUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val calculateOrderFinancials: CalculateOrderFinancialsUseCase,
    private val appTracker: AppTracker,
    private val getVatForSelectedCountry: GetVatForSelectedCountryUseCase,
    private val getMarketStatus: GetMarketStatusUseCase,
) : StateHandler<CheckoutScreenState, CheckoutSideEffect>(CheckoutScreenState.Loading),
    EventHandler<CheckoutViewEvent> {
    /**
     * Navigation clicks only emit effects and leave the state untouched; the other events start
     * the work described below.
     */
    override fun onEvent(event: CheckoutViewEvent) {
        when (event) {
            CheckoutViewEvent.Init -> init()
            CheckoutViewEvent.BackClick ->
                tryEmitEffect(CheckoutSideEffect.GoBack)

            is CheckoutViewEvent.GoToOrderClick ->
                tryEmitEffect(CheckoutSideEffect.GoToOrderDetailsScreen(orderId = event.orderId))

            CheckoutViewEvent.EditCustomerClick ->
                onEditCustomerClicked()

            CheckoutViewEvent.DeleteCustomerDetailsClick ->
                deleteCustomerDetails()

            CheckoutViewEvent.SubmitOrderClick ->
                placeOrder()

            // Clears only the error and keeps every other field of the loaded state.
            CheckoutViewEvent.ErrorOkClick ->
                updateState(getScreenContentState().copy(error = null))
        }
    }

    /**
     * Checks the market before anything else and locks the submit and edit buttons while the order
     * request is running.
     */
    private fun placeOrder() {
        scope.launch {
            val country = getCountry()
            val status = getMarketStatus(country)
            // When the market is disabled, the coroutine emits a toast and stops before any state
            // change, so the buttons keep their current values.
            if (status.isMarketDisabled) {
                tryEmitEffect(
                    CheckoutSideEffect.ShowMarketDisabledToast(status.message)
                )
                return@launch
            }
            updateState(
                getScreenContentState().copy(
                    isSubmitButtonLoading = true,
                    isSubmitOrderButtonEnabled = false,
                    isEditCustomerDetailsEnabled = false,
                ),
            )
            val newState =
                try {
                    // Suspends until the Single returns; onError resumes with the exception so
                    // that the catch below handles it.
                    val placedOrder = suspendCoroutine<PlacedOrder> { checkoutUseCase.placeOrder().subscribe(onSuccess = it::resume, onError = it::resumeWithException) }
                    // The state is read after the await, so changes published while the request
                    // ran are kept, and placedOrderId is added.
                    getScreenContentState().copy(placedOrderId = placedOrder.orderId)
                } catch (e: Throwable) {
                    // Any failure is tracked and turned into a screen error instead of leaving the
                    // coroutine.
                    appTracker.trackError(e)
                    getScreenContentState().copy(
                        error = getLocalizedErrorMessage(e.message),
                    )
                }
            // Runs on both paths, so the loading flag is cleared and the submit and edit buttons
            // are enabled again even after a successful order.
            updateState(
                newState.copy(
                    isSubmitButtonLoading = false,
                    isSubmitOrderButtonEnabled = true,
                    isEditCustomerDetailsEnabled = true,
                ),
            )
        }
    }

    /**
     * Matches by substring: a message containing "spam behavior" maps to SpamBehavior. Any other
     * message, including null, is carried in Other.
     */
    private fun getLocalizedErrorMessage(errorMessage: String?): CheckoutScreenState.Error {
        return when {
            errorMessage?.contains("spam behavior") == true -> CheckoutScreenState.Error.SpamBehavior
            else -> CheckoutScreenState.Error.Other(errorMessage)
        }
    }

    /**
     * The tracking event is sent before navigation.
     */
    private fun onEditCustomerClicked() {
        appTracker.trackEvent(Event.CART_TAB_EDIT_CLIENT)
        tryEmitEffect(CheckoutSideEffect.GoToCustomerDetailsScreen)
    }

    /**
     * The state is cleared only after the Completable completes. On error, the customer details
     * and fees stay as they were, and a generic error effect is shown.
     */
    private fun deleteCustomerDetails() {
        scope.launch {
            tryCatchSuspend(
                tryBlock = {
                    suspendCoroutine<Unit> { continuation ->
                        getCustomerDetailsUseCase.forgetCustomerDetails().subscribe(
                            onError = continuation::resumeWithException,
                            onComplete = { continuation.resume(Unit) },
                        )
                    }
                    updateState(
                        getScreenContentState().copy(
                            customerDetails = null,
                            isSubmitOrderButtonEnabled = false,
                            cashToCollect = null,
                            deliveryFee = null,
                        ),
                    )
                },
                catchBlock = {
                    appTracker.trackError(it)
                    tryEmitEffect(
                        CheckoutSideEffect.ShowGenericError,
                    )
                },
            )
        }
    }

    /**
     * Loads country, VAT and customer details one after another; any failure goes to the catch
     * block and leaves the state as it was.
     */
    private fun init() {
        scope.launch {
            tryCatchSuspend(
                tryBlock = {
                    val country = getCountry()
                    val vat = getVat()
                    val customerDetails = getCustomerDetails()
                    if (customerDetails != null) {
                        // Shipping cost is requested only when saved customer details exist.
                        // Without them, deliveryFee and cashToCollect are left as they are.
                        val shippingCost = getShippingCost(customerDetails = customerDetails)
                        // Enables submit only once customer details are known and shows the
                        // discounted shipping rate as the delivery fee.
                        val newState = getScreenContentState()
                        updateState(
                            newState.copy(
                                customerDetails = customerDetails.copy(),
                                isSubmitOrderButtonEnabled = true,
                                deliveryFee = "${shippingCost.discountedRate}",
                            ),
                        )
                        // With a shipping cost, cashToCollect is set here. The call that follows
                        // passes no shipping cost, so it carries that value over and only
                        // refreshes the overview and VAT.
                        updateOrderProductDetails(shippingCost, country.currency, vat)
                    }
                    updateOrderProductDetails(currency = country.currency, vat = vat)
                },
                catchBlock = { e ->
                    appTracker.trackError(e)
                    tryEmitEffect(
                        CheckoutSideEffect.ShowGenericError,
                    )
                },
            )
        }
    }

    /**
     * Suspends until calculateOrderCosts emits the cost or throws its error.
     */
    private suspend fun getShippingCost(customerDetails: CustomerDetails): ShippingCost {
        return suspendCoroutine { continuation ->
            checkoutUseCase.calculateOrderCosts(customerDetails = customerDetails).subscribe(
                onSuccess = continuation::resume,
                onError = continuation::resumeWithException,
            )
        }
    }

    /**
     * Same bridge for the VAT Single of the selected country.
     */
    private suspend fun getVat(): VatResult {
        return suspendCoroutine { continuation ->
            getVatForSelectedCountry().subscribe(
                onSuccess = continuation::resume,
                onError = continuation::resumeWithException,
            )
        }
    }

    /**
     * Builds the summary from the current financials and product list. cashToCollect is recomputed
     * only when a shipping cost is passed; otherwise the value already in state is kept.
     */
    private suspend fun updateOrderProductDetails(
        shippingCost: ShippingCost? = null,
        currency: Currency,
        vat: VatResult,
    ) {
        // Example: product quantities 2 and 3 give numberOfProducts "5".
        val financials = calculateOrderFinancials()
        val orderProductDetails = checkoutUseCase.getOrderProductDetails()
        val overview =
            CheckoutOverview(
                totalProductsPrice = financials.totalPrice.toString(),
                totalProfit = financials.totalProfit.toString(),
                profitVat = financials.vat.toString(),
                netProfit = financials.totalNetProfit.toString(),
                numberOfProducts = orderProductDetails.sumOf { it.quantity }.toString(),
                currency = currency,
            )

        // Example: discountedRate 20 plus totalPrice value 150 gives 170, stored as text with
        // toString.
        updateState(
            getScreenContentState().copy(
                checkoutOverview = overview,
                cashToCollect =
                shippingCost?.let {
                    (it.discountedRate + financials.totalPrice.value).toString()
                } ?: getScreenContentState().cashToCollect,
                vat = vat,
            ),
        )
    }

    // Falls back to Egypt when the selected country fails to load or is missing.
    private suspend fun getCountry(): Country =
        suspendCoroutine { continuation ->
            getSelectedCountry()
                .onErrorReturnValue(Egypt())
                .defaultIfEmpty(Egypt())
                .subscribe(onSuccess = continuation::resume, onError = continuation::resumeWithException)
        }

    /**
     * A Maybe that completes empty resumes with null, which init treats as "no saved customer"; a
     * value resumes with the details.
     */
    private suspend fun getCustomerDetails(): CustomerDetails? {
        return suspendCoroutine { continuation ->
            getCustomerDetailsUseCase.getCustomerDetails().subscribe(
                onSuccess = { continuation.resume(it) },
                onError = continuation::resumeWithException,
                onComplete = { continuation.resume(null) },
            )
        }
    }

    /**
     * Any non-Loaded state, such as the initial Loading, falls back to Loaded.Initial, so the copy
     * calls above always have a Loaded base.
     */
    private fun getScreenContentState(): CheckoutScreenState.Loaded {
        return state.value.let { state -> state as? CheckoutScreenState.Loaded }
            ?: CheckoutScreenState.Loaded.Initial
    }
}
