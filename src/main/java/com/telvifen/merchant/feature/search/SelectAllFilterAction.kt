/*
 * Handler for the all-products filter option: it starts hiding the bottom sheet in scope, then
 * reports ProductFilter.All.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.material.ModalBottomSheetState
import com.telvifen.merchant.filter.domain.model.ProductFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectAllFilterAction(
    private val scope: CoroutineScope,
    private val onFilterSelected: (ProductFilter) -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideSheetAfterSelection(modalBottomSheetState)
        }
        // launch returns at once, so this callback runs without waiting for the sheet to close.
        onFilterSelected(ProductFilter.All)
    }
}
