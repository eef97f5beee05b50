/*
 * Events sent by the achievements screen, with Init as the one declared here.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

interface DynamicIncentiveAchievementsViewEvent {

    object Init : DynamicIncentiveAchievementsViewEvent

}
