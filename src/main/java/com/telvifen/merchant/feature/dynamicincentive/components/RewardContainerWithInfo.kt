/*
 * Renders a reward card for a finished incentive in a won or not-won look, chosen by the
 * RewardContainerWithInfo enum, which shares its name with the composable that takes it. The
 * composable derives one alpha from that state and applies it to the card border, the treasure
 * image and the reward text. The info text, divider and confirmed-order row below stay at full
 * opacity. Win and EndedRewardInfo emit their elements straight into the caller's Column without
 * wrapping them, so the elements stack in call order, and reward and confirmedOrders are shown
 * exactly as passed.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular

enum class RewardContainerWithInfo {
    Win, NoWin
}

/**
 * Builds the card as a yellow-bordered column: first a row with the treasure image and the reward
 * amount, then EndedRewardInfo across the full width.
 */
@Composable
fun RewardContainerWithInfo(rewardContainerState: RewardContainerWithInfo, confirmedOrders: String, reward: String) {
    // A reward that was not won is shown dimmed
    val alpha = if (rewardContainerState == RewardContainerWithInfo.NoWin) 0.5f else 1f
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = DSTheme.colors.main.secondaryYellow.copy(alpha = alpha),
                shape = DSTheme.shapes.small,
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The width is fixed at 35dp, and FillWidth lets the height follow the drawable's
            // aspect ratio.
            Image(
                painter = painterResource(id = com.telvifen.merchant.R.drawable.ic_treasure),
                contentDescription = null,
                modifier = Modifier
                    .width(width = 35.dp),
                contentScale = ContentScale.FillWidth,
                alpha = alpha,
            )

            Spacer(modifier = Modifier.size(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only a win adds the heading above the amount; NoWin shows the amount alone,
                // dimmed.
                if (rewardContainerState == RewardContainerWithInfo.Win) {
                    Win()
                }
                Text(
                    text = reward,
                    style = DSTheme.typography.heading2.extraBold,
                    color = DSTheme.colors.main.secondaryYellow,
                    modifier = Modifier.alpha(alpha),
                )
            }
        }
        EndedRewardInfo(rewardContainerState, confirmedOrders)
    }
}

/**
 * This has no layout of its own, so the text and the 5dp spacer land in the inner Column of
 * RewardContainerWithInfo, above the reward text.
 */
@Composable
private fun Win() {
    Text(
        text = stringResource(com.telvifen.merchant.R.string.dynamic_incentive_you_won),
        style = DSTheme.typography.caption.bold,
        color = Color.White,
    )

    Spacer(modifier = Modifier.size(5.dp))
}

/**
 * This is called inside the card's outer Column, so its spacers, text, divider and row stack
 * vertically there; the 16dp spacers pad above and below the info text and on both sides of the
 * divider.
 */
@Composable
private fun EndedRewardInfo(state: RewardContainerWithInfo, confirmedOrders: String) {
    Spacer(modifier = Modifier.size(16.dp))

    val infoText = when (state) {
        RewardContainerWithInfo.Win -> {
            stringResource(com.telvifen.merchant.R.string.dynamic_incentive_achieved_info)
        }

        RewardContainerWithInfo.NoWin -> {
            stringResource(com.telvifen.merchant.R.string.dynamic_incentive_unfortunately_did_not_achieve)
        }
    }
    Text(
        text = infoText,
        style = DSTheme.typography.caption.regular,
        color = DSTheme.colors.main.onPrimary,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.size(16.dp))

    HorizontalDivider()

    Spacer(modifier = Modifier.size(16.dp))

    // SpaceBetween, together with weight(1f) on the label, keeps the count at the right edge; a
    // long label wraps within the remaining width and does not push the count out.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(com.telvifen.merchant.R.string.dynamic_incentive_achieved_confirmed_orders_achieved),
            modifier = Modifier.weight(1f),
            style = DSTheme.typography.caption.medium,
            color = DSTheme.colors.main.onPrimary,
        )

        Text(
            text = confirmedOrders,
            style = DSTheme.typography.body2.bold,
            color = DSTheme.colors.main.onPrimary,
        )
    }
}

/**
 * A 1dp full-width line in secondaryYellow, which is not dimmed for NoWin.
 */
@Composable
private fun HorizontalDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color = DSTheme.colors.main.secondaryYellow),
    )
}
