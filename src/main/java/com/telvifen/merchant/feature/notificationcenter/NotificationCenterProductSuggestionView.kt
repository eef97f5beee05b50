/*
 * Renders the product-suggestion section of the notification center from a presenter's state and
 * sends user actions back to it as view events. The entry composable gets the presenter from
 * Kodein and gives it a coroutine scope. It then collects the presenter's state, sends one Init
 * event with the incoming content, and passes side effects to SideEffectHandler with the
 * NavController. ViewContent picks a layout per state: nothing while loading, an empty-state card
 * for Unavailable, or a product carousel for Available. In the Available layout the selected index
 * in state drives both the pager and the details below it, while swipes and taps flow back as
 * events.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.compose.base.MediaComposable
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.FavouriteProductClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.NextProductClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.PreviousProductClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.ProductImageClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.ProductIndexUpdate
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.UnavailableCtaClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent.ViewProductClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewState
import com.telvifen.merchant.presentation.model.DisplayableMedia
import com.telvifen.merchant.R
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun NotificationCenterProductSuggestionView(
    navController: NavController,
    contentState: NotificationCenterProductSuggestionViewState.Content
) {
    val presenter: NotificationCenterProductSuggestionPresenter by localDI().instance()
    // The presenter is resolved once and kept across recompositions
    val handler = remember { presenter }
    val scope = rememberCoroutineScope()
    // Assigned on every recomposition and before Init is sent, so the presenter has a scope before
    // any event reaches it. rememberCoroutineScope returns the same scope while this composable
    // stays in the composition, so the repeated assignment keeps one scope, which is cancelled
    // when the view leaves.
    handler.scope = scope
    // Recomposes whenever the presenter emits a new state. The contentState parameter is used only
    // for Init, so later renders come from this state and not from the parameter.
    val state by handler.state.collectAsState()
    // Init carries the contentState captured when this block first runs.
    LaunchOnce {
        handler.onEvent(NotificationCenterProductSuggestionViewEvent.Init(contentState))
    }
    // Every UI event is forwarded unchanged to the presenter; apart from the pager position, the
    // view keeps no state of its own.
    ViewContent(state = state, onEvent = {
        handler.onEvent(it)
    })
    // Each side effect is handed to SideEffectHandler, which navigates to its destination.
    handler.onSideEffect {
        SideEffectHandler(navController, it)
    }
}

@Composable
private fun ViewContent(
    state: NotificationCenterProductSuggestionViewState, onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit
) {
    // Loading draws nothing, so the section takes no space until the presenter emits one of the
    // two Content states.
    when (state) {
        NotificationCenterProductSuggestionViewState.Loading -> {}
        is NotificationCenterProductSuggestionViewState.Content.Available -> Available(state, onEvent)
        NotificationCenterProductSuggestionViewState.Content.Unavailable -> Unavailable(onEvent)
    }
}

@Composable
private fun Unavailable(onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    // Empty-state card: an image, a headline, a description and a full-width button whose tap
    // sends UnavailableCtaClick.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        elevation = 0.dp,
        border = BorderStroke(
            width = 1.dp, color = DSTheme.colors.background.light
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_notification_center_product_suggestion_unavailable),
                contentDescription = null,
            )
            // The spacers add to the column's 8dp spacing: image, 8dp, 4dp spacer, 8dp, headline
            // gives 20dp between image and headline, and the same gap between the description and
            // the button.
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(id = R.string.notification_center_product_suggestion_unavailable_headline),
                style = DSTheme.typography.body1.bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.notification_center_product_suggestion_unavailable_description),
                style = DSTheme.typography.caption.medium,
                color = DSTheme.colors.content.medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(4.dp))

            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.notification_center_product_suggestion_unavailable_cta),
                onClick = { onEvent(UnavailableCtaClick) },
            )
        }
    }
    // The divider sits outside the card with 24dp above it, the same as in the Available layout,
    // so both states end alike.
    HorizontalDivider(modifier = Modifier.padding(top = 24.dp))
}

@Composable
private fun Available(available: NotificationCenterProductSuggestionViewState.Content.Available, onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    val description = stringResource(id = R.string.notification_center_product_suggestion_description)
    // The description is placed above and outside the card, so it stays fixed while the card
    // content changes with the selected product.
    Text(
        text = description,
        style = DSTheme.typography.caption.medium,
        color = DSTheme.colors.content.medium,
    )
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        elevation = 0.dp,
        border = BorderStroke(
            width = 1.dp, color = DSTheme.colors.background.light
        )
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // available.receivedAt is passed as the format argument of the localized received-at
            // template.
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(id = R.string.notification_center_product_suggestion_received_at, available.receivedAt),
                style = DSTheme.typography.caption.medium,
                color = DSTheme.colors.content.medium,
            )
            val products = available.products
            // One image per product in the same order, so pager page n always shows products[n];
            // the pager's page count is the size of this list.
            val images = products.map { DisplayableMedia.Image(it.image) }
            ImagePager(
                currentPage = available.selectedProductIndex,
                images = images,
                isPreviousButtonEnabled = available.isPreviousButtonEnabled,
                isNextButtonEnabled = available.isNextButtonEnabled,
                isProductImageClickable = available.isProductImageClickable,
                onEvent = onEvent
            )

            // Uses the same selectedProductIndex that positions the pager, so the name, buttons
            // and prices below always match the image the state points at.
            val product = available.products[available.selectedProductIndex]
            ProductActionBar(product, available.isProductViewButtonVisible, onEvent)
            ProductInfoCard(product)
        }
    }
    HorizontalDivider(modifier = Modifier.padding(top = 24.dp))
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ImagePager(
    currentPage: Int,
    images: List<DisplayableMedia.Image>,
    isPreviousButtonEnabled: Boolean,
    isNextButtonEnabled: Boolean,
    isProductImageClickable: Boolean,
    onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit
) {
    // The initial page comes from state, so the first frame shows the selected product without
    // animating. Later index changes go through the effect below, and the page count is read from
    // images.size through the lambda.
    val pagerState = rememberPagerState(currentPage) {
        images.size
    }
    // Restarts whenever the state's index changes and animates to it, for example from page 1 to
    // page 2 once the state carries index 2 after a next-arrow tap. It also runs on entry, when
    // the pager is already on that page.
    LaunchedEffect(currentPage) {
        pagerState.animateScrollToPage(currentPage)
    }
    // Reports the pager's page to the presenter each time currentPage changes, whether from a
    // swipe or from the animation above, and once on first composition with the initial page. When
    // the animation caused the change, the reported index equals the one the state already holds.
    LaunchedEffect(pagerState.currentPage) {
        onEvent(ProductIndexUpdate(pagerState.currentPage))
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box lets the arrow buttons overlay the pager, each with its own alignment.
        Box(contentAlignment = Alignment.TopStart) {
            // The pager has a fixed height of 180dp, and each page fills that height at a 1:1
            // ratio, so every image is 180 by 180dp. When isProductImageClickable is false, null
            // is passed instead of a click handler.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                state = pagerState,
            ) { index ->
                MediaComposable(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1.0f),
                    media = images[index],
                    pagerState = pagerState,
                    page = index,
                    border = BorderStroke(width = 3.dp, color = DSTheme.colors.main.primary),
                    shape = DSTheme.shapes.medium,
                    onImageClick = if (isProductImageClickable) {
                        { onEvent(ProductImageClick) }
                    } else null
                )
            }
            // Provides primaryDark as the content color, so the arrow labels take that color.
            CompositionLocalProvider(
                LocalContentColor provides DSTheme.colors.main.primaryDark
            ) {
                // The arrows do not scroll the pager themselves; they only send events, and the
                // pager moves once a new selectedProductIndex arrives in state and the effect
                // above animates to it.
                IconButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { onEvent(PreviousProductClick) },
                    enabled = isPreviousButtonEnabled
                ) {
                    Text("<")
                }
                IconButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = { onEvent(NextProductClick) },
                    enabled = isNextButtonEnabled
                ) {
                    Text(">")
                }
            }
        }
        // The caption counts from 1: on page index 0 of 3 images the template receives 1 and 3. It
        // reads pagerState.currentPage, so it changes during a swipe before the state's index
        // does.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(
                R.string.notification_center_product_suggestion_image_caption,
                pagerState.currentPage + 1,
                images.size
            ),
            style = DSTheme.typography.caption.medium,
            color = DSTheme.colors.content.medium
        )
    }
}

@Composable
private fun ProductActionBar(
    selectedProduct: NotificationCenterProductSuggestionViewState.Content.Available.Product,
    isProductViewButtonVisible: Boolean,
    onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the name column all the width left after the buttons, so a long name
        // wraps to two lines and then ends in an ellipsis.
        Column(
            modifier = Modifier
                .weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = selectedProduct.name,
                style = DSTheme.typography.body2.bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = selectedProduct.sku,
                style = DSTheme.typography.caption2.medium,
                color = DSTheme.colors.content.medium
            )
        }
        OutlinedButton(
            onClick = { onEvent(FavouriteProductClick) },
        ) {
            // A filled heart in the announcement background color when the product is a favourite,
            // an outlined heart in the main content color otherwise. The tap only sends
            // FavouriteProductClick; the icon changes when the state reports the new flag.
            Icon(
                imageVector = if (selectedProduct.isFavourite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                contentDescription = null,
                tint = if (selectedProduct.isFavourite) {
                    DSTheme.colors.semantic.announcement.background
                } else {
                    DSTheme.colors.content.main
                },
            )
        }
        // The view button is left out entirely, not disabled, when isProductViewButtonVisible is
        // false, so the row then holds only the name column and the favourite button.
        if (isProductViewButtonVisible) {
            Button(
                onClick = { onEvent(ViewProductClick) },
                content = ComposableSingletonsNotificationCenterProductSuggestionViewKt.lambda1,
            )
        }
    }
}

@Composable
private fun ProductInfoCard(
    product: NotificationCenterProductSuggestionViewState.Content.Available.Product,
) {
    // A light-background card with 16dp inset on the sides and at the bottom, inside the outer
    // bordered card.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        elevation = 0.dp,
        backgroundColor = DSTheme.colors.background.light
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Price and profit join the value and the localized short currency with a space; for
            // example, a sellingPrice of 120 shows "120 " followed by that currency text.
            ProductInfoRow(
                stringResource(R.string.notification_center_product_suggestion_selling_price_label),
                "${product.sellingPrice} ${product.currency.localizedShortCurrency()}"
            )
            ProductInfoRow(
                stringResource(R.string.notification_center_product_suggestion_profit_label),
                "${product.profit} ${product.currency.localizedShortCurrency()}"
            )
            // The confirmation and delivery rates are optional, and a null value drops its row, so
            // the card shows between two and four rows.
            product.confirmationRate?.let {
                ProductInfoRow(
                    stringResource(R.string.notification_center_product_suggestion_confirmation_rate_label),
                    it
                )
            }
            product.deliveryRate?.let {
                ProductInfoRow(
                    stringResource(R.string.notification_center_product_suggestion_delivery_rate_label),
                    it
                )
            }
        }
    }
}

@Composable
private fun ProductInfoRow(label: String, value: String) {
    // SpaceBetween pins the label to the start and the value to the end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = DSTheme.typography.body2.medium,
            color = DSTheme.colors.content.medium
        )
        Text(
            text = value,
            style = DSTheme.typography.body2.bold
        )
    }
}
