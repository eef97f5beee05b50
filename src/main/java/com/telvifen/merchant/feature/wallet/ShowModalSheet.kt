/*
 * Shows the bottom sheet as a suspending callback; the scope argument is ignored, and the call
 * suspends until showing finishes.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowModalSheet(private val modalBottomSheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.show()
    }
}
