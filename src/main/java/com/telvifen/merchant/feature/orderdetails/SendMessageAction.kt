/*
 * Callback that reads the current subject and message text at call time, emits a MessageSend event
 * for the given order, then starts hiding the modal bottom sheet.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent
import com.telvifen.order.domain.model.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sends the ticket message and then hides the bottom sheet
internal data class SendMessageAction(
    private val onEvent: (OrderDetailsViewEvent) -> Unit,
    private val order: Order,
    private val subject: MutableState<String>,
    private val message: MutableState<String>,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        onEvent(
            OrderDetailsViewEvent.MessageSend(
                order = order,
                subject = subject.value,
                message = message.value
            )
        )
        // Hiding suspends while the sheet animates, so it runs in a new coroutine; the event has
        // already been sent and does not wait for it.
        scope.launch { modalBottomSheetState.hide() }
    }
}
