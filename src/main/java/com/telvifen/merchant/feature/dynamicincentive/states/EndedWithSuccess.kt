/*
 * Renders the screen body for an incentive challenge the merchant completed, as a run of children
 * placed straight into the caller's layout with no container of its own. Values shown come only
 * from the EndedWithSuccess state, while the remaining-time and reward widgets get fixed ended and
 * win states. The feedback button's click is the only user action, and it goes back out through
 * onEvent as LeaveFeedbackClick, so this composable keeps no state.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent
import com.telvifen.merchant.feature.dynamicincentive.text
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.LeaveFeedback
import com.telvifen.merchant.feature.dynamicincentive.components.NextChallengeNote
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTime
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTimeState
import com.telvifen.merchant.feature.dynamicincentive.components.RewardContainerWithInfo

@Composable
internal fun EndedWithSuccess(
    onEvent: (DynamicIncentiveViewEvent) -> Unit,
    content: DynamicIncentiveScreenState.EndedWithSuccess,
) {
    // The title is formatted from maxOrders first and the order type's display text second, and
    // that order has to match the placeholders in the string resource.
    Header(
        title = {
            Text(
                text = stringResource(
                    R.string.dynamic_incentive_achieved_title,
                    content.maxOrders,
                    content.orderType.text(),
                ),
                color = DSTheme.colors.main.onPrimary,
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.extraBold,
            )
        },
    )
    Spacer(modifier = Modifier.size(20.dp))
    Text(
        text = stringResource(R.string.dynamic_incentive_achieved_note),
        color = DSTheme.colors.main.onPrimary,
        style = DSTheme.typography.caption2.medium,
    )
    // The state here is the constant Ended, not a value read from content, so this screen never
    // shows a live countdown.
    RemainingTime(state = RemainingTimeState.Ended)
    Spacer(modifier = Modifier.size(20.dp))
    // Win selects the success look, and confirmedOrders and rewards are passed through from
    // content unchanged.
    RewardContainerWithInfo(
        rewardContainerState = RewardContainerWithInfo.Win,
        confirmedOrders = content.confirmedOrders,
        reward = content.rewards
    )
    Spacer(modifier = Modifier.size(20.dp))
    // The submitted-feedback flag goes to LeaveFeedback as given, and a click becomes a
    // LeaveFeedbackClick event for the caller to handle.
    LeaveFeedback(
        hasMerchantSubmittedFeedback = content.hasMerchantSubmittedFeedback,
        onClick = { onEvent(DynamicIncentiveViewEvent.LeaveFeedbackClick) }
    )
    Spacer(modifier = Modifier.size(20.dp))
    NextChallengeNote()
}
