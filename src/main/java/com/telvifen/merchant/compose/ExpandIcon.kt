/*
 * Draws an expand/collapse indicator as a plus sign that animates into a minus sign. The
 * horizontal stroke is always drawn across the box at mid-height, inset by contentPadding on both
 * ends. The vertical stroke runs through the center, and its top and bottom insets are animated,
 * so it shortens to zero length when expanded. The box is clipped to shape, then filled with
 * backgroundColor, before the lines are drawn over it.
 */
package com.telvifen.merchant.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme

@Composable
fun ExpandIcon(
    size:Dp,
    contentPadding:Dp =6.dp,
    isExpanded:Boolean,
    color:Color =DSTheme.colors.content.main,
    backgroundColor:Color =Color.Transparent,
    shape:Shape =RoundedCornerShape(4.dp)
) {
    // Example: with size 24.dp, collapsed gives a 6.dp inset, so the vertical line runs from 6 to
    // 18 dp, matching the horizontal one. Expanded gives 12.dp, so start and end meet at the
    // center. animateDpAsState moves between these values on each toggle.
    val verticalPadding by animateDpAsState(targetValue =if (isExpanded) size /2f else contentPadding)
    val strokeWidth =1.5.dp
    Box(
        modifier =Modifier
            .size(size)
            .clip(shape)
            .background(backgroundColor)
            .drawWithContent {
                // Inside the draw scope, this.size is the measured draw area in pixels, not the
                // size parameter. Dp values are converted with toPx here.
                drawLine(
                    color =color,
                    start =Offset(
                        x =contentPadding.toPx(),
                        y =center.y
                    ),
                    end =Offset(
                        x =this.size.width -contentPadding.toPx(),
                        y =center.y
                    ),
                    strokeWidth =strokeWidth.toPx(),
                    cap =StrokeCap.Round
                )
                drawLine(
                    color =color,
                    start =Offset(
                        x =center.x,
                        y =verticalPadding.toPx()
                    ),
                    end =Offset(
                        x =center.x,
                        y =this.size.height -verticalPadding.toPx()
                    ),
                    strokeWidth =strokeWidth.toPx(),
                    cap =StrokeCap.Round
                )
            }
    )
}
