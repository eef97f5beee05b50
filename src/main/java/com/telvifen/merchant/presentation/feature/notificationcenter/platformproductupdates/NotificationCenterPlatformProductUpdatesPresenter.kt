/*
 * Drives one platform product update card in the notification center. Init stores the given
 * Content state, tracks a screen view and marks the message seen if it is badged, while
 * ContentUpdate only replaces the state. Card and favourite clicks read that state, track the
 * click and mark the message interacted unless it is dimmed. A card click then emits navigation,
 * and a favourite click toggles the product's favourite flag through the repository and emits the
 * result. Mark calls run in domainScope and the favourite toggle runs in scope, and every failure
 * is tracked rather than rethrown.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates

import com.badoo.reaktive.completable.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsInteractedUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsSeenUseCase
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.tracking.trackCardClick
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.tracking.trackFavouriteClick
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.tracking.trackScreenView
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackAddToFavouriteError
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackMarkInboxMessageAsInteractedError
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackMarkInboxMessageAsSeenError
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("TooManyFunctions")
internal class NotificationCenterPlatformProductUpdatesPresenter(
    domainDispatcher: DomainDispatcher,
    private val appTracker: AppTracker,
    private val productsRepository: ProductsRepository,
    private val markInboxMessageAsSeen: MarkInboxMessageAsSeenUseCase,
    private val markInboxMessageAsInteracted: MarkInboxMessageAsInteractedUseCase,
) : StateHandler<NotificationCenterPlatformProductUpdatesViewState, NotificationCenterPlatformProductUpdatesSideEffect>(
        NotificationCenterPlatformProductUpdatesViewState.Initial
    ),
    EventHandler<NotificationCenterPlatformProductUpdatesViewEvent> {

    /**
     * Built from the injected dispatcher and used only by the two mark helpers below.
     */
    private val domainScope = CoroutineScope(domainDispatcher)

    //region State
    private val contentState
        get() = state.value as NotificationCenterPlatformProductUpdatesViewState.Content
    //endregion

    //region Event
    override fun onEvent(event: NotificationCenterPlatformProductUpdatesViewEvent) {
        // Init and ContentUpdate both replace the state, but only Init tracks a view and marks the
        // message seen, so a content refresh is not counted again.
        when (event) {
            is NotificationCenterPlatformProductUpdatesViewEvent.Init -> onInit(event.state)
            is NotificationCenterPlatformProductUpdatesViewEvent.ContentUpdate -> onContentUpdate(
                event.state
            )

            // Click handlers read contentState, which throws ClassCastException unless Init or a
            // ContentUpdate has already set a Content state.
            NotificationCenterPlatformProductUpdatesViewEvent.CardClick -> onCardClick()
            NotificationCenterPlatformProductUpdatesViewEvent.FavouriteProductClick -> onFavouriteProductClick()
        }
    }
    //endregion

    //region Action
    private fun onInit(state: NotificationCenterPlatformProductUpdatesViewState.Content) {
        // Stored first so that click events arriving later find a Content state.
        updateState(state)
        appTracker.trackScreenView(
            sku = state.sku,
            type = state.type,
        )
        // A badge means unseen: isBadged=true passes isSeen=false and the mark runs, while
        // isBadged=false returns early.
        markInboxMessageAsSeen(
            isSeen = !state.isBadged,
            messageId = state.id,
            type = state.type,
        )
    }

    private fun onContentUpdate(state: NotificationCenterPlatformProductUpdatesViewState.Content) {
        updateState(state)
    }

    private fun onCardClick() {
        appTracker.trackCardClick(
            sku = contentState.sku,
            type = contentState.type,
        )
        markInboxMessageAsInteracted(isDimmed = contentState.isDimmed)
        // Navigation is emitted right away, because the mark call above only launches a coroutine
        // and does not delay it.
        tryEmitEffect(
            NotificationCenterPlatformProductUpdatesSideEffect.GoToProductDetails(
                productId = contentState.productId
            )
        )
    }

    private fun onFavouriteProductClick() {
        appTracker.trackFavouriteClick(
            sku = contentState.sku
        )
        markInboxMessageAsInteracted(isDimmed = contentState.isDimmed)
        // Decided from the state at click time: isFavourite=false adds the product to favourites,
        // and isFavourite=true removes it.
        val shouldAddToFavourites = !contentState.isFavourite
        val productId = contentState.productId
        scope.launch {
            try {
                // Bridges the Reaktive completable to a suspend call. An error resumes with the
                // exception, and completion resumes with shouldAddToFavourites, which is the
                // product's new favourite flag.
                val isFavourite = suspendCoroutine { continuation ->
                    val completable = if (shouldAddToFavourites) {
                        productsRepository.addToFavourites(productId)
                    } else {
                        productsRepository.removeFromFavourites(productId)
                    }
                    completable.subscribe(
                        onError = { continuation.resumeWithException(it) },
                        onComplete = {
                            continuation.resume(shouldAddToFavourites)
                        },
                    )
                }
                // The state's isFavourite is not changed here; the FavouriteUpdate effect carries
                // the new value out.
                emitEffect(
                    NotificationCenterPlatformProductUpdatesSideEffect.FavouriteUpdate(
                        productId = contentState.productId,
                        isFavourite = isFavourite,
                    )
                )
            } catch (exception: Throwable) {
                // Both add and remove failures end up here and are tracked with the captured
                // productId.
                appTracker.trackAddToFavouriteError(
                    productId = productId,
                    type = contentState.type,
                    cause = exception,
                )
            }
        }
    }

    /**
     * A dimmed card has already been interacted with, so nothing is sent; for example,
     * isDimmed=true returns at once.
     */
    private fun markInboxMessageAsInteracted(isDimmed: Boolean) {
        if (isDimmed) return
        domainScope.launch {
            try {
                // contentState is read inside the coroutine, so the id comes from whatever state
                // is current when it runs.
                markInboxMessageAsInteracted(contentState.id)
            } catch (exception: Throwable) {
                appTracker.trackMarkInboxMessageAsInteractedError(
                    messageId = contentState.id,
                    type = contentState.type,
                    cause = exception,
                )
            }
        }
    }

    /**
     * Called only from onInit with values taken from the Init state, so unlike the interacted
     * helper it does not read contentState.
     */
    private fun markInboxMessageAsSeen(
        isSeen: Boolean,
        messageId: String,
        type: InboxMessage.Content.Type,
    ) {
        if (isSeen) return
        domainScope.launch {
            try {
                markInboxMessageAsSeen(messageId)
            } catch (exception: Throwable) {
                appTracker.trackMarkInboxMessageAsSeenError(messageId, type, exception)
            }
        }
    }
    //endregion
}
