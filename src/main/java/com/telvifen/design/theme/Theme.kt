package com.telvifen.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun DSTheme(content: @Composable () -> Unit) {
    // Follows the system setting, so changing it swaps between DarkColors and LightColors.
    val darkTheme: Boolean = isSystemInDarkTheme()
    CompositionLocalProvider(
        LocalColors provides if (darkTheme) DarkColors else LightColors,
        LocalTypography provides DSTheme.typography,
        LocalShapes provides DSTheme.shapes,
    ) {
        // Nested inside the provider so everything it composes sees these locals.
        DSMaterialTheme(content)
    }
}

/**
 * Returns a copy; the receiver keeps its color.
 */
fun TextStyle.on(color: Color): TextStyle = copy(color = color)
