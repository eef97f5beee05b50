package com.telvifen.merchant.feature.dynamicincentive.components

/**
 * Two outcomes only, so a `when` over this enum must handle both Win and NoWin.
 */
enum class RewardContainerWithInfo {
    Win, NoWin
}
