/*
 * Defines a right-triangle shape whose vertical edge and right angle sit at the bottom of the end
 * side, mirrored for right-to-left layouts.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.unit.LayoutDirection

val TriangleShape = GenericShape { size, layoutDirection ->
    if (layoutDirection == LayoutDirection.Ltr) {
        moveTo(size.width, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
    } else {
        moveTo(0f, 0f)
        lineTo(0f, size.height)
        lineTo(size.width, size.height)
    }
}
