/*
 * Screen states for the achievements list: Loading is the initial state, Error carries no detail,
 * and Content holds the mapped achievements.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

sealed class DynamicIncentiveAchievementsScreenState {

    companion object {
        val initial = Loading
    }

    object Loading : DynamicIncentiveAchievementsScreenState()

    object Error : DynamicIncentiveAchievementsScreenState()

    data class Content(val achievements: List<Achievement>) : DynamicIncentiveAchievementsScreenState()

}
