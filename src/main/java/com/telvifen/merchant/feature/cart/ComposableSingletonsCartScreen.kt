/*
 * Provides three fixed composable blocks for the cart's extra-discount messages: a row with a tick
 * and a confirmation text, a plain not-ready text, and a caption for a slot whose content runs in
 * RowScope. Each block reads its colors and typography from DSTheme and its text from string
 * resources, so it follows the current theme and locale. The blocks hold no state and need no call
 * order.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

internal object ComposableSingletonsCartScreen {

    // lambda_1..lambda_5 were built with composableLambdaInstance from generated classes that are
    // not in the sources; their bodies are the inline lambdas in CartScreen.kt.

    internal val lambda_6: @Composable () -> Unit = @Composable {
        // The 8dp spacing separates the icon from the text, and top alignment keeps the icon level
        // with the first line when the text wraps.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // A null description leaves the icon out of accessibility services, since the text
            // beside it carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = DSTheme.colors.semantic.options.content
            )
            // Weight 1f gives the text the width left after the icon, so long text wraps instead
            // of pushing the icon out.
            Text(
                text = stringResource(id = R.string.discounts_cart_extra_discount),
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.body1.bold,
                modifier = Modifier.weight(1f)
            )
        }
    }

    internal val lambda_7: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.discounts_cart_extra_discount_not_ready),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
    }

    /**
     * The RowScope receiver allows use only inside a Row-scoped content slot; no color is passed,
     * so it comes from the style or the surrounding content color.
     */
    internal val lambda_8: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.discounts_cart_extra_discount_view_products),
            style = DSTheme.typography.caption
        )
    }
}
