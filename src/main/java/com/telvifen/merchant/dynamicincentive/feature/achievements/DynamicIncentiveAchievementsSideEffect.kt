/*
 * Marker type for one-off effects the achievements screen can emit.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

interface DynamicIncentiveAchievementsSideEffect
