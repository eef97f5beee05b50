/*
 * Renders the screen body for a challenge that ended without a win. Like the declined view, it
 * opens with the challenge title, ends with the feedback entry and the next-challenge note, and
 * spaces sections with 20.dp spacers. In between, it shows the remaining time as ended and a
 * reward container in its NoWin state with the confirmed order count. Header gets no alpha, so
 * only the title's text colours are dimmed.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent
import com.telvifen.merchant.feature.dynamicincentive.text
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.LeaveFeedback
import com.telvifen.merchant.feature.dynamicincentive.components.NextChallengeNote
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTime
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTimeState
import com.telvifen.merchant.feature.dynamicincentive.components.RewardContainerWithInfo

/**
 * Takes onEvent before content, so positional callers must use this order.
 */
@Composable
fun EndedWithFailure(
    onEvent: (DynamicIncentiveViewEvent) -> Unit,
    content: DynamicIncentiveScreenState.EndedWithFailure,
) {
    // Uses the same title resource and argument order as Declined. Here half opacity comes only
    // from the span and base colours, with no alpha modifier.
    Header(
        title = {
            Text(
                text = textResource(
                    R.string.dynamic_incentive_challenge_title,
                    *arrayOf(content.maxOrders, content.orderType.text(), content.titleDays),
                ).applySpanStyles(
                    SpanStyle(
                        color = DSTheme.colors.main.secondaryYellow.copy(alpha = 0.5f),
                    ),
                ),
                color = DSTheme.colors.main.onPrimary.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.extraBold,
            )
        },
    )

    Spacer(Modifier.size(20.dp))

    // Always gets the fixed Ended state, so no time value is read from content.
    RemainingTime(
        state = RemainingTimeState.Ended,
    )

    Spacer(Modifier.size(20.dp))

    // NoWin is paired with the state's confirmed orders and rewards, showing what was earned
    // toward a reward that was not won.
    RewardContainerWithInfo(
        rewardContainerState = RewardContainerWithInfo.NoWin,
        confirmedOrders = content.confirmedOrders,
        reward = content.rewards,
    )

    Spacer(Modifier.size(20.dp))

    // Feedback clicks are forwarded unchanged as LeaveFeedbackClick.
    LeaveFeedback(
        hasMerchantSubmittedFeedback = content.hasMerchantSubmittedFeedback,
        onClick = { onEvent(DynamicIncentiveViewEvent.LeaveFeedbackClick) },
    )

    Spacer(Modifier.size(20.dp))

    NextChallengeNote()
}
