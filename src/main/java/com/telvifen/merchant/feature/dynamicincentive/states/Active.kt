/*
 * Renders the body of the dynamic incentive screen while a challenge is active. Every value comes
 * from one DynamicIncentiveScreenState.Active or from string resources, and user actions leave
 * only through onEvent. Active emits a fixed sequence: a header with title and reward, the
 * acceptance date, remaining time, progress, a three-row order summary and the terms. Summary is
 * private and called only by Active, and neither function keeps local state.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.Progress
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTime
import com.telvifen.merchant.feature.dynamicincentive.components.RemainingTimeState
import com.telvifen.merchant.feature.dynamicincentive.components.SimpleRewardContainer
import com.telvifen.merchant.feature.dynamicincentive.components.TsAndCs
import com.telvifen.merchant.feature.dynamicincentive.text

/**
 * Emits its items straight into the caller's layout with no wrapping Column, so the parent decides
 * how they stack and scroll. onEvent is passed only to TsAndCs.
 */
@Composable
fun Active(
    content: DynamicIncentiveScreenState.Active,
    onEvent: (DynamicIncentiveViewEvent) -> Unit,
) {
    // The title string takes three format arguments in this order: maxOrders, the text of
    // orderType and titleDays. applySpanStyles then applies the secondaryYellow SpanStyle to the
    // formatted title.
    Header(
        title = {
            Text(
                text = textResource(
                        R.string.dynamic_incentive_challenge_title,
                        *arrayOf(content.maxOrders, content.orderType.text(), content.titleDays),
                    ).applySpanStyles(
                    SpanStyle(color = DSTheme.colors.main.secondaryYellow)
                ),
                color = DSTheme.colors.main.onPrimary,
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.extraBold,
            )
        },
        reward = {
            Spacer(modifier = Modifier.size(16.dp))
            SimpleRewardContainer(1.0f, content.rewards)
        }
    )
    // Spacers set the only vertical gaps here, at 16 or 20 dp, because no arrangement spacing is
    // applied.
    Spacer(modifier = Modifier.size(20.dp))

    Text(
        stringResource(R.string.dynamic_incentive_offer_accepted_date, content.startDate),
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.main.onPrimary,
        style = DSTheme.typography.caption2.medium,
    )

    // Both branches pass the same span, and only the RemainingTimeState differs. Extra time
    // selects EndedWithRunningExtraTime, and otherwise the timer shows Running.
    if (content.isInExtraTime) {
        RemainingTime(RemainingTimeState.EndedWithRunningExtraTime, content.span)
    } else {
        RemainingTime(RemainingTimeState.Running, content.span)
    }
    Spacer(modifier = Modifier.size(16.dp))
    Text(
        stringResource(R.string.dynamic_incentive_your_progress),
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.main.onPrimary,
        style = DSTheme.typography.caption.bold,
    )
    // The bar is driven by progressPercentage, while orderType is passed alongside it.
    Progress(content.progressPercentage, content.orderType)
    Spacer(modifier = Modifier.size(20.dp))
    // The same onPrimary colour at half alpha gives this label a dimmer look than the other
    // headings.
    Text(
        stringResource(R.string.dynamic_incentive_details_of_placed_orders),
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.main.onPrimary.copy(alpha = 0.5f),
        style = DSTheme.typography.caption.regular,
    )
    // Summary's rows are emitted into the same parent, directly under this label.
    Summary(content)
    Spacer(modifier = Modifier.size(20.dp))
    // The expanded flag is read from content rather than remembered locally, so it changes only
    // when a new state arrives.
    TsAndCs(content.termsAndConditions, content.areTermsAndConditionsExpanded, onEvent)
}

/**
 * Emits three Rows. In each, SpaceBetween pins the label to the left edge and the value to the
 * right edge.
 */
@Composable
private fun Summary(active: DynamicIncentiveScreenState.Active) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.dynamic_incentive_orders_placed),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
        // The counts are passed straight to Text, so the state already holds them as formatted
        // strings.
        Text(
            active.totalPlacedOrders,
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This row is labelled as pending but shows outOfChallengeScopeOrders. Its label and value
        // both use secondaryYellow, which sets it apart from the other two rows.
        Text(
            stringResource(R.string.dynamic_incentive_orders_pending),
            color = DSTheme.colors.main.secondaryYellow,
            style = DSTheme.typography.body2.bold
        )
        Text(
            active.outOfChallengeScopeOrders,
            color = DSTheme.colors.main.secondaryYellow,
            style = DSTheme.typography.body2.bold
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.dynamic_incentive_orders_confirmed),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
        // The confirmed count comes from confirmedOrders and is styled like the placed row.
        Text(
            active.confirmedOrders,
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
    }
}
