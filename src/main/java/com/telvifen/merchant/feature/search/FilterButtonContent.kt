/*
 * Renders the filter button in a given box scope, using the bottom sheet state and coroutine scope
 * this object was built with.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

internal class FilterButtonContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // ComposeFilterButton is called with the passed scope as its receiver, so it can only run
        // where a BoxScope is available.
        boxScope.ComposeFilterButton(modalBottomSheetState = modalBottomSheetState, scope = scope)
    }
}
