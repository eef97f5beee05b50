/*
 * Draw-behind callback that strokes a horizontal line of a fixed colour across the drawing area's
 * full width.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a 1dp line along the bottom edge.
private object Level3SelectorDrawBehind : Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope) {
        // The line sits at height minus 1dp with a 1dp stroke centred on it; at density 2, a
        // 100px-tall area gets y=98 with a 2px stroke, covering 97 to 99.
        drawBehind.drawLine(
            color = Color(0xFFD9D8DF),
            start = Offset(0f, drawBehind.size.height - with(drawBehind) { 1.dp.toPx() }),
            end = Offset(drawBehind.size.width, drawBehind.size.height - with(drawBehind) { 1.dp.toPx() }),
            strokeWidth = with(drawBehind) { 1.dp.toPx() },
        )
    }
}
