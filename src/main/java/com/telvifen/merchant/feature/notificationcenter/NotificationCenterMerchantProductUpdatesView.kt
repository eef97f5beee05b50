/*
 * Renders one product-update card in the notification center and drives it with a presenter
 * obtained from Kodein DI. The public entry point fetches the presenter, gives it a
 * composition-scoped coroutine scope, collects its state, sends Init with the given content, and
 * turns GoToProductDetails side effects into navigation. ViewContent switches on the collected
 * state, drawing nothing while loading and the card otherwise. Clicks on the card go back to the
 * presenter as CardClick events. Title draws the card's chip, whose colors and icon depend on the
 * message type and the dimmed flag.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesSideEffect
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesViewState
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun NotificationCenterMerchantProductUpdatesView(
    navController: NavController,
    contentState: NotificationCenterMerchantProductUpdatesViewState.Content,
) {
    // The body is declared as a lambda taking the presenter and its collected state, and it is
    // only invoked at the end, once the presenter has been resolved.
    val viewContent =
        @Composable { presenter: NotificationCenterMerchantProductUpdatesPresenter,
            state: State<NotificationCenterMerchantProductUpdatesViewState> ->

            LaunchOnce {
                // Init hands the caller's contentState to the presenter, so the presenter's state
                // starts from the content this view was given rather than loading it separately.
                presenter.onEvent(NotificationCenterMerchantProductUpdatesViewEvent.Init(contentState))
            }

            ViewContent(
                state = state.value,
                onEvent = presenter::onEvent
            )

            // Navigation happens only through side effects, and the product id is placed in the
            // route, so id 42 goes to "product/42".
            presenter.onSideEffect { sideEffect ->
                when (sideEffect) {
                    is NotificationCenterMerchantProductUpdatesSideEffect.GoToProductDetails ->
                        navController.navigateToScreen("product/${sideEffect.productId}")
                }
            }
        }

    val di = localDI()
    // The by delegate resolves lazily on first access, and remember keeps that first instance
    // across recompositions, so the presenter and its state outlive each recomposition.
    val presenterInstance: NotificationCenterMerchantProductUpdatesPresenter by di.instance()
    val handler = remember { presenterInstance }
    // This line runs on every recomposition, but rememberCoroutineScope returns the same scope for
    // the life of the composition and cancels it when the view leaves, so work the presenter
    // launches in it stops then.
    handler.scope = rememberCoroutineScope()
    // collectAsState recomposes the view each time the presenter's state emits a new value.
    viewContent(handler, handler.state.collectAsState())
}

@Composable
private fun ViewContent(
    state: NotificationCenterMerchantProductUpdatesViewState,
    onEvent: (NotificationCenterMerchantProductUpdatesViewEvent) -> Unit
) {
    // Only Content and Loading are matched, so any other state renders nothing, the same as
    // Loading.
    when {
        state is NotificationCenterMerchantProductUpdatesViewState.Content -> Content(
            content = state,
            onEvent = onEvent
        )
        state is NotificationCenterMerchantProductUpdatesViewState.Loading -> {
            // Nothing is shown while loading
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    content: NotificationCenterMerchantProductUpdatesViewState.Content,
    onEvent: (NotificationCenterMerchantProductUpdatesViewEvent) -> Unit
) {
    // Dimmed messages draw their body in the medium content color, while undimmed ones inherit the
    // surrounding content color.
    val textColor = if (content.isDimmed) DSTheme.colors.content.medium else LocalContentColor.current
    BadgedBox(
        badge = {
            if (content.isBadged) {
                // An empty Badge draws a plain dot with no count.
                Badge {}
            }
        },
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEvent(NotificationCenterMerchantProductUpdatesViewEvent.CardClick) },
            elevation = 0.dp,
            border = BorderStroke(1.dp, DSTheme.colors.background.light),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When title is null, no chip is drawn and the column starts with the SKU line.
                content.title?.let { Title(content.type, it, content.isDimmed) }

                // The SKU line always uses the medium color, whether the message is dimmed or not.
                Text(
                    stringResource(R.string.notification_center_merchant_product_updates_sku, content.sku),
                    color = DSTheme.colors.content.medium,
                    style = DSTheme.typography.caption.medium
                )

                Text(
                    content.message,
                    color = textColor,
                    style = DSTheme.typography.body2.medium
                )

                // createdAt is shown as the presenter formatted it, aligned to the right edge.
                Text(
                    content.createdAt,
                    modifier = Modifier.align(Alignment.End),
                    style = DSTheme.typography.caption,
                    color = DSTheme.colors.content.medium
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Title(
    type: InboxMessage.Content.Type,
    text: String,
    isDimmed: Boolean
) {
    val chipColors = when {
        // The dimmed check comes before the type check, so a dimmed ProductRunningOut1Day chip
        // gets neutral light colors but keeps its warning icon, because the icon depends only on
        // the type.
        isDimmed -> ChipDefaults.chipColors(
            backgroundColor = DSTheme.colors.background.light,
            contentColor = DSTheme.colors.content.medium
        )
        else -> when (type) {
            InboxMessage.Content.Type.ProductLowQuantity ->
                ChipDefaults.chipColors(
                    backgroundColor = DSTheme.colors.semantic.info.background,
                    contentColor = DSTheme.colors.semantic.info.content
                )
            // Both running-out types share the error colors, low quantity uses the info colors,
            // and every other type falls back to the default chip colors.
            InboxMessage.Content.Type.ProductRunningOutQuickly,
            InboxMessage.Content.Type.ProductRunningOut1Day ->
                ChipDefaults.chipColors(
                    backgroundColor = DSTheme.colors.semantic.error.background,
                    contentColor = DSTheme.colors.semantic.error.content
                )
            else ->
                ChipDefaults.chipColors()
        }
    }

    val icon = when (type) {
        InboxMessage.Content.Type.ProductRunningOut1Day ->
            Icons.Filled.Warning
        else ->
            null
    }

    Chip(
        onClick = {},
        colors = chipColors,
        shape = DSTheme.shapes.small,
    ) {
        icon?.let {
            // A null contentDescription marks the icon as decorative, and the text beside it
            // carries the meaning.
            Icon(
                imageVector = it,
                contentDescription = null,
            )
        }
        Text(
            text = text,
            style = DSTheme.typography.caption.medium,
        )
    }
}
