/*
 * Bridges the design system into Compose Material. DSMaterialTheme builds Material Colors and
 * Typography from the current DSTheme values and passes DSTheme shapes straight through. Inside
 * that theme it also sets the default content color and text style. Every value is read through
 * DSTheme's composition locals, so the palette only applies when this runs under DSTheme's
 * providers, which is where DSTheme calls it.
 */
package com.telvifen.design.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Material components read LocalContentColor and the provided text style, so a plain Text inside
 * gets content.main and body1 without arguments.
 */
@Composable
fun DSMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = colors(),
        typography = typography(),
        shapes = DSTheme.shapes,
        content = {
            CompositionLocalProvider(
                LocalContentColor provides DSTheme.colors.content.main,
                content = {
                    ProvideTextStyle(DSTheme.typography.body1, content)
                }
            )
        }
    )
}

@Stable
@Composable
private fun colors(): Colors {
    // Both variant slots are fixed to Magenta, background and surface share one color, and onError
    // reuses onPrimary.
    return Colors(
        primary = DSTheme.colors.main.primary,
        primaryVariant = Color.Magenta,
        secondary = DSTheme.colors.main.secondary,
        secondaryVariant = Color.Magenta,
        background = DSTheme.colors.background.main,
        surface = DSTheme.colors.background.main,
        error = DSTheme.colors.semantic.error.content,
        onPrimary = DSTheme.colors.main.onPrimary,
        onSecondary = DSTheme.colors.main.onSecondary,
        onBackground = DSTheme.colors.content.main,
        onSurface = DSTheme.colors.content.main,
        onError = DSTheme.colors.main.onPrimary,
        isLight = true
    )
}

/**
 * Shared by each Typography slot with no design-system style, so text using h1 to h5, subtitle2 or
 * overline renders at 100 sp.
 */
private val MarkerTextStyle = TextStyle(
    fontSize = 100.sp
)

@Stable
@Composable
private fun typography(): Typography {
    return Typography(
        h1 = MarkerTextStyle,
        h2 = MarkerTextStyle,
        h3 = MarkerTextStyle,
        h4 = MarkerTextStyle,
        h5 = MarkerTextStyle,
        h6 = DSTheme.typography.body1,
        subtitle1 = DSTheme.typography.body1,
        subtitle2 = MarkerTextStyle,
        body1 = DSTheme.typography.body1,
        body2 = DSTheme.typography.body2,
        button = DSTheme.typography.heading2.medium,
        caption = DSTheme.typography.caption,
        overline = MarkerTextStyle,
    )
}
