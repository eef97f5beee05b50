/*
 * Renders the screen body for a dynamic incentive offer that was declined, as a run of composables
 * placed straight into the caller's layout with no container of its own. The challenge header and
 * its rewards are drawn dimmed at half opacity. Below them come a declined-description text, a
 * feedback entry and a note about the next challenge, separated by 20.dp spacers. All shown data
 * comes from the Declined state, and the only user action, the feedback click, goes back through
 * onEvent.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent
import com.telvifen.merchant.feature.dynamicincentive.text
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.LeaveFeedback
import com.telvifen.merchant.feature.dynamicincentive.components.NextChallengeNote
import com.telvifen.merchant.feature.dynamicincentive.components.SimpleRewardContainer

/**
 * Takes content before onEvent, the reverse of EndedWithFailure, so any positional call site must
 * match each function's own order.
 */
@Composable
fun Declined(content: DynamicIncentiveScreenState.Declined, onEvent: (DynamicIncentiveViewEvent) -> Unit) {
    // Every 0.5f in this call, and the one passed to SimpleRewardContainer, dims the declined
    // challenge; change them together to keep the dimming even. The three spread arguments fill
    // the title resource's placeholders in the order max orders, order type text, title days.
    Header(
        alpha = 0.5f,
        title = {
            Text(
                modifier = Modifier.alpha(0.5f),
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
        reward = {
            Spacer(Modifier.size(16.dp))
            SimpleRewardContainer(0.5f, content.rewards)
        },
    )

    // This spacer and the later 20.dp ones set the vertical gaps between sections, since no parent
    // arrangement is applied here.
    Spacer(Modifier.size(20.dp))

    // Unlike the header, this description is drawn at full opacity.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.dynamic_incentive_offer_declined_description),
        color = DSTheme.colors.main.onPrimary,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.medium,
    )

    Spacer(Modifier.size(20.dp))

    // The click always sends LeaveFeedbackClick whatever hasMerchantSubmittedFeedback holds; any
    // change in look driven by that flag is left to LeaveFeedback.
    LeaveFeedback(
        hasMerchantSubmittedFeedback = content.hasMerchantSubmittedFeedback,
        onClick = { onEvent(DynamicIncentiveViewEvent.LeaveFeedbackClick) },
    )

    Spacer(Modifier.size(20.dp))

    // Closes the declined layout and takes nothing from content.
    NextChallengeNote()
}
