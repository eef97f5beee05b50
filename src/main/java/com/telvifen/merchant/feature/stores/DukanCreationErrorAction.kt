/*
 * Callable that first clears the shared bottom-sheet holder to null, closing any open sheet, and
 * then sends the dukan creation error event.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.runtime.MutableState
import com.telvifen.merchant.stores.feature.StoresViewEvent

class DukanCreationErrorAction(
    val onEvent: (StoresViewEvent) -> Unit,
    val currentBottomSheet: MutableState<BottomSheetType?>
) : () -> Unit {
    override fun invoke() {
        currentBottomSheet.value = null
        onEvent(StoresViewEvent.DukanCreationError)
    }
}
