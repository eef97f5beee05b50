/*
 * Hides the bottom sheet from a plain click callback by launching the suspending hide in the given
 * coroutine scope.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetOnClick(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke does not wait for the sheet to finish hiding.
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
}
