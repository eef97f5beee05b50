/*
 * Bundles the content color, background color and string resource ID used to draw one stock range.
 */
package com.telvifen.merchant.feature.product

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

internal data class StockRangeRenderingInfo(
    val contentColor: Color,
    val backgroundColor: Color,
    @StringRes val stringResId: Int
)
