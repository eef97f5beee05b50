/*
 * Assembles the search screen as a Material scaffold kept below the status bar. Its top bar and
 * body share the term, category and navigation controller. The top bar only builds the titled app
 * bar, while the body also takes the screen state, view model and filter button and decides what
 * to show.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.telvifen.merchant.presentation.feature.search.SearchScreenState
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

internal class SearchScaffold(
    private val searchTerm: String,
    private val searchCategory: String,
    private val mainNavController: NavHostController,
    private val screenState: State<SearchScreenState>,
    private val searchViewModel: SearchViewModel,
    private val filterButton: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Both helper objects are created anew on each recomposition and invoked at once, and the
        // body receives the scaffold's inner padding as its argument.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = { SearchTopBar(searchTerm, searchCategory, mainNavController)() },
            content = {
                SearchResultsContent(
                    screenState,
                    mainNavController,
                    searchCategory,
                    searchViewModel,
                    filterButton
                )(it)
            }
        )
    }
}
