/*
 * Expands the modal bottom sheet once, on entering composition. show() suspends, and the effect's
 * coroutine cancels it if the effect leaves composition.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Suppress("FunctionName")
@Composable
fun CartScreenShowSheetEffect(modalBottomSheetState: ModalBottomSheetState) = LaunchedEffect(Unit) {
    modalBottomSheetState.show()
}
