/*
 * Wraps caller-supplied content in a themed box whose background is clipped to rounded corners and
 * outlined with a dashed border; a fixed-text variant and a preview both build on it. The border
 * is drawn by a remembered lambda passed to drawBehind, so the draw block is rebuilt only when the
 * corner radius or border color changes.
 */
package com.telvifen.merchant.compose.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme

/**
 * Modular banner with dashed outline, supports custom radius and content.
 */
@Composable
fun SecondProductDiscountBanner(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    content: @Composable () -> Unit
) {
    DSTheme{
        val borderColor = DSTheme.colors.semantic.options.content
        // Keyed on cornerRadius and borderColor, so recompositions with the same values hand
        // drawBehind the same lambda instance.
        val drawBorder: DrawScope.() -> Unit = remember(cornerRadius, borderColor) {
            {
                val strokeWidthPx = 1.dp.toPx()
                // A stroke is centered on its path, so the rectangle is inset by half the stroke
                // width and shrunk by the full width to keep the line inside the clip. With 1.dp
                // at density 2, strokeWidthPx is 2, the rectangle starts at (1, 1) and is 2px
                // smaller in each dimension.
                val offset        = strokeWidthPx / 2f
                // Dash and gap lengths are raw pixels, not dp, so the dash pattern looks smaller
                // on denser screens.
                val dashSize      = 10f
                val gapSize       = 10f
                // Uses the same radius as the clip shape so the dashed corners follow the clipped
                // background.
                val radiusPx      = cornerRadius.toPx()

                val pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(dashSize, gapSize),
                    phase = 0f
                )

                drawRoundRect(
                    color        = borderColor,
                    topLeft      = Offset(offset, offset),
                    size         = size.copy(
                        width  = size.width  - strokeWidthPx,
                        height = size.height - strokeWidthPx
                    ),
                    cornerRadius = CornerRadius(radiusPx),
                    style        = Stroke(width = strokeWidthPx, pathEffect = pathEffect)
                )
            }
        }

        // Modifier order matters here: the clip bounds both the background and the border, and
        // drawBehind paints after the background but beneath the content.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(DSTheme.colors.semantic.options.background)
                .drawBehind(drawBorder),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }


    }
}
/**
 * Uses a 4.dp radius and a single padded line of text in the theme's content color.
 */
@Composable
fun CommonSecondProductDiscountBanner(modifier: Modifier = Modifier) {

    SecondProductDiscountBanner(
        modifier = modifier,
        cornerRadius = 4.dp,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {



                Text(
                    text = "50% OFF on second product !",
                    style = DSTheme.typography.label.xsMedium,
                    color = DSTheme.colors.semantic.options.content
                    )


            }
        }
    )

}

/**
 * Renders the banner inside DSTheme with an 8.dp radius and 16.dp outer padding.
 */
@Preview
@Composable
private fun PreviewSecondProductDiscountBanner() {
    DSTheme{
        SecondProductDiscountBanner(
            modifier = Modifier.padding(16.dp),
            cornerRadius = 8.dp,
            content = {
                Text(
                    text = "50% OFF on second product !",
                    style = DSTheme.typography.label.xsMedium,
                    color = DSTheme.colors.semantic.options.content
                )
            })
    }

}
