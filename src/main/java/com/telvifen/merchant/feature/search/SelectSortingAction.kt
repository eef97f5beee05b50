/*
 * Handler bound to one SearchSorting value: invoking it starts hiding the sort sheet in scope and
 * passes that value to onSortSelection.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.material.ModalBottomSheetState
import com.telvifen.merchant.search.domain.model.SearchSorting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectSortingAction(
    private val scope: CoroutineScope,
    private val onSortSelection: (SearchSorting) -> Unit,
    private val sorting: SearchSorting,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideSheetForSorting(modalBottomSheetState)
        }
        // This runs immediately and does not wait for the launched hide to finish.
        onSortSelection(sorting)
    }
}
