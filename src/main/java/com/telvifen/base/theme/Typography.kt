/*
 * Maps each font weight to a bundled font resource in two families, then builds two Material
 * typography sets. The English set uses Pangram and overrides body1, body2 and button with size
 * and weight only, so their family comes from defaultFontFamily. The Arabic set uses Almarai and
 * keeps Material's default styles.
 */
package com.telvifen.base.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val Pangram = FontFamily(
    Font(FontResources.pangram_extra_light, weight = FontWeight.ExtraLight),
    Font(FontResources.pangram_light, weight = FontWeight.Light),
    Font(FontResources.pangram_regular, weight = FontWeight.Normal),
    Font(FontResources.pangram_medium, weight = FontWeight.Medium),
    Font(FontResources.pangram_bold, weight = FontWeight.Bold),
    Font(FontResources.pangram_extra_bold, weight = FontWeight.ExtraBold),
    Font(FontResources.pangram_black, weight = FontWeight.Black)
)

/**
 * Almarai has no ExtraLight, Medium or Black faces, so styles asking for those weights must use a
 * nearby available face.
 */
val Almarai = FontFamily(
    Font(FontResources.almarai_light, weight = FontWeight.Light),
    Font(FontResources.almarai_regular, weight = FontWeight.Normal),
    Font(FontResources.almarai_bold, weight = FontWeight.Bold),
    Font(FontResources.almarai_extra_bold, weight = FontWeight.ExtraBold),
)

private val body1Style = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal
)

private val body2Style = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal
)

private val buttonStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium
)

val TelvifenEnglishTypography = Typography(
    defaultFontFamily = Pangram,
    body1 = body1Style,
    body2 = body2Style,
    button = buttonStyle
)

/**
 * Only the family is set here, so body and button text keep Material's default sizes and weights,
 * unlike the English set.
 */
val TelvifenArabicTypography = Typography(
    defaultFontFamily = Almarai
)
