/*
 * Shows an order's tracking history in a modal dialog built with Jetpack Compose.
 * ComposeOrderActivity works out from its three inputs whether the dialog is visible, then shows a
 * loading screen, an error message or the timeline drawn by ComposeActivity. The timeline has two
 * layouts. If any entry is cancelled, suspended or rejected, it lists the received entries in
 * their given order and flags those stages. Otherwise it draws a fixed five-step path and
 * highlights the steps found in the data.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.HighlightOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telvifen.base.compose.rememberDialogState
import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.White
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.orders.localizedMessage
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrderTrackingState

/**
 * Draws the tracking list inside the design-system theme, with a bold title as the first lazy item
 * ahead of the status rows.
 */
@Composable
private fun ComposeActivity(orderActivity: List<OrderTrackingState>) {
    DSTheme {
        LazyColumn(modifier = Modifier.padding(vertical = 20.dp)) {
            item {
                Text(
                    text = StringsResource.OrderTracking.stringValue(),
                    modifier = Modifier.padding(start = 20.dp),
                    color = DSTheme.colors.main.primary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 22.sp,
                    style = DSTheme.typography.subtitle1
                )
            }

            // These flags are computed over the whole list, so one entry in an error stage
            // switches every row to the error layout.
            val hasCancelled = orderActivity.any { it.status.stage == OrderStatusStage.CANCELLED }
            val hasSuspended = orderActivity.any { it.status.stage == OrderStatusStage.SUSPENDED }
            val hasRejected = orderActivity.any { it.status.stage == OrderStatusStage.CUSTOMER_REJECTED }
            
            // Example: entries ORDER_RECEIVED, CONFIRMED, CANCELLED give three rows in list order,
            // and only the third gets the error icon. Entries ORDER_RECEIVED, CONFIRMED fall
            // through to the fixed five-step branch below.
            if (hasCancelled || hasSuspended || hasRejected) {
                items(orderActivity.size) { index ->
                    val item = orderActivity[index]
                    // Decided per row, so normal entries listed alongside an error entry still get
                    // the check icon and primary tint.
                    val isError = item.status.stage == OrderStatusStage.CANCELLED ||
                            item.status.stage == OrderStatusStage.SUSPENDED ||
                            item.status.stage == OrderStatusStage.CUSTOMER_REJECTED

                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = if (isError) Icons.Filled.HighlightOff else Icons.Filled.CheckCircle,
                            tint = if (isError) {
                                DSTheme.colors.semantic.error.content
                            } else {
                                DSTheme.colors.main.primary
                            },
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(
                                text = item.status.toString(),
                                color = DSTheme.colors.content.main
                            )
                            Text(
                                text = item.date,
                                color = DSTheme.colors.content.medium,
                                style = DSTheme.typography.caption
                            )

                            // Show reason for suspended/rejected orders
                            if (hasSuspended || hasRejected) {
                                // Chosen by the entry's type, not its stage. Entries that are
                                // neither Suspended nor Rejected give null and get no reason line.
                                // A Suspended or Rejected entry without a reason gives an empty
                                // string, so it still gets the spacer and an empty text.
                                val reasonText = when (item) {
                                    is OrderTrackingState.Suspended -> item.reason?.localizedMessage() ?: ""
                                    is OrderTrackingState.Rejected -> item.reason?.localizedMessage() ?: ""
                                    else -> null
                                }
                                // Only non-null reasons are drawn here.
                                if (reasonText != null) {
                                    Spacer(modifier = Modifier.height(4.dp))
                                    Text(
                                        text = reasonText,
                                        color = DSTheme.colors.semantic.error.content,
                                        style = DSTheme.typography.body1
                                    )
                                }
                            }
                        }
                    }
                }

            } else {
                // The order of this list is the display order, whatever order the entries arrive
                // in. Statuses not in this list never appear in this branch.
                val orderStatuses =
                    mutableListOf(
                        OrderStatus.ORDER_RECEIVED,
                        OrderStatus.CONFIRMED,
                        OrderStatus.PENDING_SHIPPING_COMPANY,
                        OrderStatus.DELIVERY_IN_PROGRESS,
                        OrderStatus.DELIVERED
                    )

                items(orderStatuses.size) { position ->
                    val status = orderStatuses[position]
                    // find returns the first match, so if a status appears twice, only the earlier
                    // entry's date is shown. Example: data holding ORDER_RECEIVED and CONFIRMED
                    // gives two cyan rows with dates and three gray rows without dates.
                    val activity = orderActivity.find { it.status == status }

                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The icon is the same for every step. Only the tint separates reached
                        // steps from pending ones.
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            tint =
                            if (activity != null) {
                                LightCyan
                            } else {
                                TextGrayLight
                            },
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Reached steps use the darker text colour, and pending steps use
                            // light gray.
                            Text(
                                text = status.toString(),
                                color =
                                if (activity != null) {
                                    MaterialTheme.colors.Black
                                } else {
                                    MaterialTheme.colors.TextLightGray
                                }
                            )
                            // Pending steps have no entry to take a date from, so they show only
                            // the status name.
                            if (activity != null) {
                                Text(
                                    text = activity.date,
                                    color = MaterialTheme.colors.TextLightGray
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public entry point for the tracking dialog. Because it carries the InternalComposeApi opt-in
 * marker, callers must opt in too.
 */
@InternalComposeApi
@Composable
fun ComposeOrderActivity(
    onEvent: (OrderDetailsViewEvent) -> Unit,
    orderActivity: List<OrderTrackingState>,
    orderActivityIsLoading: Boolean,
    orderActivityError: Boolean
) {
    // Show or hide is recomputed from the inputs on every composition. Example: not loading, no
    // error and an empty list hides it. Loading with an empty list shows it with the spinner.
    val dlgShowingState =
        rememberDialogState().apply {
            if (!orderActivityError && !orderActivityIsLoading && orderActivity.isEmpty()) {
                hide()
            } else {
                show()
            }
        }

    // When hidden, nothing is composed, and no dismiss event can be sent.
    if (dlgShowingState.showing) {
        // Back press and outside taps both go to onDismissRequest, which only reports
        // OrderActivityDismiss and does not hide the dialog itself. With usePlatformDefaultWidth
        // off, the surface can span the window minus its 20dp padding.
        Dialog(
            onDismissRequest = {
                onEvent.invoke(OrderDetailsViewEvent.OrderActivityDismiss)
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            Surface(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(15.dp),
                color = MaterialTheme.colors.White
            ) {
                // Loading is checked first, so when loading and error are both true, the spinner
                // wins over the error message.
                if (orderActivityIsLoading) { // Show loading progress
                    ComposeLoadingScreen(modifier = Modifier)
                } else if (orderActivityError) {
                    // The Box gives Modifier.align a scope for centring the message.
                    Box {
                        Text(
                            text = StringsResource.SomethingWentWrong.stringValue(),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                } else {
                    // Reached only when the dialog is showing and neither loading nor error is
                    // set, so the list here is never empty.
                    ComposeActivity(orderActivity)
                }
            }
        }
    }
}
