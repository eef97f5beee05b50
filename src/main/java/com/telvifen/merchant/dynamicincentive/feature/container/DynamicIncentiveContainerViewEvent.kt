/*
 * Events the container presenter handles: Init loads history, the two open clicks switch tabs, and
 * BackClick emits GoBack.
 */
package com.telvifen.merchant.dynamicincentive.feature.container

sealed class DynamicIncentiveContainerViewEvent {

    object Init : DynamicIncentiveContainerViewEvent()

    object AchievementsOpenClick : DynamicIncentiveContainerViewEvent()

    object CurrentIncentiveOpenClick : DynamicIncentiveContainerViewEvent()

    object BackClick : DynamicIncentiveContainerViewEvent()
}
