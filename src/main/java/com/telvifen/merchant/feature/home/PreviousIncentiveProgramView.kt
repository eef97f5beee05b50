/*
 * Draws the home-screen card for a previous incentive program, or nothing when the state is
 * Hidden. PreviousIncentiveProgram only dispatches on the state. PreviousIncentiveProgramContent
 * owns an expanded flag and passes it to Header, whose click flips it. The DeliveryRate and
 * Profits sections are shown through AnimatedVisibility only while that flag is true, and once
 * they appear the caller's ScrollState is animated to its end. Every displayed value arrives as a
 * preformatted string from the Visible state; only the eligibility flag drives styling here.
 */
package com.telvifen.merchant.feature.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.animateRotationAsState
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.home.feature.HomeViewState
import kotlinx.coroutines.delay

/**
 * Shared by the card's clip, border and background, so all three follow the same 10dp rounded
 * outline.
 */
private val MainBackgroundShape = RoundedCornerShape(10.dp)

@Composable
fun PreviousIncentiveProgram(
    scrollState: ScrollState,
    previousProgram: HomeViewState.PreviousIncentiveProgram
) {
    // The when covers both state kinds. Hidden emits no UI at all, so even the divider above the
    // card is left out.
    when (previousProgram) {
        is HomeViewState.PreviousIncentiveProgram.Visible -> {
            PreviousIncentiveProgramContent(scrollState, previousProgram)
        }

        is HomeViewState.PreviousIncentiveProgram.Hidden -> Unit
    }
}

@Composable
private fun PreviousIncentiveProgramContent(
    scrollState: ScrollState,
    visible: HomeViewState.PreviousIncentiveProgram.Visible
) {
    // This divider sits outside the card Column, so it is laid out directly in whatever parent
    // calls this composable.
    Divider(modifier = Modifier.padding(vertical = 32.dp))

    // Clipping comes first in the chain, so the header's click ripple and the animated details are
    // cut to the rounded corners instead of spilling past them.
    Column(
        modifier = Modifier
            .padding(horizontal = 23.dp)
            .clip(MainBackgroundShape)
            .border(
                width = 1.dp,
                color = DSTheme.colors.background.medium,
                shape = MainBackgroundShape,
            )
            .background(
                color = DSTheme.colors.background.extraLight,
                shape = MainBackgroundShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Expansion state lives here rather than in HomeViewState. It starts collapsed and is held
        // only with remember, so it is lost when this content leaves composition, for example when
        // the state switches to Hidden and back.
        var isExpanded by remember { mutableStateOf(false) }
        Header(
            text = stringResource(R.string.home_previous_incentive_program_title),
            startDate = visible.startDate,
            endDate = visible.endDate,
            isExpanded = isExpanded,
            onClick = { isExpanded = !isExpanded },
        )
        // While collapsed, the details are not composed. Expanding runs the default enter
        // animation, and collapsing runs the exit animation before the details are removed.
        AnimatedVisibility(
            visible = isExpanded,
        ) {
            // Once the expand animation has finished, scroll so the revealed details are visible
            LaunchOnce {
                // transition is the enter/exit transition of the AnimatedVisibility scope. Waiting
                // its full duration lets scrollState.maxValue reflect the final expanded height
                // before scrolling.
                delay(transition.totalDurationInMillis)
                // Targets maxValue, which is the end of the whole scroll container rather than the
                // card's own position. It is read after the delay, not before.
                scrollState.animateScrollTo(scrollState.maxValue)
            }
            Column {
                Divider(modifier = Modifier.padding(horizontal = 12.dp))

                DeliveryRate(
                    deliveryRate = visible.deliveryRate,
                    isEligible = visible.isEligible,
                )

                Divider(modifier = Modifier.padding(horizontal = 12.dp))

                Profits(
                    minimumDeliveryRate = visible.minimumDeliveryRate,
                    calculationDate = visible.calculationDate,
                    reward = visible.reward,
                )
            }
        }
    }
}

@Composable
private fun Header(
    text: String,
    startDate: String,
    endDate: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also counts as part of the tap target for
    // toggling.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives these texts all the width left over after the badge column, which keeps
        // its natural width at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                style = DSTheme.typography.heading2.extraBold,
            )
            // The two date strings are inserted as format arguments into the description resource,
            // start date first, then end date.
            Text(
                text = stringResource(
                    R.string.home_incentive_program_description,
                    startDate,
                    endDate
                ),
                style = DSTheme.typography.caption.medium,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The ended badge is shown unconditionally, whatever the dates are.
            Text(
                modifier = Modifier
                    .background(DSTheme.colors.content.medium, RoundedCornerShape(2.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = stringResource(R.string.home_incentive_program_ended),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.caption.medium,
            )
            // The arrow's angle follows isExpanded through animateRotationAsState, so it animates
            // each time the header toggles the flag.
            val rotation by animateRotationAsState(isExpanded)
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
            )
        }
    }
}

@Composable
private fun DeliveryRate(deliveryRate: String, isEligible: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.home_incentive_program_delivery_rate_title),
                style = DSTheme.typography.body1.bold,
            )
            Text(
                text = stringResource(R.string.home_incentive_program_delivery_rate_description),
                style = DSTheme.typography.caption.medium,
            )
        }
        // The rate is coloured by eligibility: primaryDark when isEligible is true, and the
        // semantic error content colour when it is false.
        Text(
            text = deliveryRate,
            color = when (isEligible) {
                true -> DSTheme.colors.main.primaryDark
                false -> DSTheme.colors.semantic.error.content
            },
            style = DSTheme.typography.heading2.extraBold,
        )
    }
}

@Composable
private fun Profits(minimumDeliveryRate: String, calculationDate: String, reward: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.home_incentive_program_profits_title),
                style = DSTheme.typography.body1.bold,
            )
            // textResource combined with applySpanStyles builds styled text instead of a plain
            // String. The styles from profitSpans colour parts of it with secondaryDark.
            Text(
                text = textResource(
                    R.string.home_previous_incentive_program_profits_description,
                    minimumDeliveryRate, calculationDate,
                ).applySpanStyles(*profitSpans),
                style = DSTheme.typography.caption.medium,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = reward,
                style = DSTheme.typography.heading2.bold,
            )
            // The currency label comes from the localization module's R. It is qualified in full
            // because the merchant R is the one imported.
            Text(
                text = stringResource(com.telvifen.merchant.localization.R.string.egp),
                style = DSTheme.typography.heading2.bold,
            )
        }
    }
}

private val profitSpans: Array<SpanStyle>
    @Composable
    @ReadOnlyComposable
    get() = Array(2) { SpanStyle(color = DSTheme.colors.main.secondaryDark) }

/**
 * Converts the transition's total duration from nanoseconds to milliseconds for delay. Integer
 * division truncates, so 350_999_999 ns gives 350 ms.
 */
private val <T> Transition<T>.totalDurationInMillis: Long
    get() = (totalDurationNanos / 1_000_000)
