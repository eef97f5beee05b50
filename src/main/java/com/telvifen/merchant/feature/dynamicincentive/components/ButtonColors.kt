/*
 * Each button style pairs a border colour, the stops of a top-to-bottom gradient and a text colour
 * from the shared palette.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.ui.graphics.Color

enum class ButtonColors(
    val borderColor: Color,
    val backgroundColor: List<Color>,
    val textColor: Color,
) {
    Red(RedBorder, RedGradientBackground, DarkRedTextColor),
    Yellow(YellowBorder, YellowGradientBackground, DarkYellowTextColor),
}
