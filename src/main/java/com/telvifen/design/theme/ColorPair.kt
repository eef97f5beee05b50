package com.telvifen.design.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A foreground color and the background it sits on, as used by semantic and status slots.
 */
@Immutable
data class ColorPair(
    val content: Color,
    val background: Color
)
