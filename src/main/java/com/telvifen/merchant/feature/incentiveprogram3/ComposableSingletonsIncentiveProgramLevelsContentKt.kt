package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

internal val levelsContentPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.initial,
    onClickAction = {},
    onClickTryOrders = {},
  )
}

/**
 * Overrides only tabContent and keeps every other field of the initial state.
 */
internal val levelsNotStartedPreview: @Composable () -> Unit = {
  IncentiveProgramLevelsContent(
    state = IncentiveProgramScreenState.initial.copy(
      tabContent = IncentiveProgramScreenState.TabContent.Challenge.NotStarted.initial,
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
    state = IncentiveProgramScreenState.initial.copy(
      tabContent = IncentiveProgramScreenState.TabContent.Challenge.MaxLevel,
    ),
    onClickAction = {},
    onClickTryOrders = {},
  )
}
