/*
 * Fills the bottom sheet with the sorting sheet and routes its sort and filter selections to the
 * search view model through SortingChange and FilterChange. The sheet state and coroutine scope
 * pass through unchanged. Whether the closest-match sorting option appears follows the current
 * screen state.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telvifen.merchant.presentation.feature.search.SearchScreenState
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

import kotlinx.coroutines.CoroutineScope

internal class SortingSheetContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val screenState: State<SearchScreenState>,
    private val searchViewModel: SearchViewModel
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // New callback objects are built on each recomposition, and each wraps the same view
        // model.
        ComposeSortingSheet(
            modalBottomSheetState = modalBottomSheetState,
            scope = scope,
            showClosestMatchSorting = screenState.value.showClosestMatchSorting,
            onSortSelection = SortingChange(searchViewModel),
            onFilterSelected = FilterChange(searchViewModel)
        )
    }
}
