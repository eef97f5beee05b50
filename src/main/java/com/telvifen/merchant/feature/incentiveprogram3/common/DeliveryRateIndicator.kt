/*
 * Draws a percentage ring with a faint full circle as the dial, a round-capped progress arc over
 * it, and the percentage as centered text. The size value picks the stroke width and text style.
 * The color value picks the arc, dial and text colors from DSTheme. The Canvas fills the
 * modifier's bounds but sizes the ring from the width alone, so a square modifier keeps the circle
 * and arc aligned.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold

@Composable
internal fun DeliveryRateIndicator(
    modifier: Modifier = Modifier,
    progressPercent: Int,
    color: CircularProgressIndicatorColor,
    size: CircularProgressIndicatorSize = CircularProgressIndicatorSize.Normal,
) {

    // Stroke width is in dp and is turned into pixels inside the draw block, so the ring is
    // equally thick at any screen density.
    val strokeWidth = when (size) {
        CircularProgressIndicatorSize.Small -> 8.dp
        CircularProgressIndicatorSize.Normal -> 13.dp
    }
    val text = when (size) {
        CircularProgressIndicatorSize.Small -> DSTheme.typography.body1.bold
        CircularProgressIndicatorSize.Normal -> DSTheme.typography.heading1.bold
    }

    val progressIndicatorColor = when (color) {
        CircularProgressIndicatorColor.Red, CircularProgressIndicatorColor.RedAndWhite -> DSTheme.colors.semantic.error.content
        CircularProgressIndicatorColor.Green -> DSTheme.colors.semantic.success.content
        CircularProgressIndicatorColor.White -> DSTheme.colors.main.onPrimary
    }

    // The dial is the arc color at 30% alpha, except for RedAndWhite, where it is onPrimary at 30%
    // alpha so that a red arc sits on a white track.
    val dialColor = if (color != CircularProgressIndicatorColor.RedAndWhite) progressIndicatorColor.copy(alpha = 0.3f)
    else DSTheme.colors.main.onPrimary.copy(alpha = 0.3f)

    // Only Red and Green give the text the same color as the arc; White and RedAndWhite use
    // onPrimary.
    val textColor = if (color == CircularProgressIndicatorColor.Red || color == CircularProgressIndicatorColor.Green) progressIndicatorColor else DSTheme.colors.main.onPrimary

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Half the stroke is taken off the radius and the arc's bounds, because strokes are
        // centered on the path. For a 60dp box with a 13dp stroke, the radius is 30 - 6.5 =
        // 23.5dp. The arc starts at -90°, which is the top, and 65% gives a sweep of -234°.
        Canvas(modifier = Modifier
            .fillMaxSize(),
            onDraw = {
                val canvasSize = this.size
                val strokeWidthDp = strokeWidth.toPx()
                val strokePadding = strokeWidthDp / 2f

                drawCircle(
                    color = dialColor,
                    radius = canvasSize.width / 2 - strokePadding,
                    style = Stroke(
                        width = strokeWidthDp
                    )
                )

                // Negative sweep draws the progress counter-clockwise from the top
                val degreePos = progressPercent * -360f / 100f

                drawArc(
                    color = progressIndicatorColor,
                    startAngle = -90f,
                    sweepAngle = degreePos,
                    useCenter = false,
                    topLeft = Offset(strokePadding, strokePadding),
                    size = Size(
                        canvasSize.width - strokeWidthDp,
                        canvasSize.width - strokeWidthDp
                    ),
                    style = Stroke(
                        width = strokeWidthDp,
                        cap = StrokeCap.Round
                    )
                )

            })

        // The label shows progressPercent exactly as given, without clamping.
        Text(text = "$progressPercent%", modifier = Modifier.align(Alignment.Center) , style = text, color = textColor)
    }
}

@Composable
@Preview
private fun PreviewCircularProgressIndicator() {
    DSTheme {
        // The preview shows a Normal-sized Green ring at 65% in a 60dp square.
        DeliveryRateIndicator(progressPercent = 65,modifier = Modifier
            .size(60.dp), color = CircularProgressIndicatorColor.Green)
    }
}
