/*
 * Selects which body RemainingTime draws for the countdown badge.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

enum class RemainingTimeState {
    Running, Ended, EndedWithRunningExtraTime
}
