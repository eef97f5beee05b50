/*
 * Shows a product's pre-discount price, followed by the short localized currency name, struck
 * through by a line drawn behind the text.
 */
package com.telvifen.merchant.compose.product

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.telvifen.country.model.Currency
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.utils.Price

@Composable
fun OriginalPrice(
    price: Price,
    currency: Currency
) {
    // The color is read during composition and captured here, because the drawBehind lambda runs
    // in the draw phase.
    val strikethroughColor = DSTheme.colors.content.medium
    Text(
        text = "$price ${currency.localizedShortCurrency()}",
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.body2,
        modifier = Modifier
            .drawBehind {
                // The stroke slants from 30% of the height at the left edge to 70% at the right.
                // For a 20px-tall text box it runs from y=6 to y=14.
                drawLine(
                    color = strikethroughColor,
                    start = Offset(0f, size.height * 0.3f),
                    end = Offset(size.width, size.height * 0.7f),
                    strokeWidth = 1.dp.toPx()
                )
            }
    )
}
