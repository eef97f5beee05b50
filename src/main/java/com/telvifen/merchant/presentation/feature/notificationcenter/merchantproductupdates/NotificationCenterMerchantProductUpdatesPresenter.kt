/*
 * Presents a single product-update notification. Init stores its content, tracks a screen view and
 * marks the message seen if it is still badged. A card click tracks the click, marks the message
 * interacted unless it is already dimmed, and emits a navigation effect to product details. Both
 * mark calls run in a coroutine on the domain dispatcher, and their failures are only reported to
 * the tracker. Init must come before CardClick, because the click path reads the stored Content.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsInteractedUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsSeenUseCase
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.tracking.trackCardClick
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.tracking.trackScreenView
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackMarkInboxMessageAsInteractedError
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackMarkInboxMessageAsSeenError
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationCenterMerchantProductUpdatesPresenter(
    domainDispatcher: DomainDispatcher,
    private val appTracker: AppTracker,
    private val markInboxMessageAsSeen: MarkInboxMessageAsSeenUseCase,
    private val markInboxMessageAsInteracted: MarkInboxMessageAsInteractedUseCase,
) : StateHandler<NotificationCenterMerchantProductUpdatesViewState, NotificationCenterMerchantProductUpdatesSideEffect>(
    initialState = NotificationCenterMerchantProductUpdatesViewState.initial
), EventHandler<NotificationCenterMerchantProductUpdatesViewEvent> {

    /**
     * Mark calls are launched in this scope, so event handling does not wait for them to finish.
     */
    private val domainScope = CoroutineScope(
        context = domainDispatcher
    )

    /**
     * The cast assumes Init has already stored Content; reading this while the state is still
     * Loading throws.
     */
    private val contentState: NotificationCenterMerchantProductUpdatesViewState.Content
        get() = state.value as NotificationCenterMerchantProductUpdatesViewState.Content

    /**
     * The message id and type are read from the current state inside the coroutine, both for the
     * call and for the error report.
     */
    private fun markInboxMessageAsInteracted(isInteracted: Boolean) {
        if (isInteracted) return
        domainScope.launch {
            // Any exception is caught and only tracked with the id and type, so a failure leaves
            // the state unchanged and is not retried.
            runCatching { markInboxMessageAsInteracted.invoke(messageId = contentState.id) }
                .onFailure { e ->
                    appTracker.trackMarkInboxMessageAsInteractedError(
                        messageId = contentState.id,
                        type = contentState.type,
                        cause = e,
                    )
                }
        }
    }

    /**
     * The id and type are passed in rather than read from state, because onInit calls this before
     * updateState has stored the new content.
     */
    private fun markInboxMessageAsSeen(isSeen: Boolean, messageId: String, type: InboxMessage.Content.Type) {
        if (isSeen) return
        domainScope.launch {
            runCatching { markInboxMessageAsSeen.invoke(messageId = messageId) }
                .onFailure { e ->
                    appTracker.trackMarkInboxMessageAsSeenError(
                        messageId = messageId,
                        type = type,
                        cause = e,
                    )
                }
        }
    }

    private fun onCardClick() {
        appTracker.trackCardClick(
            sku = contentState.sku,
            type = contentState.type,
        )
        // A dimmed card counts as already interacted, so only an undimmed card triggers the mark
        // call.
        markInboxMessageAsInteracted(isInteracted = contentState.isDimmed)
        // Navigation is emitted at once, whether or not the mark call has finished or succeeded.
        tryEmitEffect(
            newEffect = NotificationCenterMerchantProductUpdatesSideEffect.GoToProductDetails(
                productId = contentState.productId,
            ),
        )
    }

    private fun onInit(state: NotificationCenterMerchantProductUpdatesViewState.Content) {
        appTracker.trackScreenView(
            sku = state.sku,
            type = state.type,
        )
        // isSeen is the inverse of isBadged: a badged message gives isSeen = false and gets
        // marked; an unbadged one is skipped.
        markInboxMessageAsSeen(isSeen = !state.isBadged, messageId = state.id, type = state.type)
        // The state is stored last; from here on, CardClick can read contentState.
        updateState(newState = state)
    }

    override fun onEvent(event: NotificationCenterMerchantProductUpdatesViewEvent) {
        when (event) {
            is NotificationCenterMerchantProductUpdatesViewEvent.Init -> onInit(state = event.state)
            NotificationCenterMerchantProductUpdatesViewEvent.CardClick -> onCardClick()
        }
    }
}
