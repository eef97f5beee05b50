/*
 * Composable slot that draws the withdrawals screen from the current view state and routes its
 * events to the presenter's onEvent.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telvifen.merchant.withdrawals.feature.WithdrawalPresenter
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

internal class WithdrawalsScreenContentSlot(
  private val state: State<WithdrawalViewState>,
  private val presenter: WithdrawalPresenter,
  private val modalBottomSheetState: ModalBottomSheetState,
) {

  @Composable
  operator fun invoke() {
    // Reading state.value inside this composable makes the slot recompose whenever the state
    // changes.
    WithdrawalsScreenContent(state.value, presenter::onEvent, modalBottomSheetState)
  }
}
