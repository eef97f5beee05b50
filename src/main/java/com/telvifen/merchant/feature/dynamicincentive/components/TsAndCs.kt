/*
 * Renders a tappable terms-and-conditions card: a header row with a shield image, a title and a
 * chevron, followed by a numbered list of the given strings that appears only while expanded. The
 * card holds no state of its own. The caller supplies `expanded` and receives
 * `TcsAndCsExpandChangeClick` on each tap, so the card opens or closes only when the caller flips
 * the flag and recomposes. `ExpandedView` draws the list body.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent

/**
 * Stateless card whose open or closed look depends entirely on `expanded`; `tsAndCs` is only read
 * when the list body is visible.
 */
@Composable
fun TsAndCs(
    tsAndCs: List<String>,
    expanded: Boolean,
    onEvent: (DynamicIncentiveViewEvent) -> Unit,
) {
    // Clipping comes before `background` so the fill follows the rounded shape, and the border
    // reuses that same shape. `clickable` sits before `padding`, so taps on the 16dp side margins
    // also count.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(DSTheme.shapes.small)
            .background(MainBackground)
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(BlueShineGradientBorder),
                shape = DSTheme.shapes.small,
            )
            .clickable {
                // The same event is sent whether the card is open or closed, so the receiver must
                // invert its own stored flag.
                onEvent(DynamicIncentiveViewEvent.TcsAndCsExpandChangeClick)
            }
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // `SpaceBetween` pins the shield to the start and the chevron to the end, with the title
        // in the free space between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_shield),
                contentDescription = null,
                modifier = Modifier.width(30.dp),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(R.string.dynamic_incentive_tcs_and_cs_title),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2.bold,
            )
            // Shows the collapse arrow while open and the expand arrow while closed.
            Icon(
                imageVector = if (expanded) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore,
                contentDescription = null,
                modifier = Modifier.width(20.dp),
                tint = DSTheme.colors.main.onPrimary,
            )
        }
        // Sits outside `AnimatedVisibility`, so a collapsed card still keeps 16dp below the
        // header.
        Spacer(modifier = Modifier.size(16.dp))
        // When `expanded` turns false, the list animates out and leaves composition, which shrinks
        // the card back to the header.
        AnimatedVisibility(visible = expanded) {
            ExpandedView(tsAndCs)
        }
    }
}

@Composable
private fun ExpandedView(tsAndCs: List<String>) {
    Column {
        Spacer(modifier = Modifier.size(4.dp))
        // With an empty list, only the 4dp top spacer is drawn.
        tsAndCs.forEachIndexed { index, tsAndCsItem ->
            Row {
                // Numbered circular badge in front of each item
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .border(
                            width = 1.dp,
                            color = YellowBorder,
                            shape = CircleShape,
                        )
                        .background(
                            brush = Brush.verticalGradient(YellowGradientBackground),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Badges are numbered from one, so the item at index 2 shows "3".
                    Text(
                        text = (index + 1).toString(),
                        color = DarkYellowTextColor,
                        style = DSTheme.typography.caption3.bold,
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = tsAndCsItem,
                    color = DSTheme.colors.main.onPrimary,
                    style = DSTheme.typography.body2.regular,
                )
            }
            // This gap also follows the last item, where it acts as the card's bottom margin when
            // expanded.
            Spacer(modifier = Modifier.size(15.dp))
        }
    }
}
