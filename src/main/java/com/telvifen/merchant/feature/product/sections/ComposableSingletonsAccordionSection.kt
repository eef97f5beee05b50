/*
 * Builds reusable row content for the keywords accordion: a large "+" in the secondary dark color,
 * an 8 dp gap, then a medium caption with the load-all-keywords string. Because the lambda extends
 * RowScope, it has to be called from inside a Row.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R

/**
 * A single top-level value, so every caller gets the same lambda object.
 */
internal val accordionLambda1: @Composable() RowScope.() -> Unit = {
    Text(
        text = "+",
        color = DSTheme.colors.main.secondaryDark,
        style = DSTheme.typography.heading1.regular
    )
    Spacer(Modifier.size(8.dp))
    Text(
        text = stringResource(R.string.product_details_keywords_load_all),
        color = DSTheme.colors.content.main,
        style = DSTheme.typography.caption.medium
    )
}
