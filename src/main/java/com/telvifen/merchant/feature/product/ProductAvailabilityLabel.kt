/*
 * Draws a product availability badge from a ProductAvailability value. The value picks a string
 * resource and a content/background color pair from the theme's product status colors. The
 * function then emits a 20dp spacer and a padded text on a shaped background into the caller's
 * layout. Values with no mapping return early and draw nothing.
 */
package com.telvifen.merchant.feature.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.localization.R
import com.telvifen.product.domain.model.ProductAvailability

/**
 * NOTE: this is supposed to be a temporary Label that should be removed as soon as possible!
 */
@Deprecated("Replaced with StockAvailability and should be removed soon")
@Composable
fun ProductAvailabilityLabel(productAvailability: ProductAvailability) {
    // The Triple is destructured in order (text, content color, background color), so swapping
    // positions in any branch would swap the colors. The else branch returns before any composable
    // is emitted, so even the spacer is skipped.
    val (textRes, contentColor, backgroundColor) = when (productAvailability) {
        ProductAvailability.AVAILABLE_WITH_HIGH_QTY -> Triple(
            R.string.available,
            DSTheme.colors.status.product.available.content,
            DSTheme.colors.status.product.available.background
        )

        ProductAvailability.AVAILABLE_FOR_PREORDER -> Triple(
            R.string.available_for_preorder,
            DSTheme.colors.status.product.available.content,
            DSTheme.colors.status.product.available.background
        )

        ProductAvailability.AVAILABLE_WITH_LOW_QTY -> Triple(
            R.string.limited_stock,
            DSTheme.colors.status.product.limited.content,
            DSTheme.colors.status.product.limited.background
        )

        // Draft and none values share the out-of-stock text and colors with not-available.
        ProductAvailability.NOT_AVAILABLE, ProductAvailability.DRAFT, ProductAvailability.NONE -> Triple(
            R.string.out_of_stock,
            DSTheme.colors.status.product.outOfStock.content,
            DSTheme.colors.status.product.outOfStock.background
        )

        else -> return
    }
    Spacer(Modifier.size(20.dp))

    // Modifier order matters: the first padding lies outside the background and acts as a 20dp
    // start margin. The second padding lies inside it, spacing the text from the background's
    // edges.
    val modifier = Modifier
        .padding(start = 20.dp)
        .background(color = backgroundColor, shape = DSTheme.shapes.small)
        .padding(horizontal = 10.dp, vertical = 8.dp)

    // The color argument overrides any color carried by the body2 medium style.
    Text(
        text = stringResource(id = textRes),
        modifier = modifier,
        color = contentColor,
        style = DSTheme.typography.body2.medium
    )
}
