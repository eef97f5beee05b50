/*
 * Closes the edit-price sheet first and only then hides the soft keyboard.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideEditPriceSheet(modalBottomSheetState: ModalBottomSheetState, keyboardController: SoftwareKeyboardController?) {
    // hide() suspends until the sheet animation ends, and if it is cancelled the keyboard step is
    // skipped.
    modalBottomSheetState.hide()
    // A null controller means only the sheet is hidden.
    keyboardController?.hide()
}
