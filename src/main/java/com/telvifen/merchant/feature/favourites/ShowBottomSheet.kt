/*
 * Suspends while the modal bottom sheet opens, so call it from a coroutine.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
