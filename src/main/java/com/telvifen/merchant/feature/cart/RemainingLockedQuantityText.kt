/*
 * Renders a centered caption saying how much locked quantity remains, usable wherever a
 * @Composable () -> Unit slot is expected. The given string fills a string resource and the result
 * gets an extra span style before display.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource

internal class RemainingLockedQuantityText(private val remainingLockedQuantity: String):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Row spans 75% of the available width and centers its content horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(0.75f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The quantity string is the resource's single format argument; the span style uses
            // main color and medium caption weight.
            val textRemaining =
                textResource(com.telvifen.merchant.R.string.cart_remaining_quantity, *arrayOf(remainingLockedQuantity)).applySpanStyles(
                    SpanStyle(color = DSTheme.colors.content.main,fontWeight = DSTheme.typography.caption.medium.fontWeight)
                )
            Text(
                textRemaining,
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption3.regular
            )
        }
        // This 10 dp gap sits outside the Row, so it lands in the caller's layout.
        Spacer(Modifier.size(10.dp))
    }
}
