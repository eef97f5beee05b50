/*
 * Holds the design system's text styles, their default values and the composition local that
 * supplies them, plus extension properties that change only a style's weight. Each default sets
 * just font size, line height and weight, so every other TextStyle field stays at its unspecified
 * default.
 */
package com.telvifen.design.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
data class DSTypography(
    val heading1: TextStyle,
    val heading2: TextStyle,
    val subtitle1: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val caption2: TextStyle,
    val caption3: TextStyle,
    val label: Label
) {
    /**
     * A nested group of label styles, reached as label.xsMedium; it holds one style.
     */
    @Immutable
    data class Label(
        val xsMedium: TextStyle
    )
}

/**
 * internal keeps this instance inside the module; other modules reach it through LocalTypography.
 * body1 and subtitle1 share 16/24 sp and differ only in weight, as do body2 and button at 14/20
 * sp.
 */
internal val DefaultTypography = DSTypography(
    heading1 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Normal),
    heading2 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal),
    subtitle1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    body1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal),
    body2 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    button = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal),
    caption2 = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal),
    caption3 = TextStyle(fontSize = 8.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal),
    label = DSTypography.Label(
        xsMedium = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Medium)
    )
)

/**
 * With no provider above, reads return DefaultTypography; a new value recomposes everything under
 * its provider.
 */
val LocalTypography = staticCompositionLocalOf { DefaultTypography }

/**
 * Returns a copy with only the weight replaced: body1.bold gives 16 sp text on a 24 sp line at
 * Bold, and the other three properties work the same way.
 */
val TextStyle.regular: TextStyle get() = copy(fontWeight = FontWeight.Normal)

val TextStyle.medium: TextStyle get() = copy(fontWeight = FontWeight.Medium)

val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight.Bold)

val TextStyle.extraBold: TextStyle get() = copy(fontWeight = FontWeight.ExtraBold)
