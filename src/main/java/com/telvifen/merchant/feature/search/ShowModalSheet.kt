/*
 * Opens the bottom sheet, suspending until the show animation completes.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showModalSheet(
    modalBottomSheetState: ModalBottomSheetState
) {
    modalBottomSheetState.show()
}
