/*
 * Arranges child composables left to right and wraps them onto a new row when the next one would
 * pass the incoming maximum width. It also supplies two text chips to put inside it. The measure
 * policy works in two passes over shared row state. The first pass measures each child and groups
 * them into rows that track their own width and height. The second pass sizes the layout from
 * those totals and places every row, offsetting each row horizontally by the alignment.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.TransparentLightCyan

    @Composable
    fun ComposeSimpleFlowRow(
        modifier: Modifier = Modifier,
        alignment: Alignment.Horizontal = Alignment.Start,
        verticalGap: Dp = 0.dp,
        horizontalGap: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) {

        // The policy is rebuilt only when a gap or the alignment changes. The children are not a
        // key because each measure pass receives them fresh.
        val measurePolicy = remember(horizontalGap, verticalGap, alignment) {
            MeasurePolicy { measurables, constraints ->

                val horizontalGapPx = horizontalGap.roundToPx()
                val verticalGapPx = verticalGap.roundToPx()

                val rows = mutableListOf<MeasuredRow>()

                // Children may be narrower than the parent's minimum width, but they keep the
                // parent's maximum width and its height limits.
                val childrenConstraints = constraints.copy(minWidth = 0)

                measurables.forEach { measurable ->

                    val lastRow = rows.lastOrNull()

                    val placeable = measurable.measure(childrenConstraints)

                    // A child that overflows starts a new row, and that row can hold just that
                    // child even if it alone is wider than the maximum. For example, with a
                    // maximum of 100, a gap of 8 and widths 40, 40, 30, the first row is
                    // 40+8+40=88, and 88+8+30=126 overflows, so 30 opens row two.
                    if (lastRow == null
                        || lastRow.width + horizontalGapPx + placeable.width > constraints.maxWidth
                    ) {
                        rows.add(
                            MeasuredRow(
                                items = mutableListOf(placeable),
                                width = placeable.width,
                                height = placeable.height
                            )
                        )
                    } else {
                        lastRow.items.add(placeable)
                        // The row width includes the gaps between items, which is the same figure
                        // used for the overflow test above.
                        lastRow.width += placeable.width + horizontalGapPx
                        lastRow.height = maxOf(lastRow.height, placeable.height)
                    }
                }

                var maxRowWidth = 0
                rows.forEach {
                    if (it.width > maxRowWidth) maxRowWidth = it.width
                }

                var totalHeight = 0
                rows.forEach {
                    totalHeight += it.height
                }
                // Gaps go only between rows, so rows of heights 20, 30 and 20 with a gap of 4 give
                // 70+8=78. When there are no rows, maxOf keeps the added amount at 0.
                totalHeight += maxOf((rows.size - 1) * verticalGapPx, 0)

                // Clamping fits the measured size to the constraints. Rows wider than the maximum
                // are therefore cut off at the maximum.
                val contentWidth = maxRowWidth.coerceIn(
                    minimumValue = constraints.minWidth,
                    maximumValue = constraints.maxWidth,
                )
                val contentHeight = totalHeight.coerceIn(
                    minimumValue = constraints.minHeight,
                    maximumValue = constraints.maxHeight,
                )

                // Start and End are mirrored for right-to-left layouts
                val normalizedAlignment =
                    if (layoutDirection == LayoutDirection.Ltr) {
                        alignment
                    } else {
                        when (alignment) {
                            Alignment.Start -> Alignment.End
                            Alignment.End -> Alignment.Start
                            else -> alignment
                        }
                    }

                return@MeasurePolicy layout(contentWidth, contentHeight) {

                    var y = 0
                    rows.forEach { row ->

                        var x = when (normalizedAlignment) {
                            Alignment.Start -> 0
                            // If the content is 100 wide and the row is 88, the row starts at x=6.
                            // Integer division drops any odd pixel.
                            Alignment.CenterHorizontally -> (contentWidth - row.width) / 2
                            Alignment.End -> contentWidth - row.width
                            else -> throw Exception("unsupported alignment")
                        }

                        row.items.forEach {
                            // Every item in a row shares the row's top y, so shorter items line up
                            // along the top.
                            it.place(x, y)
                            x += it.width + horizontalGapPx
                        }

                        // The y position moves down by the tallest item of the finished row plus
                        // the vertical gap.
                        y += row.height + verticalGapPx
                    }
                }
            }
        }

        Layout(
            measurePolicy = measurePolicy,
            content = content,
            modifier = modifier,
        )
    }

    @Composable
    fun ComposeSimpleFlowRowItem(
        verticalPadding:Dp = 5.dp,
        fontSize: TextUnit = 14.sp,
        text: String,
        color: Color =  LightCyan,
        onClick: () -> Unit
    ) {
        // The clip comes before clickable, so the touch feedback stays inside the rounded corners.
        // The padding comes after the background, so the tint also covers the padding.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick::invoke)
                .background(TransparentLightCyan)
                .padding(horizontal = 20.dp, vertical = verticalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * This overload draws no shape, click handling or background of its own. The caller's required
     * modifier supplies all of it.
     */
    @Composable
    fun ComposeSimpleFlowRowItem(
        fontSize: TextUnit = 14.sp,
        text: String,
        color: Color =  LightCyan,
        modifier: Modifier
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal
            )
        }
    }
