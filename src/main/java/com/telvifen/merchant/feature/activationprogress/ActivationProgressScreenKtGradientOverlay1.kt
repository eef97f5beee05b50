package com.telvifen.merchant.feature.activationprogress

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Darkens the top end corner of the content with a radial gradient.
private fun Modifier.gradientOverlay(): Modifier = drawWithContent {
    // Content is drawn first so the gradient sits on top of it.
    drawContent()
    // Centred on the top-right corner, fading from 91% black to transparent over 100dp.
    drawRect(Brush.radialGradient(listOf(Color.Black.copy(alpha = 0.91f), Color.Transparent), center = Offset(size.width, 0f), radius = 100.dp.toPx()))
}
