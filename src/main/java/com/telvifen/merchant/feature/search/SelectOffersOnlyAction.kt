/*
 * Handler for the offers-only option that closes the bottom sheet in a coroutine and reports
 * ProductFilter.OffersOnly to the caller.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.material.ModalBottomSheetState
import com.telvifen.merchant.filter.domain.model.ProductFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectOffersOnlyAction(
    private val scope: CoroutineScope,
    private val onFilterSelected: (ProductFilter) -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideSheetForOffers(modalBottomSheetState)
        }
        // This runs right after launch, before the hide animation has finished.
        onFilterSelected(ProductFilter.OffersOnly)
    }
}
