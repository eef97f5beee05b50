/*
 * Turns per-goal achieved flags into activation goal display items, with five fixed goal texts
 * behind them.
 */
package com.telvifen.merchant.feature.activationprogress

import com.telvifen.merchant.R

internal val ActivationProgressGoalTextResources = listOf(
    R.string.activation_progress_goals_first,
    R.string.activation_progress_goals_second,
    R.string.activation_progress_goals_third,
    R.string.activation_progress_goals_fourth,
    R.string.activation_progress_goals_fifth,
)

/**
 * Every goal is followed by a divider, and an AllAchieved item closes the list. [true, false]
 * gives Reachable(first), Divider, Reachable(second), Divider, AllAchieved(false). An empty list
 * gives only AllAchieved(true), and a sixth flag throws.
 */
internal fun List<Boolean>.toDisplayableGoals() =
    mapIndexed { index, achieved ->
        DisplayableGoal.Reachable(
            isSelected = achieved,
            text = ActivationProgressGoalTextResources.getOrNull(index)
                ?: throw IllegalArgumentException()
        )
    }.flatMap { listOf(it, DisplayableGoal.Divider) } + DisplayableGoal.AllAchieved(all { it })
