/*
 * Adds a Compose modifier that flips content horizontally only under right-to-left layout.
 */
package com.telvifen.merchant

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

fun Modifier.mirrorInRtl() = composed {
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        // Scaling x by -1 mirrors the content about its centre and leaves y unchanged.
        this.scale(-1f, 1f)
    } else {
        this
    }
}
