package com.telvifen.base

import androidx.compose.ui.graphics.Color

/**
 * Parses "#RRGGBB" or "#AARRGGBB" (the "#" may be left out).
 */
fun hexToColor(hex: String): Color =
    Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
