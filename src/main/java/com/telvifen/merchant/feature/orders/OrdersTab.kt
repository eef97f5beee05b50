/*
 * Renders the orders tab as one scrolling list: a header item with status filter chips, an
 * order-number search field, a date range filter and an optional empty view, then one card per
 * loaded order and a bottom spacer. All input comes from OrdersScreenState, and every user action
 * leaves as an OrderViewEvent through onEvent; the only state held here is the chip row's scroll
 * position and the search field's text. The chips, the scroll effect for the selected chip and the
 * click handlers share the same string keys, enum names plus "ShowAll" and "customFilter", to
 * match state.filteringStatus. Paging is driven from the list itself: composing the last order
 * card sends NextPageRequested.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.compose.ComposeEmptyScreen
import com.telvifen.base.compose.SearchField
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.SilverLight
import com.telvifen.base.theme.White
import com.telvifen.merchant.compose.order.ComposeOrderCard
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.orders.OrderViewEvent
import com.telvifen.merchant.presentation.feature.orders.OrdersScreenState
import com.telvifen.order.domain.model.OrderStatusStage

import kotlinx.coroutines.CoroutineScope

@Composable
fun OrdersTab(
    state: OrdersScreenState,
    onEvent: (OrderViewEvent) -> Unit,
    scrollableState: LazyListState,
    scope: CoroutineScope,
    onShowFiltersClicked: () -> Unit
) {
    // The caller owns scrollableState, so it can read or move this list's position.
    LazyColumn(
        Modifier
            .fillMaxHeight()
            .navigationBarsPadding()
            .testTag("orders_screen_Results"),
        state = scrollableState
    ) {
        item {
            val showAll = StringsResource.ShowAll.stringValue()
            val filtersListState = rememberLazyListState()
            // Each pair is a key and a label. The first key draws the filter-sheet icon with an
            // empty label, "ShowAll" uses the localized text, and each OrderStatusStage gives its
            // enum name as key and toString() as label. This order fixes both the chip order and
            // the indices the scroll effect below looks up.
            val filters =
                listOf("customFilter" to "") +
                    ("ShowAll" to showAll) +
                    OrderStatusStage.values().map { it.name to it.toString() }
            // filtersListState is remembered inside the header item, so the chip row's scroll
            // position lives only as long as that item stays composed.
            LazyRow(state = filtersListState) {
                item {
                    Spacer(Modifier.width(15.dp))
                }
                items(filters.size) { index ->
                    val (type, name) = filters[index]
                    val filteringStatus = state.filteringStatus?.name
                    // A chip is selected when its key equals the current status name. For example,
                    // with filteringStatus null the name is null, so no stage key matches and the
                    // second clause selects "ShowAll".
                    val isSelected = filteringStatus == type ||
                        (type == "ShowAll" && state.filteringStatus == null)
                    if (type == "customFilter") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 15.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Tapping the icon only calls onShowFiltersClicked; opening the filter
                            // sheet is left to the caller.
                            Image(
                                painterResource(com.telvifen.merchant.R.drawable.ic_filter_orders),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp, end = 5.dp)
                                    .clickable { onShowFiltersClicked() },
                                contentDescription = null,
                                alignment = Alignment.Center
                            )
                            // The Red dot marks that filters from the filter sheet are active,
                            // even when no status chip is chosen.
                            if (state.anyFiltersApplied)
                                Box(
                                    modifier = Modifier
                                        .background(Red, CircleShape)
                                        .align(Alignment.TopEnd)
                                        .size(10.dp)
                                )
                        }
                    } else {
                        Text(
                            text = name,
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .background(
                                    if (isSelected) {
                                        LightCyan
                                    } else {
                                        MaterialTheme.colors.SilverLight
                                    },
                                    RoundedCornerShape(20.dp)
                                )
                                .clickable {
                                    // "ShowAll" is sent as null to clear the status filter; any
                                    // other chip sends its enum name as the key.
                                    onEvent(
                                        OrderViewEvent.FilterClicked(
                                            if (type == "ShowAll") null else type
                                        )
                                    )
                                }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            color = when {
                                isSelected -> MaterialTheme.colors.White
                                else -> MaterialTheme.colors.Black
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            // Keep the selected filter chip in view
            LaunchedEffect(state.filteringStatus) {
                // The elvis operator binds tighter than ==, so a null status looks up the
                // "ShowAll" key, which sits at position 1 in filters. Keyed on filteringStatus,
                // this effect runs on first composition and again each time the status changes.
                filtersListState.scrollToItem(
                    filters.indexOfFirst { (type, _) ->
                        state.filteringStatus?.name ?: "ShowAll" == type
                    }
                )
            }

            Spacer(Modifier.height(20.dp))
            // The field's text state is seeded once from state.filteringText, with null becoming
            // empty. Because remember has no key, later changes to filteringText do not reset the
            // text shown.
            SearchField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                true,
                StringsResource.SearchByOrderNumber.stringValue(),
                {
                    // Sends the text passed in by the field as the order number to filter by.
                    onEvent(OrderViewEvent.FilterOrderId(it))
                },
                {
                    // Only a blank value clears the order-number filter; other edits send nothing
                    // through this callback.
                    if (it.isBlank()) {
                        onEvent(OrderViewEvent.ClearOrderId)
                    }
                },
                remember { mutableStateOf(state.filteringText.orEmpty()) }
            )
            Spacer(Modifier.height(20.dp))
            // Both dates come in from state, and each pick goes back as its own event, so the
            // shown range changes only when the state updates.
            DateFilter(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                fromDate = state.currentFromDate,
                toDate = state.currentToDate,
                onFromDatePicked = {
                    onEvent(OrderViewEvent.StartDatePicked(it))
                },
                onToDatePicked = {
                    onEvent(OrderViewEvent.EndDatePicked(it))
                }
            )
            Spacer(Modifier.height(20.dp))
            // The empty view sits inside the header item, below the filters, so search and filters
            // stay reachable when nothing matches.
            if (state.showEmpty) {
                ComposeEmptyScreen(
                    painter = painterResource(com.telvifen.ui.R.drawable.ic_empty_orders),
                    stateTitle = StringsResource.EmptyOrder,
                    stateDescription = StringsResource.EmptyOrderDescription,
                    actionText = StringsResource.ExploreProducts,
                    onActionClicked = { onEvent(OrderViewEvent.ExploreProductsClicked) }
                )
            }
        }

        val orders = state.orders
        // Items are addressed by index into state.orders, and a card tap sends OrderClicked with
        // that order.
        items(orders.size) { index ->
            val order = orders[index]
            Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                ComposeOrderCard(order) { onEvent(OrderViewEvent.OrderClicked(order)) }
            }
            // Reaching the last order asks for the next page
            if (index == orders.lastIndex) {
                onEvent(OrderViewEvent.NextPageRequested)
            }
        }

        // A trailing spacer keeps the last card off the bottom edge of the list.
        item {
            Spacer(Modifier.height(20.dp))
        }
    }
}
