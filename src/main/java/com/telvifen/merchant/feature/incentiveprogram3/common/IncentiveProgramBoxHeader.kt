/*
 * Draws a header strip with a dark background, rounded top corners and a yellow outline on its
 * left, top and right edges, with the given text set in bold at the top start. The outline path is
 * built inside drawBehind from the measured size, so it follows whatever width and height the
 * caller's modifier and the text produce. Two previews show it in the default and night modes.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme

/**
 * Shared by the clip shape and the outline arcs, so the stroke follows the clipped corners.
 */
private val cornerRadius = 10.dp

@Composable
fun IncentiveProgramBoxHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    val outlineColor = DSTheme.colors.main.secondaryYellow
    val background = DSTheme.colors.main.primaryDark
    val tickTextColor = DSTheme.colors.main.onPrimary

    // Clip comes before background and drawBehind so both are cut to the rounded top, and padding
    // comes last so it insets only the text.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp))
            .background(background)
            .drawBehind {
                val borderRadius = cornerRadius.toPx()
                val rightLineX = size.width - borderRadius
                val (topLineY, bottomLineY) = 0f to size.height
                // This is the corner diameter, the side of each arc's bounding square; a 10dp
                // corner gives a 20dp square.
                val radius = 2 * cornerRadius.toPx()

                // Outline along the left, top and right edges, rounded at the top corners
                val edges = Path().apply {
                    moveTo(0f, bottomLineY)
                    lineTo(0f, topLineY + borderRadius)
                    // Sweeps from 180° (left) by 90° to 270° (top), tracing the top-left corner.
                    arcTo(Rect(0f, topLineY, radius, topLineY + radius), 180f, 90f, true)
                    lineTo(rightLineX, topLineY)
                    // Sweeps from 270° to 360°, tracing the top-right corner.
                    arcTo(Rect(size.width - radius, topLineY, size.width, topLineY + radius), 270f, 90f, true)
                    // The path stays open here, so the bottom edge gets no outline.
                    lineTo(size.width, bottomLineY)
                }

                // The 1dp stroke is centred on the bounds and drawn inside the clip, so only its
                // inner half shows.
                drawPath(
                    path = edges,
                    color = outlineColor,
                    style = Stroke(1.dp.toPx())
                )
            }
            .padding(start = 17.dp, end = 17.dp, top = 10.dp, bottom = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = tickTextColor,
            fontWeight = FontWeight.W700,
            style = DSTheme.typography.body1
        )
    }
}

@Preview
@Composable
private fun PreviewIncentiveProgramBoxHeader() {
    DSTheme {
        IncentiveProgramBoxHeader(
            text = "EARN VALUE STAMPS!",
        )
    }
}

/**
 * Same header in night mode, with a preview background.
 */
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewIncentiveProgramBoxHeaderDark() {
    DSTheme {
        IncentiveProgramBoxHeader(
            text = "EARN VALUE STAMPS!",
        )
    }
}
