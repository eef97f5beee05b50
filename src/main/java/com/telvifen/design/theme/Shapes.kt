/*
 * Holds the design-system shapes in a static composition local, so reads outside any provider get
 * DefaultShapes: 9 dp small, 10 dp medium and square large corners.
 */
package com.telvifen.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalShapes = staticCompositionLocalOf { DefaultShapes }

private val DefaultShapes = Shapes(
    small = RoundedCornerShape(9.dp),
    medium = RoundedCornerShape(10.dp),
    large = RoundedCornerShape(0.dp)
)
