/*
 * Draws a card showing delivered-order progress between a start and a target count.
 * DeliveredOrdersRunnerBox derives a progress fraction from the three counts and passes it to
 * RunnerProgress, which stacks a grey track, a filled bar and a runner drawn by RunnerLayout.
 * RunnerLayout reads the same fraction to place the runner so that its right edge follows the
 * filled bar's end. OrderIndicator labels the start and target counts under the bar.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

/**
 * Used as both bar height and corner radius, so each bar gets fully rounded ends.
 */
private val progressBarHeight = 10.dp

@Composable
fun DeliveredOrdersRunnerBox(
    modifier: Modifier = Modifier,
    deliveredOrders: Int,
    startOrders: Int,
    targetOrders: Int
) {
    IncentiveProgramContentBox(modifier, ContentBoxColor.Light) {
        // Texts without an explicit colour pick up this main content colour.
        CompositionLocalProvider(LocalContentColor provides DSTheme.colors.content.main) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    Text(text = stringResource(id = R.string.incentive_program_delivered_orders), style = DSTheme.typography.body1.bold)
                    // The weighted spacer takes the free width, pushing the count text to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.incentive_program_delivered_orders_number, deliveredOrders, targetOrders),
                        style = DSTheme.typography.body1.bold,
                        color = DSTheme.colors.main.primaryDark
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Progress is measured from startOrders, not from zero. With 7 delivered, start 5
                // and target 15, the ratio is (7-5)/(15-5) = 0.2. A target of 0, or a target equal
                // to the start, gives 0f and avoids dividing by zero.
                val ratio = if (targetOrders == 0 || targetOrders == startOrders) 0f else  (deliveredOrders - startOrders).toFloat() / (targetOrders - startOrders).toFloat()
                RunnerProgress(modifier = Modifier.fillMaxWidth(), progress = ratio)
                Spacer(modifier = Modifier.height(6.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Start and target counts sit at opposite ends of the bar, matching its 0 and
                    // 1 positions.
                    OrderIndicator(number = startOrders)
                    Spacer(modifier = Modifier.weight(1f))
                    OrderIndicator(number = targetOrders)
                }
            }
        }
    }
}

@Composable
internal fun OrderIndicator(
    modifier: Modifier = Modifier,
    number: Int
) {
    // Shows the number in bold, followed by the orders label in a smaller, medium-tone style.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(text = number.toString(), style = DSTheme.typography.body2.bold)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(R.string.incentive_program_orders), style = DSTheme.typography.caption, color = DSTheme.colors.content.medium)
    }
}

@Preview
@Composable
private fun PreviewDeliveredOrdersRunnerBox() {
    DSTheme {
        // These counts give a ratio of 0.2, so the bar is one fifth filled.
        DeliveredOrdersRunnerBox(deliveredOrders = 7, startOrders = 5, targetOrders = 15)
    }
}

/**
 * The same sample data rendered in night mode, to check the theme colours.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDeliveredOrdersRunnerBoxDark() {
    DSTheme {
        DeliveredOrdersRunnerBox(deliveredOrders = 7, startOrders = 5, targetOrders = 15)
    }
}

@Composable
private fun RunnerLayout(modifier: Modifier = Modifier, progress: Float, runnerContent: @Composable () -> Unit) {
    // Keyed on progress, so a new policy is built, and the runner re-placed, whenever the fraction
    // changes.
    val measurePolicy =
        remember(progress) {
            object : MeasurePolicy {
                // Places the runner so that its end sits at the progress position, never left of the start
                override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                    // Only the first child is measured and placed, so runnerContent must emit at
                    // least one node.
                    val placeable = measurables[0].measure(constraints)
                    val totalWidth = constraints.maxWidth
                    val runnerWidth = placeable.width
                    // For example, a width of 300px, progress 0.2 and a 40px runner give 60 - 40 =
                    // 20. At progress 0 the offset is -40, which the next line clamps to 0.
                    val offset = totalWidth * progress - runnerWidth
                    val maxOf = (offset.toInt()).coerceAtLeast(0)

                    // Takes the full incoming max height, which is 41.dp from RunnerProgress.
                    return layout(totalWidth, constraints.maxHeight) {
                        placeable.placeRelative(x = maxOf, y = 0)
                    }
                }
            }
        }
    Layout(content = runnerContent, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
internal fun RunnerProgress(modifier: Modifier = Modifier, progress: Float) {
    // Children draw in order, so the filled bar paints over the track and the runner paints over
    // both.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Aligned to the bottom of the 41.dp-tall box, so the runner's height rises above the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(progressBarHeight)
                .clip(RoundedCornerShape(progressBarHeight))
                .background(DSTheme.colors.background.medium)
                .align(alignment = Alignment.BottomStart)
        )
        // Filled width is the progress fraction of the track, so 0.2 fills one fifth.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = progress)
                .height(progressBarHeight)
                .clip(RoundedCornerShape(progressBarHeight))
                .background(DSTheme.colors.main.primary)
                .align(alignment = Alignment.BottomStart)
        )
        // Receives the same progress value as the filled bar, which keeps the runner at the bar's
        // end.
        RunnerLayout(modifier = Modifier
            .height(41.dp), progress = progress, runnerContent = ComposableSingletonsDeliveredOrdersRunnerBoxKt.lambda_1)
    }
}
