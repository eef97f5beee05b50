/*
 * Holds three fixed composable lambdas as top-level values: a centered bold calculate-CPA label,
 * an empty row content, and a bold order-now label. The first two need a Row receiver; the third
 * needs none.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

/**
 * weight(1f) makes the text take the row's leftover width, so TextAlign.Center centers it across
 * that space.
 */
internal val detailsLambda1: @Composable() RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.product_details_calculate_cpa_btn),
        modifier = Modifier.weight(1f),
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.bold,
    )
}

/**
 * Draws nothing when passed as row content.
 */
internal val detailsLambda2: @Composable() RowScope.() -> Unit = {}

/**
 * Uses the localization module's R, not the merchant R.
 */
internal val detailsLambda3: @Composable() () -> Unit = {
    Text(
        text = stringResource(id = com.telvifen.merchant.localization.R.string.order_now),
        style = DSTheme.typography.body2.bold,
    )
}
