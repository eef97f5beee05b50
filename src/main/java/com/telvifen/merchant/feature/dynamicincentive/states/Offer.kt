/*
 * Draws the offer step of the dynamic incentive screen as a run of composables: a header with the
 * challenge title and rewards, a countdown timer, accept and decline buttons, and the terms. They
 * are emitted without a container of their own, so the caller's layout decides how they stack, and
 * the spacers only set the gaps. All data is read from the Offer state. Every user action leaves
 * through onEvent, and the caller produces the next state.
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
import com.telvifen.merchant.feature.dynamicincentive.components.ButtonColors
import com.telvifen.merchant.feature.dynamicincentive.components.Button
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.OfferTimer
import com.telvifen.merchant.feature.dynamicincentive.components.SimpleRewardContainer
import com.telvifen.merchant.feature.dynamicincentive.components.TsAndCs

@Composable
internal fun Offer(
    onEvent: (DynamicIncentiveViewEvent) -> Unit,
    content: DynamicIncentiveScreenState.Offer,
) {
    Header(
        title = {
            Text(
                text = textResource(
                        R.string.dynamic_incentive_challenge_title,
                        *arrayOf(content.maxOrders, content.orderType.text(), content.titleDays),
                    ).applySpanStyles(
                    SpanStyle(color = DSTheme.colors.main.secondaryYellow),
                ),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.heading2.extraBold,
                textAlign = TextAlign.Center,
            )
        }, reward = {
            Spacer(Modifier.size(16.dp))
            SimpleRewardContainer(1F, content.rewards)
        },
    )
    Spacer(Modifier.size(20.dp))
    OfferTimer(
        timerTimeSpan = content.span,
    )
    Spacer(Modifier.size(16.dp))
    Button(
        stringResId = R.string.dynamic_incentive_accept_offer,
        buttonColors = ButtonColors.Yellow,
    ) {
        // Both buttons send the challengeId from the state, so the handler knows which challenge
        // is being accepted or declined.
        onEvent(DynamicIncentiveViewEvent.OfferAccept(challengeId = content.challengeId))
    }
    Spacer(Modifier.size(16.dp))
    Button(
        stringResId = R.string.dynamic_incentive_reject_offer,
        buttonColors = ButtonColors.Red,
    ) {
        onEvent(DynamicIncentiveViewEvent.OfferDecline(challengeId = content.challengeId))
    }
    Spacer(Modifier.size(20.dp))
    // Whether the terms are expanded is read from the state, not kept here. A toggle sent through
    // onEvent shows only once a new state with a changed flag is passed in.
    TsAndCs(
        tsAndCs = content.termsAndConditions,
        expanded = content.areTermsAndConditionsExpanded,
        onEvent = onEvent,
    )
}
