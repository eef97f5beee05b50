/*
 * Suspends while the bottom sheet animates open, so it must be called from a coroutine.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.material.ModalBottomSheetState

suspend fun showCitiesSheet(state: ModalBottomSheetState) = state.show()
