/*
 * Draws a dashed outline that follows any Compose shape, on top of the content, using a path
 * effect on a stroke rather than a border modifier.
 */
package com.telvifen.base.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A border of [color] dashes, [dashLength] long with [gapLength] between them, along [shape].
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape,
    gapLength: Dp,
    dashLength: Dp,
): Modifier = drawWithContent {
    // The content is drawn first, so the dashes sit above it.
    drawContent()
    // The interval array is [dash, gap] in pixels, repeated along the whole outline.
    val stroke = Stroke(
        width = width.toPx(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
    )
    // The outline is built from the current size, layout direction and density, and since a stroke
    // is centred on it, half the width falls outside the bounds.
    drawOutline(shape.createOutline(size, layoutDirection, this), color, style = stroke)
}
