/*
 * Renders the SKU performance section of a product details screen from a
 * DisplayableSkuPerformanceState. The public SkuPerformance picks one of three private views by
 * state: a request button, the two rates with a caption, or a missing-data message. The caller's
 * modifier reaches only the outer container of the chosen view. The button's click is the only
 * output, sent as ProductDetailsViewEvent.SkuPerformanceClick through onEvent. No state is held
 * here, so any change in what is shown must arrive as a new skuPerformanceState from the caller.
 */
package com.telvifen.merchant.feature.product

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent
import com.telvifen.merchant.presentation.model.DisplayableSkuPerformanceState

@Composable
private fun Info(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.product_details_sku_performance_info),
        modifier = modifier,
        color = DSTheme.colors.content.main,
        style = DSTheme.typography.caption.regular
    )
}

@Composable
private fun MissingSkuPerformance(
    modifier: Modifier = Modifier,
) {
    // The message is centered within whatever size the caller's modifier gives the Box; with no
    // size set, the Box just wraps the text.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.product_details_product_performance_missing),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.regular
        )
    }
}

/**
 * Draws a bold label and its value in one row, 10 dp apart. The rate string is not formatted here.
 * It is the argument of product_details_product_performance_rate, so that resource's placeholder
 * decides the final text.
 */
@Composable
private fun RateInfo(
    @StringRes title: Int,
    rate: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.product_details_product_performance_rate, rate),
            color = DSTheme.colors.main.primaryDark,
            style = DSTheme.typography.heading2.bold
        )
    }
}

@Composable
fun SkuPerformance(
    modifier: Modifier = Modifier,
    skuPerformanceState: DisplayableSkuPerformanceState,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // Hidden and the else branch both emit nothing, so those states take no space in the layout.
    // MissingContent is matched by equality, while the other three cases use an is type check.
    when (skuPerformanceState) {
        is DisplayableSkuPerformanceState.Hidden -> Unit
        is DisplayableSkuPerformanceState.Button -> SkuPerformanceRequestButton(
            modifier = modifier,
            onEvent = onEvent
        )
        is DisplayableSkuPerformanceState.Content -> SkuPerformanceInfo(
            modifier = modifier,
            content = skuPerformanceState
        )
        DisplayableSkuPerformanceState.MissingContent -> MissingSkuPerformance(modifier = modifier)
        else -> Unit
    }
}

@Composable
private fun SkuPerformanceInfo(
    modifier: Modifier = Modifier,
    content: DisplayableSkuPerformanceState.Content
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth with SpaceBetween puts the delivery rate at the start edge and the
        // confirmation rate at the end edge, leaving the free width between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RateInfo(
                title = R.string.product_details_product_delivery_rate,
                rate = content.deliveryRate
            )
            RateInfo(
                title = R.string.product_details_product_confirmation_rate,
                rate = content.confirmationRate
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        // Info gets no modifier, so the caption wraps its text and lines up with the column's
        // start edge.
        Info()
    }
}

@Composable
private fun SkuPerformanceRequestButton(
    modifier: Modifier = Modifier,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // defaultMinSize is chained after the caller's modifier, so it gives the Material minimum
    // height only when that modifier leaves the height unconstrained.
    OutlinedButton(
        modifier = modifier
            .defaultMinSize(minHeight = ButtonDefaults.MinHeight),
        onClick = { onEvent(ProductDetailsViewEvent.SkuPerformanceClick) },
        shape = DSTheme.shapes.small,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, DSTheme.colors.main.primary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = DSTheme.colors.background.main,
            contentColor = DSTheme.colors.main.primary,
            disabledContentColor = DSTheme.colors.main.primaryLight
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a null contentDescription, accessibility services skip the icon and announce
            // only the button text.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ds_ic_sale_tag_filled),
                tint = DSTheme.colors.main.primary,
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(4.dp))

            Text(
                text = stringResource(R.string.product_details_product_performance_request_button),
                style = DSTheme.typography.body2.bold
            )
        }
    }
}
