/*
 * Mirrors content horizontally in right-to-left layouts and leaves left-to-right content
 * unchanged.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

private fun Modifier.mirrorInRtl(): Modifier = composed {
    // `composed` is needed because the layout direction is a composition local read during
    // composition.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        // A scale of -1 on x mirrors around the center, so size and position stay the same.
        this.scale(
            scaleX = -1f,
            scaleY = 1f
        )
    } else {
        this
    }
}
