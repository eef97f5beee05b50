/*
 * Drives an order details screen by turning view events into copies of OrderDetailsScreenState
 * and, for product clicks, into side effects. Init loads the order and its variants, reads the SKU
 * availability flag for the selected country, and looks up an optional lead, then publishes them
 * in one state update. Cancelling shows loading, waits for the repository, then reloads the order.
 * Reaktive streams are bridged into coroutines with suspendCoroutine, so their errors become
 * exceptions that each method catches and turns into error flags. Order activity has its own
 * loading and error flags, separate from the main ones.
 */
package com.telvifen.merchant.presentation.feature.orderdetails

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.helpdesk.HelpdeskChat
import com.telvifen.merchant.leads.domain.interactor.GetLeadByIdUseCase
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.feature.orderdetails.tracking.trackCloseLeadDetailsClick
import com.telvifen.merchant.presentation.feature.orderdetails.tracking.trackSendMessageClick
import com.telvifen.merchant.presentation.feature.orderdetails.tracking.trackShowLeadDetailsClick
import com.telvifen.merchant.presentation.feature.orders.mapper.transform
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrderTrackingState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * State starts as OrderDetailsScreenState.Initial, and every update copies state.value, so flags a
 * step does not name keep their previous values.
 */
class OrderDetailsPresenter(
    private val ordersRepository: OrdersRepository,
    private val trackingManager: AppTracker,
    private val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getLeadById: GetLeadByIdUseCase,
    private val helpdeskChat: HelpdeskChat,
) : StateHandler<OrderDetailsScreenState, OrderDetailsSideEffect>(OrderDetailsScreenState.Initial),
    EventHandler<OrderDetailsViewEvent> {

    /**
     * Any failure of the cancel request ends in the error state. Reload failures never reach this
     * catch because getOrderByBusinessId handles them itself.
     */
    private suspend fun cancelOrder(order: Order, reason: String) {
        try {
            updateState(state.value.copy(showLoading = true, showError = false, showEmpty = false))
            // Suspends until the repository stream reports completion or an error; an error
            // resumes with an exception and lands in the catch below.
            suspendCoroutine<Unit> { cont ->
                ordersRepository.cancelOrder(order.businessId, order.id, reason)
                    .subscribeWithErrorTracking(trackingManager, onError = cont::resumeWithException) { cont.resume(Unit) }
            }
            // Reloading refreshes the order status, so isCancellable is recomputed; after a
            // successful cancel it turns false unless the stage is still RECEIVED.
            getOrderByBusinessId(order.businessId)
        } catch (throwable: Throwable) {
            updateState(state.value.copy(showLoading = false, showError = true, showEmpty = false))
        }
    }

    /**
     * Clearing the list together with both flags returns the activity view to its idle state.
     */
    private fun dismissOrderActivity() {
        updateState(
            state.value.copy(
                showOrderActivity = emptyList(),
                showLoadingOrderActivity = false,
                showErrorLoadingOrderActivity = false,
            )
        )
    }

    private suspend fun getOrderByBusinessId(orderBusinessId: String) {
        try {
            updateState(state.value.copy(showLoading = true, showError = false, showEmpty = false))
            // If the repository returns null, requireNotNull throws, and the catch sets showError.
            val (order, variants) = getOrderWithBusinessIdWithVariants(orderBusinessId)
            // A failed lead lookup does not fail the screen; the order is shown without a lead
            val lead = order.source?.leadId?.let {
                try {
                    getLeadById(it)
                } catch (throwable: Throwable) {
                    null
                }
            }
            // All loaded data is written in one update, so the view never sees an order without
            // its variants.
            updateState(
                state.value.copy(
                    showLoading = false,
                    showError = false,
                    showEmpty = false,
                    isCancellable = order.status.stage.isCancellable(),
                    order = order,
                    displayableVariants = variants,
                    lead = lead?.transform()
                )
            )
        } catch (throwable: Throwable) {
            updateState(state.value.copy(showLoading = false, showError = true, showEmpty = false))
        }
    }

    /**
     * The availability flag is read once per load and applied to every variant. If no country is
     * selected, asSingleOrError fails, and that failure fails the whole load.
     */
    private suspend fun getOrderWithBusinessIdWithVariants(orderBusinessId: String): Pair<Order, List<DisplayableVariant>> =
        requireNotNull(ordersRepository.getOrderWithVariants(orderBusinessId)).let { (order, variants) ->
            val isSkuAvailabilityEnabled = suspendCoroutine<Boolean> { cont ->
                getSelectedCountry()
                    .asSingleOrError()
                    .flatMap { userFeatures.isSkuAvailabilityEnabled(it) }
                    .subscribe(
                        onSuccess = cont::resume,
                        onError = cont::resumeWithException,
                    )
            }

            order to variants.map { it.transform(false, false, isSkuAvailabilityEnabled) }
        }

    /**
     * Only the RECEIVED stage allows cancelling; every other stage maps to false.
     */
    private fun OrderStatusStage.isCancellable() = when (this) {
        OrderStatusStage.RECEIVED -> true
        else -> false
    }

    /**
     * Uses its own flags, so a failure here never affects the main order content or its error
     * state.
     */
    private suspend fun requestOrderActivity(orderBusinessId: String) {
        try {
            updateState(state.value.copy(showLoadingOrderActivity = true, showErrorLoadingOrderActivity = false))
            val activity = suspendCoroutine<List<OrderTrackingState>> { cont ->
                ordersRepository.getOrderActivity2(orderBusinessId).subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = cont::resume,
                    onError = cont::resumeWithException,
                )
            }
            // The error flag is not set here because it was already cleared when loading started.
            updateState(
                state.value.copy(
                    showOrderActivity = activity,
                    showLoadingOrderActivity = false,
                )
            )
        } catch (throwable: Throwable) {
            updateState(state.value.copy(showErrorLoadingOrderActivity = true, showLoadingOrderActivity = false))
        }
    }

    /**
     * Loading events run in launched coroutines and return at once, while toggles, dismissals and
     * navigation update synchronously.
     */
    override fun onEvent(event: OrderDetailsViewEvent) {
        when (event) {
            is OrderDetailsViewEvent.Init -> scope.launch { event.orderBusinessId?.let { getOrderByBusinessId(it) } }
            is OrderDetailsViewEvent.OrderCancel -> scope.launch { cancelOrder(event.order, event.reason) }

            is OrderDetailsViewEvent.MessageSend -> helpdeskChat.showConversations()
            is OrderDetailsViewEvent.ProductClick -> tryEmitEffect(OrderDetailsSideEffect.GoToProduct(event.productId))
            OrderDetailsViewEvent.LeadDetailsToggle -> {
                val isExpanded = state.value.isLeadDetailsExpanded
                // Throws if the toggle arrives while no lead is loaded, so this event is only
                // valid after a load that found a lead.
                val lead = requireNotNull(state.value.lead)

                // The event is tracked by the action it causes: an expanded panel records a close,
                // and a collapsed one records an open.
                if (isExpanded) {
                    trackingManager.trackCloseLeadDetailsClick(lead.leadId)
                } else {
                    trackingManager.trackShowLeadDetailsClick(lead.leadId)
                }

                updateState(
                    state.value.copy(
                        isLeadDetailsExpanded = !state.value.isLeadDetailsExpanded,
                    )
                )
            }

            OrderDetailsViewEvent.SendMessageClick -> {
                trackingManager.trackSendMessageClick()
                helpdeskChat.showConversations()
            }
            is OrderDetailsViewEvent.OrderActivityView -> scope.launch { requestOrderActivity(event.businessId) }
            OrderDetailsViewEvent.OrderActivityDismiss -> dismissOrderActivity()
        }
    }
}
