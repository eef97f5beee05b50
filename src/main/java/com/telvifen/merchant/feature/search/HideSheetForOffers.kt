/*
 * Hides the bottom sheet, suspending the caller until it closes.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetForOffers(
    modalBottomSheetState: ModalBottomSheetState
) {
    modalBottomSheetState.hide()
}
