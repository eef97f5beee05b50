/*
 * Returns a lazy-list item renderer that draws the entry of items at the given index according to
 * its DisplayableGoal subtype. Reachable goals and the all-achieved reward both render through
 * Goal with their selection flag, while dividers render as StepperDivider. Any other subtype
 * renders nothing.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal fun GoalItem(
    items: List<DisplayableGoal>,
    goals: List<DisplayableGoal>,
    lastDividerExtraHeight: Dp,
    reward: Long,
    currency: String
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (val goal = items[index]) {
        is DisplayableGoal.Reachable -> Goal(
            isSelected = goal.isSelected,
            content = GoalLabel(goal = goal)
        )

        is DisplayableGoal.Divider -> {
            // Only the divider that isLastDivider picks out in goals grows by
            // lastDividerExtraHeight, and the all-achieved row is shifted up by that same amount.
            val extraHeight = when {
                isLastDivider(goals = goals, index = index) -> lastDividerExtraHeight
                else -> 0.dp
            }
            StepperDivider(extraHeight = extraHeight)
        }

        is DisplayableGoal.AllAchieved -> Goal(
            modifier = Modifier.offset(y = -lastDividerExtraHeight),
            isSelected = goal.isSelected,
            content = RewardContent(reward = reward, currency = currency),
        )

        else -> {}
    }
}
