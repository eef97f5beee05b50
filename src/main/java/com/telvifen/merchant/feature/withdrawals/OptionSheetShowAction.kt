/*
 * Opens the held modal bottom sheet when invoked, suspending the caller until the show animation
 * completes.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class OptionSheetShowAction(
  private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    sheetState.show()
  }
}
