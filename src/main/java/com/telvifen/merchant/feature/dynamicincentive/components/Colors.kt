/*
 * Shared colour palette for these screens, given as ARGB values. It holds single colours for
 * backgrounds, borders and text, lists used as gradient stops, and two alpha levels.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.ui.graphics.Color

const val LowAlpha = 0.5f
const val FullAlpha = 1f

private const val WIN_ALPHA = FullAlpha
private const val NO_WIN_ALPHA = LowAlpha

val MainBackground = Color(0xFF193A45)
val AchievementBackground = Color(0xFF214F5A)

val RedBorder = Color(0xFFD84545)
val YellowBorder = Color(0xFFD89245)
/**
 * It has two stops ending in transparent, so a gradient built from it fades out.
 */
val BlueShineGradientBorder =
    listOf(
        Color(0xFF46B8B0),
        Color.Transparent,
    )

/**
 * The stops run light, then the border colour, then dark, so the middle of the gradient matches
 * the border drawn around the button.
 */
val RedGradientBackground =
    listOf(
        Color(0xFFFF9494),
        RedBorder,
        Color(0xFFC51D1D),
    )
val YellowGradientBackground =
    listOf(
        Color(0xFFFFEA94),
        YellowBorder,
        Color(0xFFC5661D),
    )

val DarkRedTextColor = Color(0xFF5B0000)
val DarkYellowTextColor = Color(0xFF8D3D00)

val MainGradientBackground =
    listOf(
        Color(0xFF1B4744),
        Color(0xFF46B8B0),
    )
