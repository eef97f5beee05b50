/*
 * Renders one platform product update notification as a card and connects it to a presenter taken
 * from dependency injection. The public view passes the incoming content state to the presenter at
 * start and again whenever it changes. It collects the presenter's state flow and draws either
 * nothing while loading or the card. Taps on the card and on the favourite button go back to the
 * presenter as view events. The presenter's side effects become either navigation to a product
 * screen or a callback that gives the caller the product id and its new favourite flag.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import org.kodein.di.compose.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesSideEffect
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesViewState

@Composable
private fun Content(
    content: NotificationCenterPlatformProductUpdatesViewState.Content,
    onEvent: (NotificationCenterPlatformProductUpdatesViewEvent) -> Unit
) {
    // Dimming changes only the message colour; the SKU and the timestamp use the medium content
    // colour whether or not the item is dimmed.
    val contentColor = if (content.isDimmed) {
        DSTheme.colors.content.medium
    } else {
        LocalContentColor.current
    }
    // The badge slot draws an empty Badge only when isBadged is true and draws nothing otherwise.
    BadgedBox(
        badge = {
            if (content.isBadged) {
                Badge {}
            }
        },
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        // When isClickable is false, the card ignores taps, so CardClick is never sent, but the
        // favourite button inside keeps its own click handler and still sends its event.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = content.isClickable,
                    onClick = {
                        onEvent(NotificationCenterPlatformProductUpdatesViewEvent.CardClick)
                    }
                ),
            border = BorderStroke(width = 1.dp, color = DSTheme.colors.background.light),
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(
                            R.string.notification_center_platform_product_updates_sku,
                            content.sku
                        ),
                        color = DSTheme.colors.content.medium,
                        style = DSTheme.typography.caption.medium
                    )
                    // When the button is hidden, this card cannot send FavouriteProductClick.
                    if (content.isFavouriteButtonVisible) {
                        OutlinedButton(
                            onClick = {
                                onEvent(NotificationCenterPlatformProductUpdatesViewEvent.FavouriteProductClick)
                            }
                        ) {
                            // A favourite shows the filled icon in the announcement background
                            // colour, and a non-favourite shows the outlined icon in the main
                            // content colour. Because contentDescription is null, accessibility
                            // services do not announce the icon.
                            Icon(
                                imageVector = if (content.isFavourite) {
                                    Icons.Rounded.Favorite
                                } else {
                                    Icons.Rounded.FavoriteBorder
                                },
                                contentDescription = null,
                                tint = if (content.isFavourite) {
                                    DSTheme.colors.semantic.announcement.background
                                } else {
                                    DSTheme.colors.content.main
                                }
                            )
                        }
                    }
                }
                Text(
                    text = content.message,
                    color = contentColor,
                    style = DSTheme.typography.body2.medium
                )
                // createdAt arrives as a ready-made string and is shown as given, aligned to the
                // end of the column.
                Text(
                    text = content.createdAt,
                    modifier = Modifier.align(Alignment.End),
                    color = DSTheme.colors.content.medium,
                    style = DSTheme.typography.caption
                )
            }
        }
    }
}

@Composable
internal fun NotificationCenterPlatformProductUpdatesView(
    navController: NavController,
    contentState: NotificationCenterPlatformProductUpdatesViewState.Content,
    onFavouriteUpdate: (productId: String, isFavourite: Boolean) -> Unit
) {
    val presenter: NotificationCenterPlatformProductUpdatesPresenter by rememberInstance()
    // The scope is assigned again on every recomposition, but rememberCoroutineScope returns the
    // same scope for as long as this composable stays in the composition, and that scope is
    // cancelled when the composable leaves.
    presenter.scope = rememberCoroutineScope()
    val state by presenter.state.collectAsState()

    // Init carries the first content state. The LaunchedEffect below also runs on first
    // composition, so at start the presenter gets both Init and a ContentUpdate for the same
    // content.
    LaunchOnce {
        presenter.onEvent(NotificationCenterPlatformProductUpdatesViewEvent.Init(contentState))
    }
    val content = contentState
    // The effect is keyed on content, so it restarts and sends ContentUpdate only when a new
    // contentState is not equal to the previous one. If an equal value is passed again, nothing is
    // sent.
    LaunchedEffect(content) {
        presenter.onEvent(NotificationCenterPlatformProductUpdatesViewEvent.ContentUpdate(content))
    }

    ViewContent(
        state = state,
        onEvent = presenter::onEvent
    )

    // GoToProductDetails builds the route from productId: an id of 42 navigates to "product/42".
    // FavouriteUpdate is forwarded unchanged to the caller's callback.
    presenter.onSideEffect {
        when (it) {
            is NotificationCenterPlatformProductUpdatesSideEffect.GoToProductDetails -> {
                navController.navigateToScreen("product/${it.productId}")
            }

            is NotificationCenterPlatformProductUpdatesSideEffect.FavouriteUpdate -> {
                onFavouriteUpdate(it.productId, it.isFavourite)
            }
        }
    }
}

@Composable
private fun ViewContent(
    state: NotificationCenterPlatformProductUpdatesViewState,
    onEvent: (NotificationCenterPlatformProductUpdatesViewEvent) -> Unit
) {
    // The Loading state produces no UI, so the slot stays empty until the presenter emits Content.
    when (state) {
        NotificationCenterPlatformProductUpdatesViewState.Loading -> {}
        is NotificationCenterPlatformProductUpdatesViewState.Content -> {
            Content(
                content = state,
                onEvent = onEvent
            )
        }
    }
}
