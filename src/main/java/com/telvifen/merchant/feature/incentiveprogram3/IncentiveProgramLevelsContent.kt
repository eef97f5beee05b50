/*
 * Shows the levels tab of an incentive program screen. It picks one of three level bodies from the
 * runtime type of the active tab and stacks shared content below it: an explainer line for the
 * current month, a flexible gap, a level-details button, and sometimes a bonus-details button.
 * Challenge-specific values come from the tab object, and shared counts and labels come from the
 * screen state. The private previews each draw one branch from the Initial state with a few fields
 * replaced.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramBonusDetailsSecondaryButton
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramLevelDetailsButton
import com.telvifen.merchant.feature.incentiveprogram3.levels.DefaultLevelsContent
import com.telvifen.merchant.feature.incentiveprogram3.levels.Level0Content
import com.telvifen.merchant.feature.incentiveprogram3.levels.MaxLevelContent

/**
 * Only reads state. Both callbacks go straight to the buttons, and the given modifier gets
 * fillMaxHeight added so the weighted spacer below has height to share.
 */
@Composable
fun IncentiveProgramLevelsContent(
    modifier: Modifier = Modifier,
    state: IncentiveProgramScreenState,
    onLevelDetailsClicked: () -> Unit,
    onBonusDetailsClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Binding the tab to challenge smart-casts it, so fields such as maxLevel, nextLevel or
        // deliveryRate are read from the tab while counts come from state. NotStarted passes min
        // and max delivered orders as start and target orders. Any other tab type falls to else
        // and draws no level body, but the explainer and buttons still appear.
        when (val challenge = state.activeTab) {
            is IncentiveProgramScreenState.TabContent.Challenge.Default -> DefaultLevelsContent(
                level = state.level,
                maxLevel = challenge.maxLevel,
                profitPerDeliveredOrder = state.profitPerDeliveredOrder,
                deliveredOrders = state.deliveredOrders,
                minDeliveredOrders = state.minDeliveredOrders,
                maxDeliveredOrders = state.maxDeliveredOrders,
                nextLevel = challenge.nextLevel,
                nextLevelProfitPerDeliveredOrder = challenge.nextLevelProfitPerDeliveredOrder,
            )

            // MaxLevel is matched by equality rather than is, so it is a single object and carries
            // no data. Only profit and delivered count are passed.
            IncentiveProgramScreenState.TabContent.Challenge.MaxLevel -> MaxLevelContent(
                profitPerDeliveredOrder = state.profitPerDeliveredOrder,
                deliveredOrders = state.deliveredOrders,
            )

            is IncentiveProgramScreenState.TabContent.Challenge.NotStarted -> Level0Content(
                programName = state.programName,
                deliveredOrders = state.deliveredOrders,
                startOrders = state.minDeliveredOrders,
                targetOrders = state.maxDeliveredOrders,
                deliveryRate = challenge.deliveryRate,
                eligibleDeliveryRate = state.eligibleDeliveryRate,
            )

            else -> Unit
        }
        Spacer(modifier = Modifier.height(20.dp))
        // currentMonth fills the format argument of the explainer string.
        Text(
            text = stringResource(id = R.string.incentive_program_levels_explainer, state.currentMonth),
            color = DSTheme.colors.main.onPrimary,
            textAlign = TextAlign.Center,
        )
        // The weight spacer below takes all height left in the full-height column, which pushes
        // the buttons to the bottom. This fixed spacer keeps at least 40dp above them when the
        // content is tall.
        Spacer(modifier = Modifier.height(40.dp))
        Spacer(modifier = Modifier.weight(1f))
        IncentiveProgramLevelDetailsButton(onLevelDetailsClicked)
        // Both conditions must hold: on Default or MaxLevel the bonus button stays hidden even if
        // the flag is true. Its 24dp spacer sits inside the if, so no gap is left when it is
        // hidden.
        if (state.activeTab is IncentiveProgramScreenState.TabContent.Challenge.NotStarted && state.isMultiplierButtonVisible) {
            Spacer(modifier = Modifier.height(24.dp))
            IncentiveProgramBonusDetailsSecondaryButton(onBonusDetailsClicked)
        }
    }
}

/**
 * All three previews share the same background and pass empty callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFF46B8B0)
@Composable
private fun PreviewDefaultContent() {
    DSTheme {
        // Default case: 1 delivered order between 0 and 10, level 1 of 5, next level 2.
        IncentiveProgramLevelsContent(
            state = IncentiveProgramScreenState.Initial.copy(
                level = "1",
                profitPerDeliveredOrder = "9.09",
                eligibleDeliveryRate = 90,
                deliveredOrders = 1,
                minDeliveredOrders = 0,
                maxDeliveredOrders = 10,
                activeTab = IncentiveProgramScreenState.TabContent.Challenge.Default(
                    maxLevel = 5,
                    nextLevel = 2,
                    nextLevelProfitPerDeliveredOrder = 1,
                ),
            ),
            onLevelDetailsClicked = {},
            onBonusDetailsClicked = {},
            modifier = Modifier,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF46B8B0)
@Composable
private fun PreviewLevel0Content() {
    DSTheme {
        // NotStarted with deliveryRate 96 against an eligible rate of 90.
        // isMultiplierButtonVisible keeps its Initial value, so that default decides whether the
        // bonus button shows.
        IncentiveProgramLevelsContent(
            state = IncentiveProgramScreenState.Initial.copy(
                programName = "ABC Program",
                level = "0",
                eligibleDeliveryRate = 90,
                profitPerDeliveredOrder = "0",
                deliveredOrders = 1,
                minDeliveredOrders = 0,
                maxDeliveredOrders = 10,
                activeTab = IncentiveProgramScreenState.TabContent.Challenge.NotStarted.Initial.copy(
                    deliveryRate = 96,
                ),
            ),
            onLevelDetailsClicked = {},
            onBonusDetailsClicked = {},
            modifier = Modifier,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF46B8B0)
@Composable
private fun PreviewMaxLevelContent() {
    DSTheme {
        // MaxLevel case: the min and max order counts are set but not read by this branch.
        IncentiveProgramLevelsContent(
            state = IncentiveProgramScreenState.Initial.copy(
                level = "1",
                profitPerDeliveredOrder = "0",
                eligibleDeliveryRate = 90,
                deliveredOrders = 1,
                minDeliveredOrders = 0,
                maxDeliveredOrders = 10,
                activeTab = IncentiveProgramScreenState.TabContent.Challenge.MaxLevel,
            ),
            onLevelDetailsClicked = {},
            onBonusDetailsClicked = {},
            modifier = Modifier,
        )
    }
}
