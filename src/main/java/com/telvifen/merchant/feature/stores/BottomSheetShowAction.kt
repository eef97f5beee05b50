/*
 * Suspending callable that shows the given modal bottom sheet, so it must be called from a
 * coroutine.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.material.ModalBottomSheetState

class BottomSheetShowAction(
    private val state: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        state.show()
    }
}
