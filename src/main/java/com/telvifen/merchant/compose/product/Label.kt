/*
 * Renders a product status label in Compose from a LabelType value. Label is the public entry
 * point: it emits a 5dp spacer, then picks one of three private renderers, which are plain
 * coloured text, an icon with text, or a bordered availability chip. All three use LabelHeight, so
 * every kind of label is 35dp tall. Colours come from DSTheme product status tokens, so preorder
 * and large quantity share the available colour, and not available and out of stock share the
 * outOfStock colour.
 */
package com.telvifen.merchant.compose.product

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.R as StringsR

/**
 * Row height shared by every renderer. In the chip, the 4dp vertical padding sits inside this
 * height, which leaves 27dp for its content.
 */
private val LabelHeight = 35.dp

@Composable
fun Label(labelType: LabelType) {
    // Emitted before the when and not wrapped in a container, so it becomes a separate child of
    // the caller's layout, even for LabelType.None.
    Spacer(Modifier.size(5.dp))
    when (labelType) {
        LabelType.ViewStockAvailabilityAndSkuPerformance -> {
            SimpleLabelWithIcon(
                R.drawable.ic_analysis,
                StringsR.string.check_product_performance,
                DSTheme.colors.status.product.info.content
            )
        }

        LabelType.AvailableForPreorder -> {
            SimpleLabel(StringsR.string.available_for_preorder, DSTheme.colors.status.product.available.content)
        }

        LabelType.ViewAvailability -> {
            ViewStockAvailabilityLabel()
        }

        LabelType.NotAvailable -> {
            SimpleLabel(StringsR.string.not_available, DSTheme.colors.status.product.outOfStock.content)
        }

        LabelType.LargeQuantity -> {
            SimpleLabel(StringsR.string.available, DSTheme.colors.status.product.available.content)
        }

        LabelType.Limited -> {
            SimpleLabel(StringsR.string.limited_stock, DSTheme.colors.status.product.limited.content)
        }

        LabelType.OutOfStock -> {
            SimpleLabel(StringsR.string.out_of_stock, DSTheme.colors.status.product.outOfStock.content)
        }

        // Draws nothing, but the spacer above is still placed.
        LabelType.None -> {}
    }
}

@Composable
private fun SimpleLabel(
    @StringRes labelResId: Int,
    contentColor: Color,
) {
    // Centres the text within the fixed 35dp height, while the width wraps the text.
    Box(
        modifier = Modifier.height(LabelHeight),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(labelResId),
            color = contentColor,
            style = DSTheme.typography.caption2.bold,
        )
    }
}

@Composable
private fun SimpleLabelWithIcon(
    @DrawableRes iconResId: Int,
    @StringRes labelResId: Int,
    contentColor: Color,
) {
    Row(
        modifier = Modifier.height(LabelHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no size modifier, the drawable's intrinsic size sets the icon size, and the null
        // description marks it as decorative for accessibility services.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
        )
        Spacer(Modifier.size(5.dp))
        Text(
            text = stringResource(labelResId),
            color = contentColor,
            style = DSTheme.typography.caption2.bold,
        )
    }
}

@Composable
private fun ViewStockAvailabilityLabel() {
    // Height is applied first, then the border, then the padding, so the outline surrounds the
    // padded content with 8dp on each side horizontally.
    Row(
        modifier = Modifier
            .height(LabelHeight)
            .border(
                ButtonDefaults.OutlinedBorderSize,
                DSTheme.colors.background.medium,
                DSTheme.shapes.small
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_stock_availability),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(Modifier.size(5.dp))
        // No colour is passed, so the text uses the ambient default content colour instead of a
        // status colour.
        Text(
            text = stringResource(R.string.product_card_view_availability),
            style = DSTheme.typography.caption.medium,
        )
    }
}
