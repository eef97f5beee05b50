/*
 * DSTheme picks the light or dark palette from the system setting and provides it with typography
 * and shapes as composition locals. It then wraps the content in DSMaterialTheme so Material
 * components use the same values.
 */
package com.telvifen.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun DSTheme(content: @Composable () -> Unit) {
    val darkTheme: Boolean = isSystemInDarkTheme()
    CompositionLocalProvider(
        LocalColors provides if (darkTheme) DarkColors else LightColors,
        LocalTypography provides DSTheme.typography,
        LocalShapes provides DSTheme.shapes,
    ) {
        DSMaterialTheme(content)
    }
}

/**
 * The design system's values inside [DSTheme]: colors, typography and shapes.
 */
object DSTheme {
    val colors: DSColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: DSTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
}

/**
 * copy returns a new style with only the color replaced, and the receiver is left unchanged.
 */
fun TextStyle.on(color: Color): TextStyle = copy(color = color)
