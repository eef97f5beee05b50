/*
 * Suspending callable that hides the given modal bottom sheet.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.material.ModalBottomSheetState

class BottomSheetHideAction(
    private val state: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        state.hide()
    }
}
