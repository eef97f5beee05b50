/*
 * Composable lambdas that each draw IncentiveProgramHeader from fixed literal arguments and a
 * no-op tab callback, so tapping a tab changes nothing; they differ only in the enabled flag, the
 * selected tab, and whether level and profit are numbers or dashes.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

/**
 * Enabled header with the Challenge tab selected and the tabs visible.
 */
internal val challengeHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    isEnabled = true,
    level = "1",
    profitPerOrder = "7",
    renewalDate = "7-12-2022",
    selectedTab = IncentiveProgramTab.Challenge,
    onTabSelected = {},
    areTabsVisible = true,
  )
}

/**
 * Identical to challengeHeaderPreview except that selectedTab is Profit.
 */
internal val profitHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    isEnabled = true,
    level = "1",
    profitPerOrder = "7",
    renewalDate = "7-12-2022",
    selectedTab = IncentiveProgramTab.Profit,
    onTabSelected = {},
    areTabsVisible = true,
  )
}

/**
 * Disabled case passes "-" instead of numbers for level and profit per order.
 */
internal val disabledHeaderPreview: @Composable () -> Unit = {
  IncentiveProgramHeader(
    isEnabled = false,
    level = "-",
    profitPerOrder = "-",
    renewalDate = "7-12-2022",
    selectedTab = IncentiveProgramTab.Challenge,
    onTabSelected = {},
    areTabsVisible = true,
  )
}
