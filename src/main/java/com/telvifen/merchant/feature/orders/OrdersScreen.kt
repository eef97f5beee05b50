/*
 * Renders the orders screen: a presenter's state flow is collected here and passed down to
 * stateless content, and user actions go back up as OrderViewEvent values through one onEvent
 * callback. Side effects from the presenter are turned into navigation calls, with route strings
 * or destination builders filled from the effect's data or the current state. The content shows a
 * loading screen, an error screen with retry, or the tab area with an optional tab selector. The
 * selector draws a rounded bottom border and an underline beneath the selected header.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.ComposeErrorNotFoundScreen
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.base.compose.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.feature.orders.mapper.toParcelable
import com.telvifen.merchant.feature.orders.navigation.OrdersDestination
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.orders.OrderViewEvent
import com.telvifen.merchant.presentation.feature.orders.OrdersPresenter
import com.telvifen.merchant.presentation.feature.orders.OrdersScreenState
import com.telvifen.merchant.presentation.feature.orders.OrdersSideEffect

import kotlinx.coroutines.CoroutineScope

@Composable
fun OrdersScreen(
    navController: NavHostController,
    status: String?,
    selectedCountry: String?,
) {
    val presenter = rememberInstance<OrdersPresenter>()
    val scope = rememberCoroutineScope()
    // Set on every recomposition, and before either LaunchedEffect below runs, so the presenter
    // always holds this composition's scope; Compose cancels that scope when the screen leaves
    // composition.
    presenter.scope = scope
    val state by presenter.state.collectAsState()
    // The Unit key makes this run once per entry into composition; a later change to status does
    // not send Init again.
    LaunchedEffect(Unit) {
        presenter.onEvent(OrderViewEvent.Init(status = status))
    }
    // Keyed on selectedCountry, so it runs on first composition, even when the country is null,
    // and again each time a new country arrives. It sends the country filter, then FilterClicked
    // with null.
    LaunchedEffect(selectedCountry) {
        presenter.onEvent(OrderViewEvent.FilterCountry(selectedCountry))
        presenter.onEvent(OrderViewEvent.FilterClicked(null))
    }
    // A second scope, separate from the presenter's, passed only to the orders tab.
    val coroutineScope = rememberCoroutineScope()

    OrdersScreenContent(state = state, coroutineScope = coroutineScope, onEvent = presenter::onEvent)
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            OrdersSideEffect.GoToExploreScreen -> {
                navController.navigate(LandingDestination.Explore)
            }

            is OrdersSideEffect.GoToOrderDetails -> {
                // The order id goes straight into the route path as a single path segment.
                navController.navigateToScreen("orders/${sideEffect.orderId}")
            }

            is OrdersSideEffect.GoToCustomerFeedback -> {
                navController.navigateToScreen("customer-feedback/${sideEffect.questionnaireName}")
            }

            is OrdersSideEffect.GoToCustomerFeedbackPrompt -> {
                navController.navigateToScreen("customer-feedback-prompt/${sideEffect.questionnaireName}")
            }

            // Reads state as it was at the last recomposition. The route gets every supported
            // country's three-letter code plus the current country.
            OrdersSideEffect.ShowOrdersFilter -> {
                navController.navigate(
                    OrdersDestination.Filter.buildRoute(
                        countryCodes = state.supportedCountries.map { it.isoCode3 },
                        selectedCountryCode = state.currentCountry,
                    ),
                )
            }

            is OrdersSideEffect.ShowLeadDetails -> {
                // The lead is converted with toParcelable before building the direction, which
                // carries the object rather than a route string.
                val parcelableLead = sideEffect.lead.toParcelable()
                navController.navigate(OrdersDestination.LeadDetails.buildDirection(parcelableLead))
            }
        }
    }
}

@Composable
private fun OrdersScreenContent(
    state: OrdersScreenState,
    coroutineScope: CoroutineScope,
    onEvent: (OrderViewEvent) -> Unit,
) {
    // Remembered above the loading, error and tab branches, so the orders list keeps its scroll
    // position when another branch or tab temporarily replaces it.
    val lazyListState = rememberLazyListState()

    DSTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loading is checked first, so it wins when both loading and error are set; the tabs
            // appear only when neither is set.
            if (state.showLoading) {
                ComposeLoadingScreen()
            } else if (state.showError) {
                ComposeErrorNotFoundScreen {
                    onEvent(OrderViewEvent.RetryClicked)
                }
            } else {
                // This flag only hides the selector. The body below is still chosen from
                // selectedTab.
                if (state.isTikTokLeadsTabVisible) {
                    TabSelector(
                        modifier = Modifier.padding(bottom = 16.dp),
                        tab = state.selectedTab,
                        onTabSelected = { onEvent(OrderViewEvent.TabClick(it)) },
                    )
                }

                when (state.selectedTab) {
                    OrdersScreenState.Tab.TikTokLeads -> {
                        TikTokLeadsTab(
                            state = state.tikTokLeadsTabState,
                            onEvent = onEvent,
                        )
                    }

                    OrdersScreenState.Tab.Orders -> {
                        OrdersTab(
                            state = state,
                            onEvent = onEvent,
                            scrollableState = lazyListState,
                            scope = coroutineScope,
                            onShowFiltersClicked = {
                                onEvent(OrderViewEvent.ShowOrderFiltersClick)
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TabSelector(
    modifier: Modifier = Modifier,
    tab: OrdersScreenState.Tab,
    onTabSelected: (OrdersScreenState.Tab) -> Unit,
) {
    // Read here because theme colors need composable context, which the drawBehind lambda does not
    // have.
    val borderColor = DSTheme.colors.background.light
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .drawBehind {
                    // Converted inside the draw scope with its density. At density 2, the radius
                    // is 40px and the border 2px, drawn around the Row's full size.
                    val radius = 20.dp.toPx()
                    val strokeWidth = 1.dp.toPx()
                    drawPath(
                        path = getTabHeaderPath(size, radius),
                        color = borderColor,
                        style = Stroke(width = strokeWidth),
                    )
                },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        // isSelected compares each header with the current tab, so exactly one of the two headers
        // is selected.
        TabHeader(
            label = stringResource(id = R.string.orders_tab_header_tiktok_leads),
            isSelected = tab == OrdersScreenState.Tab.TikTokLeads,
            onSelect = {
                onTabSelected(OrdersScreenState.Tab.TikTokLeads)
            },
        )
        TabHeader(
            label = stringResource(id = R.string.orders_tab_header_orders),
            isSelected = tab == OrdersScreenState.Tab.Orders,
            onSelect = {
                onTabSelected(OrdersScreenState.Tab.Orders)
            },
        )
    }
}

@Composable
private fun TabHeader(
    label: String,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    val dsmain = DSTheme.colors.main
    val primaryColor = dsmain.primaryDark
    val mainContent = DSTheme.colors.content.main
    // Both selected and unselected headers use the same bold style; only the color changes.
    val bold = DSTheme.typography.body2.bold
    val color =
        when {
            isSelected -> primaryColor
            else -> mainContent
        }
    // The click target is the Box, so the whole padded label area selects the tab.
    Box(
        modifier =
            Modifier
                .clickable { onSelect() },
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = label,
            modifier =
                Modifier
                    .drawBehind {
                        // The line is inset by half the stroke so the round caps end at the edges.
                        // At density 2, the stroke is 8px and the offset 4px. On a 100x40 label,
                        // the line runs from (4,36) to (96,36), and its caps reach x=0 and x=100.
                        // Because drawBehind comes before padding in the chain, the size includes
                        // the 8dp padding.
                        if (isSelected) {
                            val strokeWidth = 4.dp.toPx()
                            val offsetValue = strokeWidth / 2
                            drawLine(
                                color = primaryColor,
                                start = Offset(offsetValue, size.height - offsetValue),
                                end = Offset(size.width - offsetValue, size.height - offsetValue),
                                strokeWidth = strokeWidth,
                                cap = StrokeCap.Round,
                            )
                        }
                    }.padding(8.dp),
            color = color,
            style = bold,
        )
    }
}

// Bottom border line whose two ends curve upwards into rounded corners.
private fun getTabHeaderPath(
    size: Size,
    radius: Float,
): Path =
    Path().apply {
        // Worked case: width 300, height 50, radius 40. The path starts at (0,10). The first arc's
        // bounding box is (0,-30)-(80,50); starting at 180° and sweeping -90°, it goes from the
        // left point to the bottom point (40,50). The straight line reaches (260,50). The second
        // arc, in box (220,-30)-(300,50), runs from 90° to 0° and ends at (300,10).
        moveTo(0f, size.height - radius)
        arcTo(
            rect =
                Rect(
                    left = 0f,
                    top = size.height - 2 * radius,
                    right = 2 * radius,
                    bottom = size.height,
                ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false,
        )
        // The end of the straight segment leaves exactly one radius of width for the right corner
        // arc.
        lineTo(size.width - radius, size.height)
        arcTo(
            rect =
                Rect(
                    left = size.width - 2 * radius,
                    top = size.height - 2 * radius,
                    right = size.width,
                    bottom = size.height,
                ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false,
        )
    }
