/*
 * Draws the whole IncentiveProgramScreenContent from the initial state, discarding every event and
 * using a bottom sheet that starts hidden.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The opt-in is needed for rememberModalBottomSheetState, which Material marks as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
internal val screenPreview: @Composable () -> Unit = {
  val initial = IncentiveProgramScreenState.Initial
  val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
  IncentiveProgramScreenContent(
    state = initial,
    onEvent = {},
    sheetState = sheetState,
  )
}
