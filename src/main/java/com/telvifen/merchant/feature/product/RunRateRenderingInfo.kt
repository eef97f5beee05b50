/*
 * Holds a string resource id plus content and background colors for one rendered label.
 */
package com.telvifen.merchant.feature.product

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

internal data class RunRateRenderingInfo(
    val contentColor: Color,
    val backgroundColor: Color,
    @StringRes val stringResId: Int
)
