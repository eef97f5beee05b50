package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

internal val levelsContentPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial,
    onClickAction = {},
    onClickTryOrders = {},
  )
}

/**
 * Overrides only tabContent and keeps every other field of the initial state.
 */
internal val levelsNotStartedPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial.copy(
      tabContent = IncentiveProgramScreenState.TabContent.Challenge.NotStarted.Initial,
    ),
    onClickAction = {},
    onClickTryOrders = {},
  )
}

/**
 * MaxLevel is referenced directly, unlike NotStarted, which needs its initial instance.
 */
internal val levelsMaxLevelPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.Initial.copy(
      tabContent = IncentiveProgramScreenState.TabContent.Challenge.MaxLevel,
    ),
    onClickAction = {},
    onClickTryOrders = {},
  )
}
