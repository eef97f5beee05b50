/*
 * Container screen states record which tab is open and whether the achievements entry should show.
 * The initial state opens the current incentive with achievements hidden until the history is
 * known.
 */
package com.telvifen.merchant.dynamicincentive.feature.container

sealed class DynamicIncentiveContainerScreenState(open val shouldShowAchievements: Boolean) {

    companion object {
        val initial = CurrentDynamicIncentive(false)
    }

    data class CurrentDynamicIncentive(override val shouldShowAchievements: Boolean) :
        DynamicIncentiveContainerScreenState(shouldShowAchievements)

    data class PreviousDynamicIncentives(override val shouldShowAchievements: Boolean) :
        DynamicIncentiveContainerScreenState(shouldShowAchievements)

}
