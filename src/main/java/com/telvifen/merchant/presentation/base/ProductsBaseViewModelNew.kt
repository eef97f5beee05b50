/*
 * Runs the product actions a screen offers for one displayed variant: add to cart, favourite, push
 * to store and stock-availability lookup. Each action reports its stages through the abstract
 * hooks, and each hook gets a copied variant whose CTA or state field shows that stage, so
 * subclasses replace the shown variant rather than edit it. Reaktive actions run on the io
 * scheduler, call back on the main scheduler and are registered through addToDisposables so
 * dispose() ends them. The stock lookup instead runs as a coroutine in scope. Tracking events go
 * through appTracker alongside the hooks.
 */
package com.telvifen.merchant.presentation.base

import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.completable.threadLocal
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.launch

abstract class ProductsBaseViewModelNew<SS : BaseScreenState>(
    private val productsRepository: ProductsRepository,
    private val cartUseCase: CartUseCase,
    private val pushProductToStore: PushProductToStoreUseCase,
    private val appTracker: AppTracker,
    private val getStockAvailability: GetStockAvailabilityUseCase,
    initialState: SS,
) : ReaktiveViewModel<SS, Unit>(initialState) {

    /**
     * Sent as the "source" parameter on the add-to-store events (clicked, success, fail). No other
     * action here sends it.
     */
    abstract val source: String

    /**
     * addToCard, pushProductToStore and viewStockAvailability all use these three hooks. An
     * implementation must therefore accept a variant in which the add-to-cart CTA, the
     * add-to-store CTA or the stock state has changed.
     */
    abstract fun onVariantUpdateInitiated(newVariant: DisplayableVariant)
    abstract fun onVariantUpdateCompleted(newVariant: DisplayableVariant)
    abstract fun onVariantUpdateError(newVariant: DisplayableVariant)
    /**
     * On start this receives the requested favourite state. On error, onFavouriteError receives
     * the opposite state, so the shown value can be reverted.
     */
    abstract fun onFavouriteInitiated(newVariant: DisplayableVariant, isFavourited: Boolean)
    abstract fun onFavouriteError(newVariant: DisplayableVariant, isFavourited: Boolean)

    /**
     * Used for the clicked and success events. The fail event builds its own map because it also
     * carries the error message.
     */
    private fun trackAddToStoreEvent(event: Event, productSku: String) =
        appTracker.trackEvent(
            event,
            mutableMapOf(
                "product_sku" to productSku,
                "source" to source,
            ),
        )

    /**
     * Adds one unit at the variant's current price. The CTA goes Pending, then Completed, or back
     * to Idle and enabled so the user can retry.
     */
    fun addToCard(variant: DisplayableVariant) {
        // The Pending state is set in onSubscribe, before the cart call returns. On completion the
        // CTA stays disabled, so it cannot start a second add for this variant. The quantity is
        // always 1, and the price is variant.price.value converted to Double.
        addToDisposables(
            cartUseCase
                .addToCart(
                    ModifiedCartItem(
                        variant.id,
                        1,
                        Price(variant.price.value.toDouble()),
                    ),
                )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .threadLocal()
                .subscribeWithErrorTracking(
                    appTracker,
                    onSubscribe = {
                        val cta = variant.addToCartCTA.copy(
                            state = DisplayableVariant.CTA.State.Pending,
                            isEnabled = false,
                        )
                        onVariantUpdateInitiated(variant.copy(addToCartCTA = cta))
                    },
                    onError = {
                        val cta = variant.addToCartCTA.copy(
                            isEnabled = true,
                            state = DisplayableVariant.CTA.State.Idle,
                        )
                        onVariantUpdateError(variant.copy(addToCartCTA = cta))
                    },
                    onComplete = {
                        val cta = variant.addToCartCTA.copy(
                            state = DisplayableVariant.CTA.State.Completed,
                            isEnabled = false,
                        )
                        onVariantUpdateCompleted(variant.copy(addToCartCTA = cta))
                    },
                ),
        )
    }

    /**
     * Shows the new state as soon as the call is subscribed and reverts it only on failure, which
     * is why onComplete does nothing. Example: with isFavourited = true, addToFavourites runs and
     * the hook gets a variant with isFavourited = true. If that fails, onFavouriteError gets a
     * copy with isFavourited = false.
     */
    fun favourite(variant: DisplayableVariant, isFavourited: Boolean) =
        addToDisposables(
            if (isFavourited) {
                productsRepository.addToFavourites(variant.id)
            } else {
                productsRepository.removeFromFavourites(variant.id)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .threadLocal()
                .subscribeWithErrorTracking(
                    tracking = appTracker,
                    onSubscribe = {
                        onFavouriteInitiated(variant.copy(isFavourited = isFavourited), isFavourited)
                    },
                    onError = {
                        onFavouriteError(variant.copy(isFavourited = !isFavourited), !isFavourited)
                    },
                    onComplete = {},
                ),
        )

    /**
     * Wraps the suspending use case in a Completable, so it shares the same scheduler and disposal
     * path as the other actions. The variant's businessId is both the store argument and the
     * tracked product_sku.
     */
    fun pushProductToStore(variant: DisplayableVariant) =
        addToDisposables(
            completableFromCoroutine {
                pushProductToStore.invoke(variant.businessId)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .threadLocal()
                .subscribeWithErrorTracking(
                    tracking = appTracker,
                    onSubscribe = {
                        trackAddToStoreEvent(Event.ADD_TO_STORE_CLICKED, variant.businessId)
                        val cta = variant.addToStoreCTA.copy(
                            state = DisplayableVariant.CTA.State.Pending,
                            isEnabled = false,
                        )
                        onVariantUpdateInitiated(
                            variant.copy(addToStoreCTA = cta),
                        )
                    },
                    onError = {
                        appTracker.trackEvent(
                            Event.ADD_TO_STORE_FAIL,
                            mutableMapOf(
                                "product_sku" to variant.businessId,
                                "source" to source,
                                "error" to it.message.orEmpty(),
                            ),
                        )
                        val cta = variant.addToStoreCTA.copy(
                            state = DisplayableVariant.CTA.State.Idle,
                            isEnabled = true,
                        )
                        onVariantUpdateError(variant.copy(addToStoreCTA = cta))
                    },
                    onComplete = {
                        trackAddToStoreEvent(Event.ADD_TO_STORE_SUCCESS, variant.businessId)
                        val cta = variant.addToStoreCTA.copy(
                            state = DisplayableVariant.CTA.State.Completed,
                            isEnabled = false,
                        )
                        onVariantUpdateCompleted(variant.copy(addToStoreCTA = cta))
                    },
                ),
        )

    /**
     * Unlike the other actions, this uses a coroutine in scope and is not added to disposables, so
     * dispose() does not cancel it.
     */
    fun viewStockAvailability(variant: DisplayableVariant) {
        appTracker.trackStockAvailabilityRequested(variant.businessId)
        // Clears any earlier result first, so the hook sees null while loading. A failed lookup
        // also ends with null.
        onVariantUpdateInitiated(
            variant.copy(
                stockAvailabilityState = variant.stockAvailabilityState.copy(
                    stockAvailability = null,
                ),
            ),
        )
        scope.launch {
            try {
                val stockAvailability = getStockAvailability(variant.businessId)
                onVariantUpdateCompleted(
                    variant.copy(
                        stockAvailabilityState = variant.stockAvailabilityState.copy(
                            stockAvailability = stockAvailability,
                        ),
                    ),
                )
                // The received event is tracked only after the hook has accepted the result. If
                // the hook throws, the catch below also tracks a failure.
                appTracker.trackStockAvailabilityReceived(variant.businessId)
            } catch (e: Throwable) {
                appTracker.trackStockAvailabilityFailed(variant.businessId)
                onVariantUpdateError(
                    variant.copy(
                        stockAvailabilityState = variant.stockAvailabilityState.copy(
                            stockAvailability = null,
                        ),
                    ),
                )
            }
        }
    }

}
