package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

/**
 * Fixed Challenge tab; onTabSelected is a no-op, so tapping a tab never switches it.
 */
internal val challengeHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    enabled = true,
    totalPoints = "1",
    maxLevel = "7",
    endDate = "7-12-2022",
    currentTab = IncentiveProgramTab.Challenge,
    onTabSelected = {},
    contentVisible = true,
  )
}

internal val profitHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    enabled = true,
    totalPoints = "1",
    maxLevel = "7",
    endDate = "7-12-2022",
    currentTab = IncentiveProgramTab.Profit,
    onTabSelected = {},
    contentVisible = true,
  )
}

/**
 * Disabled case passes "-" instead of numbers for points and max level.
 */
internal val disabledHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    enabled = false,
    totalPoints = "-",
    maxLevel = "-",
    endDate = "7-12-2022",
    currentTab = IncentiveProgramTab.Challenge,
    onTabSelected = {},
    contentVisible = true,
  )
}
