/*
 * Keeps one shared composable row-content lambda that draws the product review submit label in
 * bold body text with the theme's on-primary colour.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

internal object ComposableSingletons {
    /**
     * The RowScope receiver lets this be passed as a row's content slot, and the string is looked
     * up at each composition.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.product_review_submit)
        Text(text = text, style = DSTheme.typography.body1.bold, color = DSTheme.colors.main.onPrimary)
    }
}
