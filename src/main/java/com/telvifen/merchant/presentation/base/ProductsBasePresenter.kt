/*
 * Runs four product actions for subclasses that own the screen state: adding a variant to the
 * cart, toggling its favourite flag, pushing it to a store and fetching its stock availability.
 * Each action first reports a pending or optimistic copy of the variant through onVariantUpdate,
 * then does the work in a coroutine on scope, and reports a final copy on success or on failure.
 * Reaktive completables are wrapped in suspendCoroutine, so their errors surface as exceptions
 * that one try/catch handles. Subclasses supply source for tracking and decide how each variant
 * copy is merged into State.
 */
package com.telvifen.merchant.presentation.base

import com.badoo.reaktive.completable.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class ProductsBasePresenter<State : Any, ViewEvent : Any, SideEffect : Any>(
    protected val productsRepository: ProductsRepository,
    private val cartUseCase: CartUseCase,
    private val pushProductToStore: PushProductToStoreUseCase,
    protected val appTracker: AppTracker,
    private val getStockAvailability: GetStockAvailabilityUseCase,
    initialState: State
) : StateHandler<State, SideEffect>(initialState), EventHandler<ViewEvent> {

    /**
     * Sent as the "source" value with every add-to-store tracking event, both through
     * trackAddToStoreEvent and in the failure event built inline.
     */
    abstract val source: String
    /**
     * Receives every variant copy the actions produce, often twice per action. This class never
     * reads state back, so the subclass must write each copy into State itself.
     */
    abstract fun onVariantUpdate(newVariant: DisplayableVariant)

    private fun trackAddToStoreEvent(event: Event, productSku: String) {
        appTracker.trackEvent(
            event,
            mapOf("product_sku" to productSku, "source" to source)
        )
    }

    protected fun addToCart(
        variant: DisplayableVariant,
        quantity: Int = 1,
        onError: () -> Unit = {}
    ) {
        // Disables the add-to-cart button and marks it Pending before the request starts. Every later
        // update copies from this same `variant`, so it replaces any other change made to the
        // variant in the meantime.
        onVariantUpdate(
            variant.copy(
                addToCartCTA = variant.addToCartCTA.copy(
                    isEnabled = false,
                    state = DisplayableVariant.CTA.State.Pending
                )
            )
        )

        scope.launch {
            try {
                // Suspends until the completable finishes. onError resumes with the exception so
                // the catch below handles it, and onComplete resumes with Unit so execution
                // continues to the Completed update.
                suspendCoroutine<Unit> { continuation ->
                    cartUseCase.addToCart(
                        ModifiedCartItem(
                            productId = variant.id, quantity = quantity,
                            productPrice = Price(variant.price.value)
                        )
                    )
                        .subscribe(
                            onError = {
                                continuation.resumeWithException(it)
                            },
                            onComplete = {
                                continuation.resume(Unit)
                            }
                        )
                }
                // On success the button stays disabled in Completed, so this variant copy offers
                // no second add-to-cart.
                onVariantUpdate(
                    variant.copy(
                        addToCartCTA = variant.addToCartCTA.copy(
                            isEnabled = false,
                            state = DisplayableVariant.CTA.State.Completed
                        )
                    )
                )
            } catch (e: Throwable) {
                // onError runs before the button is enabled again in Idle, so the caller's handler
                // sees the variant still Pending.
                onError()
                onVariantUpdate(
                    variant.copy(
                        addToCartCTA = variant.addToCartCTA.copy(
                            isEnabled = true,
                            state = DisplayableVariant.CTA.State.Idle
                        )
                    )
                )
            }
        }
    }

    /**
     * Updates the favourite flag before the request is sent and reverts it only on failure. For
     * example, with isFavourited = true the variant shows as favourited at once, and if
     * addToFavourites errors it is shown with false.
     */
    protected fun favourite(
        variant: DisplayableVariant,
        isFavourited: Boolean,
        onError: () -> Unit = {}
    ) {
        onVariantUpdate(
            variant.copy(
                isFavourited = isFavourited
            )
        )
        scope.launch {
            try {
                suspendCoroutine<Unit> { continuation ->
                    val observable = if (isFavourited) {
                        productsRepository.addToFavourites(variant.id)
                    } else {
                        productsRepository.removeFromFavourites(variant.id)
                    }
                    observable
                        .subscribe(
                            onError = {
                                continuation.resumeWithException(it)
                            },
                            onComplete = {
                                continuation.resume(Unit)
                            },
                        )
                }
            } catch (e: Throwable) {
                // onError runs before the revert, so the caller's handler runs while the new flag
                // is still shown.
                onError()
                // The reverted flag is the negation of the requested value and is not read from
                // the variant's earlier value.
                onVariantUpdate(
                    variant.copy(
                        isFavourited = !isFavourited
                    )
                )
            }
        }
    }

    /**
     * The click is tracked before the request starts, so it is logged whether the push succeeds or
     * fails.
     */
    protected fun pushProductToStore(variant: DisplayableVariant) {
        trackAddToStoreEvent(Event.ADD_TO_STORE_CLICKED, variant.businessId)

        onVariantUpdate(
            variant.copy(
                addToStoreCTA = variant.addToStoreCTA.copy(
                    isEnabled = false,
                    state = DisplayableVariant.CTA.State.Pending
                )
            )
        )

        scope.launch {
            try {
                // The argument is a String, so this calls the injected use case and not this
                // method, which takes a DisplayableVariant.
                pushProductToStore(variant.businessId)
                // Success is tracked before the Completed update is sent.
                trackAddToStoreEvent(Event.ADD_TO_STORE_SUCCESS, variant.businessId)
                // Like add-to-cart, a pushed product keeps its button disabled in Completed.
                onVariantUpdate(
                    variant.copy(
                        addToStoreCTA = variant.addToStoreCTA.copy(
                            isEnabled = false,
                            state = DisplayableVariant.CTA.State.Completed
                        )
                    )
                )
            } catch (e: Throwable) {
                // Logs the same sku and source as the other add-to-store events plus the exception
                // message, empty when there is none.
                appTracker.trackEvent(
                    Event.ADD_TO_STORE_FAIL,
                    mapOf("product_sku" to variant.businessId, "source" to source, "error" to e.message.orEmpty())
                )
                // Back to Idle and enabled, so the button can be pressed again.
                onVariantUpdate(
                    variant.copy(
                        addToStoreCTA = variant.addToStoreCTA.copy(
                            isEnabled = true,
                            state = DisplayableVariant.CTA.State.Idle
                        )
                    )
                )
            }
        }
    }

    /**
     * Stock availability is cleared to null before the fetch and is set back to null on failure,
     * so only a successful fetch leaves a non-null value.
     */
    protected fun viewStockAvailability(variant: DisplayableVariant) {
        appTracker.trackStockAvailabilityRequested(variant.businessId)
        onVariantUpdate(
            variant.copy(
                stockAvailabilityState = variant.stockAvailabilityState.copy(
                    stockAvailability = null
                )
            )
        )

        scope.launch {
            try {
                // The use case is called with the business id, the same id that every tracking
                // call in this method uses.
                val details = getStockAvailability(variant.businessId)
                onVariantUpdate(
                    variant.copy(
                        stockAvailabilityState = variant.stockAvailabilityState.copy(
                            stockAvailability = details
                        )
                    )
                )
                // Received is tracked after the update, so it is skipped if onVariantUpdate
                // throws. The catch would then track a failure and clear the value.
                appTracker.trackStockAvailabilityReceived(variant.businessId)
            } catch (e: Throwable) {
                // The failure is tracked without the exception, unlike the add-to-store failure
                // event.
                appTracker.trackStockAvailabilityFailed(variant.businessId)
                onVariantUpdate(
                    variant.copy(
                        stockAvailabilityState = variant.stockAvailabilityState.copy(
                            stockAvailability = null
                        )
                    )
                )
            }
        }
    }
}
