/*
 * Shows the merchant insights screen: a presenter supplies view state and receives view events,
 * and the composables here turn that state into an app bar, a fading preview of the definitions, a
 * full definitions sheet, an error view with retry, and a row for choosing an insight.
 * MerchantInsightsScreen wires up the presenter, starts loading, and passes the NavController, a
 * coroutine scope and the modal bottom sheet state to a side-effect handler. Each child reports
 * user actions only by calling onEvent with a MerchantInsightsViewEvent. The main body is built by
 * MerchantInsightsScreenContentSheet, which gets the same sheet state. The file opts into the
 * experimental Material API because the modal bottom sheet types require it.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.Pangram
import com.telvifen.circuit.android.withPresenter
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsPresenter
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewEvent
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewState
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

@Composable
fun MerchantInsightsScreen(
    navController: NavController,
) {
    withPresenter<MerchantInsightsPresenter, MerchantInsightsViewState> { presenter, state ->
        LaunchOnce { initInsights(presenter) }

        // The sheet starts hidden. This single state object goes to both the side-effect handler
        // and the content, so both act on the same sheet.
        val modalBottomSheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

        // The scope is tied to this composition. Material's sheet show and hide calls are suspend
        // functions, so whatever opens or closes the sheet from a plain callback needs a scope
        // like this one.
        val coroutinesScope = rememberCoroutineScope()
        // A new handler object is built on each recomposition and registered with the presenter
        // through onSideEffect.
        presenter.onSideEffect(MerchantInsightsSideEffectHandler(navController, coroutinesScope, modalBottomSheetState))

        DSTheme {
            // Reading state.value here makes the content recompose whenever the presenter
            // publishes new state. presenter::onEvent is the single sink for every event the
            // children raise.
            MerchantInsightsScreenContent(modalBottomSheetState, state.value, presenter::onEvent)
        }
    }
}

@Composable
private fun AppBar(onEvent: (MerchantInsightsViewEvent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The padding is applied after clickable, so the 8dp border counts as part of the touch
        // target and not just empty space around it.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clickable { onEvent(MerchantInsightsViewEvent.GoBackClick) }
                .padding(8.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.merchant_insights_title),
            style = DSTheme.typography.body1.bold
        )
    }
}

@Composable
private fun DefinitionText(
    modifier: Modifier = Modifier,
    title: String,
    definition: String
) {
    // Both spans use the body2 regular font, size and weight. Only the color changes: the title
    // uses the primary color and the definition uses the content color. The space comes from the
    // definition span, so title "A" and definition "B" render as "A B".
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = DSTheme.colors.main.primary,
                    fontSize = DSTheme.typography.body2.regular.fontSize,
                    fontFamily = DSTheme.typography.body2.regular.fontFamily,
                    fontWeight = DSTheme.typography.body2.regular.fontWeight,
                )
            ) { append(title) }
            withStyle(
                SpanStyle(
                    color = DSTheme.colors.content.main,
                    fontSize = DSTheme.typography.body2.regular.fontSize,
                    fontFamily = DSTheme.typography.body2.regular.fontFamily,
                    fontWeight = DSTheme.typography.body2.regular.fontWeight,
                )
            ) { append(" $definition") }
        }
    )
}

@Composable
internal fun DefinitionsPreview(
    padding: Dp,
    onEvent: (MerchantInsightsViewEvent) -> Unit,
) {
    // Holds the text height in pixels, measured after layout. It starts at 0f, so the first frame
    // uses a zero-height gradient. Once onGloballyPositioned writes the real height, the brush is
    // rebuilt on recomposition.
    var textHeight by remember { mutableStateOf(0f) }
    // Fades the preview text out towards its bottom edge
    val brush = Brush.verticalGradient(
        colors = listOf(DSTheme.colors.background.light, Color.Transparent),
        startY = textHeight.times(0.2f),
        endY = textHeight
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.merchant_insights_definitions),
            style = DSTheme.typography.body2.medium
        )
        // Offscreen compositing gives the Box its own layer. Without it, the DstIn blend would
        // also mask whatever is drawn behind the Box, not just the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // The content must be drawn before the rectangle. DstIn keeps the existing
                    // pixels only where the brush is opaque, so drawing the rectangle first would
                    // leave nothing to mask.
                    drawContent()
                    drawRect(
                        brush = brush,
                        blendMode = BlendMode.DstIn
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            DefinitionText(
                modifier = Modifier.onGloballyPositioned {
                    // The height is stored in pixels because the gradient's startY and endY are in
                    // the same draw-space pixels.
                    textHeight = it.size.height.toFloat()
                },
                title = stringResource(id = R.string.merchant_insights_confirmed_orders_title),
                definition = stringResource(id = R.string.merchant_insights_confirmed_orders_text)
            )
        }
        // This link uses a fixed color, font size and underline instead of a DSTheme typography
        // style.
        Text(
            modifier = Modifier.clickable {
                onEvent(MerchantInsightsViewEvent.SeeMoreClick)
            },
            text = stringResource(id = R.string.merchant_insights_see_more),
            color = CyanMedium,
            fontSize = 16.sp,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = Pangram,
                textDecoration = TextDecoration.Underline
            ),
        )
    }
}

@Composable
internal fun DefinitionsSheet(
    onEvent: (MerchantInsightsViewEvent) -> Unit
) {
    // Despite its name, this is a list of title-to-definition pairs, and its order sets the
    // display order of the eight entries. Every string is resolved through stringResource on each
    // composition, so a locale change refreshes the text.
    val map = listOf(
        stringResource(id = R.string.merchant_insights_confirmation_rate_title) to stringResource(
            id = R.string.merchant_insights_confirmation_rate_text
        ),
        stringResource(id = R.string.merchant_insights_confirmed_orders_title) to stringResource(
            id = R.string.merchant_insights_confirmed_orders_text
        ),
        stringResource(id = R.string.merchant_insights_in_progress_title) to stringResource(
            id = R.string.merchant_insights_in_progress_text
        ),
        stringResource(id = R.string.merchant_insights_in_progress_orders_title) to stringResource(
            id = R.string.merchant_insights_in_progress_orders_text
        ),
        stringResource(id = R.string.merchant_insights_delivery_rate_including_refunds_title) to stringResource(
            id = R.string.merchant_insights_delivery_rate_including_refunds_text
        ),
        stringResource(id = R.string.merchant_insights_delivery_rate_excluding_refunds_title) to stringResource(
            id = R.string.merchant_insights_delivery_rate_excluding_refunds_text
        ),
        stringResource(id = R.string.merchant_insights_delivered_orders_title) to stringResource(
            id = R.string.merchant_insights_delivered_orders_text
        ),
        stringResource(id = R.string.merchant_insights_refunds_title) to stringResource(
            id = R.string.merchant_insights_refunds_text
        ),
    )
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.merchant_insights_definitions),
            style = DSTheme.typography.heading2.bold
        )
        // Each Pair is destructured into title and definition and shown with the same two-color
        // styling as the preview.
        map.forEach { (title, definition) ->
            DefinitionText(
                title = title,
                definition = definition
            )
        }
        // Dismissal is not handled here. The button only sends GotItClick and leaves the reaction
        // to the presenter.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.merchant_insights_got_it),
            onClick = { onEvent(MerchantInsightsViewEvent.GotItClick) }
        )
    }
}

@Composable
internal fun Error(
    onEvent: (MerchantInsightsViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The message and retry label come from the shared localization resources, not from this
        // feature's R.
        ComposeErrorScreen(message = stringResource(LocalizationR.string.something_went_wrong))

        // Retry only sends RetryClick. Reloading is left to the presenter.
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResource(LocalizationR.string.retry),
            onClick = {
                onEvent(MerchantInsightsViewEvent.RetryClick)
            }
        )
    }
}

@Composable
internal fun MerchantInsightsScreenContent(
    modalBottomSheetState: ModalBottomSheetState,
    state: MerchantInsightsViewState,
    onEvent: (MerchantInsightsViewEvent) -> Unit,
) {
    // One padding value is created here and passed to the sheet content so that its sections use
    // the same spacing.
    val padding = 20.dp
    // The AppBar gets the same onEvent as the body, so the back tap goes through the presenter
    // like every other action.
    Scaffold(topBar = { AppBar(onEvent) }) {
        DSTheme {
            // A new MerchantInsightsScreenContentSheet is built on each recomposition from the
            // current state, and its Content() composable draws the body.
            MerchantInsightsScreenContentSheet(modalBottomSheetState, onEvent, padding, state).Content()
        }
    }
}

@Composable
internal fun InsightSelector(
    list: List<MerchantInsight>,
    insight: MerchantInsight,
    onEvent: (MerchantInsightsViewEvent) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // InsightItem is called once per composition with the full list and the selected insight.
        // LazyRow then calls the lambda it returns for each index from 0 until list.size, so an
        // empty list produces no items.
        items(list.size, itemContent = InsightItem(list, insight, onEvent))
    }
}

@Composable
internal fun NewLabel() {
    // The badge reuses the semantic error colors from the theme, which gives it a high-contrast
    // background with rounded corners.
    Text(
        modifier = Modifier
            .background(DSTheme.colors.semantic.error.background, RoundedCornerShape(6.dp))
            .padding(2.dp),
        text = stringResource(id = R.string.merchant_insights_notice_sheet_new),
        color = DSTheme.colors.semantic.error.content,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.caption.medium
    )
}

/**
 * Returns a string resource id, not text, so callers must resolve it, for example with
 * stringResource. Because this is a when expression over MerchantInsight with no else branch,
 * adding a new insight will not compile until it is mapped here.
 */
internal fun MerchantInsight.localized() = when (this) {
    MerchantInsight.MyOrders -> R.string.merchant_insights_my_orders
    MerchantInsight.SoldProducts -> R.string.merchant_insights_products_i_sold
    MerchantInsight.SoldProvinces -> R.string.merchant_insights_provinces_i_sold
    MerchantInsight.Upselling -> R.string.merchant_insights_upselling
}
