/*
 * Composable lambdas that draw IncentiveProgramLevelsContent from
 * IncentiveProgramScreenState.Initial, sometimes with a different activeTab, and whose level and
 * bonus detail callbacks do nothing.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

/**
 * Uses the initial state unchanged, including whatever activeTab it already holds.
 */
internal val levelsContentPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial,
    onLevelDetailsClicked = {},
    onBonusDetailsClicked = {},
  )
}

/**
 * Overrides only activeTab and keeps every other field of the initial state.
 */
internal val levelsNotStartedPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial.copy(
      activeTab = IncentiveProgramScreenState.TabContent.Challenge.NotStarted.Initial,
    ),
    onLevelDetailsClicked = {},
    onBonusDetailsClicked = {},
  )
}

/**
 * Like levelsNotStartedPreview, but activeTab is the MaxLevel challenge content instead.
 */
internal val levelsMaxLevelPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial.copy(
      activeTab = IncentiveProgramScreenState.TabContent.Challenge.MaxLevel,
    ),
    onLevelDetailsClicked = {},
    onBonusDetailsClicked = {},
  )
}
