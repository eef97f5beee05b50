/*
 * Shows a bordered card with quantity-discount pricing: a header, a message about the discount, a
 * quantity stepper and three price rows. The caller owns the quantity and the stepper callbacks,
 * so the card only displays what it is given. The quantity decides two things here: which discount
 * message shows, and the colour of the per-piece price. All prices arrive as ready-made strings in
 * QuantityDiscountPrices, so no sums are done in this file.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * A quantity of 1 counts as the no-discount state, and any other value counts as discounted. The
 * stepper's enabled flag comes from the caller as is and is not worked out from quantity here.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
public fun PriceInfoWithQuantityDiscount(
    quantity: Int,
    quantityDiscountPrices: DisplayableVariant.QuantityDiscountPrices,
    isDecreaseQuantityEnabled: Boolean,
    onIncreaseQuantity: () -> Unit,
    onDecreaseQuantity: () -> Unit,
) {
    // The padding comes after the border, so the content sits 12dp inside the 1dp outline. The
    // clip and the border share the same 8dp shape, so the corners match.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, DSTheme.colors.main.primary, RoundedCornerShape(8.dp))
                .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.product_details_quantity_discount_header),
            color = DSTheme.colors.content.main,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body1.bold,
        )
        DiscountInfo(quantity)
        Spacer(modifier = Modifier.height(12.dp))
        // The increase and decrease lambdas are passed straight through, so the card only changes
        // once the caller sends a new quantity.
        QuantityStepper(
            quantity = quantity,
            isDecreaseButtonEnabled = isDecreaseQuantityEnabled,
            onIncreaseClick = onIncreaseQuantity,
            onDecreaseClick = onDecreaseQuantity,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The per-piece price turns to the error colour whenever quantity is not 1. For example,
        // quantity 3 shows it in red, while quantity 1 keeps the main content colour.
        PriceRow(
            label = stringResource(R.string.product_details_quantity_discount_price_per_piece),
            price = quantityDiscountPrices.pricePerPiece,
            originalPrice = quantityDiscountPrices.originalPrice,
            priceColor = if (quantity == 1) DSTheme.colors.content.main else DSTheme.colors.semantic.error.content,
        )
        Spacer(modifier = Modifier.height(12.dp))
        PriceRow(
            label = stringResource(R.string.product_details_quantity_discount_total_quantity_price),
            price = quantityDiscountPrices.totalPrice,
            originalPrice = quantityDiscountPrices.originalPrice,
            priceColor = DSTheme.colors.content.main,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This row strikes through originalProfit rather than originalPrice. It always uses the
        // warning colour, whatever the quantity.
        PriceRow(
            label = stringResource(R.string.product_details_quantity_discount_total_profit),
            price = quantityDiscountPrices.totalProfit,
            originalPrice = quantityDiscountPrices.originalProfit,
            priceColor = DSTheme.colors.semantic.warning.content,
        )
    }
}

/**
 * Puts the label on the left and the prices on the right of a single row. The struck-through
 * original price appears only when one is given.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun PriceRow(
    label: String,
    price: String,
    originalPrice: String?,
    priceColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2,
        )
        // The weighted spacer takes up all leftover width and pushes the prices to the right edge,
        // while spacedBy still adds 4dp between the children.
        Spacer(modifier = Modifier.weight(1f))
        // With a null originalPrice, only the current price is drawn next to the label.
        if (originalPrice != null) {
            Text(
                text =
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(originalPrice)
                        }
                    },
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption,
            )
        }
        Text(
            text = price,
            color = priceColor,
            style = DSTheme.typography.body1.bold,
        )
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun DiscountInfo(quantity: Int) {
    // Only quantity 1 shows the hint. Any other value, including 0 or a negative number, shows the
    // applied badge instead.
    val isDiscountAvailableMessageVisible = quantity == 1
    // Both texts stay in the layout; only their alpha switches so the box keeps its size.
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.product_details_quantity_discount_info),
            modifier = Modifier.alpha(if (isDiscountAvailableMessageVisible) 1f else 0f),
            color = DSTheme.colors.semantic.error.content,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.caption,
        )
        // Alpha comes first in the chain, so the success background fades along with the text.
        // Background comes before padding, so the coloured pill covers the padded area.
        Text(
            text = stringResource(R.string.product_details_quantity_discount_applied),
            modifier =
                Modifier
                    .alpha(if (isDiscountAvailableMessageVisible) 0f else 1f)
                    .background(DSTheme.colors.semantic.success.background, RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            color = DSTheme.colors.semantic.success.content,
            style = DSTheme.typography.body2.bold,
        )
    }
}
