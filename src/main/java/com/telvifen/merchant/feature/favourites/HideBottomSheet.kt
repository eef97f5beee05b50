/*
 * Suspends until the modal bottom sheet finishes hiding, so call it from a coroutine.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
