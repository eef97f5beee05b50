/*
 * Shows one string resource in the design system's info colours; it takes no parameters, so the
 * note looks the same wherever it is placed.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

/**
 * List item noting that the profit of an order reaches the wallet only after its settling period.
 */
@Composable
internal fun CartSettlingPeriodNote() {
    // Padding before the background leaves an outer margin of 10 dp at the sides and 15 dp on top;
    // padding after it gives 12 dp inside the rounded box.
    Text(
        text = stringResource(R.string.cart_settling_period_note),
        modifier = Modifier
            .padding(start = 10.dp, top = 15.dp, end = 10.dp)
            .fillMaxWidth()
            .background(DSTheme.colors.semantic.info.background, RoundedCornerShape(8.dp))
            .padding(12.dp),
        color = DSTheme.colors.semantic.info.content,
        style = DSTheme.typography.caption,
    )
}
