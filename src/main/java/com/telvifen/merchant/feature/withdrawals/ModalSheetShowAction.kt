/*
 * Suspending action that opens the held modal bottom sheet; show() suspends the calling coroutine
 * until the opening animation ends.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ModalSheetShowAction(
  private val modalBottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    modalBottomSheetState.show()
  }
}
