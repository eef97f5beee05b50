/*
 * Renders the screen body for an incentive challenge that ran out before it was completed, showing
 * the original goal and reward dimmed to half alpha. It takes no event callback, so nothing on it
 * reacts to the user. The layout goes in order: the faded header with its reward slot, a centred
 * row with an hourglass icon and the expired message, then the next-challenge note. Every value
 * shown comes from the Expired state's maxOrders, orderType, titleDays and rewards.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.feature.dynamicincentive.text
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.NextChallengeNote
import com.telvifen.merchant.feature.dynamicincentive.components.SimpleRewardContainer

@Composable
internal fun Expired(content: DynamicIncentiveScreenState.Expired) {
    // Header and reward are both passed alpha 0.5f, so the whole challenge summary reads as
    // inactive while the expired row below stays fully opaque.
    Header(
        alpha = 0.5f,
        title = {
            Text(
                text = textResource(
                        R.string.dynamic_incentive_challenge_title,
                        *arrayOf(content.maxOrders, content.orderType.text(), content.titleDays),
                    ).applySpanStyles(
                        SpanStyle(
                        color = DSTheme.colors.main.secondaryYellow.copy(alpha = 0.5f),
                    )
                ),
                modifier = Modifier
                    .alpha(0.5f),
                color = DSTheme.colors.main.onPrimary.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.extraBold,
            )
        },
        reward = {
            Spacer(modifier = Modifier.size(16.dp))
            SimpleRewardContainer(
                alpha = 0.5f,
                amount = content.rewards,
            )
        }
    )
    Spacer(modifier = Modifier.size(20.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // message text beside it.
        Icon(
            painter = painterResource(R.drawable.ic_sand_clock),
            contentDescription = null,
            tint = DSTheme.colors.main.onPrimary
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.dynamic_incentive_offer_expired),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
    }
    Spacer(modifier = Modifier.size(20.dp))
    NextChallengeNote()
}
